/*
 * Collects typed references to the views of the rentinfo layout, so callers can read and fill its
 * rent and sale fields without their own lookups. Both inflate overloads inflate R.layout.rentinfo
 * and hand the root to bind. bind looks up each required child by ID in a fixed sequence and
 * passes them all to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, so an instance exists only when every view was found. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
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
 * Holds fifty-six child view references plus the root. Nothing reassigns them, so inflating the
 * layout again needs a new binding from inflate or bind rather than reusing this one.
 */
public final class RentinfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its LinearLayout type; getRoot hands it
   * out for setContentView or for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the resource ID of the same name. Callers
   * may use them without null checks, because bind refuses to build a binding when any of them is
   * missing.
   */
  @NonNull
  public final TextView czlx;

  @NonNull
  public final TextView houseCategory;

  @NonNull
  public final TextView houseCategoryXing;

  /**
   * Declared as EditText, like houseRentLowPrice, houseRentPrice, houseSaleLowPrice and
   * houseSalePrice, so callers can read typed input. Neighbours such as houseRentPayWay and
   * houseRentStatus are plain TextView fields.
   */
  @NonNull
  public final EditText houseDes;

  @NonNull
  public final TextView houseExpectTime1;

  @NonNull
  public final TextView houseExpectTimeXing1;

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
  public final EditText houseSalePrice;

  @NonNull
  public final TextView houseSaleStatus;

  @NonNull
  public final TextView houseSeeTime1;

  @NonNull
  public final TextView houseSeeTimeXing1;

  @NonNull
  public final TextView houseUnitPrice;

  @NonNull
  public final TextView houseUnitPriceSb;

  /**
   * This and the other LinearLayout fields whose names start with ll are looked up under IDs
   * written with an underscore, for example R.id.ll_czlx. The lookup in bind must therefore use
   * the underscore form, while the field uses the joined form.
   */
  @NonNull
  public final LinearLayout llCzlx;

  @NonNull
  public final LinearLayout llHouseCategory;

  @NonNull
  public final LinearLayout llHouseExpectTime1;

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
  public final LinearLayout llHouseSalePrice;

  @NonNull
  public final LinearLayout llHouseSaleStatus;

  @NonNull
  public final LinearLayout llHouseSeeTime1;

  /**
   * llRent and llSale are the containers whose names match the rent-side and sale-side fields. The
   * binding only exposes them; it does not show or hide anything itself.
   */
  @NonNull
  public final LinearLayout llRent;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final TextView rentLowPrice;

  /**
   * Fields ending in Xing pair by stem with another field, such as rentLowPrice with
   * rentLowPriceXing. Each still has its own ID, its own lookup in bind and its own failure if
   * absent.
   */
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
  public final TextView rentbc;

  @NonNull
  public final EditText rfyld;

  @NonNull
  public final EditText rggbz;

  /**
   * Typed as the app's own NoScrollGridView, so the layout must declare that class or a subclass
   * for this ID. A plain GridView there would fail with a ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final NoScrollGridView rgridview;

  @NonNull
  public final EditText rhxjs;

  @NonNull
  public final EditText rjtcx;

  @NonNull
  public final TextView rtest;

  @NonNull
  public final EditText rxqjs;

  @NonNull
  public final EditText rysbz;

  @NonNull
  public final EditText rzbpt;

  @NonNull
  public final TextView saleLowPrice;

  @NonNull
  public final TextView saleLowPriceXing;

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
   * Private, so bind is the only way to obtain an instance. The arguments are positional and many
   * share the TextView or EditText type, so swapping two of them at the call in bind would still
   * compile but would wire a field to the wrong view.
   */
  private RentinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView czlx,
      @NonNull TextView houseCategory, @NonNull TextView houseCategoryXing,
      @NonNull EditText houseDes, @NonNull TextView houseExpectTime1,
      @NonNull TextView houseExpectTimeXing1, @NonNull EditText houseRentLowPrice,
      @NonNull TextView houseRentPayWay, @NonNull EditText houseRentPrice,
      @NonNull TextView houseRentStatus, @NonNull EditText houseSaleLowPrice,
      @NonNull EditText houseSalePrice, @NonNull TextView houseSaleStatus,
      @NonNull TextView houseSeeTime1, @NonNull TextView houseSeeTimeXing1,
      @NonNull TextView houseUnitPrice, @NonNull TextView houseUnitPriceSb,
      @NonNull LinearLayout llCzlx, @NonNull LinearLayout llHouseCategory,
      @NonNull LinearLayout llHouseExpectTime1, @NonNull LinearLayout llHouseRentLowPrice,
      @NonNull LinearLayout llHouseRentPayWay, @NonNull LinearLayout llHouseRentPrice,
      @NonNull LinearLayout llHouseRentStatus, @NonNull LinearLayout llHouseSaleLowPrice,
      @NonNull LinearLayout llHouseSalePrice, @NonNull LinearLayout llHouseSaleStatus,
      @NonNull LinearLayout llHouseSeeTime1, @NonNull LinearLayout llRent,
      @NonNull LinearLayout llSale, @NonNull TextView rentLowPrice,
      @NonNull TextView rentLowPriceXing, @NonNull TextView rentPayWay,
      @NonNull TextView rentPayWayXing, @NonNull TextView rentPrice, @NonNull TextView rentPriceXing,
      @NonNull TextView rentStatus, @NonNull TextView rentStatusXing, @NonNull TextView rentbc,
      @NonNull EditText rfyld, @NonNull EditText rggbz, @NonNull NoScrollGridView rgridview,
      @NonNull EditText rhxjs, @NonNull EditText rjtcx, @NonNull TextView rtest,
      @NonNull EditText rxqjs, @NonNull EditText rysbz, @NonNull EditText rzbpt,
      @NonNull TextView saleLowPrice, @NonNull TextView saleLowPriceXing,
      @NonNull TextView salePrice, @NonNull TextView salePriceXing, @NonNull TextView saleStatus,
      @NonNull TextView saleStatusXing, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceSb) {
    // The assignments only store the references; no view is inspected or changed here.
    this.rootView = rootView;
    this.czlx = czlx;
    this.houseCategory = houseCategory;
    this.houseCategoryXing = houseCategoryXing;
    this.houseDes = houseDes;
    this.houseExpectTime1 = houseExpectTime1;
    this.houseExpectTimeXing1 = houseExpectTimeXing1;
    this.houseRentLowPrice = houseRentLowPrice;
    this.houseRentPayWay = houseRentPayWay;
    this.houseRentPrice = houseRentPrice;
    this.houseRentStatus = houseRentStatus;
    this.houseSaleLowPrice = houseSaleLowPrice;
    this.houseSalePrice = houseSalePrice;
    this.houseSaleStatus = houseSaleStatus;
    this.houseSeeTime1 = houseSeeTime1;
    this.houseSeeTimeXing1 = houseSeeTimeXing1;
    this.houseUnitPrice = houseUnitPrice;
    this.houseUnitPriceSb = houseUnitPriceSb;
    this.llCzlx = llCzlx;
    this.llHouseCategory = llHouseCategory;
    this.llHouseExpectTime1 = llHouseExpectTime1;
    this.llHouseRentLowPrice = llHouseRentLowPrice;
    this.llHouseRentPayWay = llHouseRentPayWay;
    this.llHouseRentPrice = llHouseRentPrice;
    this.llHouseRentStatus = llHouseRentStatus;
    this.llHouseSaleLowPrice = llHouseSaleLowPrice;
    this.llHouseSalePrice = llHouseSalePrice;
    this.llHouseSaleStatus = llHouseSaleStatus;
    this.llHouseSeeTime1 = llHouseSeeTime1;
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
    this.rentbc = rentbc;
    this.rfyld = rfyld;
    this.rggbz = rggbz;
    this.rgridview = rgridview;
    this.rhxjs = rhxjs;
    this.rjtcx = rjtcx;
    this.rtest = rtest;
    this.rxqjs = rxqjs;
    this.rysbz = rysbz;
    this.rzbpt = rzbpt;
    this.saleLowPrice = saleLowPrice;
    this.saleLowPriceXing = saleLowPriceXing;
    this.salePrice = salePrice;
    this.salePriceXing = salePriceXing;
    this.saleStatus = saleStatus;
    this.saleStatusXing = saleStatusXing;
    this.unitPrice = unitPrice;
    this.unitPriceSb = unitPriceSb;
  }

  /**
   * Returns the root stored by the constructor, which is the same view given to bind, never a
   * fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's layout_ attributes have nothing to resolve
   * against. This suits a screen that sets binding.getRoot() as its content view.
   */
  @NonNull
  public static RentinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for that parent's type, even when
   * attachToParent is false.
   */
  @NonNull
  public static RentinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the inflated layout when attaching. This way root is the rentinfo view that bind
    // expects.
    View root = inflater.inflate(R.layout.rentinfo, parent, false);
    // The view is attached here instead. With attachToParent true and parent null, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still fails here even though root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere or recycled
   * in an adapter. It does no inflation itself and fails at once instead of returning a partial
   * binding.
   */
  @NonNull
  public static RentinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The success path returns from inside the block, so the code after it runs only on a
    // failure.
    missingId: {
      // id is set before each lookup so that the error message names exactly the view that was not
      // found.
      id = R.id.czlx;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns the first match. If two descendants share an ID, the earlier one in the tree wins.
      TextView czlx = ViewBindings.findChildViewById(rootView, id);
      if (czlx == null) {
        break missingId;
      }

      id = R.id.houseCategory;
      TextView houseCategory = ViewBindings.findChildViewById(rootView, id);
      if (houseCategory == null) {
        break missingId;
      }

      id = R.id.houseCategoryXing;
      TextView houseCategoryXing = ViewBindings.findChildViewById(rootView, id);
      if (houseCategoryXing == null) {
        break missingId;
      }

      id = R.id.houseDes;
      EditText houseDes = ViewBindings.findChildViewById(rootView, id);
      if (houseDes == null) {
        break missingId;
      }

      id = R.id.houseExpectTime1;
      TextView houseExpectTime1 = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTime1 == null) {
        break missingId;
      }

      id = R.id.houseExpectTimeXing1;
      TextView houseExpectTimeXing1 = ViewBindings.findChildViewById(rootView, id);
      if (houseExpectTimeXing1 == null) {
        break missingId;
      }

      // Lookups follow a fixed sequence, and when several views are missing only the first in it
      // is reported. For example, if both houseRentLowPrice and rentbc are absent, the message
      // names houseRentLowPrice.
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

      id = R.id.houseSeeTime1;
      TextView houseSeeTime1 = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTime1 == null) {
        break missingId;
      }

      id = R.id.houseSeeTimeXing1;
      TextView houseSeeTimeXing1 = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTimeXing1 == null) {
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

      id = R.id.ll_czlx;
      LinearLayout llCzlx = ViewBindings.findChildViewById(rootView, id);
      if (llCzlx == null) {
        break missingId;
      }

      id = R.id.ll_houseCategory;
      LinearLayout llHouseCategory = ViewBindings.findChildViewById(rootView, id);
      if (llHouseCategory == null) {
        break missingId;
      }

      id = R.id.ll_houseExpectTime1;
      LinearLayout llHouseExpectTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llHouseExpectTime1 == null) {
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

      id = R.id.ll_houseSeeTime1;
      LinearLayout llHouseSeeTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llHouseSeeTime1 == null) {
        break missingId;
      }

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

      id = R.id.rentbc;
      TextView rentbc = ViewBindings.findChildViewById(rootView, id);
      if (rentbc == null) {
        break missingId;
      }

      id = R.id.rfyld;
      EditText rfyld = ViewBindings.findChildViewById(rootView, id);
      if (rfyld == null) {
        break missingId;
      }

      id = R.id.rggbz;
      EditText rggbz = ViewBindings.findChildViewById(rootView, id);
      if (rggbz == null) {
        break missingId;
      }

      id = R.id.rgridview;
      // Assigning the generic result to a NoScrollGridView variable is where the type is checked.
      // A view of the wrong class fails here with a ClassCastException rather than yielding null.
      NoScrollGridView rgridview = ViewBindings.findChildViewById(rootView, id);
      if (rgridview == null) {
        break missingId;
      }

      id = R.id.rhxjs;
      EditText rhxjs = ViewBindings.findChildViewById(rootView, id);
      if (rhxjs == null) {
        break missingId;
      }

      id = R.id.rjtcx;
      EditText rjtcx = ViewBindings.findChildViewById(rootView, id);
      if (rjtcx == null) {
        break missingId;
      }

      id = R.id.rtest;
      TextView rtest = ViewBindings.findChildViewById(rootView, id);
      if (rtest == null) {
        break missingId;
      }

      id = R.id.rxqjs;
      EditText rxqjs = ViewBindings.findChildViewById(rootView, id);
      if (rxqjs == null) {
        break missingId;
      }

      id = R.id.rysbz;
      EditText rysbz = ViewBindings.findChildViewById(rootView, id);
      if (rysbz == null) {
        break missingId;
      }

      id = R.id.rzbpt;
      EditText rzbpt = ViewBindings.findChildViewById(rootView, id);
      if (rzbpt == null) {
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

      // This is the last lookup. Exposing another view needs a field, a constructor parameter and
      // assignment, a lookup block like this one, and a matching argument at the same position in
      // the call below.
      id = R.id.unitPriceSb;
      TextView unitPriceSb = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceSb == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A root of another type
      // passes every lookup and then throws a ClassCastException instead of the missing-view
      // error.
      return new RentinfoBinding((LinearLayout) rootView, czlx, houseCategory, houseCategoryXing,
          houseDes, houseExpectTime1, houseExpectTimeXing1, houseRentLowPrice, houseRentPayWay,
          houseRentPrice, houseRentStatus, houseSaleLowPrice, houseSalePrice, houseSaleStatus,
          houseSeeTime1, houseSeeTimeXing1, houseUnitPrice, houseUnitPriceSb, llCzlx,
          llHouseCategory, llHouseExpectTime1, llHouseRentLowPrice, llHouseRentPayWay,
          llHouseRentPrice, llHouseRentStatus, llHouseSaleLowPrice, llHouseSalePrice,
          llHouseSaleStatus, llHouseSeeTime1, llRent, llSale, rentLowPrice, rentLowPriceXing,
          rentPayWay, rentPayWayXing, rentPrice, rentPriceXing, rentStatus, rentStatusXing, rentbc,
          rfyld, rggbz, rgridview, rhxjs, rjtcx, rtest, rxqjs, rysbz, rzbpt, saleLowPrice,
          saleLowPriceXing, salePrice, salePriceXing, saleStatus, saleStatusXing, unitPrice,
          unitPriceSb);
    }
    // Converts the failing integer ID to its full resource name, in the form package:id/entry. For
    // example, if czlx, houseCategory and houseCategoryXing were found but houseDes was not, the
    // break leaves id at R.id.houseDes and this yields a name ending in id/houseDes.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException so that a layout lacking any of these views
    // fails at bind time, with a message such as "Missing required view with ID: …:id/houseDes".
    // Without it, a null field would only fail later, wherever it was first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
