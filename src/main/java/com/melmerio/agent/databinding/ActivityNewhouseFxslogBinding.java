/*
 * Binds the activity_newhouse_fxslog layout: a LinearLayout root with an lempty LinearLayout, a
 * MyPullUpListView2, a PullToRefreshLayout and a refresh header. inflate creates the tree and
 * calls bind, which finds the four children in order. The header is wrapped in its own
 * RefreshHeadBinding rather than kept as a plain view. The first missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityNewhouseFxslogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lempty;

  @NonNull
  public final MyPullUpListView2 list;

  /**
   * The header's views are reached through this nested binding. The header view itself is not
   * stored as a separate field.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ActivityNewhouseFxslogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lempty, @NonNull MyPullUpListView2 list,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lempty = lempty;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseFxslogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseFxslogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_newhouse_fxslog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseFxslogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lempty;
      LinearLayout lempty = ViewBindings.findChildViewById(rootView, id);
      if (lempty == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // Looked up as a plain View, since only RefreshHeadBinding.bind consumes it. That call runs
      // before refresh_layout is checked, so it happens even when the later lookup fails.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityNewhouseFxslogBinding((LinearLayout) rootView, lempty, list,
          binding_refreshHeader, refreshLayout);
    }
    // With the header present but refresh_layout absent, id is R.id.refresh_layout and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
