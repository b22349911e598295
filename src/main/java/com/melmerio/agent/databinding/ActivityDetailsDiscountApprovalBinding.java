/*
 * View binding for the discount-approval details layout. Both inflate variants inflate the layout
 * without attaching it, add it to the parent only on request, and pass the root to bind. bind
 * looks up each required id under the root in a fixed order, binding the included title through
 * CommonTitleBinding, and builds the object only when all are found. The first missing id leaves
 * the labelled block and is reported by its resource name in a NullPointerException, so a partly
 * bound object is never returned.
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
import com.melmerio.agent.mvi.ui.view.MarqueeTextView;

/**
 * Binding for activity_details_discount_approval, including the included common title.
 */
public final class ActivityDetailsDiscountApprovalBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so binding a root of any other type throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the title's own views are reached through it rather than directly.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MarqueeTextView tvApplicant;

  @NonNull
  public final TextView tvApplicationDate;

  @NonNull
  public final TextView tvApplyDiscountRange;

  @NonNull
  public final TextView tvApprovalDetail;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvContractAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDealAddress;

  /**
   * Typed only as View, so callers get View methods such as visibility and click listeners without
   * a cast.
   */
  @NonNull
  public final View tvModifyRelatedDeal;

  @NonNull
  public final TextView tvNoAttachment;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvReasons;

  @NonNull
  public final TextView tvRelatedDeal;

  @NonNull
  public final TextView tvRelatedDealType;

  @NonNull
  public final TextView tvServiceFeeAmount;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityDetailsDiscountApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull RecyclerView recyclerView,
      @NonNull MarqueeTextView tvApplicant, @NonNull TextView tvApplicationDate,
      @NonNull TextView tvApplyDiscountRange, @NonNull TextView tvApprovalDetail,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvBusinessType,
      @NonNull TextView tvContractAmount, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreator, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDealAddress, @NonNull View tvModifyRelatedDeal,
      @NonNull TextView tvNoAttachment, @NonNull TextView tvOwnerName, @NonNull TextView tvReasons,
      @NonNull TextView tvRelatedDeal, @NonNull TextView tvRelatedDealType,
      @NonNull TextView tvServiceFeeAmount) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.tvApplicant = tvApplicant;
    this.tvApplicationDate = tvApplicationDate;
    this.tvApplyDiscountRange = tvApplyDiscountRange;
    this.tvApprovalDetail = tvApprovalDetail;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvBusinessType = tvBusinessType;
    this.tvContractAmount = tvContractAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCustomerName = tvCustomerName;
    this.tvDealAddress = tvDealAddress;
    this.tvModifyRelatedDeal = tvModifyRelatedDeal;
    this.tvNoAttachment = tvNoAttachment;
    this.tvOwnerName = tvOwnerName;
    this.tvReasons = tvReasons;
    this.tvRelatedDeal = tvRelatedDeal;
    this.tvRelatedDealType = tvRelatedDealType;
    this.tvServiceFeeAmount = tvServiceFeeAmount;
  }

  /**
   * Returns the LinearLayout the binding was built on.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsDiscountApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so that inflate returns the layout's own
    // root and not the parent for bind to use.
    View root = inflater.inflate(R.layout.activity_details_discount_approval, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsDiscountApprovalBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block and goes to the throw below; the lookup order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title binding is built at once, so a view missing inside the included title fails in
      // CommonTitleBinding.bind before any later id here is checked.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_applicant;
      MarqueeTextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tv_application_date;
      TextView tvApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_discount_range;
      TextView tvApplyDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDiscountRange == null) {
        break missingId;
      }

      id = R.id.tv_approval_detail;
      TextView tvApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount;
      TextView tvContractAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_deal_address;
      TextView tvDealAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDealAddress == null) {
        break missingId;
      }

      id = R.id.tv_modify_related_deal;
      View tvModifyRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRelatedDeal == null) {
        break missingId;
      }

      id = R.id.tv_no_attachment;
      TextView tvNoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachment == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_reasons;
      TextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tv_related_deal;
      TextView tvRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDeal == null) {
        break missingId;
      }

      id = R.id.tv_related_deal_type;
      TextView tvRelatedDealType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDealType == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_amount;
      TextView tvServiceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeAmount == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityDetailsDiscountApprovalBinding((LinearLayout) rootView,
          binding_commonTitle, recyclerView, tvApplicant, tvApplicationDate, tvApplyDiscountRange,
          tvApprovalDetail, tvApprovalStatus, tvBusinessType, tvContractAmount, tvCreateTime,
          tvCreator, tvCustomerName, tvDealAddress, tvModifyRelatedDeal, tvNoAttachment,
          tvOwnerName, tvReasons, tvRelatedDeal, tvRelatedDealType, tvServiceFeeAmount);
    }
    // The message uses the full resource name of the missing id, which points to the layout
    // element that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
