/*
 * Wraps the row layout item_newhouselist and holds typed references to its 28 child views, so
 * callers can read and set the row's text and image views without doing their own id lookups.
 * Callers normally start with one of the inflate methods, which build the view tree and pass its
 * root to bind. bind can also be used on its own for a tree inflated elsewhere. bind resolves
 * every view in a fixed order and either returns a filled binding or throws, naming the first id
 * it could not find, so a binding that exists never has a null field.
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

public final class ItemNewhouselistBinding implements ViewBinding {
  /**
   * The inflated top-level view. It is private and exposed only through getRoot, and it is typed
   * as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView daikuan;

  @NonNull
  public final ImageView five;

  @NonNull
  public final TextView houseAgent;

  @NonNull
  public final TextView houseDetail;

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
  public final TextView houseTraceDate;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  @NonNull
  public final TextView houseUuid;

  /**
   * Filled from the view with id im_collect, so search the layout for that id rather than for the
   * field name.
   */
  @NonNull
  public final ImageView imCollect;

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
  public final ImageView isSubway;

  @NonNull
  public final ImageView isgold;

  @NonNull
  public final ImageView ishot;

  @NonNull
  public final ImageView isshikan;

  /**
   * Filled from the view with id ll_content; llTags below likewise comes from ll_tags.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView only;

  @NonNull
  public final ImageView two;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The argument order must match the call in bind exactly: most parameters share a
   * type, so a swap would still compile and attach data to the wrong view.
   */
  private ItemNewhouselistBinding(@NonNull LinearLayout rootView, @NonNull ImageView daikuan,
      @NonNull ImageView five, @NonNull TextView houseAgent, @NonNull TextView houseDetail,
      @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseRentAgent, @NonNull TextView houseSaleAgent,
      @NonNull TextView houseStatue, @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
      @NonNull TextView houseUnitPriceOrArea, @NonNull TextView houseUuid,
      @NonNull ImageView imCollect, @NonNull ImageView isImg, @NonNull ImageView isIntrust,
      @NonNull ImageView isKey, @NonNull ImageView isLocked, @NonNull ImageView isSchoolDistrict,
      @NonNull ImageView isSingle, @NonNull ImageView isSubway, @NonNull ImageView isgold,
      @NonNull ImageView ishot, @NonNull ImageView isshikan, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTags, @NonNull ImageView only, @NonNull ImageView two) {
    this.rootView = rootView;
    this.daikuan = daikuan;
    this.five = five;
    this.houseAgent = houseAgent;
    this.houseDetail = houseDetail;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseStatue = houseStatue;
    this.houseTitle = houseTitle;
    this.houseTraceDate = houseTraceDate;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.houseUuid = houseUuid;
    this.imCollect = imCollect;
    this.isImg = isImg;
    this.isIntrust = isIntrust;
    this.isKey = isKey;
    this.isLocked = isLocked;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSingle = isSingle;
    this.isSubway = isSubway;
    this.isgold = isgold;
    this.ishot = ishot;
    this.isshikan = isshikan;
    this.llContent = llContent;
    this.llTags = llTags;
    this.only = only;
    this.two = two;
  }

  /**
   * Returns the root passed to the constructor; this view, not any child field, is the one to add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left unattached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemNewhouselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ItemNewhouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while leaving
    // attachment to the explicit addView below, so root is always the inflated row itself and
    // never the parent.
    View root = inflater.inflate(R.layout.item_newhouselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here with the exception from bind, after the row may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a LinearLayout that contains every listed id. A root of
   * a different type fails with a ClassCastException at the final cast, only after all lookups
   * have succeeded.
   */
  @NonNull
  public static ItemNewhouselistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit: break leaves the block with id
    // still holding the id that was not found, and the code after the block turns it into an
    // exception. Only the success path returns from inside the block.
    missingId: {
      // id is set before each lookup so that it names the current view if the lookup returns null;
      // each assignment must stay paired with its lookup.
      id = R.id.daikuan;
      // The result reaches ImageView through the library's generic return type, so a view with
      // this id but of another type fails with a ClassCastException, not a null.
      ImageView daikuan = ViewBindings.findChildViewById(rootView, id);
      if (daikuan == null) {
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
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

      id = R.id.houseUuid;
      TextView houseUuid = ViewBindings.findChildViewById(rootView, id);
      if (houseUuid == null) {
        break missingId;
      }

      // Checks run in declaration order, so when several ids are absent the exception reports only
      // the earliest one. For example, with both im_collect and ll_tags missing, the message names
      // im_collect.
      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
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

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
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

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // All 28 child views are known to be non-null here; the root cast happens last.
      return new ItemNewhouselistBinding((LinearLayout) rootView, daikuan, five, houseAgent,
          houseDetail, housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseStatue,
          houseTitle, houseTraceDate, houseUnitPriceOrArea, houseUuid, imCollect, isImg, isIntrust,
          isKey, isLocked, isSchoolDistrict, isSingle, isSubway, isgold, ishot, isshikan, llContent,
          llTags, only, two);
    }
    // If five is missing, id still holds R.id.five, and getResourceName returns its full name in
    // the form package:id/five, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need a null check
    // on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
