/*
 * Binds the item_house_img_edit_grid4 layout to typed references for its FrameLayout root and
 * seven required child views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * The constructor is private, so instances come only from bind, and every reference stays fixed
 * for the life of the binding.
 */
public final class ItemHouseImgEditGrid4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fsk;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final TextView txtCover;

  private ItemHouseImgEditGrid4Binding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull TextView fsk, @NonNull ImageView imgViewPhoto, @NonNull ImageView imgvr,
      @NonNull LinearLayout liLocalUpload, @NonNull LinearLayout liOnSiteShooting,
      @NonNull TextView txtCover) {
    this.rootView = rootView;
    this.delete = delete;
    this.fsk = fsk;
    this.imgViewPhoto = imgViewPhoto;
    this.imgvr = imgvr;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.txtCover = txtCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemHouseImgEditGrid4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGrid4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent's type. Attachment is done by hand below, because attaching here would make inflate
    // return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_house_img_edit_grid4, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGrid4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fsk;
      TextView fsk = ViewBindings.findChildViewById(rootView, id);
      if (fsk == null) {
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

      id = R.id.li_local_upload;
      LinearLayout liLocalUpload = ViewBindings.findChildViewById(rootView, id);
      if (liLocalUpload == null) {
        break missingId;
      }

      id = R.id.li_on_site_shooting;
      LinearLayout liOnSiteShooting = ViewBindings.findChildViewById(rootView, id);
      if (liOnSiteShooting == null) {
        break missingId;
      }

      id = R.id.txt_cover;
      TextView txtCover = ViewBindings.findChildViewById(rootView, id);
      if (txtCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemHouseImgEditGrid4Binding((FrameLayout) rootView, delete, fsk, imgViewPhoto,
          imgvr, liLocalUpload, liOnSiteShooting, txtCover);
    }
    // id still holds the lookup that failed. For example, if delete is found but fsk is not, the
    // message carries the resource name of fsk in package:id/fsk form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
