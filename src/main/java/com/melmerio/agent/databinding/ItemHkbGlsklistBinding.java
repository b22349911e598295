/*
 * Holds typed references to six named child views of the item_hkb_glsklist layout under a
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind. bind
 * checks the children by id in the order address, avator, data, imgcheck, khbh, name, and only
 * then builds the binding through the private constructor. A caller either gets a binding with
 * every field set or an exception naming the first absent id.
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
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHkbGlsklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final TextView khbh;

  @NonNull
  public final TextView name;

  private ItemHkbGlsklistBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull CircleImageView avator, @NonNull TextView data, @NonNull ImageView imgcheck,
      @NonNull TextView khbh, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.avator = avator;
    this.data = data;
    this.imgcheck = imgcheck;
    this.khbh = khbh;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbGlsklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbGlsklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the new root detached while still taking layout params
    // from a non-null parent; the addView below attaches it only when asked, and that path needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_hkb_glsklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbGlsklistBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if data is absent, address and avator are found, the exception names
      // the data id, and khbh and name are never looked up.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avator;
      CircleImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.khbh;
      TextView khbh = ViewBindings.findChildViewById(rootView, id);
      if (khbh == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast means bind only accepts a root that is a LinearLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemHkbGlsklistBinding((LinearLayout) rootView, address, avator, data, imgcheck,
          khbh, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
