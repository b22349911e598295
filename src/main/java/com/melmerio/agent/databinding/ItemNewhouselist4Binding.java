/*
 * Wraps one inflated list-item layout, a LinearLayout root with 40 required child views, so
 * callers get typed fields instead of repeated ID lookups. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind. bind looks up every
 * child by ID in a fixed order and passes them to the private constructor, so a built instance has
 * every field set. The first child that cannot be found aborts binding with a NullPointerException
 * that names its resource ID. After that, the object holds no state beyond these final references.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Final and only built through bind, so every instance comes from a completed lookup. Implementing
 * ViewBinding lets code that only knows the interface reach the item view through getRoot.
 */
public final class ItemNewhouselist4Binding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the view it receives to that type. Callers
   * read it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView daikuan;

  @NonNull
  public final ImageView dijia;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView fine;

  @NonNull
  public final ImageView five;

  /**
   * The one field typed FlexboxLayout, from the Google flexbox library. It is looked up by the
   * resource ID fl_tags, so its field name differs from the ID.
   */
  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final TextView fxhk;

  @NonNull
  public final ImageView heyan;

  @NonNull
  public final TextView houseAgent;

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
  public final TextView houseStatue;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imgvr;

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
  public final ImageView ishot;

  @NonNull
  public final ImageView isshikan;

  /**
   * A nested LinearLayout found by ll_content. It is a separate view from rootView, which is also
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView only;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView zhen;

  @NonNull
  public final ImageView zhuying;

  /**
   * Private, so bind is the only caller, and it calls this only after all 40 lookups return
   * non-null. Parameters are positional, and most neighbours share a type (ImageView or TextView).
   * Reordering them here or in the call inside bind would still compile but would put views in the
   * wrong fields.
   */
  private ItemNewhouselist4Binding(@NonNull LinearLayout rootView, @NonNull ImageView daikuan,
      @NonNull ImageView dijia, @NonNull ImageView error, @NonNull ImageView fine,
      @NonNull ImageView five, @NonNull FlexboxLayout flTags, @NonNull TextView fxhk,
      @NonNull ImageView heyan, @NonNull TextView houseAgent, @NonNull TextView houseDetail,
      @NonNull TextView houseDetail1, @NonNull TextView housePrice,
      @NonNull TextView housePriceUnit, @NonNull TextView houseRentAgent,
      @NonNull TextView houseSaleAgent, @NonNull TextView houseStatue,
      @NonNull TextView houseTitle, @NonNull TextView houseUnitPriceOrArea,
      @NonNull ImageView imCollect, @NonNull ImageView imgvideo, @NonNull ImageView imgvr,
      @NonNull ImageView isFsf, @NonNull ImageView isImg, @NonNull ImageView isIntrust,
      @NonNull ImageView isKey, @NonNull ImageView isLocked, @NonNull ImageView isSchoolDistrict,
      @NonNull ImageView isSingle, @NonNull ImageView isSp, @NonNull ImageView isSubway,
      @NonNull ImageView isVr, @NonNull ImageView ishot, @NonNull ImageView isshikan,
      @NonNull LinearLayout llContent, @NonNull ImageView only, @NonNull ImageView photo,
      @NonNull ImageView top, @NonNull ImageView two, @NonNull ImageView zhen,
      @NonNull ImageView zhuying) {
    this.rootView = rootView;
    this.daikuan = daikuan;
    this.dijia = dijia;
    this.error = error;
    this.fine = fine;
    this.five = five;
    this.flTags = flTags;
    this.fxhk = fxhk;
    this.heyan = heyan;
    this.houseAgent = houseAgent;
    this.houseDetail = houseDetail;
    this.houseDetail1 = houseDetail1;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseStatue = houseStatue;
    this.houseTitle = houseTitle;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.imCollect = imCollect;
    this.imgvideo = imgvideo;
    this.imgvr = imgvr;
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
    this.ishot = ishot;
    this.isshikan = isshikan;
    this.llContent = llContent;
    this.only = only;
    this.photo = photo;
    this.top = top;
    this.two = two;
    this.zhen = zhen;
    this.zhuying = zhuying;
  }

  /**
   * Returns the stored field, the same view object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false. The item is
   * inflated detached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemNewhouselist4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouselist4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the item's own root. With true it would return the parent, which bind could not
    // cast or search as the item. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.item_newhouselist4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // item is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a recycled list row, without
   * inflating again. Lookups run in field order from daikuan to zhuying.
   */
  @NonNull
  public static ItemNewhouselist4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    // Because of the labelled break, only the first missing view is ever reported. Any views after
    // it are not looked up at all.
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the ID that failed.
      // Moving a lookup above its assignment would make the message name the wrong view.
      id = R.id.daikuan;
      ImageView daikuan = ViewBindings.findChildViewById(rootView, id);
      if (daikuan == null) {
        break missingId;
      }

      id = R.id.dijia;
      ImageView dijia = ViewBindings.findChildViewById(rootView, id);
      if (dijia == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.fine;
      ImageView fine = ViewBindings.findChildViewById(rootView, id);
      if (fine == null) {
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      // Underscored resource IDs map to camelCase fields: fl_tags to flTags, im_collect to
      // imCollect, ll_content to llContent. Error messages use the resource name, not the field
      // name.
      id = R.id.fl_tags;
      // findChildViewById is generic, so the result is cast to the declared variable type. A view
      // with this ID but a different class throws ClassCastException here rather than returning
      // null.
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.fxhk;
      TextView fxhk = ViewBindings.findChildViewById(rootView, id);
      if (fxhk == null) {
        break missingId;
      }

      id = R.id.heyan;
      ImageView heyan = ViewBindings.findChildViewById(rootView, id);
      if (heyan == null) {
        break missingId;
      }

      id = R.id.houseAgent;
      TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseAgent == null) {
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

      id = R.id.houseStatue;
      TextView houseStatue = ViewBindings.findChildViewById(rootView, id);
      if (houseStatue == null) {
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

      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      id = R.id.imgvr;
      ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
      if (imgvr == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zhen;
      ImageView zhen = ViewBindings.findChildViewById(rootView, id);
      if (zhen == null) {
        break missingId;
      }

      id = R.id.zhuying;
      ImageView zhuying = ViewBindings.findChildViewById(rootView, id);
      if (zhuying == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout, and that failure happens only after every child was found.
      return new ItemNewhouselist4Binding((LinearLayout) rootView, daikuan, dijia, error, fine,
          five, flTags, fxhk, heyan, houseAgent, houseDetail, houseDetail1, housePrice,
          housePriceUnit, houseRentAgent, houseSaleAgent, houseStatue, houseTitle,
          houseUnitPriceOrArea, imCollect, imgvideo, imgvr, isFsf, isImg, isIntrust, isKey,
          isLocked, isSchoolDistrict, isSingle, isSp, isSubway, isVr, ishot, isshikan, llContent,
          only, photo, top, two, zhen, zhuying);
    }
    // Example: daikuan and dijia are found but error is not, so id holds R.id.error.
    // getResourceName then returns a name in package:type/entry form, ending in id/error, and the
    // message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, not a resource exception, so callers see missing views
    // as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
