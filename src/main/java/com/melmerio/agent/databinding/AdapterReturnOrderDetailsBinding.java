/*
 * Turns the adapter_return_order_details layout, a LinearLayout root holding two TextViews, into a
 * holder object. Both inflate overloads end in bind, which looks up each child by id once and
 * throws if either is absent. Callers can then use the public fields without further lookups or
 * null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterReturnOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvExpenseItem;

  private AdapterReturnOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountMoney, @NonNull TextView tvExpenseItem) {
    this.rootView = rootView;
    this.tvAmountMoney = tvAmountMoney;
    this.tvExpenseItem = tvExpenseItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and that root is what bind needs. Attaching is done separately below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_return_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_amount_money;
      TextView tvAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_expense_item;
      TextView tvExpenseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseItem == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterReturnOrderDetailsBinding((LinearLayout) rootView, tvAmountMoney,
          tvExpenseItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
