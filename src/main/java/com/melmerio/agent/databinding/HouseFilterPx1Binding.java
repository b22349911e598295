/*
 * Wraps the house_filter_px1 layout, a LinearLayout holding seven NoScrollGridView grids, two text
 * views and one plain view, in an object of direct references. inflate builds the tree and passes
 * it to bind. bind checks the ten required children in order and builds the object only when all
 * are present; otherwise it throws a NullPointerException with the first missing child's resource
 * name.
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
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * All ten references are final and point into the single tree given to bind.
 */
public final class HouseFilterPx1Binding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvGjsj;

  @NonNull
  public final NoScrollGridView gvMj;

  @NonNull
  public final NoScrollGridView gvMrpx;

  @NonNull
  public final NoScrollGridView gvSj;

  @NonNull
  public final NoScrollGridView gvSjzd;

  @NonNull
  public final NoScrollGridView gvZj;

  @NonNull
  public final NoScrollGridView gvZjzd;

  @NonNull
  public final TextView price;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final TextView zjzd;

  /**
   * Private, so objects come only from bind after every argument has been found.
   */
  private HouseFilterPx1Binding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvGjsj,
      @NonNull NoScrollGridView gvMj, @NonNull NoScrollGridView gvMrpx,
      @NonNull NoScrollGridView gvSj, @NonNull NoScrollGridView gvSjzd,
      @NonNull NoScrollGridView gvZj, @NonNull NoScrollGridView gvZjzd, @NonNull TextView price,
      @NonNull View viewBlank, @NonNull TextView zjzd) {
    this.rootView = rootView;
    this.gvGjsj = gvGjsj;
    this.gvMj = gvMj;
    this.gvMrpx = gvMrpx;
    this.gvSj = gvSj;
    this.gvSjzd = gvSjzd;
    this.gvZj = gvZj;
    this.gvZjzd = gvZjzd;
    this.price = price;
    this.viewBlank = viewBlank;
    this.zjzd = zjzd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterPx1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterPx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_filter_px1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterPx1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      id = R.id.gv_gjsj;
      // The generic lookup casts to NoScrollGridView here. A different view class under this id
      // throws ClassCastException rather than being reported as missing.
      NoScrollGridView gvGjsj = ViewBindings.findChildViewById(rootView, id);
      if (gvGjsj == null) {
        break missingId;
      }

      id = R.id.gv_mj;
      NoScrollGridView gvMj = ViewBindings.findChildViewById(rootView, id);
      if (gvMj == null) {
        break missingId;
      }

      id = R.id.gv_mrpx;
      NoScrollGridView gvMrpx = ViewBindings.findChildViewById(rootView, id);
      if (gvMrpx == null) {
        break missingId;
      }

      id = R.id.gv_sj;
      NoScrollGridView gvSj = ViewBindings.findChildViewById(rootView, id);
      if (gvSj == null) {
        break missingId;
      }

      id = R.id.gv_sjzd;
      NoScrollGridView gvSjzd = ViewBindings.findChildViewById(rootView, id);
      if (gvSjzd == null) {
        break missingId;
      }

      id = R.id.gv_zj;
      NoScrollGridView gvZj = ViewBindings.findChildViewById(rootView, id);
      if (gvZj == null) {
        break missingId;
      }

      id = R.id.gv_zjzd;
      NoScrollGridView gvZjzd = ViewBindings.findChildViewById(rootView, id);
      if (gvZjzd == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.zjzd;
      TextView zjzd = ViewBindings.findChildViewById(rootView, id);
      if (zjzd == null) {
        break missingId;
      }

      // Reached only when all ten children exist; rootView must be a LinearLayout for the cast.
      return new HouseFilterPx1Binding((LinearLayout) rootView, gvGjsj, gvMj, gvMrpx, gvSj, gvSjzd,
          gvZj, gvZjzd, price, viewBlank, zjzd);
    }
    // Example: if the seven grids and the price text are found but view_blank is absent, id holds
    // R.id.view_blank and the message ends with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
