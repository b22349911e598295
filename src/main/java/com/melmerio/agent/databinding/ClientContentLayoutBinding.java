/*
 * Binds client_content_layout to final typed fields. Its root is a DragContainerLayout holding a
 * PullToRefreshLayout, a SwipeMenuListView and three ImageViews. inflate produces the view tree
 * and bind resolves the children by ID. It returns the binding only when all five are present, and
 * otherwise throws with the first missing ID's name. The root is exposed twice, through getRoot
 * and through dcLayout, and both refer to the same object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

/**
 * A view binding for {@link DragContainerLayout} instances using View Binding.
 */
public final class ClientContentLayoutBinding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView imgAskForLeave;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ClientContentLayoutBinding(@NonNull DragContainerLayout rootView,
      @NonNull DragContainerLayout dcLayout, @NonNull ImageView empty,
      @NonNull ImageView imgAskForLeave, @NonNull SwipeMenuListView list,
      @NonNull ImageView nowifi, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dcLayout = dcLayout;
    this.empty = empty;
    this.imgAskForLeave = imgAskForLeave;
    this.list = list;
    this.nowifi = nowifi;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout parameters. Attachment is left
    // to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.client_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty, img_ask_for_leave, list, nowifi, refresh_layout, and the
    // first one returning null exits the block with id still set to it. For example, a layout
    // lacking nowifi yields a message ending in that ID's resource name.
    missingId: {
      // dcLayout is taken by casting the root rather than by a child lookup, so a root of another
      // type throws ClassCastException before any child is checked.
      DragContainerLayout dcLayout = (DragContainerLayout) rootView;

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      ImageView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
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

      return new ClientContentLayoutBinding((DragContainerLayout) rootView, dcLayout, empty,
          imgAskForLeave, list, nowifi, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
