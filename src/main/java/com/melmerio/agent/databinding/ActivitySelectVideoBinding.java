/*
 * Binds the activity_select_video layout to final fields on a LinearLayout root; it has the same
 * five child ids and view types as activity_select_video1. inflate creates the view tree and
 * delegates to bind, and bind can also be called directly on a tree inflated elsewhere. Either
 * way, the binding is returned only when every required child is present, so its fields can be
 * used without null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySelectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView txtConform;

  @NonNull
  public final TextView txtNotice;

  private ActivitySelectVideoBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout layoutOption, @NonNull TextView select, @NonNull TextView txtConform,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.layoutOption = layoutOption;
    this.select = select;
    this.txtConform = txtConform;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The caller is responsible for
    // placing getRoot() in a window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matters only for the error message. The ids are tried as gridview,
    // layout_option, select, txt_conform, txt_notice, and the first failure ends the block.
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.txt_conform;
      TextView txtConform = ViewBindings.findChildViewById(rootView, id);
      if (txtConform == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivitySelectVideoBinding((LinearLayout) rootView, gridview, layoutOption, select,
          txtConform, txtNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
