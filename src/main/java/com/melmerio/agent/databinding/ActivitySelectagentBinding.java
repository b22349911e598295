/*
 * Lets callers reach the activity_selectagent views through typed fields instead of repeated
 * findViewById calls. The inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and throws on the first one that is missing; otherwise it stores all of them,
 * together with the root, in final fields.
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

/**
 * Binds activity_selectagent, with five views under a LinearLayout root, three of them custom
 * widgets from com.melmerio.agent.widget.
 */
public final class ActivitySelectagentBinding implements ViewBinding {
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

  private ActivitySelectagentBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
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
  public static ActivitySelectagentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no container yet: nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_selectagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectagentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The custom widgets are found through the same generic lookup, which returns whatever type
    // the variable asks for. A view under that id of another class would fail with a
    // ClassCastException at the assignment.
    missingId: {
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

      return new ActivitySelectagentBinding((LinearLayout) rootView, empty, listAgent,
          swipeRefreshLayout, txtAgent, txtPublic);
    }
    // Only reached after a break, so id names the first missing view, for example list_agent when
    // empty was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
