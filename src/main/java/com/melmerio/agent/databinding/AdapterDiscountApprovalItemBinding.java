/*
 * Holds typed references to one approval row: a LinearLayout root and six TextViews for applicant,
 * application date, approve number, business type, discount range and status. Both inflate
 * overloads inflate R.layout.adapter_discount_approval_item and pass its root to bind. bind can
 * also wrap a view that was inflated elsewhere. bind looks up all six children before it
 * constructs anything, so a binding exists only when every view was found. A missing view ends in
 * a NullPointerException rather than a partly filled binding.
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

public final class AdapterDiscountApprovalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvApproveNo;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvDiscountRange;

  @NonNull
  public final TextView tvStatus;

  private AdapterDiscountApprovalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplicant, @NonNull TextView tvApplicationDate,
      @NonNull TextView tvApproveNo, @NonNull TextView tvBusinessType,
      @NonNull TextView tvDiscountRange, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvApplicant = tvApplicant;
    this.tvApplicationDate = tvApplicationDate;
    this.tvApproveNo = tvApproveNo;
    this.tvBusinessType = tvBusinessType;
    this.tvDiscountRange = tvDiscountRange;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiscountApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiscountApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the new row rather than the parent, and the
    // parent only supplies LayoutParams. Attaching happens by hand below so that bind still
    // receives the row itself.
    View root = inflater.inflate(R.layout.adapter_discount_approval_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiscountApprovalItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // ID that failed. The label can share its name with the String declared after the block
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.tv_applicant;
      TextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tv_application_date;
      TextView tvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDate == null) {
        break missingId;
      }

      id = R.id.tv_approve_no;
      TextView tvApproveNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveNo == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_discount_range;
      TextView tvDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRange == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type throws ClassCastException
      // here, even after all six children were found.
      return new AdapterDiscountApprovalItemBinding((LinearLayout) rootView, tvApplicant,
          tvApplicationDate, tvApproveNo, tvBusinessType, tvDiscountRange, tvStatus);
    }
    // Example: if only tv_status is missing, id still holds R.id.tv_status, and getResourceName
    // returns its full name in package:type/entry form ending in id/tv_status, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
