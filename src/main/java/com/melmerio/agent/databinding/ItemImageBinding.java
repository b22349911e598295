/*
 * Binds the item_image layout, whose root is a FrameLayout holding two image views, delete and
 * imgViewPhoto, and the text view txtCover. inflate creates the tree and calls bind, which
 * requires all three children and throws naming the first missing one.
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

public final class ItemImageBinding implements ViewBinding {
  /**
   * A FrameLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final TextView txtCover;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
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
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order delete, imgView_photo, txt_cover; with all three missing, the
      // exception names delete.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The resource id keeps its underscore form imgView_photo while the field is imgViewPhoto.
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

      // Cast to FrameLayout, so binding a root of another type throws ClassCastException.
      return new ItemImageBinding((FrameLayout) rootView, delete, imgViewPhoto, txtCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
