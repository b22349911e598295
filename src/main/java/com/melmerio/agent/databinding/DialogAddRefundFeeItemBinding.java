/*
 * Maps the dialog_add_refund_fee_item layout to typed fields: an EditText, a LinearLayout and four
 * TextViews under a LinearLayout root. inflate creates the views from the layout resource and
 * passes the root to bind. bind resolves the six children by ID one after another, and stops at
 * the first one it cannot find. It then throws with that ID's resource name; otherwise it returns
 * a binding whose final fields stay fixed to that tree.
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

public final class DialogAddRefundFeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRefundAmount;

  @NonNull
  public final LinearLayout llExpenseItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpenseItem;

  @NonNull
  public final TextView tvRefundableAmount;

  @NonNull
  public final TextView tvSave;

  private DialogAddRefundFeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edRefundAmount, @NonNull LinearLayout llExpenseItem,
      @NonNull TextView tvCancel, @NonNull TextView tvExpenseItem,
      @NonNull TextView tvRefundableAmount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edRefundAmount = edRefundAmount;
    this.llExpenseItem = llExpenseItem;
    this.tvCancel = tvCancel;
    this.tvExpenseItem = tvExpenseItem;
    this.tvRefundableAmount = tvRefundableAmount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRefundFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then carries no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRefundFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive LayoutParams for the root; attaching is
    // never done by the inflater here.
    View root = inflater.inflate(R.layout.dialog_add_refund_fee_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRefundFeeItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the value from the failed lookup is still available after
    // the break.
    int id;
    // Lookups run in declaration order and the first null result exits, so with ed_refund_amount
    // and tv_save both missing, only ed_refund_amount is named.
    missingId: {
      id = R.id.ed_refund_amount;
      EditText edRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (edRefundAmount == null) {
        break missingId;
      }

      id = R.id.ll_expense_item;
      LinearLayout llExpenseItem = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_expense_item;
      TextView tvExpenseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseItem == null) {
        break missingId;
      }

      id = R.id.tv_refundable_amount;
      TextView tvRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundableAmount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogAddRefundFeeItemBinding((LinearLayout) rootView, edRefundAmount,
          llExpenseItem, tvCancel, tvExpenseItem, tvRefundableAmount, tvSave);
    }
    // Converts the int ID into its package:type/entry name so the message identifies the view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
