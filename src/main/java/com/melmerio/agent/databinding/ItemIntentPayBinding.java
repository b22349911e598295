/*
 * Binds the item_intent_pay layout, a LinearLayout root holding one nested LinearLayout, eleven
 * TextViews and one ImageView, to public final fields. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up every child id in a fixed order and calls the private
 * constructor only after all of them are found. The first id it cannot find ends the lookups with
 * a NullPointerException naming that resource, so a returned binding always has all thirteen
 * fields set.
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

public final class ItemIntentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final TextView clientNum;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView curPrice;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView enrnestMoney;

  @NonNull
  public final TextView hintType;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is its only caller, and every argument has passed bind's null check before it
   * gets here.
   */
  private ItemIntentPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLl,
      @NonNull TextView checkTime, @NonNull TextView clientNum, @NonNull TextView createTime,
      @NonNull TextView curPrice, @NonNull TextView currentStatus, @NonNull TextView enrnestMoney,
      @NonNull TextView hintType, @NonNull TextView houseNum, @NonNull TextView houseType,
      @NonNull TextView name, @NonNull ImageView reddot, @NonNull TextView time) {
    this.rootView = rootView;
    this.checkLl = checkLl;
    this.checkTime = checkTime;
    this.clientNum = clientNum;
    this.createTime = createTime;
    this.curPrice = curPrice;
    this.currentStatus = currentStatus;
    this.enrnestMoney = enrnestMoney;
    this.hintType = hintType;
    this.houseNum = houseNum;
    this.houseType = houseType;
    this.name = name;
    this.reddot = reddot;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * stays detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemIntentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, inflation
   * succeeds and then parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemIntentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false lets the parent supply layout params for the
    // root, while the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.item_intent_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemIntentPayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check_ll;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its type comes from the assignment, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      LinearLayout checkLl = ViewBindings.findChildViewById(rootView, id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.check_time;
      TextView checkTime = ViewBindings.findChildViewById(rootView, id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.client_num;
      TextView clientNum = ViewBindings.findChildViewById(rootView, id);
      if (clientNum == null) {
        break missingId;
      }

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

      id = R.id.hint_type;
      TextView hintType = ViewBindings.findChildViewById(rootView, id);
      if (hintType == null) {
        break missingId;
      }

      id = R.id.house_num;
      TextView houseNum = ViewBindings.findChildViewById(rootView, id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.house_type;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ItemIntentPayBinding((LinearLayout) rootView, checkLl, checkTime, clientNum,
          createTime, curPrice, currentStatus, enrnestMoney, hintType, houseNum, houseType, name,
          reddot, time);
    }
    // id still holds the last id tried. For example, if create_time is absent, check_ll,
    // check_time and client_num resolve, the break leaves id at R.id.create_time, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
