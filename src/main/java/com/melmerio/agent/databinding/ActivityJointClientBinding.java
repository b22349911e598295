/*
 * Binds the activity_joint_client layout and exposes the iv_add ImageView and the listview
 * ListView under its LinearLayout root. inflate creates the tree, and bind resolves both ids in
 * order. bind builds the object only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * A view binding class for the layout activity_joint_client.xml.
 */
public final class ActivityJointClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ListView listview;

  private ActivityJointClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root itself, with the
    // parent's layout params, which is the view bind casts and searches.
    View root = inflater.inflate(R.layout.activity_joint_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointClientBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // iv_add is checked before listview, so a layout lacking both reports only iv_add, because id
    // still holds R.id.iv_add at the break.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new ActivityJointClientBinding((LinearLayout) rootView, ivAdd, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
