/*
 * Binds callrecordlist_layout. bind finds two ImageViews, a SwipeMenuListView and a
 * PullToRefreshLayout under the root. It also wraps the view found at refresh_header in a nested
 * RefreshHeadBinding through that class's bind. A missing id stops the search and raises a
 * NullPointerException that names it.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class CallrecordlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final ImageView nowifi;

  /**
   * Refers to the nested binding built from the refresh_header view, not to the view itself.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private CallrecordlistLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull SwipeMenuListView list, @NonNull ImageView nowifi,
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
  public static CallrecordlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallrecordlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the value handed to bind; an attach
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.callrecordlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallrecordlistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      SwipeMenuListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      // The header is first fetched as a plain View, so any class is accepted at this id. Only
      // after the null check is it passed to RefreshHeadBinding.bind as that binding's root.
      id = R.id.refresh_header;
      View refresh_header = ViewBindings.findChildViewById(rootView, id);
      if (refresh_header == null) {
        break missingId;
      }
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refresh_header);

      // refresh_layout is searched after the header. A missing header, or an exception from
      // RefreshHeadBinding.bind, therefore ends bind before refresh_layout is looked up.
      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CallrecordlistLayoutBinding((LinearLayout) rootView, empty, list, nowifi,
          binding_refreshHeader, refreshLayout);
    }
    // Names the first missing id. For example, if empty and list were found but nowifi was not,
    // this is the name of R.id.nowifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
