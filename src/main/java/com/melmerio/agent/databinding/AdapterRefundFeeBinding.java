/*
 * Binds adapter_refund_fee and exposes four TextViews under a LinearLayout root. inflate produces
 * the view tree and passes its root to bind. bind resolves the four ids in a fixed order and stops
 * at the first absent one. The private constructor only stores the views, so each field is set
 * once and never changes.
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

public final class AdapterRefundFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeeItem;

  @NonNull
  public final TextView tvMoney;

  private AdapterRefundFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvFeeItem, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFeeItem = tvFeeItem;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); it gives an unattached root whose XML layout_
   * attributes are ignored because there is no parent.
   */
  @NonNull
  public static AdapterRefundFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRefundFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_refund_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRefundFeeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fee_item;
      TextView tvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItem == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new AdapterRefundFeeBinding((LinearLayout) rootView, tvDelete, tvEdit, tvFeeItem,
          tvMoney);
    }
    // If tv_fee_item is the first missing view, id holds R.id.tv_fee_item. The exception text is
    // then "Missing required view with ID: " followed by that id's full package:id/tv_fee_item
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
