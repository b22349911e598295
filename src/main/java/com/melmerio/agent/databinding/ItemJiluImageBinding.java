/*
 * Binds the item_jilu_image layout, whose root is a FrameLayout holding two ImageViews and one
 * TextView, to public final fields. Both inflate overloads end in bind, which checks delete,
 * imgView_photo and txt_cover in that order and builds the object only when all three are found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemJiluImageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind requires the given root to be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final TextView txtCover;

  private ItemJiluImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imgViewPhoto, @NonNull TextView txtCover) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgViewPhoto = imgViewPhoto;
    this.txtCover = txtCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiluImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiluImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; with it false, parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_jilu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiluImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The resource id is imgView_photo while the field is imgViewPhoto, so the two names differ
      // in form.
      id = R.id.imgView_photo;
      ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      id = R.id.txt_cover;
      TextView txtCover = ViewBindings.findChildViewById(rootView, id);
      if (txtCover == null) {
        break missingId;
      }

      return new ItemJiluImageBinding((FrameLayout) rootView, delete, imgViewPhoto, txtCover);
    }
    // If txt_cover alone is missing, both image lookups pass, id stays at R.id.txt_cover, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
