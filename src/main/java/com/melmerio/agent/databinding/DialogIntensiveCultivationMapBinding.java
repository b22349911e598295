/*
 * Wraps the dialog_intensive_cultivation_map layout so callers reach its ImageViews,
 * LinearLayouts, TextViews and plain Views through typed final fields instead of repeated id
 * lookups. Both inflate overloads build the view tree from that layout and hand its root to bind.
 * bind finds each required child by id in a fixed order and passes all of them to the private
 * constructor. If any lookup comes back null, bind throws a NullPointerException naming that id,
 * so a binding object exists only when every field holds a view. The root must be a
 * RelativeLayout, since bind casts it twice.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogIntensiveCultivationMapBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it, and reReturn refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEntryFollowUp;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivHouseEntrust;

  @NonNull
  public final ImageView ivHouseKey;

  @NonNull
  public final ImageView ivHouseVideo;

  @NonNull
  public final ImageView ivHouseVr;

  @NonNull
  public final ImageView ivPropertySiteInspection;

  @NonNull
  public final ImageView ivRingUp;

  @NonNull
  public final LinearLayout liClose;

  @NonNull
  public final LinearLayout liMultiChoice;

  @NonNull
  public final LinearLayout llEntryFollowUp;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llHouseEntrust;

  @NonNull
  public final LinearLayout llHouseKey;

  @NonNull
  public final LinearLayout llHouseVideo;

  @NonNull
  public final LinearLayout llHouseVr;

  @NonNull
  public final LinearLayout llPropertySiteInspection;

  @NonNull
  public final LinearLayout llRentOut;

  @NonNull
  public final LinearLayout llRingUp;

  @NonNull
  public final LinearLayout llSell;

  /**
   * Not looked up by id: bind assigns the root itself here, so reReturn and getRoot() are the same
   * view.
   */
  @NonNull
  public final RelativeLayout reReturn;

  @NonNull
  public final TextView tvEntryFollowUp;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHouseEntrust;

  @NonNull
  public final TextView tvHouseKey;

  @NonNull
  public final TextView tvHouseVideo;

  @NonNull
  public final TextView tvHouseVr;

  @NonNull
  public final TextView tvPropertySiteInspection;

  @NonNull
  public final TextView tvRentOut;

  @NonNull
  public final TextView tvRentOutType;

  @NonNull
  public final TextView tvRingUp;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellType;

  @NonNull
  public final View viewRentOut;

  @NonNull
  public final View viewSell;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * just stores each reference and makes no checks of its own.
   */
  private DialogIntensiveCultivationMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEntryFollowUp, @NonNull ImageView ivError,
      @NonNull ImageView ivHouseEntrust, @NonNull ImageView ivHouseKey,
      @NonNull ImageView ivHouseVideo, @NonNull ImageView ivHouseVr,
      @NonNull ImageView ivPropertySiteInspection, @NonNull ImageView ivRingUp,
      @NonNull LinearLayout liClose, @NonNull LinearLayout liMultiChoice,
      @NonNull LinearLayout llEntryFollowUp, @NonNull LinearLayout llError,
      @NonNull LinearLayout llHouseEntrust, @NonNull LinearLayout llHouseKey,
      @NonNull LinearLayout llHouseVideo, @NonNull LinearLayout llHouseVr,
      @NonNull LinearLayout llPropertySiteInspection, @NonNull LinearLayout llRentOut,
      @NonNull LinearLayout llRingUp, @NonNull LinearLayout llSell,
      @NonNull RelativeLayout reReturn, @NonNull TextView tvEntryFollowUp, @NonNull TextView tvError,
      @NonNull TextView tvHouseEntrust, @NonNull TextView tvHouseKey, @NonNull TextView tvHouseVideo,
      @NonNull TextView tvHouseVr, @NonNull TextView tvPropertySiteInspection,
      @NonNull TextView tvRentOut, @NonNull TextView tvRentOutType, @NonNull TextView tvRingUp,
      @NonNull TextView tvSell, @NonNull TextView tvSellType, @NonNull View viewRentOut,
      @NonNull View viewSell) {
    this.rootView = rootView;
    this.ivEntryFollowUp = ivEntryFollowUp;
    this.ivError = ivError;
    this.ivHouseEntrust = ivHouseEntrust;
    this.ivHouseKey = ivHouseKey;
    this.ivHouseVideo = ivHouseVideo;
    this.ivHouseVr = ivHouseVr;
    this.ivPropertySiteInspection = ivPropertySiteInspection;
    this.ivRingUp = ivRingUp;
    this.liClose = liClose;
    this.liMultiChoice = liMultiChoice;
    this.llEntryFollowUp = llEntryFollowUp;
    this.llError = llError;
    this.llHouseEntrust = llHouseEntrust;
    this.llHouseKey = llHouseKey;
    this.llHouseVideo = llHouseVideo;
    this.llHouseVr = llHouseVr;
    this.llPropertySiteInspection = llPropertySiteInspection;
    this.llRentOut = llRentOut;
    this.llRingUp = llRingUp;
    this.llSell = llSell;
    this.reReturn = reReturn;
    this.tvEntryFollowUp = tvEntryFollowUp;
    this.tvError = tvError;
    this.tvHouseEntrust = tvHouseEntrust;
    this.tvHouseKey = tvHouseKey;
    this.tvHouseVideo = tvHouseVideo;
    this.tvHouseVr = tvHouseVr;
    this.tvPropertySiteInspection = tvPropertySiteInspection;
    this.tvRentOut = tvRentOut;
    this.tvRentOutType = tvRentOutType;
    this.tvRingUp = tvRingUp;
    this.tvSell = tvSell;
    this.tvSellType = tvSellType;
    this.viewRentOut = viewRentOut;
    this.viewSell = viewSell;
  }

  /**
   * Returns the RelativeLayout root, which callers hand to a dialog or add to a parent; the
   * narrower return type spares them a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout params made
   * for a parent.
   */
  @NonNull
  public static DialogIntensiveCultivationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params can be made for it;
   * attaching is done separately below.
   */
  @NonNull
  public static DialogIntensiveCultivationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // must receive that root.
    View root = inflater.inflate(R.layout.dialog_intensive_cultivation_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it;
    // the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the add, so if bind throws for a missing view, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Checks every required child in field order: the iv views, then the li/ll views, then the tv
   * views, then the plain Views, stopping at the first absent id. A view found under the right id
   * but of another class fails with a ClassCastException at its assignment instead of this
   * message.
   */
  @NonNull
  public static DialogIntensiveCultivationMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the return at the end of the block means success; the code after the block runs
    // only on a break, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched for.
      // Example: if iv_entry_follow_up is present but iv_error is not, the block is left with id =
      // R.id.iv_error, the message names iv_error, and none of the later ids are checked.
      id = R.id.iv_entry_follow_up;
      ImageView ivEntryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryFollowUp == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_house_entrust;
      ImageView ivHouseEntrust = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseEntrust == null) {
        break missingId;
      }

      id = R.id.iv_house_key;
      ImageView ivHouseKey = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseKey == null) {
        break missingId;
      }

      id = R.id.iv_house_video;
      ImageView ivHouseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVideo == null) {
        break missingId;
      }

      id = R.id.iv_house_vr;
      ImageView ivHouseVr = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVr == null) {
        break missingId;
      }

      id = R.id.iv_property_site_inspection;
      ImageView ivPropertySiteInspection = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertySiteInspection == null) {
        break missingId;
      }

      id = R.id.iv_ring_up;
      ImageView ivRingUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRingUp == null) {
        break missingId;
      }

      id = R.id.li_close;
      LinearLayout liClose = ViewBindings.findChildViewById(rootView, id);
      if (liClose == null) {
        break missingId;
      }

      id = R.id.li_multi_choice;
      LinearLayout liMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (liMultiChoice == null) {
        break missingId;
      }

      id = R.id.ll_entry_follow_up;
      LinearLayout llEntryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (llEntryFollowUp == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_house_entrust;
      LinearLayout llHouseEntrust = ViewBindings.findChildViewById(rootView, id);
      if (llHouseEntrust == null) {
        break missingId;
      }

      id = R.id.ll_house_key;
      LinearLayout llHouseKey = ViewBindings.findChildViewById(rootView, id);
      if (llHouseKey == null) {
        break missingId;
      }

      id = R.id.ll_house_video;
      LinearLayout llHouseVideo = ViewBindings.findChildViewById(rootView, id);
      if (llHouseVideo == null) {
        break missingId;
      }

      id = R.id.ll_house_vr;
      LinearLayout llHouseVr = ViewBindings.findChildViewById(rootView, id);
      if (llHouseVr == null) {
        break missingId;
      }

      id = R.id.ll_property_site_inspection;
      LinearLayout llPropertySiteInspection = ViewBindings.findChildViewById(rootView, id);
      if (llPropertySiteInspection == null) {
        break missingId;
      }

      id = R.id.ll_rent_out;
      LinearLayout llRentOut = ViewBindings.findChildViewById(rootView, id);
      if (llRentOut == null) {
        break missingId;
      }

      id = R.id.ll_ring_up;
      LinearLayout llRingUp = ViewBindings.findChildViewById(rootView, id);
      if (llRingUp == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, before any TextView is checked.
      RelativeLayout reReturn = (RelativeLayout) rootView;

      id = R.id.tv_entry_follow_up;
      TextView tvEntryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_house_entrust;
      TextView tvHouseEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseEntrust == null) {
        break missingId;
      }

      id = R.id.tv_house_key;
      TextView tvHouseKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseKey == null) {
        break missingId;
      }

      id = R.id.tv_house_video;
      TextView tvHouseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseVideo == null) {
        break missingId;
      }

      id = R.id.tv_house_vr;
      TextView tvHouseVr = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseVr == null) {
        break missingId;
      }

      id = R.id.tv_property_site_inspection;
      TextView tvPropertySiteInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertySiteInspection == null) {
        break missingId;
      }

      id = R.id.tv_rent_out;
      TextView tvRentOut = ViewBindings.findChildViewById(rootView, id);
      if (tvRentOut == null) {
        break missingId;
      }

      id = R.id.tv_rent_out_type;
      TextView tvRentOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvRentOutType == null) {
        break missingId;
      }

      id = R.id.tv_ring_up;
      TextView tvRingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRingUp == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_type;
      TextView tvSellType = ViewBindings.findChildViewById(rootView, id);
      if (tvSellType == null) {
        break missingId;
      }

      id = R.id.view_rent_out;
      View viewRentOut = ViewBindings.findChildViewById(rootView, id);
      if (viewRentOut == null) {
        break missingId;
      }

      id = R.id.view_sell;
      View viewSell = ViewBindings.findChildViewById(rootView, id);
      if (viewSell == null) {
        break missingId;
      }

      // Reached only once all 34 lookups have returned non-null; rootView is cast again and is the
      // same object passed as reReturn.
      return new DialogIntensiveCultivationMapBinding((RelativeLayout) rootView, ivEntryFollowUp,
          ivError, ivHouseEntrust, ivHouseKey, ivHouseVideo, ivHouseVr, ivPropertySiteInspection,
          ivRingUp, liClose, liMultiChoice, llEntryFollowUp, llError, llHouseEntrust, llHouseKey,
          llHouseVideo, llHouseVr, llPropertySiteInspection, llRentOut, llRingUp, llSell, reReturn,
          tvEntryFollowUp, tvError, tvHouseEntrust, tvHouseKey, tvHouseVideo, tvHouseVr,
          tvPropertySiteInspection, tvRentOut, tvRentOutType, tvRingUp, tvSell, tvSellType,
          viewRentOut, viewSell);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a break,
    // so id is always one of the ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause,
    // and a layout that lacks a view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
