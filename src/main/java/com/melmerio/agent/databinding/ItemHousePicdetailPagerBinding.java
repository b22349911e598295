/*
 * Binds the item_house_picdetail_pager layout to typed references: an image view, several text
 * views and three linear layouts under a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each required child by id in a fixed order and
 * calls the private constructor only if all are present; otherwise it throws, naming the first
 * absent one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemHousePicdetailPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView bc;

  /**
   * A PhotoView from the chrisbanes PhotoView library; the element with id image must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final LinearLayout liLocalUpload;

  @NonNull
  public final LinearLayout liOnSiteShooting;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView xiangsu;

  private ItemHousePicdetailPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView bc, @NonNull PhotoView image, @NonNull LinearLayout liLocalUpload,
      @NonNull LinearLayout liOnSiteShooting, @NonNull LinearLayout line, @NonNull TextView time,
      @NonNull TextView xiangsu) {
    this.rootView = rootView;
    this.agent = agent;
    this.bc = bc;
    this.image = image;
    this.liLocalUpload = liLocalUpload;
    this.liOnSiteShooting = liOnSiteShooting;
    this.line = line;
    this.time = time;
    this.xiangsu = xiangsu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePicdetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePicdetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a non-null parent
    // only supplies LayoutParams, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_house_picdetail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePicdetailPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run agent, bc, image, li_local_upload, li_on_site_shooting, line, time, xiangsu. If
    // li_on_site_shooting alone is absent, the first four lookups pass and id holds
    // R.id.li_on_site_shooting when the block is left.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.xiangsu;
      TextView xiangsu = ViewBindings.findChildViewById(rootView, id);
      if (xiangsu == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ItemHousePicdetailPagerBinding((LinearLayout) rootView, agent, bc, image,
          liLocalUpload, liOnSiteShooting, line, time, xiangsu);
    }
    // e.g. "com.melmerio.agent:id/xiangsu", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
