/*
 * Binds a smaller list-item layout: a LinearLayout root whose 12 named children become typed final
 * fields. Instances come from inflate, which inflates this layout, or from bind on an existing
 * view. bind checks each child in field order and builds the object only when all are found.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class ItemNewhouselist66Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressinfo;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView houseDetail1;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView hpr;

  @NonNull
  public final TextView hptime;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView swipeleft;

  /**
   * Only bind calls this, with all 12 views non-null and in parameter order. Several neighbouring
   * parameters are TextViews, so swapping them would still compile.
   */
  private ItemNewhouselist66Binding(@NonNull LinearLayout rootView, @NonNull TextView addressinfo,
      @NonNull TextView houseDetail, @NonNull TextView houseDetail1, @NonNull TextView houseTitle,
      @NonNull TextView hpr, @NonNull TextView hptime, @NonNull ImageView imCollect,
      @NonNull ImageView imgvideo, @NonNull ImageView imgvr, @NonNull LinearLayout llContent,
      @NonNull ImageView photo, @NonNull ImageView swipeleft) {
    this.rootView = rootView;
    this.addressinfo = addressinfo;
    this.houseDetail = houseDetail;
    this.houseDetail1 = houseDetail1;
    this.houseTitle = houseTitle;
    this.hpr = hpr;
    this.hptime = hptime;
    this.imCollect = imCollect;
    this.imgvideo = imgvideo;
    this.imgvr = imgvr;
    this.llContent = llContent;
    this.photo = photo;
    this.swipeleft = swipeleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouselist66Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouselist66Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item itself, which bind needs.
    // Attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_newhouselist66, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouselist66Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    // Lookups stop at the first missing child. For example, if hpr is absent, hptime and every
    // later view are never searched for.
    missingId: {
      id = R.id.addressinfo;
      TextView addressinfo = ViewBindings.findChildViewById(rootView, id);
      if (addressinfo == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseDetail1;
      TextView houseDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail1 == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.hpr;
      TextView hpr = ViewBindings.findChildViewById(rootView, id);
      if (hpr == null) {
        break missingId;
      }

      id = R.id.hptime;
      TextView hptime = ViewBindings.findChildViewById(rootView, id);
      if (hptime == null) {
        break missingId;
      }

      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The final lookup. If only swipeleft is missing, every other view was found, yet id ends as
      // R.id.swipeleft and no binding is returned.
      id = R.id.swipeleft;
      ImageView swipeleft = ViewBindings.findChildViewById(rootView, id);
      if (swipeleft == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemNewhouselist66Binding((LinearLayout) rootView, addressinfo, houseDetail,
          houseDetail1, houseTitle, hpr, hptime, imCollect, imgvideo, imgvr, llContent, photo,
          swipeleft);
    }
    // Resolves the failing ID to its package:type/entry name. For example, with imgvr missing, the
    // message ends in id/imgvr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
