/*
 * Binds the views of the priceinfo_add layout, whose root is a LinearLayout, to final typed fields
 * so callers can reach them without their own findViewById calls. An instance comes only from the
 * static factories: both inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up every id in a fixed order. It
 * either returns a binding whose fields are all non-null or throws NullPointerException naming the
 * first id it could not find. The binding holds no other state, and its references never change
 * after construction.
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

/**
 * Final, and built only through the private constructor, so every instance has passed the full set
 * of lookups in bind.
 */
public final class PriceinfoAddBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the same object passed to bind, cast to LinearLayout there.
   * getRoot hands it back so the caller can place it in a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseCategory;

  @NonNull
  public final TextView houseCategoryXing;

  @NonNull
  public final TextView houseComefrom;

  @NonNull
  public final TextView houseComefromXing;

  /**
   * houseDes is one of five EditText fields, together with houseRentLowPrice, houseRentPrice,
   * houseSaleLowPrice and houseSalePrice. All other leaf fields are TextView, so only these five
   * are editable by default.
   */
  @NonNull
  public final EditText houseDes;

  @NonNull
  public final TextView houseExpectTime;

  @NonNull
  public final TextView houseExpectTimeXing;

  /**
   * houseRentLowPrice is an EditText, while the similarly named rentLowPrice further down is a
   * TextView. They come from separate ids and refer to separate views.
   */
  @NonNull
  public final EditText houseRentLowPrice;

  @NonNull
  public final TextView houseRentPayWay;

  @NonNull
  public final EditText houseRentPrice;

  @NonNull
  public final TextView houseRentStatus;

  @NonNull
  public final EditText houseSaleLowPrice;

  @NonNull
  public final TextView houseSalePayWay;

  @NonNull
  public final EditText houseSalePrice;

  @NonNull
  public final TextView houseSaleStatus;

  @NonNull
  public final TextView houseSeeTime;

  @NonNull
  public final TextView houseSeeTimeXing;

  @NonNull
  public final TextView houseUnitPrice;

  @NonNull
  public final TextView houseUnitPriceSb;

  @NonNull
  public final LinearLayout llHouseCategory;

  @NonNull
  public final LinearLayout llHouseComefrom;

  @NonNull
  public final LinearLayout llHouseExpectTime;

  @NonNull
  public final LinearLayout llHouseRentLowPrice;

  @NonNull
  public final LinearLayout llHouseRentPayWay;

  @NonNull
  public final LinearLayout llHouseRentPrice;

  @NonNull
  public final LinearLayout llHouseRentStatus;

  @NonNull
  public final LinearLayout llHouseSaleLowPrice;

  @NonNull
  public final LinearLayout llHouseSalePayWay;

  @NonNull
  public final LinearLayout llHouseSalePrice;

  @NonNull
  public final LinearLayout llHouseSaleStatus;

  @NonNull
  public final LinearLayout llHouseSeeTime;

  /**
   * llRent and llSale are held alongside the row containers, so a caller can act on a whole group
   * through one reference instead of through each child field.
   */
  @NonNull
  public final LinearLayout llRent;

  @NonNull
  public final LinearLayout llSale;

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
  public final TextView rentStatus;

  @NonNull
  public final TextView rentStatusXing;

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
  public final TextView saleStatus;

  @NonNull
  public final TextView saleStatusXing;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceSb;

  /**
   * Stores each reference without checking it, because bind has already rejected nulls. Many
   * parameters share the type TextView, so this order and the argument order in bind must line up
   * one for one: swapping two would still compile but leave fields pointing at the wrong views.
   */
  private PriceinfoAddBinding(@NonNull LinearLayout rootView, @NonNull TextView houseCategory,
      @NonNull TextView houseCategoryXing, @NonNull TextView houseComefrom,
      @NonNull TextView houseComefromXing, @NonNull EditText houseDes,
      @NonNull TextView houseExpectTime, @NonNull TextView houseExpectTimeXing,
      @NonNull EditText houseRentLowPrice, @NonNull TextView houseRentPayWay,
      @NonNull EditText houseRentPrice, @NonNull TextView houseRentStatus,
      @NonNull EditText houseSaleLowPrice, @NonNull TextView houseSalePayWay,
      @NonNull EditText houseSalePrice, @NonNull TextView houseSaleStatus,
      @NonNull TextView houseSeeTime, @NonNull TextView houseSeeTimeXing,
      @NonNull TextView houseUnitPrice, @NonNull TextView houseUnitPriceSb,
      @NonNull LinearLayout llHouseCategory, @NonNull LinearLayout llHouseComefrom,
      @NonNull LinearLayout llHouseExpectTime, @NonNull LinearLayout llHouseRentLowPrice,
      @NonNull LinearLayout llHouseRentPayWay, @NonNull LinearLayout llHouseRentPrice,
      @NonNull LinearLayout llHouseRentStatus, @NonNull LinearLayout llHouseSaleLowPrice,
      @NonNull LinearLayout llHouseSalePayWay, @NonNull LinearLayout llHouseSalePrice,
      @NonNull LinearLayout llHouseSaleStatus, @NonNull LinearLayout llHouseSeeTime,
      @NonNull LinearLayout llRent, @NonNull LinearLayout llSale, @NonNull TextView rentLowPrice,
      @NonNull TextView rentLowPriceXing, @NonNull TextView rentPayWay,
      @NonNull TextView rentPayWayXing, @NonNull TextView rentPrice,
      @NonNull TextView rentPriceXing, @NonNull TextView rentStatus,
      @NonNull TextView rentStatusXing, @NonNull TextView saleLowPrice,
      @NonNull TextView saleLowPriceXing, @NonNull TextView salePayWay,
      @NonNull TextView salePayWayXing, @NonNull TextView salePrice,
      @NonNull TextView salePriceXing, @NonNull TextView saleStatus,
      @NonNull TextView saleStatusXing, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceSb) {
    this.rootView = rootView;
    this.houseCategory = houseCategory;
    this.houseCategoryXing = houseCategoryXing;
    this.houseComefrom = houseComefrom;
    this.houseComefromXing = houseComefromXing;
    this.houseDes = houseDes;
    this.houseExpectTime = houseExpectTime;
    this.houseExpectTimeXing = houseExpectTimeXing;
    this.houseRentLowPrice = houseRentLowPrice;
    this.houseRentPayWay = houseRentPayWay;
    this.houseRentPrice = houseRentPrice;
    this.houseRentStatus = houseRentStatus;
    this.houseSaleLowPrice = houseSaleLowPrice;
    this.houseSalePayWay = houseSalePayWay;
    this.houseSalePrice = houseSalePrice;
    this.houseSaleStatus = houseSaleStatus;
    this.houseSeeTime = houseSeeTime;
    this.houseSeeTimeXing = houseSeeTimeXing;
    this.houseUnitPrice = houseUnitPrice;
    this.houseUnitPriceSb = houseUnitPriceSb;
    this.llHouseCategory = llHouseCategory;
    this.llHouseComefrom = llHouseComefrom;
    this.llHouseExpectTime = llHouseExpectTime;
    this.llHouseRentLowPrice = llHouseRentLowPrice;
    this.llHouseRentPayWay = llHouseRentPayWay;
    this.llHouseRentPrice = llHouseRentPrice;
    this.llHouseRentStatus = llHouseRentStatus;
    this.llHouseSaleLowPrice = llHouseSaleLowPrice;
    this.llHouseSalePayWay = llHouseSalePayWay;
    this.llHouseSalePrice = llHouseSalePrice;
    this.llHouseSaleStatus = llHouseSaleStatus;
    this.llHouseSeeTime = llHouseSeeTime;
    this.llRent = llRent;
    this.llSale = llSale;
    this.rentLowPrice = rentLowPrice;
    this.rentLowPriceXing = rentLowPriceXing;
    this.rentPayWay = rentPayWay;
    this.rentPayWayXing = rentPayWayXing;
    this.rentPrice = rentPrice;
    this.rentPriceXing = rentPriceXing;
    this.rentStatus = rentStatus;
    this.rentStatusXing = rentStatusXing;
    this.saleLowPrice = saleLowPrice;
    this.saleLowPriceXing = saleLowPriceXing;
    this.salePayWay = salePayWay;
    this.salePayWayXing = salePayWayXing;
    this.salePrice = salePrice;
    this.salePriceXing = salePriceXing;
    this.saleStatus = saleStatus;
    this.saleStatusXing = saleStatusXing;
    this.unitPrice = unitPrice;
    this.unitPriceSb = unitPriceSb;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without LayoutParams from a parent; it gets
   * those only when the caller later adds it to a container.
   */
  @NonNull
  public static PriceinfoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static PriceinfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, inflate would return
    // parent instead of the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so that the root's layout_ attributes become LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.priceinfo_add, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the layout root as the value passed to bind. Because this
      // happens before bind, a missing id throws after the view is already inside parent.
      parent.addView(root);
    }
    // bind is the only place the tree is checked, so both inflate overloads give the same
    // guarantees as calling bind directly.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the LinearLayout root of a tree that carries all the ids below.
   * A root of any other class passes every lookup and then fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static PriceinfoAddBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found, and
    // the code after the block turns that id into a name.
    int id;
    // Labeled block used as an early exit: each null result breaks straight to the throw below,
    // and the return inside is reached only if every lookup succeeds. findChildViewById searches
    // rootView's descendants, not rootView itself. Example: if the layout lacked houseSeeTime, the
    // lookups from houseCategory through houseSaleStatus succeed, id becomes R.id.houseSeeTime,
    // the null breaks out, and the message names that id. Later ids are never checked, so only the
    // first gap is reported.
    missingId: {
      id = R.id.houseCategory;
      // If two descendants share an id, the first one found while rootView's children are searched
      // in order is the one bound.
      TextView houseCategory = ViewBindings.findChildViewById(rootView, id);
      if (houseCategory == null) {
        break missingId;
      }

      id = R.id.houseCategoryXing;
      TextView houseCategoryXing = ViewBindings.findChildViewById(rootView, id);
      if (houseCategoryXing == null) {
        break missingId;
      }

      id = R.id.houseComefrom;
      TextView houseComefrom = ViewBindings.findChildViewById(rootView, id);
      if (houseComefrom == null) {
        break missingId;
      }

      id = R.id.houseComefromXing;
      TextView houseComefromXing = ViewBindings.findChildViewById(rootView, id);
      if (houseComefromXing == null) {
        break missingId;
      }

      id = R.id.houseDes;
      // The found view is cast to the local's declared type here, EditText. If the layout gives
      // this id to a view of another class, bind fails with ClassCastException instead of the
      // NullPointerException used for missing ids.
      EditText houseDes = ViewBindings.findChildViewById(rootView, id);
      if (houseDes == null) {
        break missingId;
      }

      id = R.id.houseExpectTime;
      TextView houseExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTime == null) {
        break missingId;
      }

      id = R.id.houseExpectTimeXing;
      TextView houseExpectTimeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTimeXing == null) {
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

      id = R.id.houseRentStatus;
      TextView houseRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (houseRentStatus == null) {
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

      id = R.id.houseSaleStatus;
      TextView houseSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (houseSaleStatus == null) {
        break missingId;
      }

      id = R.id.houseSeeTime;
      TextView houseSeeTime = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTime == null) {
        break missingId;
      }

      id = R.id.houseSeeTimeXing;
      TextView houseSeeTimeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTimeXing == null) {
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

      // From here on the ids carry an ll_ prefix with underscores, while the local and field names
      // turn it into camel case, e.g. R.id.ll_houseCategory becomes llHouseCategory. Renaming one
      // of these ids in the layout must be matched here.
      id = R.id.ll_houseCategory;
      LinearLayout llHouseCategory = ViewBindings.findChildViewById(rootView, id);
      if (llHouseCategory == null) {
        break missingId;
      }

      id = R.id.ll_houseComefrom;
      LinearLayout llHouseComefrom = ViewBindings.findChildViewById(rootView, id);
      if (llHouseComefrom == null) {
        break missingId;
      }

      id = R.id.ll_houseExpectTime;
      LinearLayout llHouseExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (llHouseExpectTime == null) {
        break missingId;
      }

      id = R.id.ll_houseRentLowPrice;
      LinearLayout llHouseRentLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHouseRentLowPrice == null) {
        break missingId;
      }

      id = R.id.ll_houseRentPayWay;
      LinearLayout llHouseRentPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llHouseRentPayWay == null) {
        break missingId;
      }

      id = R.id.ll_houseRentPrice;
      LinearLayout llHouseRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHouseRentPrice == null) {
        break missingId;
      }

      id = R.id.ll_houseRentStatus;
      LinearLayout llHouseRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHouseRentStatus == null) {
        break missingId;
      }

      id = R.id.ll_houseSaleLowPrice;
      LinearLayout llHouseSaleLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSaleLowPrice == null) {
        break missingId;
      }

      id = R.id.ll_houseSalePayWay;
      LinearLayout llHouseSalePayWay = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSalePayWay == null) {
        break missingId;
      }

      id = R.id.ll_houseSalePrice;
      LinearLayout llHouseSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSalePrice == null) {
        break missingId;
      }

      id = R.id.ll_houseSaleStatus;
      LinearLayout llHouseSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSaleStatus == null) {
        break missingId;
      }

      id = R.id.ll_houseSeeTime;
      LinearLayout llHouseSeeTime = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSeeTime == null) {
        break missingId;
      }

      // ll_rent and ll_sale are checked after all the row containers. Their position does not
      // change the result, only which id is reported when several are missing.
      id = R.id.ll_rent;
      LinearLayout llRent = ViewBindings.findChildViewById(rootView, id);
      if (llRent == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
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

      id = R.id.rentStatus;
      TextView rentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rentStatus == null) {
        break missingId;
      }

      id = R.id.rentStatusXing;
      TextView rentStatusXing = ViewBindings.findChildViewById(rootView, id);
      if (rentStatusXing == null) {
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

      id = R.id.saleStatus;
      TextView saleStatus = ViewBindings.findChildViewById(rootView, id);
      if (saleStatus == null) {
        break missingId;
      }

      id = R.id.saleStatusXing;
      TextView saleStatusXing = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusXing == null) {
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

      // The cast to LinearLayout runs only after all lookups have succeeded; it is what ties this
      // binding to a LinearLayout root.
      return new PriceinfoAddBinding((LinearLayout) rootView, houseCategory, houseCategoryXing,
          houseComefrom, houseComefromXing, houseDes, houseExpectTime, houseExpectTimeXing,
          houseRentLowPrice, houseRentPayWay, houseRentPrice, houseRentStatus, houseSaleLowPrice,
          houseSalePayWay, houseSalePrice, houseSaleStatus, houseSeeTime, houseSeeTimeXing,
          houseUnitPrice, houseUnitPriceSb, llHouseCategory, llHouseComefrom, llHouseExpectTime,
          llHouseRentLowPrice, llHouseRentPayWay, llHouseRentPrice, llHouseRentStatus,
          llHouseSaleLowPrice, llHouseSalePayWay, llHouseSalePrice, llHouseSaleStatus,
          llHouseSeeTime, llRent, llSale, rentLowPrice, rentLowPriceXing, rentPayWay,
          rentPayWayXing, rentPrice, rentPriceXing, rentStatus, rentStatusXing, saleLowPrice,
          saleLowPriceXing, salePayWay, salePayWayXing, salePrice, salePriceXing, saleStatus,
          saleStatusXing, unitPrice, unitPriceSb);
    }
    // Turns the numeric id still held in id into its resource name, in the package:type/entry form
    // that getResourceName returns, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id therefore fails here, when bind runs, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
