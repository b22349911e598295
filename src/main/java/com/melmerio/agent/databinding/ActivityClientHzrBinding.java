/*
 * Binds the activity_client_hzr layout to typed fields for its root and six child views. inflate
 * creates the view tree and hands the root to bind. bind resolves each id in order and throws a
 * NullPointerException naming the first id it cannot find. The refresh_header view is exposed as a
 * nested RefreshHeadBinding, and listview is typed as a plain ListView, not the NoScrollListView
 * used in the sibling binding.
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

public final class ActivityClientHzrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout lempty;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ListView listview;

  /**
   * Nested binding for the refresh_header view; its child views are read through this object, not
   * looked up again.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Private, so only bind builds instances, and only after every lookup has succeeded.
   */
  private ActivityClientHzrBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout lempty, @NonNull LinearLayout line, @NonNull ListView listview,
      @NonNull RefreshHeadBinding refreshHeader, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.add = add;
    this.lempty = lempty;
    this.line = line;
    this.listview = listview;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientHzrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientHzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_client_hzr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientHzrBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it identifies the missing view.
    int id;
    // Each null lookup breaks out here at once; e.g. if add and lempty exist but line does not, id
    // stays R.id.line and listview and later ids are never looked up.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.lempty;
      LinearLayout lempty = ViewBindings.findChildViewById(rootView, id);
      if (lempty == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind always gets a real view.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityClientHzrBinding((LinearLayout) rootView, add, lempty, line, listview,
          binding_refreshHeader, refreshLayout);
    }
    // Turns the last attempted id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
