/*
 * Binds the refresh_head layout with the same five fields and lookup order as RefreshHead1Binding:
 * a RelativeLayout root, reused as headView, plus pull_icon, refreshing_icon, state_iv and
 * state_tv found by id. bind builds the binding only when all four children exist, and otherwise
 * throws with the first missing id. The inflate methods inflate the layout and hand its root to
 * bind.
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

public final class RefreshHeadBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout headView;

  public final ImageView pullIcon;

  public final ImageView refreshingIcon;

  public final ImageView stateIv;

  public final TextView stateTv;

  private RefreshHeadBinding(RelativeLayout rootView, RelativeLayout headView, ImageView pullIcon,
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

  public static RefreshHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate gets parent so the root receives fitting layout params, but attaching is left to
   * addView. That call requires parent to be non-null whenever attachToParent is true.
   */
  public static RefreshHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshHeadBinding bind(View rootView) {
    // The root is cast before the lookups, so a wrong root type throws ClassCastException before
    // any child check runs.
    RelativeLayout headView = (RelativeLayout) rootView;

    // A missing required child breaks out with its id for the error below.
    int id;
    // If pull_icon is present but state_iv is absent, id is R.id.state_iv when the block is left,
    // and state_tv is never looked up.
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

      return new RefreshHeadBinding((RelativeLayout) rootView, headView, pullIcon, refreshingIcon,
          stateIv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
