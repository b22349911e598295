/*
 * Holds typed references to the views of the client_filter_price layout, so callers can reach its
 * grids, edit fields and labels without looking each one up again. inflate builds the layout from
 * XML and hands the resulting root to bind. bind finds every required child by id and passes them
 * all to the private constructor, and it can also be called directly on a view inflated elsewhere.
 * Every field is final and set once, so a binding reflects the view tree as it was when bind ran.
 * A missing child makes bind throw rather than return a partly filled binding.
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

public final class ClientFilterPriceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvHousePrice;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final EditText highArea;

  @NonNull
  public final EditText highPrice;

  @NonNull
  public final EditText lowArea;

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
  public final View viewBlank;

  /**
   * Private, so every instance comes from bind, which passes the views only after each lookup has
   * returned non-null.
   */
  private ClientFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvHousePrice,
      @NonNull NoScrollGridView gvRoomRange, @NonNull EditText highArea,
      @NonNull EditText highPrice, @NonNull EditText lowArea, @NonNull EditText lowPrice,
      @NonNull TextView txtConfirm, @NonNull TextView txtPriceTitle, @NonNull TextView txtReset,
      @NonNull TextView txtUnit, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvHouseArea = gvHouseArea;
    this.gvHousePrice = gvHousePrice;
    this.gvRoomRange = gvRoomRange;
    this.highArea = highArea;
    this.highPrice = highPrice;
    this.lowArea = lowArea;
    this.lowPrice = lowPrice;
    this.txtConfirm = txtConfirm;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
    this.txtUnit = txtUnit;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the caller must supply
    // them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attach is false, so the inflater can derive layout params for
    // the root from it. Attaching by hand below keeps the return value as the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.client_filter_price, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ClientFilterPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    // The twelve lookups run in field declaration order. For example, if both lowPrice and txtUnit
    // are absent, id is left at R.id.lowPrice and txtUnit is never searched. The locals are scoped
    // to this block, so only the return inside it can use them.
    missingId: {
      id = R.id.gv_houseArea;
      // findChildViewById skips rootView itself and searches its descendants. The assignment fixes
      // the generic type, so a view with this id that is not a NoScrollGridView fails with
      // ClassCastException instead of a break.
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

      id = R.id.gv_housePrice;
      NoScrollGridView gvHousePrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHousePrice == null) {
        break missingId;
      }

      id = R.id.gv_roomRange;
      NoScrollGridView gvRoomRange = ViewBindings.findChildViewById(rootView, id);
      if (gvRoomRange == null) {
        break missingId;
      }

      id = R.id.highArea;
      EditText highArea = ViewBindings.findChildViewById(rootView, id);
      if (highArea == null) {
        break missingId;
      }

      id = R.id.highPrice;
      EditText highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.lowArea;
      EditText lowArea = ViewBindings.findChildViewById(rootView, id);
      if (lowArea == null) {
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ClientFilterPriceBinding((LinearLayout) rootView, gvHouseArea, gvHousePrice,
          gvRoomRange, highArea, highPrice, lowArea, lowPrice, txtConfirm, txtPriceTitle, txtReset,
          txtUnit, viewBlank);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so a missing lowPrice yields a message ending in id/lowPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
