/*
 * Holds final references to twelve children of the sx_filter_price resource: two
 * NoScrollGridViews, four EditTexts, five TextViews and a LinearLayout. Callers obtain an instance
 * through inflate or bind. inflate creates the tree from the layout resource, and bind resolves
 * every child before the private constructor stores them. A missing child aborts the whole binding
 * with a NullPointerException naming its id, so a partially bound instance never exists.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * getRoot narrows the ViewBinding return type to LinearLayout, which matches the cast bind
 * performs on the root.
 */
public final class SxFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHousePrice;

  @NonNull
  public final NoScrollGridView gvHouseunitPrice;

  @NonNull
  public final EditText highPrice;

  @NonNull
  public final LinearLayout lineUnit;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnit1;

  @NonNull
  public final EditText uinthighPrice;

  @NonNull
  public final EditText unitlowPrice;

  /**
   * The twelve child arguments follow the root in the same order that bind passes them. The four
   * EditText parameters are interchangeable to the compiler, so their order must be kept by hand.
   */
  private SxFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHousePrice, @NonNull NoScrollGridView gvHouseunitPrice,
      @NonNull EditText highPrice, @NonNull LinearLayout lineUnit, @NonNull EditText lowPrice,
      @NonNull TextView txtConfirm, @NonNull TextView txtPriceTitle, @NonNull TextView txtReset,
      @NonNull TextView txtUnit, @NonNull TextView txtUnit1, @NonNull EditText uinthighPrice,
      @NonNull EditText unitlowPrice) {
    this.rootView = rootView;
    this.gvHousePrice = gvHousePrice;
    this.gvHouseunitPrice = gvHouseunitPrice;
    this.highPrice = highPrice;
    this.lineUnit = lineUnit;
    this.lowPrice = lowPrice;
    this.txtConfirm = txtConfirm;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
    this.txtUnit = txtUnit;
    this.txtUnit1 = txtUnit1;
    this.uinthighPrice = uinthighPrice;
    this.unitlowPrice = unitlowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sx_filter_price, parent, false);
    // Attaching requires a non-null parent; with a null parent and a true flag, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the layout's root, not the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SxFilterPriceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The block lets every failed lookup share one throw path. Control reaches the statements
    // after it only through a break.
    missingId: {
      id = R.id.gv_housePrice;
      NoScrollGridView gvHousePrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHousePrice == null) {
        break missingId;
      }

      id = R.id.gv_houseunitPrice;
      NoScrollGridView gvHouseunitPrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseunitPrice == null) {
        break missingId;
      }

      id = R.id.highPrice;
      // findChildViewById scans the root's descendants and returns null when no view carries this
      // id, which triggers the break.
      EditText highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.lineUnit;
      LinearLayout lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.lowPrice;
      EditText lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txt_unit1;
      TextView txtUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit1 == null) {
        break missingId;
      }

      id = R.id.uinthighPrice;
      EditText uinthighPrice = ViewBindings.findChildViewById(rootView, id);
      if (uinthighPrice == null) {
        break missingId;
      }

      id = R.id.unitlowPrice;
      EditText unitlowPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitlowPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so the constructor never receives
      // null.
      return new SxFilterPriceBinding((LinearLayout) rootView, gvHousePrice, gvHouseunitPrice,
          highPrice, lineUnit, lowPrice, txtConfirm, txtPriceTitle, txtReset, txtUnit, txtUnit1,
          uinthighPrice, unitlowPrice);
    }
    // For example, if both grids are found but highPrice is absent, the break leaves id at
    // R.id.highPrice and the message reports that name. getResourceName throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
