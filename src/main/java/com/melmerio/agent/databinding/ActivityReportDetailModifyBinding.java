/*
 * Binds the views of one inflated layout resource to typed, final fields so callers can reach each
 * one without repeated lookups. Both inflate overloads build the view tree from that resource,
 * optionally add it to a parent, and then pass the root to bind. bind looks up every required id
 * under the root in a fixed order and wraps the included title view in its own nested binding. It
 * then builds the binding through the private constructor, or throws with the resource name of the
 * first id it could not find. A binding holds only references to views that already exist.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityReportDetailModifyBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; bind casts it to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id, and none of them
   * can be null once construction succeeds.
   */
  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView hintDealMan;

  /**
   * A nested binding rather than a plain view; bind creates it from the included title view so
   * that the title's own children are reachable through it.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llUerData;

  @NonNull
  public final LinearLayout llYishenhe;

  @NonNull
  public final RelativeLayout rlSubimt;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView svDetail;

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
  public final TextView tvSubmit;

  @NonNull
  public final TextView txtContractNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityReportDetailModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStatus, @NonNull TextView hintDealMan,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout llUerData,
      @NonNull LinearLayout llYishenhe, @NonNull RelativeLayout rlSubimt,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView svDetail,
      @NonNull TextView tvPositionName, @NonNull TextView tvPost, @NonNull TextView tvReportTime,
      @NonNull TextView tvScores, @NonNull TextView tvShenheMan, @NonNull TextView tvShenheTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvSubmit, @NonNull TextView txtContractNumber) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.hintDealMan = hintDealMan;
    this.layoutTitle = layoutTitle;
    this.llUerData = llUerData;
    this.llYishenhe = llYishenhe;
    this.rlSubimt = rlSubimt;
    this.rvContent = rvContent;
    this.svDetail = svDetail;
    this.tvPositionName = tvPositionName;
    this.tvPost = tvPost;
    this.tvReportTime = tvReportTime;
    this.tvScores = tvScores;
    this.tvShenheMan = tvShenheMan;
    this.tvShenheTime = tvShenheTime;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.txtContractNumber = txtContractNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is a detached tree that the caller
    // adds to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new view when it attaches; adding the view by hand keeps root pointing at the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_report_detail_modify, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailModifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then still holds the id that failed.
    missingId: {
      id = R.id.current_status;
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
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after layout_title was found, so CommonTitleBinding.bind always receives a
      // non-null view.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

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

      id = R.id.rl_subimt;
      RelativeLayout rlSubimt = ViewBindings.findChildViewById(rootView, id);
      if (rlSubimt == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sv_detail;
      NestedScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.txt_contract_number;
      TextView txtContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContractNumber == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; if the root is not a LinearLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityReportDetailModifyBinding((LinearLayout) rootView, currentStatus,
          hintDealMan, binding_layoutTitle, llUerData, llYishenhe, rlSubimt, rvContent, svDetail,
          tvPositionName, tvPost, tvReportTime, tvScores, tvShenheMan, tvShenheTime, tvStartTime,
          tvSubmit, txtContractNumber);
    }
    // Turns the last id that was tried into its full resource name. For example, if tv_post was
    // absent, the message names that entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so that a layout missing a required view fails at bind time and
    // not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
