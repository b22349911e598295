/*
 * Binds the item_house_img_edit_grid1 layout, whose root is a FrameLayout containing a delete
 * ImageView, a photo ImageView and a cover TextView. inflate creates the layout and passes the
 * root to bind, which checks the three child IDs and fails with the first missing name. The frame
 * field is not a separate lookup but the root itself, so frame and getRoot return the same object.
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

public final class ItemHouseImgEditGrid1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * Same object as rootView. Code may use either to reach the root FrameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final TextView txtCover;

  private ItemHouseImgEditGrid1Binding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull FrameLayout frame, @NonNull ImageView imgViewPhoto, @NonNull TextView txtCover) {
    this.rootView = rootView;
    this.delete = delete;
    this.frame = frame;
    this.imgViewPhoto = imgViewPhoto;
    this.txtCover = txtCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImgEditGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the frame is not attached after inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when requested, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_house_img_edit_grid1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGrid1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // No ID lookup is done for frame, so it can never trigger the missing-view path. A root that
      // is not a FrameLayout fails here with a ClassCastException, after delete is found but
      // before the other IDs are checked.
      FrameLayout frame = (FrameLayout) rootView;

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

      return new ItemHouseImgEditGrid1Binding((FrameLayout) rootView, delete, frame, imgViewPhoto,
          txtCover);
    }
    // id names delete, imgView_photo or txt_cover here, since frame is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
