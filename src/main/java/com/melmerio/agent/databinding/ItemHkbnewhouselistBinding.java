/*
 * Binds the item_hkbnewhouselist row layout, a LinearLayout root, to nine typed child views.
 * Callers get an instance either from inflate, which inflates the layout and then binds it, or
 * from bind on a view they already inflated. bind resolves the children in a fixed order and
 * throws on the first one that is absent, naming it by resource name. Unlike several sibling
 * layouts, every field here except the root comes from a child lookup, including llContent.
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

public final class ItemHkbnewhouselistBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is not exposed under any other field name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView houseDetail0;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  /**
   * A real child found under the ll_content id, not an alias of the root, so it may be a different
   * view from getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView txtstatus;

  private ItemHkbnewhouselistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseDetail, @NonNull TextView houseDetail0,
      @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseTitle, @NonNull TextView houseUnitPriceOrArea,
      @NonNull LinearLayout llContent, @NonNull ImageView photo, @NonNull TextView txtstatus) {
    this.rootView = rootView;
    this.houseDetail = houseDetail;
    this.houseDetail0 = houseDetail0;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseTitle = houseTitle;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.llContent = llContent;
    this.photo = photo;
    this.txtstatus = txtstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbnewhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbnewhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment happens by hand below; passing a parent
    // while attachToParent is false still lets the parent shape the root's layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hkbnewhouselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbnewhouselistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each one updates id first, so when photo is present but
    // txtstatus is not, id ends as txtstatus and only that name is reported.
    missingId: {
      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseDetail0;
      TextView houseDetail0 = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail0 == null) {
        break missingId;
      }

      id = R.id.housePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.housePriceUnit;
      TextView housePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (housePriceUnit == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.houseUnitPriceOrArea;
      TextView houseUnitPriceOrArea = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceOrArea == null) {
        break missingId;
      }

      // The resource id is ll_content while the field is llContent; a rename in the layout must
      // keep this line in step.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ItemHkbnewhouselistBinding((LinearLayout) rootView, houseDetail, houseDetail0,
          housePrice, housePriceUnit, houseTitle, houseUnitPriceOrArea, llContent, photo,
          txtstatus);
    }
    // Runs only after a break, with id holding the first missing view, and reports it as a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
