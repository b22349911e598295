/*
 * Binds the tree from R.layout.activity_write_report, rooted at a LinearLayout, to typed fields
 * for its children, one of which is itself a nested binding. The inflate methods create the tree
 * and defer to bind. bind looks children up by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Unlike the plain lookups, the view with id
 * layout_title is found as a bare View and then wrapped by CommonTitleBinding.bind before the
 * remaining ids are checked.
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

public final class ActivityWriteReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with id layout_title, not that view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout rlReportTime;

  @NonNull
  public final RelativeLayout rlSubimt;

  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView svDetail;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order must match the constructor call at the end of bind. Several parameters
   * share a type, so a swap would compile and bind fields to the wrong views.
   */
  private ActivityWriteReportBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout rlReportTime,
      @NonNull RelativeLayout rlSubimt, @NonNull LinearLayout rlTotal,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView svDetail,
      @NonNull TextView tvScores, @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rlReportTime = rlReportTime;
    this.rlSubimt = rlSubimt;
    this.rlTotal = rlTotal;
    this.rvContent = rvContent;
    this.svDetail = svDetail;
    this.tvScores = tvScores;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Typed only as View, because CommonTitleBinding.bind receives it right after the null
      // check. Anything that call throws leaves this method before the later ids are looked up.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.rl_report_time;
      LinearLayout rlReportTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReportTime == null) {
        break missingId;
      }

      id = R.id.rl_subimt;
      RelativeLayout rlSubimt = ViewBindings.findChildViewById(rootView, id);
      if (rlSubimt == null) {
        break missingId;
      }

      id = R.id.rl_total;
      LinearLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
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

      id = R.id.tv_scores;
      TextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The field receives binding_layoutTitle, and the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityWriteReportBinding((LinearLayout) rootView, binding_layoutTitle,
          rlReportTime, rlSubimt, rlTotal, rvContent, svDetail, tvScores, tvSubmit, tvTime);
    }
    // id still holds the last id tried, for example R.id.tv_time if only that view is absent.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
