/*
 * Wraps the house_filter_fw layout in one object whose fields hold direct references to its edit
 * fields, grids and text views, so callers can skip repeated lookups. Callers either call inflate,
 * which hands the new view tree to bind, or call bind on a tree they already have. bind checks
 * every required child in a fixed order and builds the object only when all of them exist, so an
 * object it returns never holds a null field. If any child is missing, bind throws instead of
 * returning.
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
 * Every field is final and set once in the private constructor, so a given object always points at
 * the same views inside one inflated tree.
 */
public final class HouseFilterFwBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMaxFloor;

  @NonNull
  public final EditText edtMinFloor;

  @NonNull
  public final NoScrollGridView gvDirection;

  @NonNull
  public final NoScrollGridView gvFloor;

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
  public final TextView txtUnit1;

  @NonNull
  public final EditText uinthighPrice;

  @NonNull
  public final EditText unitlowPrice;

  /**
   * Private so that objects come only from bind, which has already found every argument; the
   * constructor only stores the references.
   */
  private HouseFilterFwBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMaxFloor,
      @NonNull EditText edtMinFloor, @NonNull NoScrollGridView gvDirection,
      @NonNull NoScrollGridView gvFloor, @NonNull NoScrollGridView gvHouseArea,
      @NonNull NoScrollGridView gvHousePrice, @NonNull NoScrollGridView gvHouseunitPrice,
      @NonNull NoScrollGridView gvRoomRange, @NonNull EditText highArea,
      @NonNull EditText highPrice, @NonNull LinearLayout lineUnit, @NonNull EditText lowArea,
      @NonNull EditText lowPrice, @NonNull TextView txtConfirm, @NonNull TextView txtPriceTitle,
      @NonNull TextView txtReset, @NonNull TextView txtUnit, @NonNull TextView txtUnit1,
      @NonNull EditText uinthighPrice, @NonNull EditText unitlowPrice) {
    this.rootView = rootView;
    this.edtMaxFloor = edtMaxFloor;
    this.edtMinFloor = edtMinFloor;
    this.gvDirection = gvDirection;
    this.gvFloor = gvFloor;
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
  public static HouseFilterFwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_filter_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterFwBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it names the view that was just checked.
      id = R.id.edt_max_floor;
      // findChildViewById is generic and takes its type from this variable. A view with this id
      // but of another class fails with ClassCastException here rather than coming back as null.
      EditText edtMaxFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxFloor == null) {
        break missingId;
      }

      id = R.id.edt_min_floor;
      EditText edtMinFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMinFloor == null) {
        break missingId;
      }

      id = R.id.gv_direction;
      NoScrollGridView gvDirection = ViewBindings.findChildViewById(rootView, id);
      if (gvDirection == null) {
        break missingId;
      }

      id = R.id.gv_floor;
      NoScrollGridView gvFloor = ViewBindings.findChildViewById(rootView, id);
      if (gvFloor == null) {
        break missingId;
      }

      id = R.id.gv_houseArea;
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

      // Unlike most lookups, this one expects a container (LinearLayout) rather than an input or
      // text view. A child with this id of any other class fails the cast.
      id = R.id.lineUnit;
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

      // Reached only when all 20 lookups succeeded. The cast requires rootView itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new HouseFilterFwBinding((LinearLayout) rootView, edtMaxFloor, edtMinFloor,
          gvDirection, gvFloor, gvHouseArea, gvHousePrice, gvHouseunitPrice, gvRoomRange, highArea,
          highPrice, lineUnit, lowArea, lowPrice, txtConfirm, txtPriceTitle, txtReset, txtUnit,
          txtUnit1, uinthighPrice, unitlowPrice);
    }
    // Example: the two floor edit fields are found but gv_direction is not. id still holds
    // R.id.gv_direction, getResourceName turns it into its full name ending in id/gv_direction,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate methods either return a complete object or fail,
    // so callers never have to null-check the result or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
