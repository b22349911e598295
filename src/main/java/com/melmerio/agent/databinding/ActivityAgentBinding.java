/*
 * Binds the five required views of the activity_agent layout to final fields: an ImageView, a
 * MyPullUpListView, a PullToRefreshLayout, a ClearEditText and a TextView, all under a
 * LinearLayout root. Callers either inflate the layout, which hands its root to bind, or call bind
 * on an existing tree. bind checks the ids in a fixed order and throws naming the first absent
 * one, so every field of a returned instance is set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView listAgent;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ClearEditText txtAgent;

  @NonNull
  public final TextView txtPublic;

  private ActivityAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull MyPullUpListView listAgent, @NonNull PullToRefreshLayout swipeRefreshLayout,
      @NonNull ClearEditText txtAgent, @NonNull TextView txtPublic) {
    this.rootView = rootView;
    this.empty = empty;
    this.listAgent = listAgent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAgent = txtAgent;
    this.txtPublic = txtPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's LayoutParams; adding the root
    // to parent is done explicitly below, before bind runs.
    View root = inflater.inflate(R.layout.activity_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in field order, from empty to txt_public. If both list_agent and
      // txt_agent are missing, the exception names list_agent, because it is checked first.
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_agent;
      MyPullUpListView listAgent = ViewBindings.findChildViewById(rootView, id);
      if (listAgent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      ClearEditText txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_public;
      TextView txtPublic = ViewBindings.findChildViewById(rootView, id);
      if (txtPublic == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityAgentBinding((LinearLayout) rootView, empty, listAgent, swipeRefreshLayout,
          txtAgent, txtPublic);
    }
    // The resource name, not the integer id, goes into the message, so a failure reads as the id's
    // entry name, for example id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
