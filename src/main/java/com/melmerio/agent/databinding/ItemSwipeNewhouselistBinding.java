/*
 * Gives typed access to the views of the item_swipe_newhouselist layout, whose root is a
 * SwipeLayout. Either inflate overload inflates the layout, attaches it to the parent when asked,
 * and hands the root to bind. bind looks up each required child by id in a fixed order and builds
 * an instance only when every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so a caller never gets a partly filled
 * binding. All fields are final and set once, so an instance keeps referring to the views it was
 * built from.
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

import com.daimajia.swipe.SwipeLayout;
import com.melmerio.agent.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private; inflate also reaches the
 * constructor through bind.
 */
public final class ItemSwipeNewhouselistBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public swipelayout field, since bind passes
   * the root for both.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Each public field below is filled by bind from the layout id of matching name, either as
   * written (addressinfo from R.id.addressinfo) or in snake case (bottomWrapper from
   * R.id.bottom_wrapper).
   */
  @NonNull
  public final TextView addressinfo;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final ImageView cbCollect;

  @NonNull
  public final ImageView daikuan;

  @NonNull
  public final ImageView dijia;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView fine;

  @NonNull
  public final ImageView five;

  @NonNull
  public final TextView followatinfo;

  @NonNull
  public final LinearLayout fxhk;

  @NonNull
  public final TextView gjwh;

  @NonNull
  public final ImageView heyan;

  /**
   * houseAgent, houseRentAgent and houseSaleAgent are three distinct TextViews with their own ids;
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView houseAgent;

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
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imgvr;

  /**
   * The is-prefixed fields from isDecoration to isshikan are all ImageView, and bind requires each
   * one; this class itself never changes their visibility or content.
   */
  @NonNull
  public final ImageView isDecoration;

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
  public final ImageView isTuoguan;

  @NonNull
  public final ImageView isVr;

  @NonNull
  public final ImageView ishot;

  @NonNull
  public final ImageView isshikan;

  @NonNull
  public final ImageView ivHeRents;

  @NonNull
  public final ImageView ivIRent;

  @NonNull
  public final TextView kpr;

  /**
   * linecollect, linemain and llContent are LinearLayout containers; the binding holds them as
   * found and does not look at their children.
   */
  @NonNull
  public final LinearLayout linecollect;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llTags is a FlexboxLayout from the Google flexbox library rather than a platform layout, found
   * under R.id.ll_tags.
   */
  @NonNull
  public final FlexboxLayout llTags;

  @NonNull
  public final TextView louceng;

  @NonNull
  public final TextView loucengx;

  @NonNull
  public final TextView lxyz;

  @NonNull
  public final TextView mianji;

  @NonNull
  public final TextView mianjix;

  @NonNull
  public final ImageView only;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView roomx;

  /**
   * Unlike every other public field, swipelayout is not found by id: bind casts the root view
   * itself, so this field and getRoot() give the same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipelayout;

  @NonNull
  public final ImageView swipeleft;

  @NonNull
  public final TextView timex;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView xgbj;

  @NonNull
  public final ImageView zhen;

  @NonNull
  public final ImageView zhuying;

  /**
   * Only stores its arguments; no null checks are made here, because bind calls it only after
   * every lookup has returned a non-null view. Adding a view means adding a field, a parameter
   * here and a lookup in bind, with the argument lists kept in the same order.
   */
  private ItemSwipeNewhouselistBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView addressinfo, @NonNull LinearLayout bottomWrapper,
      @NonNull ImageView cbCollect, @NonNull ImageView daikuan, @NonNull ImageView dijia,
      @NonNull TextView direction, @NonNull TextView edit, @NonNull ImageView error,
      @NonNull ImageView fine, @NonNull ImageView five, @NonNull TextView followatinfo,
      @NonNull LinearLayout fxhk, @NonNull TextView gjwh, @NonNull ImageView heyan,
      @NonNull TextView houseAgent, @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseRentAgent, @NonNull TextView houseSaleAgent,
      @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
      @NonNull TextView houseUnitPriceOrArea, @NonNull ImageView imgvideo,
      @NonNull ImageView imgvr, @NonNull ImageView isDecoration, @NonNull ImageView isFsf,
      @NonNull ImageView isImg, @NonNull ImageView isIntrust, @NonNull ImageView isKey,
      @NonNull ImageView isLocked, @NonNull ImageView isSchoolDistrict,
      @NonNull ImageView isSingle, @NonNull ImageView isSp, @NonNull ImageView isSubway,
      @NonNull ImageView isTuoguan, @NonNull ImageView isVr, @NonNull ImageView ishot,
      @NonNull ImageView isshikan, @NonNull ImageView ivHeRents, @NonNull ImageView ivIRent,
      @NonNull TextView kpr, @NonNull LinearLayout linecollect, @NonNull LinearLayout linemain,
      @NonNull LinearLayout llContent, @NonNull FlexboxLayout llTags, @NonNull TextView louceng,
      @NonNull TextView loucengx, @NonNull TextView lxyz, @NonNull TextView mianji,
      @NonNull TextView mianjix, @NonNull ImageView only, @NonNull ImageView photo,
      @NonNull TextView room, @NonNull TextView roomx, @NonNull SwipeLayout swipelayout,
      @NonNull ImageView swipeleft, @NonNull TextView timex, @NonNull ImageView top,
      @NonNull ImageView two, @NonNull TextView xgbj, @NonNull ImageView zhen,
      @NonNull ImageView zhuying) {
    this.rootView = rootView;
    this.addressinfo = addressinfo;
    this.bottomWrapper = bottomWrapper;
    this.cbCollect = cbCollect;
    this.daikuan = daikuan;
    this.dijia = dijia;
    this.direction = direction;
    this.edit = edit;
    this.error = error;
    this.fine = fine;
    this.five = five;
    this.followatinfo = followatinfo;
    this.fxhk = fxhk;
    this.gjwh = gjwh;
    this.heyan = heyan;
    this.houseAgent = houseAgent;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseTitle = houseTitle;
    this.houseTraceDate = houseTraceDate;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.imgvideo = imgvideo;
    this.imgvr = imgvr;
    this.isDecoration = isDecoration;
    this.isFsf = isFsf;
    this.isImg = isImg;
    this.isIntrust = isIntrust;
    this.isKey = isKey;
    this.isLocked = isLocked;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSingle = isSingle;
    this.isSp = isSp;
    this.isSubway = isSubway;
    this.isTuoguan = isTuoguan;
    this.isVr = isVr;
    this.ishot = ishot;
    this.isshikan = isshikan;
    this.ivHeRents = ivHeRents;
    this.ivIRent = ivIRent;
    this.kpr = kpr;
    this.linecollect = linecollect;
    this.linemain = linemain;
    this.llContent = llContent;
    this.llTags = llTags;
    this.louceng = louceng;
    this.loucengx = loucengx;
    this.lxyz = lxyz;
    this.mianji = mianji;
    this.mianjix = mianjix;
    this.only = only;
    this.photo = photo;
    this.room = room;
    this.roomx = roomx;
    this.swipelayout = swipelayout;
    this.swipeleft = swipeleft;
    this.timex = timex;
    this.top = top;
    this.two = two;
    this.xgbj = xgbj;
    this.zhen = zhen;
    this.zhuying = zhuying;
  }

  /**
   * Narrows the ViewBinding return type from View to SwipeLayout, so callers can use swipe methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Returns the field set in the constructor; it is never reassigned.
    return rootView;
  }

  /**
   * Inflates without a parent; with no parent the inflater cannot build LayoutParams for the root,
   * so its layout_ attributes from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemSwipeNewhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the three-argument rule about parent does
    // not come into play.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ItemSwipeNewhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: parent is still used to build the
    // root's LayoutParams, and the inflater then returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_swipe_newhouselist, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so if bind then throws, the root has
      // already been added to parent.
      parent.addView(root);
    }
    // Binding the new root here means a missing view is reported by the same exception whether the
    // caller used inflate or bind.
    return bind(root);
  }

  /**
   * rootView must be the SwipeLayout root of this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the descendants of rootView. The lookups run in
   * alphabetical order of field name, so with several views missing the reported one is the first
   * in that order; for example, with both kpr and timex missing, the message names kpr.
   */
  @NonNull
  public static ItemSwipeNewhouselistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the id whose lookup failed.
      id = R.id.addressinfo;
      // A null result means no descendant has this id; the break jumps straight past the
      // constructor call to the exception code.
      TextView addressinfo = ViewBindings.findChildViewById(rootView, id);
      if (addressinfo == null) {
        break missingId;
      }

      // findChildViewById is generic, and the declared variable type decides the cast: a view
      // found under bottom_wrapper that is not a LinearLayout fails with a ClassCastException, not
      // with the missing-view message.
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.cb_collect;
      ImageView cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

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

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.followatinfo;
      TextView followatinfo = ViewBindings.findChildViewById(rootView, id);
      if (followatinfo == null) {
        break missingId;
      }

      id = R.id.fxhk;
      LinearLayout fxhk = ViewBindings.findChildViewById(rootView, id);
      if (fxhk == null) {
        break missingId;
      }

      id = R.id.gjwh;
      TextView gjwh = ViewBindings.findChildViewById(rootView, id);
      if (gjwh == null) {
        break missingId;
      }

      id = R.id.heyan;
      ImageView heyan = ViewBindings.findChildViewById(rootView, id);
      if (heyan == null) {
        break missingId;
      }

      // From here the ids keep the camel-case spelling of the field names, such as
      // R.id.houseAgent, while some earlier and later ids use underscores.
      id = R.id.houseAgent;
      TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseAgent == null) {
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

      id = R.id.isDecoration;
      ImageView isDecoration = ViewBindings.findChildViewById(rootView, id);
      if (isDecoration == null) {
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

      id = R.id.isTuoguan;
      ImageView isTuoguan = ViewBindings.findChildViewById(rootView, id);
      if (isTuoguan == null) {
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

      // iv_he_rents and iv_i_rent are the underscore ids behind the ivHeRents and ivIRent fields.
      id = R.id.iv_he_rents;
      ImageView ivHeRents = ViewBindings.findChildViewById(rootView, id);
      if (ivHeRents == null) {
        break missingId;
      }

      id = R.id.iv_i_rent;
      ImageView ivIRent = ViewBindings.findChildViewById(rootView, id);
      if (ivIRent == null) {
        break missingId;
      }

      id = R.id.kpr;
      TextView kpr = ViewBindings.findChildViewById(rootView, id);
      if (kpr == null) {
        break missingId;
      }

      id = R.id.linecollect;
      LinearLayout linecollect = ViewBindings.findChildViewById(rootView, id);
      if (linecollect == null) {
        break missingId;
      }

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // llTags goes through the same generic lookup and cast, so the layout must declare ll_tags
      // as a FlexboxLayout.
      id = R.id.ll_tags;
      FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.louceng;
      TextView louceng = ViewBindings.findChildViewById(rootView, id);
      if (louceng == null) {
        break missingId;
      }

      id = R.id.loucengx;
      TextView loucengx = ViewBindings.findChildViewById(rootView, id);
      if (loucengx == null) {
        break missingId;
      }

      id = R.id.lxyz;
      TextView lxyz = ViewBindings.findChildViewById(rootView, id);
      if (lxyz == null) {
        break missingId;
      }

      id = R.id.mianji;
      TextView mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.mianjix;
      TextView mianjix = ViewBindings.findChildViewById(rootView, id);
      if (mianjix == null) {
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

      id = R.id.room;
      TextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomx;
      TextView roomx = ViewBindings.findChildViewById(rootView, id);
      if (roomx == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, and only after every lookup up to roomx
      // has passed. If rootView is some other ViewGroup holding all those children, those lookups
      // succeed and this cast throws ClassCastException; if one of them is missing, the
      // NullPointerException comes first.
      SwipeLayout swipelayout = (SwipeLayout) rootView;

      // The remaining lookups continue the alphabetical order, swipeleft through zhuying, after
      // the root cast.
      id = R.id.swipeleft;
      ImageView swipeleft = ViewBindings.findChildViewById(rootView, id);
      if (swipeleft == null) {
        break missingId;
      }

      id = R.id.timex;
      TextView timex = ViewBindings.findChildViewById(rootView, id);
      if (timex == null) {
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

      id = R.id.xgbj;
      TextView xgbj = ViewBindings.findChildViewById(rootView, id);
      if (xgbj == null) {
        break missingId;
      }

      id = R.id.zhen;
      ImageView zhen = ViewBindings.findChildViewById(rootView, id);
      if (zhen == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 61 lookups succeeded.
      id = R.id.zhuying;
      ImageView zhuying = ViewBindings.findChildViewById(rootView, id);
      if (zhuying == null) {
        break missingId;
      }

      // rootView is cast to SwipeLayout again here for the private rootView field; it is the same
      // object as swipelayout, so the two references never differ.
      return new ItemSwipeNewhouselistBinding((SwipeLayout) rootView, addressinfo, bottomWrapper,
          cbCollect, daikuan, dijia, direction, edit, error, fine, five, followatinfo, fxhk, gjwh,
          heyan, houseAgent, housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseTitle,
          houseTraceDate, houseUnitPriceOrArea, imgvideo, imgvr, isDecoration, isFsf, isImg,
          isIntrust, isKey, isLocked, isSchoolDistrict, isSingle, isSp, isSubway, isTuoguan, isVr,
          ishot, isshikan, ivHeRents, ivIRent, kpr, linecollect, linemain, llContent, llTags,
          louceng, loucengx, lxyz, mianji, mianjix, only, photo, room, roomx, swipelayout,
          swipeleft, timex, top, two, xgbj, zhen, zhuying);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the qualified form, for example com.melmerio.agent:id/timex, and that text ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it leaves bind and, through it, either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
