/*
 * Holds references into the adapter_modify_report layout: a title text, the bznum text, three
 * EditText fields, a NoScrollGridView, a LinearLayout content container and a RelativeLayout help
 * area. Callers either inflate through an inflate overload or call bind on a view that is already
 * inflated. Both paths end in bind, which resolves the eight children in a fixed order and builds
 * the instance through the private constructor. Any absent child stops the process with a
 * NullPointerException that names it.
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

public final class AdapterModifyReportBinding implements ViewBinding {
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

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order in which bind checks the ids; the root is kept private and
   * reached through getRoot.
   */
  private AdapterModifyReportBinding(@NonNull LinearLayout rootView, @NonNull TextView bznum,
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

  /**
   * Equivalent to inflate(inflater, null, false): the returned root is not attached to any parent.
   */
  @NonNull
  public static AdapterModifyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterModifyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of that parent's type for the root,
    // while false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.adapter_modify_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree that contains these ids, not only one made by inflate, but its top
   * view must be a LinearLayout for the cast below to succeed.
   */
  @NonNull
  public static AdapterModifyReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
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

      // Because gridview is declared as NoScrollGridView, the generic result of findChildViewById
      // is cast to that class on assignment. A view of a different class with this id throws
      // ClassCastException.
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

      return new AdapterModifyReportBinding((LinearLayout) rootView, bznum, etBeiZhu, etFeedback,
          etScore, gridview, llContent, rlHelp, tvTitle);
    }
    // Gives the full "package:type/entry" form, for example "com.melmerio.agent:id/tv_title" when
    // tv_title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
