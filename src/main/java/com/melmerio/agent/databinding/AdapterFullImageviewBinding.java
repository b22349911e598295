/*
 * Wraps an image row whose LinearLayout root is exposed both as getRoot() and as frame, along with
 * three ImageViews: imgvideo, imgvr and ivHouse. Either inflate overload inflates
 * R.layout.adapter_full_imageview and passes the root to bind. bind looks up the three images in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterFullImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final ImageView ivHouse;

  private AdapterFullImageviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frame, @NonNull ImageView imgvideo, @NonNull ImageView imgvr,
      @NonNull ImageView ivHouse) {
    this.rootView = rootView;
    this.frame = frame;
    this.imgvideo = imgvideo;
    this.imgvr = imgvr;
    this.ivHouse = ivHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFullImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFullImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_full_imageview, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFullImageviewBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // frame is the root itself rather than a looked-up child, so frame and getRoot() are the
      // same object. A non-LinearLayout root throws ClassCastException here, before any ID lookup.
      LinearLayout frame = (LinearLayout) rootView;

      // Order matters for error reporting. With imgvideo and iv_house both missing, the exception
      // names imgvideo.
      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      id = R.id.imgvr;
      ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
      if (imgvr == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      // The constructor is reached only after all three image lookups returned non-null views.
      return new AdapterFullImageviewBinding((LinearLayout) rootView, frame, imgvideo, imgvr,
          ivHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
