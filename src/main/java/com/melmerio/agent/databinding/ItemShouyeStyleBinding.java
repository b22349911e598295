/*
 * Binds an inflated item_shouye_style layout to typed fields: line1 and two TextViews, name and
 * num. Unlike the other bindings, line1 is not a child found by id; it is the root itself. inflate
 * passes the root to bind, which looks up name and num and throws naming the first missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemShouyeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so line1 and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  private ItemShouyeStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull TextView name, @NonNull TextView num) {
    this.rootView = rootView;
    this.line1 = line1;
    this.name = name;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouyeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouyeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shouye_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouyeStyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is used as line1 directly, with no lookup, so it cannot cause a missing-id error;
      // a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout line1 = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // rootView and line1 are passed as the same object; both casts apply to one view, so they
      // succeed or fail together.
      return new ItemShouyeStyleBinding((LinearLayout) rootView, line1, name, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
