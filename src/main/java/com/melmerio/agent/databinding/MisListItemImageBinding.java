/*
 * Binds the mis_list_item_image layout: a FrameLayout root holding two ImageViews, two TextViews,
 * two LinearLayouts and a plain View, each exposed as a public final field. Either inflate
 * overload inflates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves all seven children in a fixed order and constructs the binding only if every
 * one is found. Otherwise it throws with the resource name of the first absent ID.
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

public final class MisListItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView fsk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView txtCover;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present.
   */
  private MisListItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView fsk, @NonNull ImageView image, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull View mask, @NonNull TextView txtCover) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.fsk = fsk;
    this.image = image;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.mask = mask;
    this.txtCover = txtCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of the
    // parent, and bind needs that root. A non-null parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.mis_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of lookups decides which ID is reported. If checkmark and fsk are found but image
    // is not, id holds R.id.image when the block is left, and the message names that resource.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.fsk;
      TextView fsk = ViewBindings.findChildViewById(rootView, id);
      if (fsk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.txt_cover;
      TextView txtCover = ViewBindings.findChildViewById(rootView, id);
      if (txtCover == null) {
        break missingId;
      }

      return new MisListItemImageBinding((FrameLayout) rootView, checkmark, fsk, image,
          liLocalUpload, liOnSiteShooting, mask, txtCover);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
