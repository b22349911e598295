/*
 * View binding for the housing-leads details layout. The inflate methods inflate the layout
 * without attaching it, add the root to the parent when asked, and hand it to bind. bind searches
 * under the root for the included common title and then every other required id, in a fixed order.
 * All views found means one binding holding them as final fields. Any missing id ends the search
 * and throws a NullPointerException naming that id's resource, so callers never get a binding with
 * a null view.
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
 * Binding for activity_details_housing_leads, including the included common title.
 */
public final class ActivityDetailsHousingLeadsBinding implements ViewBinding {
  /**
   * Cast from the root view in bind, so only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title is reached through its own binding, built from the view with the
   * common_title id.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Typed as LinearLayout, so callers can use its layout methods without a cast.
   */
  @NonNull
  public final LinearLayout liId;

  /**
   * This and the other View-typed fields offer only View methods, such as visibility and click
   * listeners, unless cast.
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
  public final TextView tvBuildingNames;

  @NonNull
  public final TextView tvId;

  /**
   * Plain View, like the valid-clue and related-house fields, so setting text on it needs a cast.
   */
  @NonNull
  public final View tvInvalidClue;

  @NonNull
  public final View tvNewHouse;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhoneNumber;

  @NonNull
  public final TextView tvOwnerWechat;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcessingTime;

  @NonNull
  public final TextView tvPropertyAddress;

  @NonNull
  public final View tvRelatedHouse;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvReportingTime;

  @NonNull
  public final TextView tvSourceUuid;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View tvValidClue;

  /**
   * Private; the only caller is bind, once each required view is found.
   */
  private ActivityDetailsHousingLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LinearLayout liId,
      @NonNull View liPassengerSourceCopy, @NonNull View liPassengerSourceSkip,
      @NonNull View liReporter, @NonNull TextView tvAcceptClue, @NonNull TextView tvAcceptor,
      @NonNull TextView tvBuildingNames, @NonNull TextView tvId, @NonNull View tvInvalidClue,
      @NonNull View tvNewHouse, @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerPhoneNumber,
      @NonNull TextView tvOwnerWechat, @NonNull TextView tvPrice,
      @NonNull TextView tvProcessingTime, @NonNull TextView tvPropertyAddress,
      @NonNull View tvRelatedHouse, @NonNull TextView tvRemark, @NonNull TextView tvReporter,
      @NonNull TextView tvReportingTime, @NonNull TextView tvSourceUuid,
      @NonNull TextView tvTradeType, @NonNull TextView tvType, @NonNull View tvValidClue) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.liId = liId;
    this.liPassengerSourceCopy = liPassengerSourceCopy;
    this.liPassengerSourceSkip = liPassengerSourceSkip;
    this.liReporter = liReporter;
    this.tvAcceptClue = tvAcceptClue;
    this.tvAcceptor = tvAcceptor;
    this.tvBuildingNames = tvBuildingNames;
    this.tvId = tvId;
    this.tvInvalidClue = tvInvalidClue;
    this.tvNewHouse = tvNewHouse;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhoneNumber = tvOwnerPhoneNumber;
    this.tvOwnerWechat = tvOwnerWechat;
    this.tvPrice = tvPrice;
    this.tvProcessingTime = tvProcessingTime;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvRelatedHouse = tvRelatedHouse;
    this.tvRemark = tvRemark;
    this.tvReporter = tvReporter;
    this.tvReportingTime = tvReportingTime;
    this.tvSourceUuid = tvSourceUuid;
    this.tvTradeType = tvTradeType;
    this.tvType = tvType;
    this.tvValidClue = tvValidClue;
  }

  /**
   * Returns the LinearLayout on which bind was called.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsHousingLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsHousingLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so this returns the layout's root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_details_housing_leads, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsHousingLeadsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // The labelled block gives one exit for every missing view; falling through to its end never
    // happens, because the block ends in a return.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Binding the included title first means a problem inside it is reported by
      // CommonTitleBinding.bind, before the lead's own ids are checked.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.li_id;
      LinearLayout liId = ViewBindings.findChildViewById(rootView, id);
      if (liId == null) {
        break missingId;
      }

      id = R.id.li_passenger_source_copy;
      // Typed as View, so whatever element the layout uses under this id binds as long as the id
      // exists.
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

      id = R.id.tv_building_names;
      TextView tvBuildingNames = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingNames == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invalid_clue;
      View tvInvalidClue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidClue == null) {
        break missingId;
      }

      id = R.id.tv_new_house;
      View tvNewHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHouse == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_owner_phone_number;
      TextView tvOwnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner_wechat;
      TextView tvOwnerWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerWechat == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_processing_time;
      TextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = R.id.tv_property_address;
      TextView tvPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tv_related_house;
      View tvRelatedHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHouse == null) {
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

      id = R.id.tv_source_uuid;
      TextView tvSourceUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceUuid == null) {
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

      // Only reached when all twenty-five lookups succeeded; the argument order must match the
      // private constructor's parameters.
      return new ActivityDetailsHousingLeadsBinding((LinearLayout) rootView, binding_commonTitle,
          liId, liPassengerSourceCopy, liPassengerSourceSkip, liReporter, tvAcceptClue, tvAcceptor,
          tvBuildingNames, tvId, tvInvalidClue, tvNewHouse, tvOwnerName, tvOwnerPhoneNumber,
          tvOwnerWechat, tvPrice, tvProcessingTime, tvPropertyAddress, tvRelatedHouse, tvRemark,
          tvReporter, tvReportingTime, tvSourceUuid, tvTradeType, tvType, tvValidClue);
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id in lookup order; later ids are not checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
