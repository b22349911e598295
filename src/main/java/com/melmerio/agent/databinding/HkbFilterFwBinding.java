/*
 * Binds the hkb_filter_fw layout's seventeen required child views to public final fields: five
 * NoScrollGridViews, six EditTexts, five TextViews and one LinearLayout. inflate creates the view
 * tree and hands its root to bind. bind searches for each id in a fixed order, keeping the current
 * id in a local so that a failure can name it. It constructs the binding only after all seventeen
 * are found. No static state is kept, so each inflate or bind call yields a fresh binding over the
 * tree it is given.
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
 * All fields are final and set once in the private constructor, which only bind calls, and only
 * with non-null lookups, so callers can use any field without null checks.
 */
public final class HkbFilterFwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvDirection;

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

  /**
   * Unlike the root, this LinearLayout is found by id below the root, so it must exist as a
   * separate child in the layout.
   */
  @NonNull
  public final LinearLayout lineUnit;

  @NonNull
  public final EditText lowArea;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView textView6;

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
   * Adding a view means adding a new final field, a parameter here and a lookup in bind. A final
   * field left unassigned fails to compile. Several parameters share a type, so if two arguments
   * are swapped in bind the code still compiles but binds views to the wrong fields.
   */
  private HkbFilterFwBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvDirection,
      @NonNull NoScrollGridView gvHouseArea, @NonNull NoScrollGridView gvHousePrice,
      @NonNull NoScrollGridView gvHouseunitPrice, @NonNull NoScrollGridView gvRoomRange,
      @NonNull EditText highArea, @NonNull EditText highPrice, @NonNull LinearLayout lineUnit,
      @NonNull EditText lowArea, @NonNull EditText lowPrice, @NonNull TextView textView6,
      @NonNull TextView txtConfirm, @NonNull TextView txtPriceTitle, @NonNull TextView txtReset,
      @NonNull TextView txtUnit, @NonNull EditText uinthighPrice, @NonNull EditText unitlowPrice) {
    this.rootView = rootView;
    this.gvDirection = gvDirection;
    this.gvHouseArea = gvHouseArea;
    this.gvHousePrice = gvHousePrice;
    this.gvHouseunitPrice = gvHouseunitPrice;
    this.gvRoomRange = gvRoomRange;
    this.highArea = highArea;
    this.highPrice = highPrice;
    this.lineUnit = lineUnit;
    this.lowArea = lowArea;
    this.lowPrice = lowPrice;
    this.textView6 = textView6;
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
  public static HkbFilterFwBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument inflate with a null parent, so the root comes back
    // unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbFilterFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing false keeps the returned
    // view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.hkb_filter_fw, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail at this call, so a caller that asks to
      // attach must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbFilterFwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, skipping the constructor and falling through to
    // the throw below. The constructor is reached only when all seventeen lookups returned
    // non-null.
    missingId: {
      id = R.id.gv_direction;
      NoScrollGridView gvDirection = ViewBindings.findChildViewById(rootView, id);
      if (gvDirection == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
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

      // The arguments follow the constructor's parameter order exactly; keep the two lists aligned
      // when adding or removing a view.
      return new HkbFilterFwBinding((LinearLayout) rootView, gvDirection, gvHouseArea, gvHousePrice,
          gvHouseunitPrice, gvRoomRange, highArea, highPrice, lineUnit, lowArea, lowPrice,
          textView6, txtConfirm, txtPriceTitle, txtReset, txtUnit, uinthighPrice, unitlowPrice);
    }
    // Example: if the tree has gv_direction through lowPrice but lacks textView6, ten lookups
    // succeed and the eleventh breaks with id equal to R.id.textView6. getResourceName turns that
    // id into a name of the form package:id/textView6 for the message, and txt_confirm and the
    // later ids are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout lacking one of these ids fails here at bind time, instead of producing a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
