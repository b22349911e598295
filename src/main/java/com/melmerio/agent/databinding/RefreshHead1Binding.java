/*
 * Binds the refresh_head1 layout: a RelativeLayout root with three ImageViews and one TextView
 * found by id. The root is also exposed as headView, so headView and getRoot refer to the same
 * object. bind checks pull_icon, refreshing_icon, state_iv and state_tv in that order and throws
 * naming the first one absent. The inflate methods inflate the layout and pass its root to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class RefreshHead1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout headView;

  public final ImageView pullIcon;

  public final ImageView refreshingIcon;

  public final ImageView stateIv;

  public final TextView stateTv;

  private RefreshHead1Binding(RelativeLayout rootView, RelativeLayout headView, ImageView pullIcon,
      ImageView refreshingIcon, ImageView stateIv, TextView stateTv) {
    this.rootView = rootView;
    this.headView = headView;
    this.pullIcon = pullIcon;
    this.refreshingIcon = refreshingIcon;
    this.stateIv = stateIv;
    this.stateTv = stateTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RefreshHead1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes its layout params from parent during inflation without being attached. addView
   * attaches it afterwards, so a true attachToParent needs a non-null parent.
   */
  public static RefreshHead1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_head1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshHead1Binding bind(View rootView) {
    // This cast runs before any child lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing child is reported.
    RelativeLayout headView = (RelativeLayout) rootView;

    // A missing required child breaks out with its id for the error below.
    int id;
    // For example, with refreshing_icon and state_tv both absent, the search stops at
    // refreshing_icon and only that id is named.
    missingId: {
      id = R.id.pull_icon;
      ImageView pullIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.refreshing_icon;
      ImageView refreshingIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIcon == null) {
        break missingId;
      }

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      return new RefreshHead1Binding((RelativeLayout) rootView, headView, pullIcon, refreshingIcon,
          stateIv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
