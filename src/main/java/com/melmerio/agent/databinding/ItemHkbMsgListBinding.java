/*
 * Holds typed references to the child views of the item_hkb_msg_list layout, rooted at a
 * LinearLayout, including a CircleImageView and a BGABadgeTextView. Control flows from either
 * inflate overload into bind, which finds six children by id and feeds them to the private
 * constructor in the same order as the fields. Construction is all-or-nothing: a missing child
 * stops bind and raises an exception, so no instance has a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHkbMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView time;

  @NonNull
  public final BGABadgeTextView txtMsgCount;

  private ItemHkbMsgListBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull CircleImageView image, @NonNull TextView name, @NonNull ImageView reddot,
      @NonNull TextView time, @NonNull BGABadgeTextView txtMsgCount) {
    this.rootView = rootView;
    this.data = data;
    this.image = image;
    this.name = name;
    this.reddot = reddot;
    this.time = time;
    this.txtMsgCount = txtMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes the layout params. addView
    // below does the attaching when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_hkb_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbMsgListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_msg_count;
      // The result is assigned to a BGABadgeTextView variable, so a view of another type at
      // txt_msg_count throws ClassCastException rather than taking the missing-view branch.
      BGABadgeTextView txtMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCount == null) {
        break missingId;
      }

      return new ItemHkbMsgListBinding((LinearLayout) rootView, data, image, name, reddot, time,
          txtMsgCount);
    }
    // getResourceName returns the full package:type/entry form, so a missing reddot is reported
    // with a name ending in id/reddot rather than as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
