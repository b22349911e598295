/*
 * Binds the item_intent_pay1 layout: its LinearLayout root, a nested LinearLayout rl, an ImageView
 * reddot and seven text views. Callers get a binding either through an inflate overload, which
 * inflates R.layout.item_intent_pay1 and passes the root to bind, or by calling bind on a root
 * they already have. bind looks up all nine children by id in a fixed sequence. The first lookup
 * that returns null stops the sequence and raises an exception naming that id.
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

public final class ItemIntentPay1Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast to add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView curPrice;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView enrnestMoney;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView inputperson;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView title;

  /**
   * Parameter order mirrors the field order, and bind passes the views in that order.
   */
  private ItemIntentPay1Binding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView curPrice, @NonNull TextView currentStatus, @NonNull TextView enrnestMoney,
      @NonNull TextView houseType, @NonNull TextView inputperson, @NonNull ImageView reddot,
      @NonNull LinearLayout rl, @NonNull TextView title) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.curPrice = curPrice;
    this.currentStatus = currentStatus;
    this.enrnestMoney = enrnestMoney;
    this.houseType = houseType;
    this.inputperson = inputperson;
    this.reddot = reddot;
    this.rl = rl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentPay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Suits cases where the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentPay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching. The attachToParent branch below decides
    // instead, after parent has supplied layout parameters.
    View root = inflater.inflate(R.layout.item_intent_pay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentPay1Binding bind(@NonNull View rootView) {
    int id;
    // The sequence runs create_time, cur_price, current_status, enrnest_money, house_type,
    // inputperson, reddot, rl, title. If reddot and title are both absent, reddot is the one
    // reported.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.cur_price;
      TextView curPrice = ViewBindings.findChildViewById(rootView, id);
      if (curPrice == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.enrnest_money;
      TextView enrnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (enrnestMoney == null) {
        break missingId;
      }

      id = R.id.house_type;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.inputperson;
      TextView inputperson = ViewBindings.findChildViewById(rootView, id);
      if (inputperson == null) {
        break missingId;
      }

      id = R.id.reddot;
      // reddot is typed ImageView; a view with this id of another type raises ClassCastException
      // at this assignment instead of returning null.
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemIntentPay1Binding((LinearLayout) rootView, createTime, curPrice, currentStatus,
          enrnestMoney, houseType, inputperson, reddot, rl, title);
    }
    // getResourceName turns the id into text such as com.melmerio.agent:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing any of the nine ids fails when bind runs,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
