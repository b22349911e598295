/*
 * Wraps one inflated item_house_msg_list layout in an object that exposes each named child view as
 * a typed, non-null field. Callers either go through one of the two inflate overloads, which both
 * end in bind, or hand an already-inflated root straight to bind. bind looks every required child
 * up by id in a fixed order. It then either builds the holder through the private constructor or
 * throws, naming the first view it could not find. The holder keeps no state beyond these view
 * references.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Only bind can create an instance, because the constructor is private, so every public field
 * points at a view that bind has already found under the root.
 */
public final class ItemHouseMsgListBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so a layout whose root is another type
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewIcon;

  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RatingBar ratingBarLevel;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtLastTrace;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceUnit;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtSurvey;

  @NonNull
  public final TextView txtTell;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrace;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Stores the references without checks; the non-null guarantee on the fields comes entirely from
   * bind testing each lookup before calling here.
   */
  private ItemHouseMsgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewIcon,
      @NonNull RelativeLayout layoutIcon, @NonNull LinearLayout layoutStatus,
      @NonNull RatingBar ratingBarLevel, @NonNull TextView txtApprove, @NonNull TextView txtDate,
      @NonNull TextView txtDetail, @NonNull TextView txtLastTrace, @NonNull TextView txtLocation,
      @NonNull TextView txtOwnerName, @NonNull TextView txtPrice, @NonNull TextView txtPriceUnit,
      @NonNull TextView txtState, @NonNull TextView txtSurvey, @NonNull TextView txtTell,
      @NonNull TextView txtTitle, @NonNull TextView txtTrace, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.imgViewIcon = imgViewIcon;
    this.layoutIcon = layoutIcon;
    this.layoutStatus = layoutStatus;
    this.ratingBarLevel = ratingBarLevel;
    this.txtApprove = txtApprove;
    this.txtDate = txtDate;
    this.txtDetail = txtDetail;
    this.txtLastTrace = txtLastTrace;
    this.txtLocation = txtLocation;
    this.txtOwnerName = txtOwnerName;
    this.txtPrice = txtPrice;
    this.txtPriceUnit = txtPriceUnit;
    this.txtState = txtState;
    this.txtSurvey = txtSurvey;
    this.txtTell = txtTell;
    this.txtTitle = txtTitle;
    this.txtTrace = txtTrace;
    this.txtUnitPrice = txtUnitPrice;
  }

  /**
   * Returns the same view that was given to bind or produced by inflate, which is the view the
   * caller adds to a parent or uses as the item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_width and layout_height are not turned
   * into LayoutParams, and the result is not attached anywhere.
   */
  @NonNull
  public static ItemHouseMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent; a given
    // parent still supplies matching LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_house_msg_list, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with ViewBindings.findChildViewById under rootView and must be
   * non-null. For example, if the layout lacks txt_state, the lookups up to txt_price_unit succeed
   * and the txt_state lookup returns null. The block is left with id still holding R.id.txt_state,
   * and the method throws naming that view without trying the rest.
   */
  @NonNull
  public static ItemHouseMsgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgView_icon;
      ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      RelativeLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ratingBar_level;
      RatingBar ratingBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLevel == null) {
        break missingId;
      }

      id = R.id.txt_approve;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_last_trace;
      TextView txtLastTrace = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTrace == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_unit;
      TextView txtPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceUnit == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_survey;
      TextView txtSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtSurvey == null) {
        break missingId;
      }

      id = R.id.txt_tell;
      TextView txtTell = ViewBindings.findChildViewById(rootView, id);
      if (txtTell == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_trace;
      TextView txtTrace = ViewBindings.findChildViewById(rootView, id);
      if (txtTrace == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the locals are passed in the constructor's
      // parameter order, which must be kept in step if a view is added or removed.
      return new ItemHouseMsgListBinding((LinearLayout) rootView, imgViewIcon, layoutIcon,
          layoutStatus, ratingBarLevel, txtApprove, txtDate, txtDetail, txtLastTrace, txtLocation,
          txtOwnerName, txtPrice, txtPriceUnit, txtState, txtSurvey, txtTell, txtTitle, txtTrace,
          txtUnitPrice);
    }
    // The full resource name, e.g. "com.melmerio.agent:id/txt_date", names the missing view in the
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in check order is reported: if txt_date and txt_title are both
    // absent, the message names txt_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
