/*
 * Wraps the newhouse_content_layout resource, whose root is a LinearLayout and whose list is a
 * SwipeMenuListView. inflate builds the tree and passes its root to bind, which finds four
 * children by id in order and builds the binding only when all are present; this binding keeps no
 * alias of the root apart from getRoot().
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

public final class NewhouseContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind and every view passed in is non-null.
   */
  private NewhouseContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull SwipeMenuListView list, @NonNull ImageView nowifi,
      @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.nowifi = nowifi;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's root is returned; a true attachToParent
    // requires a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.newhouse_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseContentLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // Assigned before the lookup so that a break carries the id of the missing view.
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

      // The root is cast only after all four lookups, so a non-LinearLayout root throws
      // ClassCastException even when every child exists.
      return new NewhouseContentLayoutBinding((LinearLayout) rootView, empty, list, nowifi,
          refreshLayout);
    }
    // If empty and list exist but nowifi is absent, id is R.id.nowifi, refresh_layout is never
    // checked, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
