/*
 * Holds typed references to the twelve views of the newhouse_filter_price resource: two
 * NoScrollGridView grids, four EditText fields, two LinearLayout containers and four TextViews.
 * inflate builds the tree and passes its root to bind, which looks up every child by id in a fixed
 * order, stops at the first absent one, and otherwise hands all twelve to the private constructor.
 * txt_confirm and txt_reset are the same R.id constants the other filter bindings use; each lookup
 * searches only below this binding's own root.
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

public final class NewhouseFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvHousesalePrice;

  @NonNull
  public final NoScrollGridView gvHouseunitPrice;

  /**
   * Filled from R.id.highPrice; bind requires it to be an EditText and fails the whole binding if
   * it is absent.
   */
  @NonNull
  public final EditText highPrice;

  @NonNull
  public final LinearLayout lineSj;

  @NonNull
  public final LinearLayout lineUnit;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnit1;

  /**
   * Field and id are both spelled uinthighPrice; changing the layout id means changing the lookup
   * in bind and, by convention, this name.
   */
  @NonNull
  public final EditText uinthighPrice;

  @NonNull
  public final EditText unitlowPrice;

  /**
   * Private; the twelve views are passed by position and several share a type, so swapping two
   * EditText arguments such as highPrice and lowPrice would compile and silently mix up the
   * fields.
   */
  private NewhouseFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvHousesalePrice, @NonNull NoScrollGridView gvHouseunitPrice,
      @NonNull EditText highPrice, @NonNull LinearLayout lineSj, @NonNull LinearLayout lineUnit,
      @NonNull EditText lowPrice, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull TextView txtUnit, @NonNull TextView txtUnit1, @NonNull EditText uinthighPrice,
      @NonNull EditText unitlowPrice) {
    this.rootView = rootView;
    this.gvHousesalePrice = gvHousesalePrice;
    this.gvHouseunitPrice = gvHouseunitPrice;
    this.highPrice = highPrice;
    this.lineSj = lineSj;
    this.lineUnit = lineUnit;
    this.lowPrice = lowPrice;
    this.txtConfirm = txtConfirm;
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
  public static NewhouseFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and bound; when attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.newhouse_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFilterPriceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break report exactly which child was absent.
      id = R.id.gv_housesalePrice;
      // Looks only below rootView; the assignment casts to NoScrollGridView, so a view of another
      // type under this id throws ClassCastException instead of the missing-view exception.
      NoScrollGridView gvHousesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHousesalePrice == null) {
        break missingId;
      }

      id = R.id.gv_houseunitPrice;
      NoScrollGridView gvHouseunitPrice = ViewBindings.findChildViewById(rootView, id);
      if (gvHouseunitPrice == null) {
        break missingId;
      }

      id = R.id.highPrice;
      EditText highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.lineSj;
      LinearLayout lineSj = ViewBindings.findChildViewById(rootView, id);
      if (lineSj == null) {
        break missingId;
      }

      id = R.id.lineUnit;
      LinearLayout lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.lowPrice;
      // lowPrice is found after highPrice, lineSj and lineUnit, so if two fields are missing only
      // the earlier one in this order is reported.
      EditText lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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
      // Cast to EditText at assignment, so a view under uinthighPrice that is not an EditText
      // throws ClassCastException.
      EditText uinthighPrice = ViewBindings.findChildViewById(rootView, id);
      if (uinthighPrice == null) {
        break missingId;
      }

      id = R.id.unitlowPrice;
      EditText unitlowPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitlowPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a root that is not a
      // LinearLayout fails last, with ClassCastException.
      return new NewhouseFilterPriceBinding((LinearLayout) rootView, gvHousesalePrice,
          gvHouseunitPrice, highPrice, lineSj, lineUnit, lowPrice, txtConfirm, txtReset, txtUnit,
          txtUnit1, uinthighPrice, unitlowPrice);
    }
    // Reached only through a break: if everything up to txt_unit is present but txt_unit1 is
    // missing, id is R.id.txt_unit1, the two remaining lookups never run, and the message ends
    // with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
