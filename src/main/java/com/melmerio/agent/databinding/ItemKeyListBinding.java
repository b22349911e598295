/*
 * Binds the item_key_list layout, a LinearLayout root holding twelve TextViews and one ImageView,
 * to public final fields. Both inflate overloads inflate the tree and call bind. bind resolves the
 * thirteen ids in the order the fields are declared and builds the object only when all are
 * present. A missing id stops the lookups and becomes a NullPointerException naming that resource,
 * so callers get either a complete binding or an exception. Each instance holds references into
 * one view tree and shares no state with others.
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

public final class ItemKeyListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which narrows the View type the ViewBinding interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView hintDealMan;

  @NonNull
  public final TextView hintDealType;

  @NonNull
  public final TextView housenum;

  @NonNull
  public final TextView input;

  @NonNull
  public final TextView inputTime;

  @NonNull
  public final TextView keyPerson;

  @NonNull
  public final TextView keyStatus;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView receiveTime;

  /**
   * reddot is the only ImageView among the children; the layout element with that id must be an
   * ImageView or subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtHintHouse;

  /**
   * Private, so bind is the only caller, and all thirteen children have been checked for null
   * before they arrive.
   */
  private ItemKeyListBinding(@NonNull LinearLayout rootView, @NonNull TextView currentStatus,
      @NonNull TextView hintDealMan, @NonNull TextView hintDealType, @NonNull TextView housenum,
      @NonNull TextView input, @NonNull TextView inputTime, @NonNull TextView keyPerson,
      @NonNull TextView keyStatus, @NonNull TextView receive, @NonNull TextView receiveTime,
      @NonNull ImageView reddot, @NonNull TextView status, @NonNull TextView txtHintHouse) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.hintDealMan = hintDealMan;
    this.hintDealType = hintDealType;
    this.housenum = housenum;
    this.input = input;
    this.inputTime = inputTime;
    this.keyPerson = keyPerson;
    this.keyStatus = keyStatus;
    this.receive = receive;
    this.receiveTime = receiveTime;
    this.reddot = reddot;
    this.status = status;
    this.txtHintHouse = txtHintHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params and the view
   * is left detached.
   */
  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a null parent with true makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; the
    // addView below handles attachment.
    View root = inflater.inflate(R.layout.item_key_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemKeyListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.hint_deal_man;
      TextView hintDealMan = ViewBindings.findChildViewById(rootView, id);
      if (hintDealMan == null) {
        break missingId;
      }

      id = R.id.hint_deal_type;
      TextView hintDealType = ViewBindings.findChildViewById(rootView, id);
      if (hintDealType == null) {
        break missingId;
      }

      id = R.id.housenum;
      TextView housenum = ViewBindings.findChildViewById(rootView, id);
      if (housenum == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_time;
      TextView inputTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.key_person;
      TextView keyPerson = ViewBindings.findChildViewById(rootView, id);
      if (keyPerson == null) {
        break missingId;
      }

      id = R.id.key_status;
      TextView keyStatus = ViewBindings.findChildViewById(rootView, id);
      if (keyStatus == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.receive_time;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_hint_house;
      TextView txtHintHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtHintHouse == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen lookups, so a root of another class
      // fails with ClassCastException rather than a missing-view error.
      return new ItemKeyListBinding((LinearLayout) rootView, currentStatus, hintDealMan,
          hintDealType, housenum, input, inputTime, keyPerson, keyStatus, receive, receiveTime,
          reddot, status, txtHintHouse);
    }
    // For example, if receive and status are both missing, the lookups stop at receive, so only
    // R.id.receive is named and status is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
