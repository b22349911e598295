/*
 * Gives typed access to the views of R.layout.activity_return_order_datails: three RecyclerViews,
 * four LinearLayout sections, sixteen TextViews and an included title wrapped in a
 * CommonTitleBinding. The inflate overloads inflate the layout, optionally add it to a parent, and
 * then delegate to bind. bind checks all twenty-four child IDs in declaration order and builds an
 * instance only when every one is present. The first absent ID ends the lookup with a
 * NullPointerException that carries its resource name.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityReturnOrderDatailsBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout after all lookups pass. A root of
   * another type fails with a ClassCastException only when every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on attachmentRecyclerView, costRecyclerView or
   * refundDetailRecyclerView; it only hands out the references.
   */
  @NonNull
  public final RecyclerView attachmentRecyclerView;

  /**
   * Holds the wrapper bound to the included common_title view, not the included View itself.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView costRecyclerView;

  @NonNull
  public final LinearLayout liExpenseBreakdown;

  @NonNull
  public final LinearLayout liMore;

  @NonNull
  public final LinearLayout liRefundDetail;

  @NonNull
  public final LinearLayout liSubmitApproval;

  @NonNull
  public final RecyclerView refundDetailRecyclerView;

  @NonNull
  public final TextView tvAmountReceivable;

  @NonNull
  public final TextView tvApprovalDetail;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvFundsReceived;

  /**
   * tvNoAttachment and tvNoReturnOrderDetails are required like every other field. bind throws if
   * either ID is missing from the layout, and a view's visibility does not affect the lookup.
   */
  @NonNull
  public final TextView tvNoAttachment;

  @NonNull
  public final TextView tvNoReturnOrderDetails;

  @NonNull
  public final TextView tvReasonRelease;

  @NonNull
  public final TextView tvReasons;

  @NonNull
  public final TextView tvRefundFeePlaceholder;

  @NonNull
  public final TextView tvReleaseContract;

  @NonNull
  public final TextView tvReleaseMethod;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvSubmitApproval;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvViewReleaseContract;

  @NonNull
  public final TextView txtje;

  /**
   * Every argument is positional and many share the TextView type. Swapping two of them in the
   * call inside bind still compiles but wires the wrong view to a field, so the argument order
   * there must match this list.
   */
  private ActivityReturnOrderDatailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull CommonTitleBinding commonTitle,
      @NonNull RecyclerView costRecyclerView, @NonNull LinearLayout liExpenseBreakdown,
      @NonNull LinearLayout liMore, @NonNull LinearLayout liRefundDetail,
      @NonNull LinearLayout liSubmitApproval, @NonNull RecyclerView refundDetailRecyclerView,
      @NonNull TextView tvAmountReceivable, @NonNull TextView tvApprovalDetail,
      @NonNull TextView tvContractNumber, @NonNull TextView tvFundsReceived,
      @NonNull TextView tvNoAttachment, @NonNull TextView tvNoReturnOrderDetails,
      @NonNull TextView tvReasonRelease, @NonNull TextView tvReasons,
      @NonNull TextView tvRefundFeePlaceholder, @NonNull TextView tvReleaseContract,
      @NonNull TextView tvReleaseMethod, @NonNull TextView tvReturnDate,
      @NonNull TextView tvSubmitApproval, @NonNull TextView tvTransactionNumber,
      @NonNull TextView tvViewReleaseContract, @NonNull TextView txtje) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.commonTitle = commonTitle;
    this.costRecyclerView = costRecyclerView;
    this.liExpenseBreakdown = liExpenseBreakdown;
    this.liMore = liMore;
    this.liRefundDetail = liRefundDetail;
    this.liSubmitApproval = liSubmitApproval;
    this.refundDetailRecyclerView = refundDetailRecyclerView;
    this.tvAmountReceivable = tvAmountReceivable;
    this.tvApprovalDetail = tvApprovalDetail;
    this.tvContractNumber = tvContractNumber;
    this.tvFundsReceived = tvFundsReceived;
    this.tvNoAttachment = tvNoAttachment;
    this.tvNoReturnOrderDetails = tvNoReturnOrderDetails;
    this.tvReasonRelease = tvReasonRelease;
    this.tvReasons = tvReasons;
    this.tvRefundFeePlaceholder = tvRefundFeePlaceholder;
    this.tvReleaseContract = tvReleaseContract;
    this.tvReleaseMethod = tvReleaseMethod;
    this.tvReturnDate = tvReturnDate;
    this.tvSubmitApproval = tvSubmitApproval;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvViewReleaseContract = tvViewReleaseContract;
    this.txtje = txtje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnOrderDatailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOrderDatailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here; attaching is done by the branch below. A
    // true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_return_order_datails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrderDatailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    // id always names the lookup in progress, so a break leaves the failed ID behind for the
    // message after the block. For example, if attachmentRecyclerView is found but common_title is
    // not, id stays R.id.common_title, no CommonTitleBinding is built, and the message names that
    // ID.
    missingId: {
      id = R.id.attachmentRecyclerView;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.common_title;
      // The include is looked up as a plain View because only its CommonTitleBinding is stored.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.costRecyclerView;
      RecyclerView costRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (costRecyclerView == null) {
        break missingId;
      }

      // Resource IDs use underscores while fields use camelCase. A failure here names
      // li_expense_breakdown, not liExpenseBreakdown, so search the layout XML for the ID in the
      // message.
      id = R.id.li_expense_breakdown;
      LinearLayout liExpenseBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (liExpenseBreakdown == null) {
        break missingId;
      }

      id = R.id.li_more;
      LinearLayout liMore = ViewBindings.findChildViewById(rootView, id);
      if (liMore == null) {
        break missingId;
      }

      id = R.id.li_refund_detail;
      LinearLayout liRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (liRefundDetail == null) {
        break missingId;
      }

      id = R.id.li_submit_approval;
      LinearLayout liSubmitApproval = ViewBindings.findChildViewById(rootView, id);
      if (liSubmitApproval == null) {
        break missingId;
      }

      id = R.id.refundDetailRecyclerView;
      RecyclerView refundDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount_receivable;
      TextView tvAmountReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountReceivable == null) {
        break missingId;
      }

      id = R.id.tv_approval_detail;
      TextView tvApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_funds_received;
      TextView tvFundsReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsReceived == null) {
        break missingId;
      }

      id = R.id.tv_no_attachment;
      TextView tvNoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachment == null) {
        break missingId;
      }

      id = R.id.tv_no_return_order_details;
      TextView tvNoReturnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReturnOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_reason_release;
      TextView tvReasonRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRelease == null) {
        break missingId;
      }

      id = R.id.tv_reasons;
      TextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tv_refund_fee_placeholder;
      TextView tvRefundFeePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFeePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_release_contract;
      TextView tvReleaseContract = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseContract == null) {
        break missingId;
      }

      id = R.id.tv_release_method;
      TextView tvReleaseMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseMethod == null) {
        break missingId;
      }

      id = R.id.tv_return_date;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tv_submit_approval;
      TextView tvSubmitApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitApproval == null) {
        break missingId;
      }

      id = R.id.tv_transaction_number;
      TextView tvTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_release_contract;
      TextView tvViewReleaseContract = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReleaseContract == null) {
        break missingId;
      }

      // txtje is the last lookup. If several IDs are missing, only the earliest one in this order
      // appears in the exception.
      id = R.id.txtje;
      TextView txtje = ViewBindings.findChildViewById(rootView, id);
      if (txtje == null) {
        break missingId;
      }

      // This line is reached only after all twenty-four lookups return non-null.
      return new ActivityReturnOrderDatailsBinding((LinearLayout) rootView, attachmentRecyclerView,
          binding_commonTitle, costRecyclerView, liExpenseBreakdown, liMore, liRefundDetail,
          liSubmitApproval, refundDetailRecyclerView, tvAmountReceivable, tvApprovalDetail,
          tvContractNumber, tvFundsReceived, tvNoAttachment, tvNoReturnOrderDetails,
          tvReasonRelease, tvReasons, tvRefundFeePlaceholder, tvReleaseContract, tvReleaseMethod,
          tvReturnDate, tvSubmitApproval, tvTransactionNumber, tvViewReleaseContract, txtje);
    }
    // This line runs only after a break; getResourceName expands the stored numeric id into a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
