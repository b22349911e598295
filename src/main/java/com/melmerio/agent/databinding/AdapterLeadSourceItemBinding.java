/*
 * Holds typed references to a lead source row. It has the same six fields, types and lookup order
 * as AdapterGuestLeadItemBinding but is inflated from R.layout.adapter_lead_source_item. Both
 * inflate overloads hand the unattached root to bind. bind finds the two MarqueeTextView fields
 * and the four TextViews in order and builds the binding only when every one is present. Otherwise
 * it throws a NullPointerException naming the first ID it could not find.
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
import com.melmerio.agent.mvi.ui.view.MarqueeTextView;

public final class AdapterLeadSourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView tvInitiator;

  @NonNull
  public final MarqueeTextView tvSendMode;

  @NonNull
  public final TextView tvSendState;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSubmitState;

  @NonNull
  public final TextView tvTitle;

  private AdapterLeadSourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView tvInitiator, @NonNull MarqueeTextView tvSendMode,
      @NonNull TextView tvSendState, @NonNull TextView tvSendTime, @NonNull TextView tvSubmitState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvInitiator = tvInitiator;
    this.tvSendMode = tvSendMode;
    this.tvSendState = tvSendState;
    this.tvSendTime = tvSendTime;
    this.tvSubmitState = tvSubmitState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeadSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeadSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself. The parent only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.adapter_lead_source_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeadSourceItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // This assignment casts the generic lookup to MarqueeTextView. A view of another type under
      // R.id.tv_initiator throws ClassCastException here rather than counting as missing.
      id = R.id.tv_initiator;
      MarqueeTextView tvInitiator = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiator == null) {
        break missingId;
      }

      id = R.id.tv_send_mode;
      MarqueeTextView tvSendMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMode == null) {
        break missingId;
      }

      id = R.id.tv_send_state;
      TextView tvSendState = ViewBindings.findChildViewById(rootView, id);
      if (tvSendState == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Example: if only tv_submit_state is missing, the four earlier lookups succeed, and the
      // break here leaves id at R.id.tv_submit_state for the message.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six children were found.
      return new AdapterLeadSourceItemBinding((LinearLayout) rootView, tvInitiator, tvSendMode,
          tvSendState, tvSendTime, tvSubmitState, tvTitle);
    }
    // The failed ID is turned into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
