/*
 * Turns the list screen's layout into an object whose fields hold its add button, containers, list
 * view, pull-to-refresh layout and a nested binding for the refresh header. inflate builds
 * R.layout.activity_qsjl_list and passes the root to bind. bind looks up each id in order. For the
 * header it finds the included view first and then hands it to RefreshHeadBinding.bind. Any
 * missing id stops the chain and throws with that id's resource name.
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

public final class ActivityQsjlListBinding implements ViewBinding {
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

  /**
   * A nested binding, not a View: the header's own views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final RefreshHeadBinding refreshHeader;

  /**
   * The app's own refresh container, found by id like the other views.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ActivityQsjlListBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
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
  public static ActivityQsjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qsjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsjlListBinding bind(@NonNull View rootView) {
    int id;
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
      // Looked up as a plain View because the header's type is set by the included layout; only
      // its presence is checked here.
      View refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      // Runs after the null check, so a missing header is reported under refresh_header, while
      // failures inside the header surface from RefreshHeadBinding.bind.
      RefreshHeadBinding binding_refreshHeader = RefreshHeadBinding.bind(refreshHeader);

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQsjlListBinding((LinearLayout) rootView, add, line, llempty, newlist,
          binding_refreshHeader, refreshLayout);
    }
    // id still names the lookup that failed, so the message gives its full resource name, such as
    // one ending in ":id/newlist".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
