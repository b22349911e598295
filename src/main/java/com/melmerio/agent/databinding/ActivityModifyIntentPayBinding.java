/*
 * Binds the activity_modify_intent_pay layout to twenty-two typed fields plus its root
 * LinearLayout. Both inflate overloads inflate the layout and then delegate to bind, which is also
 * the entry point for a view inflated elsewhere. bind looks up each ID in a fixed order, stops at
 * the first one missing and reports it by resource name. When every lookup succeeds, bind hands
 * all the views to the private constructor. Each field is final, and getRoot returns the same root
 * for the life of the instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Fields are never null once the constructor has run, because bind only builds an instance after
 * every lookup succeeded; callers can use them without null checks.
 */
public final class ActivityModifyIntentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptDate;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientNum;

  /**
   * content, intentMoney, intentPrice and tickNum are the only fields declared as EditText; the
   * others are TextView, LinearLayout or NoScrollGridView, so code reading typed input should go
   * through these four.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView intentDate;

  @NonNull
  public final EditText intentMoney;

  @NonNull
  public final EditText intentPrice;

  @NonNull
  public final LinearLayout llPayMothed;

  @NonNull
  public final TextView payMothed;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView saleLowPriceXing;

  /**
   * Declared as a TextView even though its ID is save, so click handling must be set on this
   * TextView rather than on a button type.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final EditText tickNum;

  @NonNull
  public final LinearLayout toDate1;

  @NonNull
  public final LinearLayout toDate2;

  @NonNull
  public final LinearLayout toHouseDetails;

  @NonNull
  public final LinearLayout toOrg;

  /**
   * Parameter order must match the argument order in bind exactly; because many parameters share
   * the type TextView or EditText, a swap would still compile and silently bind the wrong widget.
   */
  private ActivityModifyIntentPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptDate, @NonNull TextView agentName, @NonNull TextView clientName,
      @NonNull TextView clientNum, @NonNull EditText content, @NonNull NoScrollGridView gridView,
      @NonNull TextView hostName, @NonNull TextView houseNum, @NonNull TextView intentDate,
      @NonNull EditText intentMoney, @NonNull EditText intentPrice,
      @NonNull LinearLayout llPayMothed, @NonNull TextView payMothed, @NonNull TextView priceUnit,
      @NonNull TextView saleLowPriceXing, @NonNull TextView save, @NonNull TextView textView11,
      @NonNull EditText tickNum, @NonNull LinearLayout toDate1, @NonNull LinearLayout toDate2,
      @NonNull LinearLayout toHouseDetails, @NonNull LinearLayout toOrg) {
    this.rootView = rootView;
    this.acceptDate = acceptDate;
    this.agentName = agentName;
    this.clientName = clientName;
    this.clientNum = clientNum;
    this.content = content;
    this.gridView = gridView;
    this.hostName = hostName;
    this.houseNum = houseNum;
    this.intentDate = intentDate;
    this.intentMoney = intentMoney;
    this.intentPrice = intentPrice;
    this.llPayMothed = llPayMothed;
    this.payMothed = payMothed;
    this.priceUnit = priceUnit;
    this.saleLowPriceXing = saleLowPriceXing;
    this.save = save;
    this.textView11 = textView11;
    this.tickNum = tickNum;
    this.toDate1 = toDate1;
    this.toDate2 = toDate2;
    this.toHouseDetails = toHouseDetails;
    this.toOrg = toOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyIntentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so no parent layout params are applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyIntentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_modify_intent_pay, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyIntentPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.acceptDate;
      TextView acceptDate = ViewBindings.findChildViewById(rootView, id);
      if (acceptDate == null) {
        break missingId;
      }

      id = R.id.agentName;
      TextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientNum;
      TextView clientNum = ViewBindings.findChildViewById(rootView, id);
      if (clientNum == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // findChildViewById is generic and the declared type drives an implicit cast, so a view with
      // this ID of another class fails with ClassCastException here rather than reaching the
      // missing-ID path.
      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.houseNum;
      TextView houseNum = ViewBindings.findChildViewById(rootView, id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.intentDate;
      TextView intentDate = ViewBindings.findChildViewById(rootView, id);
      if (intentDate == null) {
        break missingId;
      }

      id = R.id.intentMoney;
      EditText intentMoney = ViewBindings.findChildViewById(rootView, id);
      if (intentMoney == null) {
        break missingId;
      }

      id = R.id.intentPrice;
      EditText intentPrice = ViewBindings.findChildViewById(rootView, id);
      if (intentPrice == null) {
        break missingId;
      }

      // This ID and pay_mothed are snake_case while most IDs in this layout are camelCase; the
      // field names are camel-cased forms of the IDs, so renaming an ID in the layout renames the
      // field.
      id = R.id.ll_pay_mothed;
      LinearLayout llPayMothed = ViewBindings.findChildViewById(rootView, id);
      if (llPayMothed == null) {
        break missingId;
      }

      id = R.id.pay_mothed;
      TextView payMothed = ViewBindings.findChildViewById(rootView, id);
      if (payMothed == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.saleLowPriceXing;
      TextView saleLowPriceXing = ViewBindings.findChildViewById(rootView, id);
      if (saleLowPriceXing == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tickNum;
      EditText tickNum = ViewBindings.findChildViewById(rootView, id);
      if (tickNum == null) {
        break missingId;
      }

      id = R.id.toDate1;
      LinearLayout toDate1 = ViewBindings.findChildViewById(rootView, id);
      if (toDate1 == null) {
        break missingId;
      }

      id = R.id.toDate2;
      LinearLayout toDate2 = ViewBindings.findChildViewById(rootView, id);
      if (toDate2 == null) {
        break missingId;
      }

      id = R.id.toHouseDetails;
      LinearLayout toHouseDetails = ViewBindings.findChildViewById(rootView, id);
      if (toHouseDetails == null) {
        break missingId;
      }

      id = R.id.toOrg;
      LinearLayout toOrg = ViewBindings.findChildViewById(rootView, id);
      if (toOrg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all twenty-two lookups have passed.
      return new ActivityModifyIntentPayBinding((LinearLayout) rootView, acceptDate, agentName,
          clientName, clientNum, content, gridView, hostName, houseNum, intentDate, intentMoney,
          intentPrice, llPayMothed, payMothed, priceUnit, saleLowPriceXing, save, textView11,
          tickNum, toDate1, toDate2, toHouseDetails, toOrg);
    }
    // Only reached through a break; getResourceName turns the stored ID into package:id/name form,
    // e.g. a missing toOrg is reported with a name ending in :id/toOrg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
