/*
 * Wraps the inflated item_hkbhouselist layout, whose root must be a LinearLayout, and keeps direct
 * references to 35 of its descendant views so callers can fill them without repeated ID lookups.
 * The inflate overloads build the view tree and pass it to bind. bind finds every required child
 * in a fixed order and throws if any is absent. Only then does it call the private constructor.
 * Once built, an instance does not change: each field is final and points at a view from that one
 * inflated tree.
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

public final class ItemHkbhouselistBinding implements ViewBinding {
  /**
   * The layout's root view, exposed only through getRoot. bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the ID of the same name. The fields are final.
   * Only bind constructs this class, and only after every lookup succeeds, so none of them is
   * null.
   */
  @NonNull
  public final ImageView daikuan;

  @NonNull
  public final ImageView five;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView houseDetail1;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseRentAgent;

  @NonNull
  public final TextView houseSaleAgent;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseTraceDate;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  @NonNull
  public final ImageView isFsf;

  @NonNull
  public final ImageView isImg;

  @NonNull
  public final ImageView isIntrust;

  @NonNull
  public final ImageView isKey;

  @NonNull
  public final ImageView isLocked;

  @NonNull
  public final ImageView isSchoolDistrict;

  @NonNull
  public final ImageView isSingle;

  @NonNull
  public final ImageView isSp;

  @NonNull
  public final ImageView isSubway;

  @NonNull
  public final ImageView isVr;

  @NonNull
  public final ImageView isgold;

  @NonNull
  public final ImageView ishot;

  @NonNull
  public final ImageView isshikan;

  @NonNull
  public final LinearLayout linesr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView only;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView totop;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView txtstatus;

  @NonNull
  public final ImageView zhen;

  @NonNull
  public final ImageView zhenh;

  /**
   * Private, so instances exist only through bind, which passes in views already checked for null.
   * The argument order must match the call in bind: many parameters share a type, so a swap would
   * still compile but assign the wrong view.
   */
  private ItemHkbhouselistBinding(@NonNull LinearLayout rootView, @NonNull ImageView daikuan,
      @NonNull ImageView five, @NonNull TextView houseDetail, @NonNull TextView houseDetail1,
      @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseRentAgent, @NonNull TextView houseSaleAgent,
      @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
      @NonNull TextView houseUnitPriceOrArea, @NonNull ImageView isFsf, @NonNull ImageView isImg,
      @NonNull ImageView isIntrust, @NonNull ImageView isKey, @NonNull ImageView isLocked,
      @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSingle, @NonNull ImageView isSp,
      @NonNull ImageView isSubway, @NonNull ImageView isVr, @NonNull ImageView isgold,
      @NonNull ImageView ishot, @NonNull ImageView isshikan, @NonNull LinearLayout linesr,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTags, @NonNull ImageView only,
      @NonNull ImageView photo, @NonNull ImageView top, @NonNull ImageView totop,
      @NonNull ImageView two, @NonNull TextView txtstatus, @NonNull ImageView zhen,
      @NonNull ImageView zhenh) {
    this.rootView = rootView;
    this.daikuan = daikuan;
    this.five = five;
    this.houseDetail = houseDetail;
    this.houseDetail1 = houseDetail1;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseTitle = houseTitle;
    this.houseTraceDate = houseTraceDate;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.isFsf = isFsf;
    this.isImg = isImg;
    this.isIntrust = isIntrust;
    this.isKey = isKey;
    this.isLocked = isLocked;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSingle = isSingle;
    this.isSp = isSp;
    this.isSubway = isSubway;
    this.isVr = isVr;
    this.isgold = isgold;
    this.ishot = ishot;
    this.isshikan = isshikan;
    this.linesr = linesr;
    this.llContent = llContent;
    this.llTags = llTags;
    this.only = only;
    this.photo = photo;
    this.top = top;
    this.totop = totop;
    this.two = two;
    this.txtstatus = txtstatus;
    this.zhen = zhen;
    this.zhenh = zhenh;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params for the root, so layout_* attributes on the layout's root element are not applied at
   * this point.
   */
  @NonNull
  public static ItemHkbhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because addView is called
   * on it. When attachToParent is false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static ItemHkbhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the layout root
    // itself rather than the parent. The parent still supplies the root's layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_hkbhouselist, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params set by the inflate call
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that was inflated elsewhere. rootView must be the layout's root
   * LinearLayout, and every required ID must appear below it.
   */
  @NonNull
  public static ItemHkbhouselistBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID that was missing,
    // which the error message after the block reports.
    int id;
    // The labeled block serves as a forward jump. Any break leaves the block and falls through to
    // the exception, while the success path returns from inside it, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.daikuan;
      // findChildViewById returns null when no view under rootView has this ID. Its generic result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of returning null.
      ImageView daikuan = ViewBindings.findChildViewById(rootView, id);
      if (daikuan == null) {
        // Stops at the first missing view: the later lookups are skipped, and a single call
        // reports only one missing ID.
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseDetail1;
      TextView houseDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail1 == null) {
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

      id = R.id.houseRentAgent;
      TextView houseRentAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseRentAgent == null) {
        break missingId;
      }

      id = R.id.houseSaleAgent;
      TextView houseSaleAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseSaleAgent == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.houseTraceDate;
      TextView houseTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (houseTraceDate == null) {
        break missingId;
      }

      id = R.id.houseUnitPriceOrArea;
      TextView houseUnitPriceOrArea = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceOrArea == null) {
        break missingId;
      }

      id = R.id.isFsf;
      ImageView isFsf = ViewBindings.findChildViewById(rootView, id);
      if (isFsf == null) {
        break missingId;
      }

      id = R.id.isImg;
      ImageView isImg = ViewBindings.findChildViewById(rootView, id);
      if (isImg == null) {
        break missingId;
      }

      id = R.id.isIntrust;
      ImageView isIntrust = ViewBindings.findChildViewById(rootView, id);
      if (isIntrust == null) {
        break missingId;
      }

      id = R.id.isKey;
      ImageView isKey = ViewBindings.findChildViewById(rootView, id);
      if (isKey == null) {
        break missingId;
      }

      id = R.id.isLocked;
      ImageView isLocked = ViewBindings.findChildViewById(rootView, id);
      if (isLocked == null) {
        break missingId;
      }

      id = R.id.isSchoolDistrict;
      ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
      if (isSchoolDistrict == null) {
        break missingId;
      }

      id = R.id.isSingle;
      ImageView isSingle = ViewBindings.findChildViewById(rootView, id);
      if (isSingle == null) {
        break missingId;
      }

      id = R.id.isSp;
      ImageView isSp = ViewBindings.findChildViewById(rootView, id);
      if (isSp == null) {
        break missingId;
      }

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
        break missingId;
      }

      id = R.id.isVr;
      ImageView isVr = ViewBindings.findChildViewById(rootView, id);
      if (isVr == null) {
        break missingId;
      }

      id = R.id.isgold;
      ImageView isgold = ViewBindings.findChildViewById(rootView, id);
      if (isgold == null) {
        break missingId;
      }

      id = R.id.ishot;
      ImageView ishot = ViewBindings.findChildViewById(rootView, id);
      if (ishot == null) {
        break missingId;
      }

      id = R.id.isshikan;
      ImageView isshikan = ViewBindings.findChildViewById(rootView, id);
      if (isshikan == null) {
        break missingId;
      }

      id = R.id.linesr;
      LinearLayout linesr = ViewBindings.findChildViewById(rootView, id);
      if (linesr == null) {
        break missingId;
      }

      // The XML IDs ll_content and ll_tags differ from the field names llContent and llTags. The
      // lookup and the error message use the XML form.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.only;
      ImageView only = ViewBindings.findChildViewById(rootView, id);
      if (only == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.totop;
      ImageView totop = ViewBindings.findChildViewById(rootView, id);
      if (totop == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      id = R.id.zhen;
      ImageView zhen = ViewBindings.findChildViewById(rootView, id);
      if (zhen == null) {
        break missingId;
      }

      id = R.id.zhenh;
      ImageView zhenh = ViewBindings.findChildViewById(rootView, id);
      if (zhenh == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The cast of rootView is the last check
      // and fails for a root that is not a LinearLayout.
      return new ItemHkbhouselistBinding((LinearLayout) rootView, daikuan, five, houseDetail,
          houseDetail1, housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseTitle,
          houseTraceDate, houseUnitPriceOrArea, isFsf, isImg, isIntrust, isKey, isLocked,
          isSchoolDistrict, isSingle, isSp, isSubway, isVr, isgold, ishot, isshikan, linesr,
          llContent, llTags, only, photo, top, totop, two, txtstatus, zhen, zhenh);
    }
    // getResourceName gives the full name in package:type/entry form. If isKey were absent, for
    // example, the lookups up to isIntrust would pass, id would hold R.id.isKey, and the name
    // would end in id/isKey.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that handle binding failures must catch that
    // type. The message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
