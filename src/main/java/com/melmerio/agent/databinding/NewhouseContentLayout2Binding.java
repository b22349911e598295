/*
 * Maps the newhouse_content_layout2 resource onto typed fields, with the same ids and
 * DragContainerLayout root as the layout1 binding but its list typed as MyPullUpListView2. inflate
 * builds the tree and hands the root to bind, which casts it, finds five children in a fixed
 * order, and builds the binding only if none is missing. dcLayout and getRoot() return the same
 * root object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class NewhouseContentLayout2Binding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  /**
   * Filled with rootView itself rather than a looked-up child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final DragContainerLayout dcLayout;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView imgAskForLeave;

  /**
   * Typed as MyPullUpListView2, so a layout whose list id holds any other view type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MyPullUpListView2 list;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, so no field can be null after construction.
   */
  private NewhouseContentLayout2Binding(@NonNull DragContainerLayout rootView,
      @NonNull DragContainerLayout dcLayout, @NonNull ImageView empty,
      @NonNull TextView imgAskForLeave, @NonNull MyPullUpListView2 list,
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
  public static NewhouseContentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseContentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take that container's layout params while attachToRoot false
    // keeps the root as the returned view; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.newhouse_content_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseContentLayout2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id in `id` for the error message.
    int id;
    missingId: {
      // The cast comes first, so a non-DragContainerLayout root fails before any child lookup.
      DragContainerLayout dcLayout = (DragContainerLayout) rootView;

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      TextView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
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

      return new NewhouseContentLayout2Binding((DragContainerLayout) rootView, dcLayout, empty,
          imgAskForLeave, list, nowifi, refreshLayout);
    }
    // For example, with every child present except nowifi, id is R.id.nowifi and refresh_layout is
    // never looked up; getResourceName turns the id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
