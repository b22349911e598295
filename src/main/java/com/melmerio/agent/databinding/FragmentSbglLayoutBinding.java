/*
 * Binds the fragment_sbgl_layout layout under a ConstraintLayout root. It exposes an ImageView
 * empty, a MyPullUpListView2 list, a PullToRefreshLayout and the view under refresh_header, which
 * is wrapped in its own RefreshHeadBinding. bind looks up empty, list, refresh_header and
 * refresh_layout in that order and throws naming the first one absent. Both inflate overloads end
 * in bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class FragmentSbglLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView2 list;

  /**
   * This field holds a binding object rather than a view. Callers reach the header through it, not
   * through a raw View field.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private FragmentSbglLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView empty,
      @NonNull MyPullUpListView2 list, @NonNull RefreshHeadBinding refreshHeader,
      @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbglLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is unattached and has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbglLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbgl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbglLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      MyPullUpListView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // The header is fetched as a plain View because its contents are resolved by
      // RefreshHeadBinding; the null check here only confirms it is present.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // This runs before refresh_layout is looked up, so anything RefreshHeadBinding.bind throws
      // leaves bind before refresh_layout is checked.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The nested header binding is passed to the constructor instead of the raw header view.
      return new FragmentSbglLayoutBinding((ConstraintLayout) rootView, empty, list,
          binding_refreshHeader, refreshLayout);
    }
    // This path is taken only when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
