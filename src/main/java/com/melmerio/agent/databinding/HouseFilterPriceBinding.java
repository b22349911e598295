/*
 * Wraps the house_filter_price layout in one object whose fields hold direct references to its
 * area and price grids, range edit fields, unit row and confirm, reset and label texts. The flow
 * is the same as in the other binding classes: inflate builds the tree and hands it to bind, bind
 * checks each of the 15 required children in order, and only a complete set reaches the private
 * constructor. The first missing child makes bind throw with that child's resource name.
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
 * Its field set is smaller than in HouseFilterFwBinding: there are no floor edit fields, no
 * direction or floor grids, and no second unit text.
 */
public final class HouseFilterPriceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. The cast in bind means the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHouseArea;

  @NonNull
  public final NoScrollGridView gvHousePrice;

  @NonNull
  public final NoScrollGridView gvHouseunitPrice;

  @NonNull
  public final NoScrollGridView gvRoomRange;

  @NonNull
  public final EditText highArea;

  @NonNull
  public final EditText highPrice;

  @NonNull
  public final LinearLayout lineUnit;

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
  public final EditText uinthighPrice;

  @NonNull
  public final EditText unitlowPrice;

  /**
   * Private, so every object comes from bind with all 15 views already found; the constructor only
   * stores them.
   */
  private HouseFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvHousePrice,
      @NonNull NoScrollGridView gvHouseunitPrice, @NonNull NoScrollGridView gvRoomRange,
      @NonNull EditText highArea, @NonNull EditText highPrice, @NonNull LinearLayout lineUnit,
      @NonNull EditText lowArea, @NonNull EditText lowPrice, @NonNull TextView txtConfirm,
      @NonNull TextView txtPriceTitle, @NonNull TextView txtReset, @NonNull TextView txtUnit,
      @NonNull EditText uinthighPrice, @NonNull EditText unitlowPrice) {
    this.rootView = rootView;
    this.gvHouseArea = gvHouseArea;
    this.gvHousePrice = gvHousePrice;
    this.gvHouseunitPrice = gvHouseunitPrice;
    this.gvRoomRange = gvRoomRange;
    this.highArea = highArea;
    this.highPrice = highPrice;
    this.lineUnit = lineUnit;
    this.lowArea = lowArea;
    this.lowPrice = lowPrice;
    this.txtConfirm = txtConfirm;
    this.txtPriceTitle = txtPriceTitle;
    this.txtReset = txtReset;
    this.txtUnit = txtUnit;
    this.uinthighPrice = uinthighPrice;
    this.unitlowPrice = unitlowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // This is the first check, so a layout that lacks gv_houseArea is reported by that id even
      // if other views are also missing.
      id = R.id.gv_houseArea;
      // The result is cast to the variable's type. A view with this id but of another class throws
      // ClassCastException here instead of being treated as missing.
      NoScrollGridView gvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseArea == null) {
        break missingId;
      }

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

      id = R.id.lineUnit;
      // This lookup expects a LinearLayout container, so a child with this id of any other class
      // fails the cast.
      LinearLayout lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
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

      // Runs only after all 15 lookups succeeded. rootView must itself be a LinearLayout or the
      // cast throws.
      return new HouseFilterPriceBinding((LinearLayout) rootView, gvHouseArea, gvHousePrice,
          gvHouseunitPrice, gvRoomRange, highArea, highPrice, lineUnit, lowArea, lowPrice,
          txtConfirm, txtPriceTitle, txtReset, txtUnit, uinthighPrice, unitlowPrice);
    }
    // Example: everything up to lowPrice is found but txt_confirm is missing. id holds
    // R.id.txt_confirm, and getResourceName gives the full name ending in id/txt_confirm for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the rule that a returned object has no null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
