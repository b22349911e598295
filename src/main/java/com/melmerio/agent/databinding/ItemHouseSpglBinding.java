/*
 * Maps the item_house_spgl layout to typed view references under a LinearLayout root. inflate
 * builds the view tree and passes the root to bind. bind looks up the image views, the two li_
 * layouts and the text views by id, failing on the first one absent. itemLine is not looked up at
 * all: it is the root itself, so it and getRoot() return the same object.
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

public final class ItemHouseSpglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final ImageView imgvideo;

  /**
   * Same object as rootView; set from the root in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemLine;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private ItemHouseSpglBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull ImageView image, @NonNull ImageView imgcheck, @NonNull ImageView imgvideo,
      @NonNull LinearLayout itemLine, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.agent = agent;
    this.image = image;
    this.imgcheck = imgcheck;
    this.imgvideo = imgvideo;
    this.itemLine = itemLine;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseSpglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseSpglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_house_spgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseSpglBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is agent, image, imgcheck, imgvideo, li_local_upload, li_on_site_shooting, status,
    // time. If imgvideo is missing, id is R.id.imgvideo at exit and the root cast below is never
    // reached.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root's own
      // view is taken directly. A root that is not a LinearLayout throws ClassCastException here,
      // after the first four lookups have passed.
      LinearLayout itemLine = (LinearLayout) rootView;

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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // itemLine and the first argument are the same view, so the holder stores the root twice.
      return new ItemHouseSpglBinding((LinearLayout) rootView, agent, image, imgcheck, imgvideo,
          itemLine, liLocalUpload, liOnSiteShooting, status, time);
    }
    // e.g. "com.melmerio.agent:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
