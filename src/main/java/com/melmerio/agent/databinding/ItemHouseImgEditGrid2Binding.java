/*
 * Gives typed access to the item_house_img_edit_grid2 layout: a FrameLayout root with a delete
 * icon, photo and imgvr ImageViews, fsk and cover TextViews, and two LinearLayout containers named
 * for local upload and on-site shooting. inflate builds the views and routes them through bind.
 * bind requires all seven children, checks them in field order, and throws with the first ID it
 * cannot find. getRoot returns the root as a FrameLayout.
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

public final class ItemHouseImgEditGrid2Binding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind only after all seven lookups succeed.
   */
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

  private ItemHouseImgEditGrid2Binding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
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

  @NonNull
  public static ItemHouseImgEditGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here. The conditional addView performs the attach.
    View root = inflater.inflate(R.layout.item_house_img_edit_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGrid2Binding bind(@NonNull View rootView) {
    int id;
    // Order of checks: delete, fsk, imgView_photo, imgvr, li_local_upload, li_on_site_shooting,
    // txt_cover. If both containers are absent, only li_local_upload is reported.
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

      // li_local_upload becomes liLocalUpload, and li_on_site_shooting becomes liOnSiteShooting,
      // by camel-casing the resource names.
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

      return new ItemHouseImgEditGrid2Binding((FrameLayout) rootView, delete, fsk, imgViewPhoto,
          imgvr, liLocalUpload, liOnSiteShooting, txtCover);
    }
    // Converts the failed ID to a resource name so the thrown message names the child, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
