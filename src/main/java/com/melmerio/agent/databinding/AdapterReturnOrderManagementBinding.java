/*
 * Turns the adapter_return_order_management layout, a LinearLayout root with five TextViews, into
 * a holder whose public fields give direct access to them. Both inflate overloads produce the root
 * view and hand it to bind. Only bind resolves the children, checking them in field order and
 * stopping at the first one absent. It either returns a fully populated binding or throws a
 * NullPointerException.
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

public final class AdapterReturnOrderManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInitiator;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnOrderTime;

  @NonNull
  public final TextView tvSubmitState;

  @NonNull
  public final TextView tvTitle;

  private AdapterReturnOrderManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInitiator, @NonNull TextView tvReturnAmount,
      @NonNull TextView tvReturnOrderTime, @NonNull TextView tvSubmitState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvInitiator = tvInitiator;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnOrderTime = tvReturnOrderTime;
    this.tvSubmitState = tvSubmitState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnOrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the layout root. The
    // addView that follows attaches the root when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_return_order_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnOrderManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The single id variable is overwritten before each lookup, so the order here fixes which name
    // an error reports. A layout missing both tv_submit_state and tv_title reports
    // tv_submit_state.
    missingId: {
      id = R.id.tv_initiator;
      TextView tvInitiator = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiator == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_order_time;
      TextView tvReturnOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_state;
      TextView tvSubmitState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new AdapterReturnOrderManagementBinding((LinearLayout) rootView, tvInitiator,
          tvReturnAmount, tvReturnOrderTime, tvSubmitState, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
