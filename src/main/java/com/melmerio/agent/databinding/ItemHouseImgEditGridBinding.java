/*
 * Gives typed access to the item_house_img_edit_grid layout: a FrameLayout root holding four
 * required child views. Both inflate methods create the root view and pass it to bind. bind
 * resolves delete, imgViewPhoto, imgvr and txtCover in that order and builds the binding only if
 * all four exist.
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

public final class ItemHouseImgEditGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final TextView txtCover;

  private ItemHouseImgEditGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imgViewPhoto, @NonNull ImageView imgvr, @NonNull TextView txtCover) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgViewPhoto = imgViewPhoto;
    this.imgvr = imgvr;
    this.txtCover = txtCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImgEditGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching here would make inflate return the
    // parent instead of the item root.
    View root = inflater.inflate(R.layout.item_house_img_edit_grid, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in declaration order, so if both imgvr and txtCover are absent, the error names
    // imgvr.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imgView_photo;
      ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      id = R.id.imgvr;
      ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
      if (imgvr == null) {
        break missingId;
      }

      id = R.id.txt_cover;
      TextView txtCover = ViewBindings.findChildViewById(rootView, id);
      if (txtCover == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ItemHouseImgEditGridBinding((FrameLayout) rootView, delete, imgViewPhoto, imgvr,
          txtCover);
    }
    // getResourceName yields a package:id/name string for the failed id, and that string becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
