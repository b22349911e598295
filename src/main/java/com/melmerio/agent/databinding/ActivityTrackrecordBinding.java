/*
 * Binds the activity_trackrecord layout's empty-state ImageView, included title bar,
 * SwipeMenuListView and PullToRefreshLayout to final fields. inflate creates the view tree and
 * passes its root to bind. bind checks the four ids in order, wraps the title view in a
 * CommonTitleBinding as it goes, and constructs the binding only when nothing is missing. The
 * first absent id ends in a NullPointerException.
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

public final class ActivityTrackrecordBinding implements ViewBinding {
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

  private ActivityTrackrecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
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
  public static ActivityTrackrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; parent, when given, only shapes layout
    // params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_trackrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because the field stores the nested CommonTitleBinding built from it,
      // not the view itself.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is made before listview and swipeRefreshLayout are checked, so a later
      // missing id still throws after this call has run.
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

      // All four lookups passed; rootView must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new ActivityTrackrecordBinding((LinearLayout) rootView, empty, binding_layoutTitle,
          listview, swipeRefreshLayout);
    }
    // If swipeRefreshLayout is the first view not found, id equals R.id.swipeRefreshLayout here
    // and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
