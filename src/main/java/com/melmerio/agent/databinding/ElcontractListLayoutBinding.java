/*
 * Wraps the elcontract_list_layout tree: two ImageViews, a MyPullUpListView, a PullToRefreshLayout
 * and a nested RefreshHeadBinding for the refresh header. bind checks empty, list, nowifi,
 * refresh_header and refresh_layout in that order. It wraps the header view in its own binding as
 * soon as it is found, and builds the instance only after all five are present. Both inflate
 * overloads feed their inflated root into bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ElcontractListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView list;

  @NonNull
  public final ImageView nowifi;

  /**
   * Typed as RefreshHeadBinding, not View: bind wraps the refresh_header view before storing it.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ElcontractListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull MyPullUpListView list, @NonNull ImageView nowifi,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.nowifi = nowifi;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElcontractListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcontractListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elcontract_list_layout, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView; pass a
    // parent whenever attachment is wanted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcontractListLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // Looked up as a plain View because only its ID is checked here; the header's own children
      // are handled by RefreshHeadBinding.bind on the next step.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Runs before refresh_layout is looked up, so the nested bind works on the header even if
      // the outer binding later fails on a missing refresh_layout.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ElcontractListLayoutBinding((LinearLayout) rootView, empty, list, nowifi,
          binding_refreshHeader, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
