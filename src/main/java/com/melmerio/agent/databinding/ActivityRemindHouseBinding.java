/*
 * Gives typed access to the views of the activity_remind_house layout. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up four child views by id and
 * stores them, with the root, in final fields. Either way every listed id must exist under the
 * root and the root must be a LinearLayout, or bind throws instead of returning a partly filled
 * object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

public final class ActivityRemindHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView listLayout;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ActivityRemindHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull MyPullUpListView listLayout, @NonNull ImageView nowifi,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.listLayout = listLayout;
    this.nowifi = nowifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and layout params declared on the layout's
    // root element get no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // addView below; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_remind_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindHouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_layout;
      MyPullUpListView listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; if empty and nowifi are both absent, only
      // empty is reported, because the checks run in order and stop at the first miss.
      return new ActivityRemindHouseBinding((LinearLayout) rootView, empty, listLayout, nowifi,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
