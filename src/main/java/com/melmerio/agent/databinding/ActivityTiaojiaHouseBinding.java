/*
 * Collects typed references to fifteen child views of the activity_tiaojia_house layout, namely
 * eight TextViews, three EditTexts, one ImageView and three LinearLayouts, along with its
 * LinearLayout root. inflate builds the view tree and hands it to bind, the one place that
 * resolves ids. bind walks the fifteen ids in the same order as the fields and constructor
 * parameters and returns a holder only when every lookup succeeds. Any absent id ends the walk at
 * once, so the exception names only the earliest missing view, even when several are gone.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityTiaojiaHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView houseTypeXing;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llDj;

  @NonNull
  public final LinearLayout llHouseType;

  @NonNull
  public final LinearLayout llSale;

  /**
   * price1, price2 and tjyy are EditText rather than TextView, and bind enforces this at the
   * generic cast. If any of them becomes a plain TextView in the layout, binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText price1;

  @NonNull
  public final EditText price2;

  @NonNull
  public final TextView pt1;

  @NonNull
  public final TextView pt2;

  @NonNull
  public final EditText tjyy;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView warn;

  private ActivityTiaojiaHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull TextView houseType, @NonNull TextView houseTypeXing, @NonNull ImageView img,
      @NonNull LinearLayout llDj, @NonNull LinearLayout llHouseType, @NonNull LinearLayout llSale,
      @NonNull EditText price1, @NonNull EditText price2, @NonNull TextView pt1,
      @NonNull TextView pt2, @NonNull EditText tjyy, @NonNull TextView unit1,
      @NonNull TextView unit2, @NonNull TextView warn) {
    this.rootView = rootView;
    this.bc = bc;
    this.houseType = houseType;
    this.houseTypeXing = houseTypeXing;
    this.img = img;
    this.llDj = llDj;
    this.llHouseType = llHouseType;
    this.llSale = llSale;
    this.price1 = price1;
    this.price2 = price2;
    this.pt1 = pt1;
    this.pt2 = pt2;
    this.tjyy = tjyy;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.warn = warn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiaojiaHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiaojiaHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and when attachToParent is true the root is added
    // to parent afterwards, which needs a non-null parent. Attaching through LayoutInflater
    // instead would return parent, and bind would then search the parent and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_tiaojia_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiaojiaHouseBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if bc through price2 are found but pt1 is missing, the walk stops at the tenth
    // lookup with id set to R.id.pt1. The last five ids are never checked, and the message names
    // pt1 even if warn is also missing.
    missingId: {
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.houseTypeXing;
      TextView houseTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeXing == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_dj;
      LinearLayout llDj = ViewBindings.findChildViewById(rootView, id);
      if (llDj == null) {
        break missingId;
      }

      id = R.id.ll_houseType;
      LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseType == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.price1;
      EditText price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      EditText price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.pt1;
      TextView pt1 = ViewBindings.findChildViewById(rootView, id);
      if (pt1 == null) {
        break missingId;
      }

      id = R.id.pt2;
      TextView pt2 = ViewBindings.findChildViewById(rootView, id);
      if (pt2 == null) {
        break missingId;
      }

      id = R.id.tjyy;
      EditText tjyy = ViewBindings.findChildViewById(rootView, id);
      if (tjyy == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      return new ActivityTiaojiaHouseBinding((LinearLayout) rootView, bc, houseType, houseTypeXing,
          img, llDj, llHouseType, llSale, price1, price2, pt1, pt2, tjyy, unit1, unit2, warn);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
