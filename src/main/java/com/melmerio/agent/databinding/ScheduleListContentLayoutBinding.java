/*
 * Holds typed references into the schedule_list_content_layout layout: a FrameLayout root, two
 * ImageViews, a MyPullUpListView and a PullToRefreshLayout. Inflation goes through inflate, which
 * hands the new view to bind; bind can also be called on a view inflated elsewhere. Either path
 * yields a holder whose fields are all non-null, or an exception.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ScheduleListContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final MyPullUpListView listView;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ScheduleListContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView empty, @NonNull ImageView imNonet, @NonNull MyPullUpListView listView,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.imNonet = imNonet;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind always receives that root; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.schedule_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty;
      // findChildViewById searches below rootView rather than rootView itself, so each id must
      // belong to a descendant; a null result jumps past the constructor to the throw.
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.listView;
      MyPullUpListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ScheduleListContentLayoutBinding((FrameLayout) rootView, empty, imNonet, listView,
          swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name, so a missing swipeRefreshLayout, for example, is reported by that entry name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
