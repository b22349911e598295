/*
 * Holds typed references to the 27 children of the info_requirement layout under a ScrollView
 * root: EditText and TextView fields plus one NoScrollGridView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child by id and creates an instance
 * only when all of them are present, so every public field of a returned binding is non-null.
 * Callers can either inflate fresh views or call bind on a tree they already hold, and then use
 * the fields directly.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class InfoRequirementBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView houseCategory;

  @NonNull
  public final EditText houseDes;

  @NonNull
  public final TextView houseExpectTime;

  @NonNull
  public final NoScrollGridView houseFeatureGridview;

  @NonNull
  public final EditText houseRentLowPrice;

  @NonNull
  public final TextView houseRentPayWay;

  @NonNull
  public final EditText houseRentPrice;

  @NonNull
  public final EditText houseSaleLowPrice;

  @NonNull
  public final TextView houseSalePayWay;

  @NonNull
  public final EditText houseSalePrice;

  @NonNull
  public final EditText houseTitle;

  @NonNull
  public final TextView houseUnitPrice;

  @NonNull
  public final TextView houseUnitPriceSb;

  @NonNull
  public final TextView rentLowPrice;

  @NonNull
  public final TextView rentLowPriceXing;

  @NonNull
  public final TextView rentPayWay;

  @NonNull
  public final TextView rentPayWayXing;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final TextView rentPriceXing;

  @NonNull
  public final TextView saleLowPrice;

  @NonNull
  public final TextView saleLowPriceXing;

  @NonNull
  public final TextView salePayWay;

  @NonNull
  public final TextView salePayWayXing;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salePriceXing;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceSb;

  /**
   * Only stores its arguments; bind, its sole caller, has already checked each one for null.
   */
  private InfoRequirementBinding(@NonNull ScrollView rootView, @NonNull TextView houseCategory,
      @NonNull EditText houseDes, @NonNull TextView houseExpectTime,
      @NonNull NoScrollGridView houseFeatureGridview, @NonNull EditText houseRentLowPrice,
      @NonNull TextView houseRentPayWay, @NonNull EditText houseRentPrice,
      @NonNull EditText houseSaleLowPrice, @NonNull TextView houseSalePayWay,
      @NonNull EditText houseSalePrice, @NonNull EditText houseTitle,
      @NonNull TextView houseUnitPrice, @NonNull TextView houseUnitPriceSb,
      @NonNull TextView rentLowPrice, @NonNull TextView rentLowPriceXing,
      @NonNull TextView rentPayWay, @NonNull TextView rentPayWayXing, @NonNull TextView rentPrice,
      @NonNull TextView rentPriceXing, @NonNull TextView saleLowPrice,
      @NonNull TextView saleLowPriceXing, @NonNull TextView salePayWay,
      @NonNull TextView salePayWayXing, @NonNull TextView salePrice,
      @NonNull TextView salePriceXing, @NonNull TextView unitPrice, @NonNull TextView unitPriceSb) {
    this.rootView = rootView;
    this.houseCategory = houseCategory;
    this.houseDes = houseDes;
    this.houseExpectTime = houseExpectTime;
    this.houseFeatureGridview = houseFeatureGridview;
    this.houseRentLowPrice = houseRentLowPrice;
    this.houseRentPayWay = houseRentPayWay;
    this.houseRentPrice = houseRentPrice;
    this.houseSaleLowPrice = houseSaleLowPrice;
    this.houseSalePayWay = houseSalePayWay;
    this.houseSalePrice = houseSalePrice;
    this.houseTitle = houseTitle;
    this.houseUnitPrice = houseUnitPrice;
    this.houseUnitPriceSb = houseUnitPriceSb;
    this.rentLowPrice = rentLowPrice;
    this.rentLowPriceXing = rentLowPriceXing;
    this.rentPayWay = rentPayWay;
    this.rentPayWayXing = rentPayWayXing;
    this.rentPrice = rentPrice;
    this.rentPriceXing = rentPriceXing;
    this.saleLowPrice = saleLowPrice;
    this.saleLowPriceXing = saleLowPriceXing;
    this.salePayWay = salePayWay;
    this.salePayWayXing = salePayWayXing;
    this.salePrice = salePrice;
    this.salePriceXing = salePriceXing;
    this.unitPrice = unitPrice;
    this.unitPriceSb = unitPriceSb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from it. attachToRoot
    // stays false so that inflate returns this layout's own root, which bind needs, rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.info_requirement, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRequirementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Java keeps labels and local variables in separate namespaces, so this label can share its
    // name with the String below. A break skips the return and falls through to the error path.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // Lookups run in field order: if houseDes and houseTitle were both missing, the error names
      // houseDes.
      id = R.id.houseCategory;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // view with a matching id but a different class is not rejected here; it fails with a
      // ClassCastException at this assignment.
      TextView houseCategory = ViewBindings.findChildViewById(rootView, id);
      if (houseCategory == null) {
        break missingId;
      }

      id = R.id.houseDes;
      EditText houseDes = ViewBindings.findChildViewById(rootView, id);
      if (houseDes == null) {
        break missingId;
      }

      id = R.id.houseExpectTime;
      TextView houseExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTime == null) {
        break missingId;
      }

      id = R.id.houseFeatureGridview;
      NoScrollGridView houseFeatureGridview = ViewBindings.findChildViewById(rootView, id);
      if (houseFeatureGridview == null) {
        break missingId;
      }

      id = R.id.houseRentLowPrice;
      EditText houseRentLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseRentLowPrice == null) {
        break missingId;
      }

      id = R.id.houseRentPayWay;
      TextView houseRentPayWay = ViewBindings.findChildViewById(rootView, id);
      if (houseRentPayWay == null) {
        break missingId;
      }

      id = R.id.houseRentPrice;
      EditText houseRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseRentPrice == null) {
        break missingId;
      }

      id = R.id.houseSaleLowPrice;
      EditText houseSaleLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseSaleLowPrice == null) {
        break missingId;
      }

      id = R.id.houseSalePayWay;
      TextView houseSalePayWay = ViewBindings.findChildViewById(rootView, id);
      if (houseSalePayWay == null) {
        break missingId;
      }

      id = R.id.houseSalePrice;
      EditText houseSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (houseSalePrice == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      EditText houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.houseUnitPrice;
      TextView houseUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPrice == null) {
        break missingId;
      }

      id = R.id.houseUnitPriceSb;
      TextView houseUnitPriceSb = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceSb == null) {
        break missingId;
      }

      id = R.id.rentLowPrice;
      TextView rentLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentLowPrice == null) {
        break missingId;
      }

      id = R.id.rentLowPriceXing;
      TextView rentLowPriceXing = ViewBindings.findChildViewById(rootView, id);
      if (rentLowPriceXing == null) {
        break missingId;
      }

      id = R.id.rentPayWay;
      TextView rentPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rentPayWay == null) {
        break missingId;
      }

      id = R.id.rentPayWayXing;
      TextView rentPayWayXing = ViewBindings.findChildViewById(rootView, id);
      if (rentPayWayXing == null) {
        break missingId;
      }

      id = R.id.rentPrice;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.rentPriceXing;
      TextView rentPriceXing = ViewBindings.findChildViewById(rootView, id);
      if (rentPriceXing == null) {
        break missingId;
      }

      id = R.id.saleLowPrice;
      TextView saleLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (saleLowPrice == null) {
        break missingId;
      }

      id = R.id.saleLowPriceXing;
      TextView saleLowPriceXing = ViewBindings.findChildViewById(rootView, id);
      if (saleLowPriceXing == null) {
        break missingId;
      }

      id = R.id.salePayWay;
      TextView salePayWay = ViewBindings.findChildViewById(rootView, id);
      if (salePayWay == null) {
        break missingId;
      }

      id = R.id.salePayWayXing;
      TextView salePayWayXing = ViewBindings.findChildViewById(rootView, id);
      if (salePayWayXing == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.salePriceXing;
      TextView salePriceXing = ViewBindings.findChildViewById(rootView, id);
      if (salePriceXing == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unitPriceSb;
      TextView unitPriceSb = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceSb == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView. Any other view type throws a
      // ClassCastException here, even when every child was found.
      return new InfoRequirementBinding((ScrollView) rootView, houseCategory, houseDes,
          houseExpectTime, houseFeatureGridview, houseRentLowPrice, houseRentPayWay, houseRentPrice,
          houseSaleLowPrice, houseSalePayWay, houseSalePrice, houseTitle, houseUnitPrice,
          houseUnitPriceSb, rentLowPrice, rentLowPriceXing, rentPayWay, rentPayWayXing, rentPrice,
          rentPriceXing, saleLowPrice, saleLowPriceXing, salePayWay, salePayWayXing, salePrice,
          salePriceXing, unitPrice, unitPriceSb);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing houseDes yields a name ending in id/houseDes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
