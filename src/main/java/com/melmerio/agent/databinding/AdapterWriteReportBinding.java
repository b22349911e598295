/*
 * Binds the adapter_write_report layout: a LinearLayout root with eight child views found by id.
 * The children are three EditTexts, two TextViews, a LinearLayout, a RelativeLayout and the app's
 * NoScrollGridView. Either inflate overload feeds the new root to bind. bind checks the ids in a
 * fixed order and stops at the first one missing, throwing with its resource name. A returned
 * binding therefore always has all eight fields set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class AdapterWriteReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText etBeiZhu;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etScore;

  /**
   * The lookup's generic result is assigned to NoScrollGridView, so a view of another class under
   * the gridview id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order here must match the call in bind; the three EditText parameters share a type,
   * so swapping them would compile yet bind the wrong views.
   */
  private AdapterWriteReportBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
      @NonNull EditText etBeiZhu, @NonNull EditText etFeedback, @NonNull EditText etScore,
      @NonNull NoScrollGridView gridview, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bznum = bznum;
    this.etBeiZhu = etBeiZhu;
    this.etFeedback = etFeedback;
    this.etScore = etScore;
    this.gridview = gridview;
    this.llContent = llContent;
    this.rlHelp = rlHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWriteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWriteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a non-null parent lets the inflater
    // build its LayoutParams, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.adapter_write_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWriteReportBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Lookups run from bznum through tv_title, so if et_score and rl_help were both absent the
    // error would name et_score, the earlier check.
    missingId: {
      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.et_beiZhu;
      EditText etBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (etBeiZhu == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_score;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eight views found; the root must be a LinearLayout for this cast.
      return new AdapterWriteReportBinding((LinearLayout) rootView, bznum, etBeiZhu, etFeedback,
          etScore, gridview, llContent, rlHelp, tvTitle);
    }
    // The id is turned into its package:type/entry name so the message identifies the view; an id
    // unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
