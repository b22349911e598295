/*
 * Turns an inflated activity_lead_details view tree into one object holding typed references to
 * its named views, so callers read fields instead of calling findViewById. Both inflate overloads
 * end in bind. bind looks up each id in a fixed order and calls the private constructor only after
 * every lookup succeeds, so an instance exists only when all views were found. The first id that
 * cannot be found stops bind, and a NullPointerException reports it by resource name.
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

/**
 * Binding for activity_lead_details, including the included common title.
 */
public final class ActivityLeadDetailsBinding implements ViewBinding {
  /**
   * Always the same object that was passed to bind, narrowed to LinearLayout; getRoot hands it
   * back so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CommonTitleBinding.bind from the included view with id common_title, so views inside
   * that include are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LinearLayout liId;

  /**
   * Typed as plain View, so only the View API is available here; bind does not require a narrower
   * type for this id, and the same holds for the other View-typed fields.
   */
  @NonNull
  public final View liPassengerSourceCopy;

  @NonNull
  public final View liPassengerSourceSkip;

  @NonNull
  public final View liReporter;

  @NonNull
  public final TextView tvAcceptClue;

  @NonNull
  public final TextView tvAcceptor;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final View tvEnterTheCustomerInformation;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntendedArea;

  @NonNull
  public final View tvInvalidClue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerWechat;

  @NonNull
  public final TextView tvPassengerSource;

  @NonNull
  public final TextView tvPreferredUnitType;

  @NonNull
  public final TextView tvProcessingTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvReportingTime;

  @NonNull
  public final TextView tvTargetProperty;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View tvValidClue;

  private ActivityLeadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LinearLayout liId,
      @NonNull View liPassengerSourceCopy, @NonNull View liPassengerSourceSkip,
      @NonNull View liReporter, @NonNull TextView tvAcceptClue, @NonNull TextView tvAcceptor,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvCustomerPhone,
      @NonNull View tvEnterTheCustomerInformation, @NonNull TextView tvId,
      @NonNull TextView tvIntendedArea, @NonNull View tvInvalidClue, @NonNull TextView tvName,
      @NonNull TextView tvOwnerWechat, @NonNull TextView tvPassengerSource,
      @NonNull TextView tvPreferredUnitType, @NonNull TextView tvProcessingTime,
      @NonNull TextView tvRemark, @NonNull TextView tvReporter, @NonNull TextView tvReportingTime,
      @NonNull TextView tvTargetProperty, @NonNull TextView tvTradeType, @NonNull TextView tvType,
      @NonNull View tvValidClue) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.liId = liId;
    this.liPassengerSourceCopy = liPassengerSourceCopy;
    this.liPassengerSourceSkip = liPassengerSourceSkip;
    this.liReporter = liReporter;
    this.tvAcceptClue = tvAcceptClue;
    this.tvAcceptor = tvAcceptor;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvEnterTheCustomerInformation = tvEnterTheCustomerInformation;
    this.tvId = tvId;
    this.tvIntendedArea = tvIntendedArea;
    this.tvInvalidClue = tvInvalidClue;
    this.tvName = tvName;
    this.tvOwnerWechat = tvOwnerWechat;
    this.tvPassengerSource = tvPassengerSource;
    this.tvPreferredUnitType = tvPreferredUnitType;
    this.tvProcessingTime = tvProcessingTime;
    this.tvRemark = tvRemark;
    this.tvReporter = tvReporter;
    this.tvReportingTime = tvReportingTime;
    this.tvTargetProperty = tvTargetProperty;
    this.tvTradeType = tvTradeType;
    this.tvType = tvType;
    this.tvValidClue = tvValidClue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where getRoot() goes; with a
    // null parent LayoutInflater builds no layout params for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_lead_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found and the
    // code after the block can name it.
    int id;
    // Labeled block used as an early exit: the block ends in a return, so the statements after it
    // run only through a break.
    missingId: {
      id = R.id.common_title;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which is the signal every check below reacts to.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The included view is wrapped right away, before the remaining lookups, so the nested bind
      // runs even if a later id turns out to be missing.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.li_id;
      // The lookup is generic, so the result is cast to the declared type at this assignment; a
      // view with this id but another type throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.li_passenger_source_copy;
      View liPassengerSourceCopy = ViewBindings.findChildViewById(rootView, id);
      if (liPassengerSourceCopy == null) {
        break missingId;
      }

      id = R.id.li_passenger_source_skip;
      View liPassengerSourceSkip = ViewBindings.findChildViewById(rootView, id);
      if (liPassengerSourceSkip == null) {
        break missingId;
      }

      id = R.id.li_reporter;
      View liReporter = ViewBindings.findChildViewById(rootView, id);
      if (liReporter == null) {
        break missingId;
      }

      id = R.id.tv_accept_clue;
      TextView tvAcceptClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptClue == null) {
        break missingId;
      }

      id = R.id.tv_acceptor;
      TextView tvAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptor == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_enter_the_customer_information;
      View tvEnterTheCustomerInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTheCustomerInformation == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_intended_area;
      TextView tvIntendedArea = ViewBindings.findChildViewById(rootView, id);
      if (tvIntendedArea == null) {
        break missingId;
      }

      id = R.id.tv_invalid_clue;
      View tvInvalidClue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidClue == null) {
        break missingId;
      }

      // Ids are taken as named in the layout: this one is R.id.tvName, not snake_case like its
      // neighbours, so the field name alone does not tell which id is looked up.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner_wechat;
      TextView tvOwnerWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerWechat == null) {
        break missingId;
      }

      id = R.id.tv_passenger_source;
      TextView tvPassengerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSource == null) {
        break missingId;
      }

      id = R.id.tv_preferred_unit_type;
      TextView tvPreferredUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredUnitType == null) {
        break missingId;
      }

      id = R.id.tv_processing_time;
      TextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_reporter;
      TextView tvReporter = ViewBindings.findChildViewById(rootView, id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_reporting_time;
      TextView tvReportingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingTime == null) {
        break missingId;
      }

      id = R.id.tv_target_property;
      TextView tvTargetProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetProperty == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_valid_clue;
      View tvValidClue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidClue == null) {
        break missingId;
      }

      // Reached only after all lookups pass; the cast assumes the layout's root element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityLeadDetailsBinding((LinearLayout) rootView, binding_commonTitle, liId,
          liPassengerSourceCopy, liPassengerSourceSkip, liReporter, tvAcceptClue, tvAcceptor,
          tvApprovalStatus, tvCustomerPhone, tvEnterTheCustomerInformation, tvId, tvIntendedArea,
          tvInvalidClue, tvName, tvOwnerWechat, tvPassengerSource, tvPreferredUnitType,
          tvProcessingTime, tvRemark, tvReporter, tvReportingTime, tvTargetProperty, tvTradeType,
          tvType, tvValidClue);
    }
    // getResourceName gives the full package:type/entry form; if tv_remark were the first missing
    // view, id would hold R.id.tv_remark and the message would end in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are missing, only the first one met is
    // reported; tv_accept_clue, for example, is checked before tv_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
