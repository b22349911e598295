/*
 * Binds the activity_fxt_house layout. inflate builds the tree, and bind looks up four required
 * children by id, wrapping the refresh_header child in its own RefreshHeadBinding before the
 * private constructor stores them. A missing child makes bind throw with that child's resource
 * name, so a returned binding never holds a null field.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityFxtHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final ListView newlist;

  /**
   * Holds a nested binding rather than a bare view, so callers reach the header's own children
   * through that binding's fields.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ActivityFxtHouseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llempty,
      @NonNull ListView newlist, @NonNull RefreshHeadBinding refreshHeader,
      @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static ActivityFxtHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxtHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is only attached below by addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fxt_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxtHouseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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
      // Fetched as a plain View because its children are bound by RefreshHeadBinding.bind rather
      // than here.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Runs before refresh_layout is looked up, so an exception thrown while binding the header
      // propagates uncaught and is raised before a missing refresh_layout could be reported.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the nested header binding is passed
      // instead of the raw header view.
      return new ActivityFxtHouseBinding((LinearLayout) rootView, llempty, newlist,
          binding_refreshHeader, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
