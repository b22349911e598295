/*
 * Wraps the item_house_img_edit_grid_fdl layout, which has a LinearLayout root and five required
 * child views: the four ids of the plain grid item plus xiazai. inflate creates the view tree and
 * defers to bind. bind finds each child by id in a fixed order and either returns a binding
 * holding all five references or throws a NullPointerException naming the first id not found.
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

public final class ItemHouseImgEditGridFdlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final TextView txtCover;

  @NonNull
  public final TextView xiazai;

  private ItemHouseImgEditGridFdlBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imgViewPhoto, @NonNull ImageView imgvr, @NonNull TextView txtCover,
      @NonNull TextView xiazai) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgViewPhoto = imgViewPhoto;
    this.imgvr = imgvr;
    this.txtCover = txtCover;
    this.xiazai = xiazai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root are not turned into layout params, and nothing
   * is attached.
   */
  @NonNull
  public static ItemHouseImgEditGridFdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGridFdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_img_edit_grid_fdl, parent, false);
    // addView is called on parent directly, so attachToParent must only be true when parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGridFdlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      // xiazai is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.xiazai;
      TextView xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHouseImgEditGridFdlBinding((LinearLayout) rootView, delete, imgViewPhoto,
          imgvr, txtCover, xiazai);
    }
    // The message uses the resource name of the failed id; for instance, it ends in id/xiazai when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
