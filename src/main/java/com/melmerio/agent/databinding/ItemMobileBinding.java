/*
 * Binds the item_mobile layout: both inflate overloads inflate it and hand the root to bind, which
 * finds the call, name, role and see children and builds the object through the private
 * constructor. A layout missing any of those four ids makes bind throw instead of returning a
 * partial binding.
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

import com.melmerio.agent.R;

public final class ItemMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView see;

  private ItemMobileBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull TextView name, @NonNull TextView role, @NonNull ImageView see) {
    this.rootView = rootView;
    this.call = call;
    this.name = name;
    this.role = role;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. Attaching,
    // if requested, is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ItemMobileBinding((LinearLayout) rootView, call, name, role, see);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
