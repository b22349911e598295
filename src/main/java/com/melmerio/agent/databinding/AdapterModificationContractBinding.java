/*
 * Binds the adapter_modification_contract layout and exposes a delete container and eight text
 * views as final fields. inflate builds the view tree and hands its root to bind. bind looks up
 * the nine children in the order their ids are tried and stops at the first one that is absent;
 * otherwise the private constructor stores them. Fields never change after construction, so one
 * instance stays tied to one inflated tree.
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

public final class AdapterModificationContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liDelete;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvApprovalDetail;

  @NonNull
  public final TextView tvApproveNo;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInitiateApproval;

  @NonNull
  public final TextView tvSubmitState;

  @NonNull
  public final TextView tvViewContract;

  /**
   * The constructor is private, so bind is the only path that creates instances, and every field
   * is non-null once built.
   */
  private AdapterModificationContractBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liDelete, @NonNull TextView tvAgentName,
      @NonNull TextView tvApprovalDetail, @NonNull TextView tvApproveNo,
      @NonNull TextView tvChangeDate, @NonNull TextView tvDelete,
      @NonNull TextView tvInitiateApproval, @NonNull TextView tvSubmitState,
      @NonNull TextView tvViewContract) {
    this.rootView = rootView;
    this.liDelete = liDelete;
    this.tvAgentName = tvAgentName;
    this.tvApprovalDetail = tvApprovalDetail;
    this.tvApproveNo = tvApproveNo;
    this.tvChangeDate = tvChangeDate;
    this.tvDelete = tvDelete;
    this.tvInitiateApproval = tvInitiateApproval;
    this.tvSubmitState = tvSubmitState;
    this.tvViewContract = tvViewContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent, so the inflater has no parent to build layout parameters from,
   * and the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static AdapterModificationContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModificationContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument, so attaching happens separately below; a
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.adapter_modification_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModificationContractBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the id last tried.
    missingId: {
      id = R.id.li_delete;
      LinearLayout liDelete = ViewBindings.findChildViewById(rootView, id);
      if (liDelete == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_approval_detail;
      TextView tvApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_approve_no;
      TextView tvApproveNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveNo == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_initiate_approval;
      TextView tvInitiateApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiateApproval == null) {
        break missingId;
      }

      id = R.id.tv_submit_state;
      TextView tvSubmitState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitState == null) {
        break missingId;
      }

      id = R.id.tv_view_contract;
      TextView tvViewContract = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContract == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; all nine lookups have passed
      // by this point.
      return new AdapterModificationContractBinding((LinearLayout) rootView, liDelete, tvAgentName,
          tvApprovalDetail, tvApproveNo, tvChangeDate, tvDelete, tvInitiateApproval, tvSubmitState,
          tvViewContract);
    }
    // For a row whose tv_change_date is absent, the checks for li_delete through tv_approve_no
    // pass and id is left at R.id.tv_change_date. The message then ends in that id's full resource
    // name of the form package:id/tv_change_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
