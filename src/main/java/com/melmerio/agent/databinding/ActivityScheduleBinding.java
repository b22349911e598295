/*
 * Binds the activity_schedule layout, rooted at a LinearLayout, to five fields: two ImageViews,
 * the list view, the PullToRefreshLayout and the included title, which is wrapped in a
 * CommonTitleBinding. inflate builds the tree and calls bind. bind checks the ids in a fixed order
 * and throws for the first one it cannot find.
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

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  /**
   * A nested binding wrapped around the layout_title view rather than the view itself.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final MyPullUpListView listview;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  /**
   * The constructor takes the nested title binding, not a View, in the third position; bind passes
   * its arguments in the same order.
   */
  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull CommonTitleBinding layoutTitle, @NonNull MyPullUpListView listview,
      @NonNull ImageView nowifi, @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutTitle = layoutTitle;
    this.listview = listview;
    this.nowifi = nowifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before listview, nowifi and swipeRefreshLayout are looked up, so anything it throws
      // surfaces ahead of the absent-view check for those three.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.listview;
      MyPullUpListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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

      return new ActivityScheduleBinding((LinearLayout) rootView, empty, binding_layoutTitle,
          listview, nowifi, swipeRefreshLayout);
    }
    // For an absent nowifi, for instance, id is R.id.nowifi at the break and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
