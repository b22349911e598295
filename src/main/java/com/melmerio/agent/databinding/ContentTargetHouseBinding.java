/*
 * Inflates the content_target_house layout and holds its FrameLayout root with an ImageView, a
 * ScrollDisableListView, a plain View and a PullToRefreshLayout. Both inflate overloads hand the
 * new root to bind. bind resolves the four children by id in declaration order and throws on the
 * first one missing. A returned instance therefore has every field set.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.ScrollDisableListView;

/**
   * A view binding object for views in the layout.
   */
public final class ContentTargetHouseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ScrollDisableListView listview;

  @NonNull
  public final View notClickView;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ContentTargetHouseBinding(@NonNull FrameLayout rootView, @NonNull ImageView empty,
      @NonNull ScrollDisableListView listview, @NonNull View notClickView,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
    this.notClickView = notClickView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTargetHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTargetHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params from it, while the false flag leaves
    // attaching to the explicit addView below. A true attachToParent with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.content_target_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTargetHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id is the one
    // that was missing. For example, with listview absent, empty is found, the second lookup
    // breaks out, and the message names listview.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listview;
      ScrollDisableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.not_click_view;
      View notClickView = ViewBindings.findChildViewById(rootView, id);
      if (notClickView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new ContentTargetHouseBinding((FrameLayout) rootView, empty, listview, notClickView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
