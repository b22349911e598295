/*
 * Wraps the source_content_layout tree, exposing its LinearLayout root, a SwipeMenuListView, a
 * RecyclerView, a PullToRefreshLayout and two ImageViews through final fields. Inflation goes
 * through bind, which checks five children in order and only then builds the instance, so callers
 * can use every field without null checks. dcLayout is not looked up by id: bind uses the root
 * view itself for it, so dcLayout and getRoot return the same object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class SourceContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dcLayout;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView typerecycle;

  private SourceContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dcLayout, @NonNull ImageView empty, @NonNull SwipeMenuListView list,
      @NonNull ImageView nowifi, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull RecyclerView typerecycle) {
    this.rootView = rootView;
    this.dcLayout = dcLayout;
    this.empty = empty;
    this.list = list;
    this.nowifi = nowifi;
    this.refreshLayout = refreshLayout;
    this.typerecycle = typerecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.source_content_layout, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceContentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // dcLayout is the root itself rather than a descendant, so it needs no lookup and can never
      // be reported as missing. The cast also runs before any check, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout dcLayout = (LinearLayout) rootView;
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

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typerecycle;
      RecyclerView typerecycle = ViewBindings.findChildViewById(rootView, id);
      if (typerecycle == null) {
        break missingId;
      }

      return new SourceContentLayoutBinding((LinearLayout) rootView, dcLayout, empty, list, nowifi,
          refreshLayout, typerecycle);
    }
    // If empty is present but list is absent, id still holds R.id.list when the block is left, so
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
