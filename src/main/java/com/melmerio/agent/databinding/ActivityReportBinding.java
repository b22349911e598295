/*
 * Binds the activity_report layout to thirteen typed views plus its LinearLayout root. inflate
 * builds the tree and hands its root to bind. bind looks each id up in a fixed order, and the
 * first one it cannot find is named in a NullPointerException. Only a binding with every view
 * present is ever constructed, so callers can use any public field without null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ClearEditText inputEdit;

  @NonNull
  public final ListView listHistory;

  @NonNull
  public final SwipeMenuListView listview;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView right;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so the only way in is bind, which guarantees every argument was found.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView empty, @NonNull FrameLayout framelayout, @NonNull ImageView imgClear,
      @NonNull ClearEditText inputEdit, @NonNull ListView listHistory,
      @NonNull SwipeMenuListView listview, @NonNull RelativeLayout reTitle, @NonNull TextView right,
      @NonNull ImageView search, @NonNull LinearLayout searchHistoryLayout,
      @NonNull PullToRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.empty = empty;
    this.framelayout = framelayout;
    this.imgClear = imgClear;
    this.inputEdit = inputEdit;
    this.listHistory = listHistory;
    this.listview = listview;
    this.reTitle = reTitle;
    this.right = right;
    this.search = search;
    this.searchHistoryLayout = searchHistoryLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, leaving the detached root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attaching stays off; the
    // explicit addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow field order, back first and title last, which fixes which id is reported when
    // several are missing.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the cast to each field's class happens at the assignment;
      // a view of the wrong class under an id makes bind throw ClassCastException here rather than
      // the NullPointerException below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.input_edit;
      ClearEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.list_history;
      ListView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.listview;
      // The layout must declare SwipeMenuListView itself under this id, not a plain ListView, or
      // the assignment fails on the cast.
      SwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All thirteen lookups returned views, so the constructor receives no nulls.
      return new ActivityReportBinding((LinearLayout) rootView, back, empty, framelayout, imgClear,
          inputEdit, listHistory, listview, reTitle, right, search, searchHistoryLayout,
          swipeRefreshLayout, title);
    }
    // Resource names are readable where raw ids are not, so the message says which view, e.g.
    // search_history_layout, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
