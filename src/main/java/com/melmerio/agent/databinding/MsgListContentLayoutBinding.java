/*
 * Binds the msg_list_content_layout layout: a FrameLayout root with two ImageViews, a
 * SwipeMenuListView and a PullToRefreshLayout, all exposed as fields. Both inflate overloads
 * inflate detached, optionally attach to the parent, and pass the root to bind. bind looks up the
 * four children by ID in order and builds the binding only if each is present. Otherwise it throws
 * naming the first missing ID.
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
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class MsgListContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final SwipeMenuListView listMsg;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private MsgListContentLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView empty,
      @NonNull ImageView imNonet, @NonNull SwipeMenuListView listMsg,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.imNonet = imNonet;
    this.listMsg = listMsg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgListContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgListContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind, and a non-null parent
    // still gives it layout params.
    View root = inflater.inflate(R.layout.msg_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgListContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup uses the type of its field, so a view found under the ID but of another class
    // fails with ClassCastException at the assignment instead of reaching the missing-view path.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.list_msg;
      SwipeMenuListView listMsg = ViewBindings.findChildViewById(rootView, id);
      if (listMsg == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the four views go to the constructor in lookup order.
      return new MsgListContentLayoutBinding((FrameLayout) rootView, empty, imNonet, listMsg,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
