/*
 * Wraps the activity_fxt_list layout in a typed holder. inflate builds the view tree, and bind
 * looks up each required child by id. bind then returns one object holding every reference, or
 * throws naming the first id it could not find. The root must be a LinearLayout, and the nested
 * refresh header is wrapped in its own RefreshHeadBinding, so its children are reached through
 * that object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityFxtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final ListView newlist;

  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityFxtListBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout line, @NonNull LinearLayout llempty, @NonNull ListView newlist,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.add = add;
    this.line = line;
    this.llempty = llempty;
    this.newlist = newlist;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it; attaching is done just below.
    View root = inflater.inflate(R.layout.activity_fxt_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so callers
      // must pass a parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxtListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block to the throw below; the return inside runs
    // only when all six lookups succeed.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llempty;
      LinearLayout llempty = ViewBindings.findChildViewById(rootView, id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.newlist;
      ListView newlist = ViewBindings.findChildViewById(rootView, id);
      if (newlist == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // The lookup only confirmed that some View has this id; its own children are resolved by
      // RefreshHeadBinding.bind.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityFxtListBinding((LinearLayout) rootView, add, line, llempty, newlist,
          binding_refreshHeader, refreshLayout);
    }
    // id still holds the lookup that failed, so a layout lacking newlist reports a name ending in
    // id/newlist, and only the first absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
