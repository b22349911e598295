/*
 * Holds typed references to the nine children of the item_optrerbargain_msg layout: a CheckBox, an
 * ImageView, a nested LinearLayout and six TextViews. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by ID in declaration order, and the first
 * missing one ends the binding with an exception carrying that ID's resource name. bind casts the
 * root to LinearLayout, so the layout's top element must be one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Field names follow the layout IDs exactly, including bargin and cheched, so renaming an ID in
 * the layout renames the field that callers use.
 */
public final class ItemOptrerbargainMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainTime;

  @NonNull
  public final TextView barginPrice;

  @NonNull
  public final TextView barginType;

  /**
   * Exposed as CheckBox, so callers can read or set its checked state directly.
   */
  @NonNull
  public final CheckBox currentChecked;

  @NonNull
  public final TextView houseUuid;

  @NonNull
  public final ImageView imgIfRead;

  /**
   * A LinearLayout nested inside the row, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llCheched;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView signTime;

  private ItemOptrerbargainMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bargainTime, @NonNull TextView barginPrice, @NonNull TextView barginType,
      @NonNull CheckBox currentChecked, @NonNull TextView houseUuid, @NonNull ImageView imgIfRead,
      @NonNull LinearLayout llCheched, @NonNull TextView orgName, @NonNull TextView signTime) {
    this.rootView = rootView;
    this.bargainTime = bargainTime;
    this.barginPrice = barginPrice;
    this.barginType = barginType;
    this.currentChecked = currentChecked;
    this.houseUuid = houseUuid;
    this.imgIfRead = imgIfRead;
    this.llCheched = llCheched;
    this.orgName = orgName;
    this.signTime = signTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptrerbargainMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptrerbargainMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root that bind needs.
    // Attaching is done afterwards by hand, and only when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_optrerbargain_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptrerbargainMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id before searching, so breaking out of the block leaves the failed ID
    // for the error path.
    missingId: {
      id = R.id.bargain_time;
      TextView bargainTime = ViewBindings.findChildViewById(rootView, id);
      if (bargainTime == null) {
        break missingId;
      }

      id = R.id.bargin_price;
      TextView barginPrice = ViewBindings.findChildViewById(rootView, id);
      if (barginPrice == null) {
        break missingId;
      }

      id = R.id.bargin_type;
      TextView barginType = ViewBindings.findChildViewById(rootView, id);
      if (barginType == null) {
        break missingId;
      }

      id = R.id.current_checked;
      // The lookup's type comes from the assignment target, so a non-CheckBox with this ID throws
      // ClassCastException here.
      CheckBox currentChecked = ViewBindings.findChildViewById(rootView, id);
      if (currentChecked == null) {
        break missingId;
      }

      id = R.id.house_uuid;
      TextView houseUuid = ViewBindings.findChildViewById(rootView, id);
      if (houseUuid == null) {
        break missingId;
      }

      id = R.id.img_if_read;
      ImageView imgIfRead = ViewBindings.findChildViewById(rootView, id);
      if (imgIfRead == null) {
        break missingId;
      }

      id = R.id.ll_cheched;
      LinearLayout llCheched = ViewBindings.findChildViewById(rootView, id);
      if (llCheched == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = ViewBindings.findChildViewById(rootView, id);
      if (signTime == null) {
        break missingId;
      }

      // Every lookup succeeded. The argument order must match the constructor's parameters,
      // several of which are TextViews that the compiler cannot tell apart.
      return new ItemOptrerbargainMsgBinding((LinearLayout) rootView, bargainTime, barginPrice,
          barginType, currentChecked, houseUuid, imgIfRead, llCheched, orgName, signTime);
    }
    // Example: if both img_if_read and org_name are missing, img_if_read is checked first, so it
    // alone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
