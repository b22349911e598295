/*
 * Gives typed access to dialog_letter_details_more, whose RelativeLayout root holds a LinearLayout
 * liClose and a RecyclerView. inflate creates the views, and bind finds both children by id. If
 * either is absent, bind throws a NullPointerException with the missing id's name, so the
 * constructor only ever receives two found views.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogLetterDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLetterDetailsMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.liClose = liClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root; inflate attaches it below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_letter_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterDetailsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.li_close;
      LinearLayout liClose = ViewBindings.findChildViewById(rootView, id);
      if (liClose == null) {
        break missingId;
      }

      // Checked second: if both views are missing, the message names li_close, since the block is
      // left at the first failure.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be a RelativeLayout or this throws
      // ClassCastException.
      return new DialogLetterDetailsMoreBinding((RelativeLayout) rootView, liClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
