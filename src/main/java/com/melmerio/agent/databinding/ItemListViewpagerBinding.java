/*
 * Binds the item_list_viewpager layout, whose LinearLayout root holds two ImageViews named empty
 * and nowifi, a SwipeMenuListView and a PullToRefreshLayout. inflate creates the view and passes
 * it to bind. bind finds each child in declaration order and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemListViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  /**
   * Typed as the app's SwipeMenuListView widget, so the lookup for list_track must find that class
   * or a subclass of it.
   */
  @NonNull
  public final SwipeMenuListView listTrack;

  @NonNull
  public final ImageView nowifi;

  /**
   * The field name comes from the swipeRefreshLayout id, but the view's type is
   * PullToRefreshLayout.
   */
  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ItemListViewpagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull SwipeMenuListView listTrack, @NonNull ImageView nowifi,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.listTrack = listTrack;
    this.nowifi = nowifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_track;
      // The generic lookup's result is cast on assignment, so a list_track view of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      SwipeMenuListView listTrack = ViewBindings.findChildViewById(rootView, id);
      if (listTrack == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ItemListViewpagerBinding((LinearLayout) rootView, empty, listTrack, nowifi,
          swipeRefreshLayout);
    }
    // If list_track is absent, id was last set to R.id.list_track, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
