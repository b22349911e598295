/*
 * Binds the activity_trackrecord1 layout: an ImageView, an included title bar wrapped in its own
 * CommonTitleBinding, a SwipeMenuListView and a PullToRefreshLayout. inflate builds the tree and
 * hands its root to bind. bind finds the four ids in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class ActivityTrackrecord1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final SwipeMenuListView listview;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ActivityTrackrecord1Binding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull CommonTitleBinding layoutTitle, @NonNull SwipeMenuListView listview,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.layoutTitle = layoutTitle;
    this.listview = listview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackrecord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackrecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_trackrecord1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackrecord1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included title is looked up as a plain View, since its own binding is built from it on
      // the next step rather than stored as a raw view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the listview lookup, so the title's binding is created even when a later check
      // fails and the result is thrown away.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.listview;
      SwipeMenuListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTrackrecord1Binding((LinearLayout) rootView, empty, binding_layoutTitle,
          listview, swipeRefreshLayout);
    }
    // For example, with the listview missing, id is R.id.listview here and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
