/*
 * Binds the dialog_bargain_op layout, rooted at a LinearLayout, to three children: a plain View,
 * an ImageView and a GridView. inflate builds the views from the layout resource and hands the
 * root to bind. bind resolves each child by ID and either returns the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogBargainOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget with this ID satisfies the lookup; no subclass check applies to
   * it.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final GridView gridview;

  private DialogBargainOpBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBargainOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBargainOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the root gets LayoutParams matching it; a true attachToParent
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_bargain_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBargainOpBinding bind(@NonNull View rootView) {
    int id;
    // With id assigned before each search, a break leaves the failing ID behind. With cancle and
    // gridview both absent, cancle is reported because its lookup runs first.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's root to be that type.
      return new DialogBargainOpBinding((LinearLayout) rootView, blank, cancle, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
