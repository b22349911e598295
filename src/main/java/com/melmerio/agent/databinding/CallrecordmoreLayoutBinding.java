/*
 * Binds callrecordmore_layout. bind looks up fourteen views beneath the LinearLayout root: three
 * NoScrollGridViews, an androidx GridLayout, a nested LinearLayout, seven TextViews, a plain View
 * and the view at view_line. It wraps view_line in a DivideLineHorizontalBinding and passes
 * everything to the private constructor. Lookups stop at the first absent id, which is reported in
 * a NullPointerException, so a successful bind yields an object whose fields are all non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class CallrecordmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView callTime;

  @NonNull
  public final NoScrollGridView callType;

  /**
   * This is androidx.gridlayout's GridLayout, not android.widget.GridLayout. The view at
   * grid_layout must be of the androidx class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final NoScrollGridView gvFrom;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView moreAgent;

  @NonNull
  public final TextView moreConfirm;

  @NonNull
  public final TextView moreDateEnd;

  @NonNull
  public final TextView moreDateStart;

  @NonNull
  public final TextView moreReset;

  @NonNull
  public final TextView moreSubArea;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final View viewBlank;

  /**
   * The nested binding built from the view found at view_line, not that View itself.
   */
  @NonNull
  public final DivideLineHorizontalBinding viewLine;

  /**
   * Assigns without checks; bind passes only non-null values.
   */
  private CallrecordmoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView callTime, @NonNull NoScrollGridView callType,
      @NonNull GridLayout gridLayout, @NonNull NoScrollGridView gvFrom,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView moreAgent,
      @NonNull TextView moreConfirm, @NonNull TextView moreDateEnd, @NonNull TextView moreDateStart,
      @NonNull TextView moreReset, @NonNull TextView moreSubArea, @NonNull TextView txtSearchData,
      @NonNull View viewBlank, @NonNull DivideLineHorizontalBinding viewLine) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.callType = callType;
    this.gridLayout = gridLayout;
    this.gvFrom = gvFrom;
    this.layoutDepartment = layoutDepartment;
    this.moreAgent = moreAgent;
    this.moreConfirm = moreConfirm;
    this.moreDateEnd = moreDateEnd;
    this.moreDateStart = moreDateStart;
    this.moreReset = moreReset;
    this.moreSubArea = moreSubArea;
    this.txtSearchData = txtSearchData;
    this.viewBlank = viewBlank;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallrecordmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no container layout params until the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallrecordmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value that bind searches;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.callrecordmore_layout, parent, false);
    if (attachToParent) {
      // An attach request needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallrecordmoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if more_reset is missing, the nine ids from call_time through more_date_start
    // succeed and id is R.id.more_reset at the break. more_sub_area, txt_search_data, view_blank
    // and view_line are skipped.
    missingId: {
      id = R.id.call_time;
      NoScrollGridView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.call_type;
      NoScrollGridView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.gv_from;
      NoScrollGridView gvFrom = ViewBindings.findChildViewById(rootView, id);
      if (gvFrom == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.more_agent;
      TextView moreAgent = ViewBindings.findChildViewById(rootView, id);
      if (moreAgent == null) {
        break missingId;
      }

      id = R.id.more_confirm;
      TextView moreConfirm = ViewBindings.findChildViewById(rootView, id);
      if (moreConfirm == null) {
        break missingId;
      }

      id = R.id.more_date_end;
      TextView moreDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (moreDateEnd == null) {
        break missingId;
      }

      id = R.id.more_date_start;
      TextView moreDateStart = ViewBindings.findChildViewById(rootView, id);
      if (moreDateStart == null) {
        break missingId;
      }

      id = R.id.more_reset;
      TextView moreReset = ViewBindings.findChildViewById(rootView, id);
      if (moreReset == null) {
        break missingId;
      }

      id = R.id.more_sub_area;
      TextView moreSubArea = ViewBindings.findChildViewById(rootView, id);
      if (moreSubArea == null) {
        break missingId;
      }

      id = R.id.txt_search_data;
      TextView txtSearchData = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchData == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is the last lookup, so it runs only after the other thirteen succeed. It is
      // fetched as a plain View and checked for null before DivideLineHorizontalBinding.bind
      // receives it as its root.
      View view_line = ViewBindings.findChildViewById(rootView, id);
      if (view_line == null) {
        break missingId;
      }
      DivideLineHorizontalBinding binding_viewLine = DivideLineHorizontalBinding.bind(view_line);

      // The LinearLayout cast throws ClassCastException if the layout's root is of another class.
      return new CallrecordmoreLayoutBinding((LinearLayout) rootView, callTime, callType,
          gridLayout, gvFrom, layoutDepartment, moreAgent, moreConfirm, moreDateEnd, moreDateStart,
          moreReset, moreSubArea, txtSearchData, viewBlank, binding_viewLine);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
