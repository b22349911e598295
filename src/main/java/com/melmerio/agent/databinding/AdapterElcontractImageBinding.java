/*
 * Holds typed references to an image row. It has a LinearLayout root, two TextViews (cxsc,
 * gffjlx), two ImageViews (ivHouse, shanchu) and a nested LinearLayout, linesurvey. inflate builds
 * R.layout.adapter_elcontract_image unattached, adds it to the parent when asked, and passes the
 * root to bind. bind resolves the five children in a fixed order and constructs the binding only
 * when every one is present.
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

public final class AdapterElcontractImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cxsc;

  @NonNull
  public final TextView gffjlx;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final LinearLayout linesurvey;

  @NonNull
  public final ImageView shanchu;

  private AdapterElcontractImageBinding(@NonNull LinearLayout rootView, @NonNull TextView cxsc,
      @NonNull TextView gffjlx, @NonNull ImageView ivHouse, @NonNull LinearLayout linesurvey,
      @NonNull ImageView shanchu) {
    this.rootView = rootView;
    this.cxsc = cxsc;
    this.gffjlx = gffjlx;
    this.ivHouse = ivHouse;
    this.linesurvey = linesurvey;
    this.shanchu = shanchu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElcontractImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElcontractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams. Because attachToRoot is false, the returned view
    // is the row itself, which bind needs.
    View root = inflater.inflate(R.layout.adapter_elcontract_image, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElcontractImageBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    // Lookups run in this fixed order, so when several IDs are missing the exception names the
    // earliest one. For example, with both gffjlx and shanchu absent, the message names gffjlx.
    missingId: {
      id = R.id.cxsc;
      TextView cxsc = ViewBindings.findChildViewById(rootView, id);
      if (cxsc == null) {
        break missingId;
      }

      id = R.id.gffjlx;
      TextView gffjlx = ViewBindings.findChildViewById(rootView, id);
      if (gffjlx == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.linesurvey;
      // findChildViewById is generic, so the result is cast to the type of this local. A view of
      // some other type under R.id.linesurvey fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      LinearLayout linesurvey = ViewBindings.findChildViewById(rootView, id);
      if (linesurvey == null) {
        break missingId;
      }

      id = R.id.shanchu;
      ImageView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterElcontractImageBinding((LinearLayout) rootView, cxsc, gffjlx, ivHouse,
          linesurvey, shanchu);
    }
    // The message holds the full resource name of whichever ID failed first, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
