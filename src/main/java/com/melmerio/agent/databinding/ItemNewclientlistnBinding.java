/*
 * Wraps one inflated list row whose root is a LinearLayout and gives typed references to its text,
 * image and tag-container children, so callers can fill a row without repeated id lookups. A
 * binding is made either through an inflate overload, which inflates the layout and then delegates
 * to bind, or by passing an already inflated root straight to bind. bind looks up every child
 * once, in a fixed order, and builds the object only when all of them exist; otherwise it throws
 * with the name of the first absent id. Every reference is final, so a binding stays tied to the
 * views it was built from.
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
 * Instances come only from bind because the constructor is private, and each one holds the views
 * of exactly one inflated row.
 */
public final class ItemNewclientlistnBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same LinearLayout that
   * itemLine points to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beizhu;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final TextView clientTitle;

  @NonNull
  public final TextView clientTraceDate;

  @NonNull
  public final TextView clientWeihuren;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView communitytype;

  @NonNull
  public final TextView ddh;

  @NonNull
  public final TextView hepanren;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final ImageView isFullmount;

  @NonNull
  public final ImageView isHeZuo;

  @NonNull
  public final ImageView isNotCheck;

  @NonNull
  public final ImageView isPublic;

  @NonNull
  public final ImageView isSchoolDistrict;

  @NonNull
  public final ImageView isSubway;

  @NonNull
  public final ImageView isUrgent;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object as rootView
   * and the result of getRoot.
   */
  @NonNull
  public final LinearLayout itemLine;

  @NonNull
  public final TextView ldk;

  @NonNull
  public final TextView level;

  /**
   * The only child typed as a FlexboxLayout; if the view under its id has another class, the
   * generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final FlexboxLayout llTags;

  @NonNull
  public final TextView mianji;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView room;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView timewgj;

  @NonNull
  public final TextView tvClientStage;

  @NonNull
  public final TextView xgj;

  @NonNull
  public final TextView yixiang;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; it stores
   * the arguments without further checks.
   */
  private ItemNewclientlistnBinding(@NonNull LinearLayout rootView, @NonNull TextView beizhu,
      @NonNull TextView clientPhone, @NonNull TextView clientTitle,
      @NonNull TextView clientTraceDate, @NonNull TextView clientWeihuren,
      @NonNull ImageView collect, @NonNull TextView communitytype, @NonNull TextView ddh,
      @NonNull TextView hepanren, @NonNull ImageView imgcheck, @NonNull ImageView isFullmount,
      @NonNull ImageView isHeZuo, @NonNull ImageView isNotCheck, @NonNull ImageView isPublic,
      @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSubway,
      @NonNull ImageView isUrgent, @NonNull LinearLayout itemLine, @NonNull TextView ldk,
      @NonNull TextView level, @NonNull FlexboxLayout llTags, @NonNull TextView mianji,
      @NonNull TextView price, @NonNull TextView room, @NonNull ImageView sex,
      @NonNull TextView timewgj, @NonNull TextView tvClientStage, @NonNull TextView xgj,
      @NonNull TextView yixiang, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.clientPhone = clientPhone;
    this.clientTitle = clientTitle;
    this.clientTraceDate = clientTraceDate;
    this.clientWeihuren = clientWeihuren;
    this.collect = collect;
    this.communitytype = communitytype;
    this.ddh = ddh;
    this.hepanren = hepanren;
    this.imgcheck = imgcheck;
    this.isFullmount = isFullmount;
    this.isHeZuo = isHeZuo;
    this.isNotCheck = isNotCheck;
    this.isPublic = isPublic;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSubway = isSubway;
    this.isUrgent = isUrgent;
    this.itemLine = itemLine;
    this.ldk = ldk;
    this.level = level;
    this.llTags = llTags;
    this.mianji = mianji;
    this.price = price;
    this.room = room;
    this.sex = sex;
    this.timewgj = timewgj;
    this.tvClientStage = tvClientStage;
    this.xgj = xgj;
    this.yixiang = yixiang;
    this.zhuangtai = zhuangtai;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemNewclientlistnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root's layout params are
   * resolved against parent without adding the view yet. The row is added only when attachToParent
   * is true, and then parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemNewclientlistnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newclientlistn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the row may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all lookups under rootView succeed. rootView must be a
   * LinearLayout because it is cast both for itemLine and for the constructor call.
   */
  @NonNull
  public static ItemNewclientlistnBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, and the
      // message after the block reports that id. For example, if beizhu and client_phone are found
      // but clientTitle is not, the break leaves id equal to R.id.clientTitle and the exception
      // names that resource.
      id = R.id.beizhu;
      // findChildViewById infers its return type from the variable, so a view of the wrong class
      // at this id fails with ClassCastException rather than returning null.
      TextView beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.clientTitle;
      TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTitle == null) {
        break missingId;
      }

      id = R.id.clientTraceDate;
      TextView clientTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (clientTraceDate == null) {
        break missingId;
      }

      id = R.id.client_weihuren;
      TextView clientWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (clientWeihuren == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.communitytype;
      TextView communitytype = ViewBindings.findChildViewById(rootView, id);
      if (communitytype == null) {
        break missingId;
      }

      id = R.id.ddh;
      TextView ddh = ViewBindings.findChildViewById(rootView, id);
      if (ddh == null) {
        break missingId;
      }

      id = R.id.hepanren;
      TextView hepanren = ViewBindings.findChildViewById(rootView, id);
      if (hepanren == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.isFullmount;
      ImageView isFullmount = ViewBindings.findChildViewById(rootView, id);
      if (isFullmount == null) {
        break missingId;
      }

      id = R.id.isHeZuo;
      ImageView isHeZuo = ViewBindings.findChildViewById(rootView, id);
      if (isHeZuo == null) {
        break missingId;
      }

      id = R.id.isNotCheck;
      ImageView isNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (isNotCheck == null) {
        break missingId;
      }

      id = R.id.isPublic;
      ImageView isPublic = ViewBindings.findChildViewById(rootView, id);
      if (isPublic == null) {
        break missingId;
      }

      id = R.id.isSchoolDistrict;
      ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
      if (isSchoolDistrict == null) {
        break missingId;
      }

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
        break missingId;
      }

      id = R.id.isUrgent;
      ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
      if (isUrgent == null) {
        break missingId;
      }

      // Unlike its neighbours this needs no lookup or null check; the cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout itemLine = (LinearLayout) rootView;

      id = R.id.ldk;
      TextView ldk = ViewBindings.findChildViewById(rootView, id);
      if (ldk == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.mianji;
      TextView mianji = ViewBindings.findChildViewById(rootView, id);
      if (mianji == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.timewgj;
      TextView timewgj = ViewBindings.findChildViewById(rootView, id);
      if (timewgj == null) {
        break missingId;
      }

      id = R.id.tv_client_stage;
      TextView tvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (tvClientStage == null) {
        break missingId;
      }

      id = R.id.xgj;
      TextView xgj = ViewBindings.findChildViewById(rootView, id);
      if (xgj == null) {
        break missingId;
      }

      id = R.id.yixiang;
      TextView yixiang = ViewBindings.findChildViewById(rootView, id);
      if (yixiang == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field holds a
      // real view; the first argument and itemLine are the same object.
      return new ItemNewclientlistnBinding((LinearLayout) rootView, beizhu, clientPhone,
          clientTitle, clientTraceDate, clientWeihuren, collect, communitytype, ddh, hepanren,
          imgcheck, isFullmount, isHeZuo, isNotCheck, isPublic, isSchoolDistrict, isSubway,
          isUrgent, itemLine, ldk, level, llTags, mianji, price, room, sex, timewgj, tvClientStage,
          xgj, yixiang, zhuangtai);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended, so a layout
    // that matches only in part never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
