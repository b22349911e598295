/*
 * Binds the activity_report_detail layout: nineteen child bindings, eighteen of them views and one
 * a nested CommonTitleBinding for the view under layout_title, plus the LinearLayout root. inflate
 * builds the tree and forwards its root to bind. bind looks the ids up in a fixed order and stops
 * at the first missing one with a NullPointerException naming it. layout_title is first found as a
 * plain View and then handed to CommonTitleBinding.bind, whose result is what the field holds.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView hintDealMan;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final TextView llApprove;

  @NonNull
  public final TextView llDelete;

  @NonNull
  public final TextView llModify;

  @NonNull
  public final LinearLayout llPermissions;

  @NonNull
  public final LinearLayout llUerData;

  @NonNull
  public final LinearLayout llYishenhe;

  @NonNull
  public final ListView nslContent;

  @NonNull
  public final ScrollView svDetail;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TextView tvShenheMan;

  @NonNull
  public final TextView tvShenheTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtContractNumber;

  /**
   * Private so instances come only from bind, with every argument already found.
   */
  private ActivityReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStatus, @NonNull TextView hintDealMan,
      @NonNull CommonTitleBinding layoutTitle, @NonNull TextView llApprove,
      @NonNull TextView llDelete, @NonNull TextView llModify,
      @NonNull LinearLayout llPermissions, @NonNull LinearLayout llUerData,
      @NonNull LinearLayout llYishenhe, @NonNull ListView nslContent,
      @NonNull ScrollView svDetail, @NonNull TextView tvPositionName, @NonNull TextView tvPost,
      @NonNull TextView tvReportTime, @NonNull TextView tvScores, @NonNull TextView tvShenheMan,
      @NonNull TextView tvShenheTime, @NonNull TextView tvStartTime,
      @NonNull TextView txtContractNumber) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.hintDealMan = hintDealMan;
    this.layoutTitle = layoutTitle;
    this.llApprove = llApprove;
    this.llDelete = llDelete;
    this.llModify = llModify;
    this.llPermissions = llPermissions;
    this.llUerData = llUerData;
    this.llYishenhe = llYishenhe;
    this.nslContent = nslContent;
    this.svDetail = svDetail;
    this.tvPositionName = tvPositionName;
    this.tvPost = tvPost;
    this.tvReportTime = tvReportTime;
    this.tvScores = tvScores;
    this.tvShenheMan = tvShenheMan;
    this.tvShenheTime = tvShenheTime;
    this.tvStartTime = tvStartTime;
    this.txtContractNumber = txtContractNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.current_status;
      // findChildViewById gives null for an absent id, and each null ends the block with id still
      // set to that lookup's id.
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.hint_deal_man;
      TextView hintDealMan = ViewBindings.findChildViewById(rootView, id);
      if (hintDealMan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as plain View because only CommonTitleBinding needs its concrete type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so the nested binding is built before ll_approve and
      // later ids are checked; if a later id is missing, this nested binding is discarded along
      // with everything else.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_approve;
      TextView llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      TextView llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      TextView llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_permissions;
      LinearLayout llPermissions = ViewBindings.findChildViewById(rootView, id);
      if (llPermissions == null) {
        break missingId;
      }

      id = R.id.ll_uer_data;
      LinearLayout llUerData = ViewBindings.findChildViewById(rootView, id);
      if (llUerData == null) {
        break missingId;
      }

      id = R.id.ll_yishenhe;
      LinearLayout llYishenhe = ViewBindings.findChildViewById(rootView, id);
      if (llYishenhe == null) {
        break missingId;
      }

      id = R.id.nsl_content;
      ListView nslContent = ViewBindings.findChildViewById(rootView, id);
      if (nslContent == null) {
        break missingId;
      }

      id = R.id.sv_detail;
      ScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_scores;
      TextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tv_shenhe_man;
      TextView tvShenheMan = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheMan == null) {
        break missingId;
      }

      id = R.id.tv_shenhe_time;
      TextView tvShenheTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.txt_contract_number;
      TextView txtContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContractNumber == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded, with binding_layoutTitle in place of
      // the raw layoutTitle view.
      return new ActivityReportDetailBinding((LinearLayout) rootView, currentStatus, hintDealMan,
          binding_layoutTitle, llApprove, llDelete, llModify, llPermissions, llUerData, llYishenhe,
          nslContent, svDetail, tvPositionName, tvPost, tvReportTime, tvScores, tvShenheMan,
          tvShenheTime, tvStartTime, txtContractNumber);
    }
    // Looks up the name of whichever id stopped the block, e.g. tv_scores when that is the first
    // missing view, so the message names it instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
