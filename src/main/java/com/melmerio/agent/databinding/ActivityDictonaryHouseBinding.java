/*
 * Gives typed access to the six required views of the activity_dictonary_house layout: two image
 * views, a clearable text field, a swipe-menu list, a text view and a pull-to-refresh container.
 * Inflation and binding are split so an already inflated tree can also be wrapped. bind checks
 * each id in a fixed order and the constructor runs only when all six resolve, so every public
 * field is non-null afterwards.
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
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

public final class ActivityDictonaryHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ClearEditText etClearView;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final ImageView nowifi;

  @NonNull
  public final TextView right;

  @NonNull
  public final PullToRefreshLayout swipeRefreshLayout;

  private ActivityDictonaryHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull ClearEditText etClearView, @NonNull SwipeMenuListView listView,
      @NonNull ImageView nowifi, @NonNull TextView right,
      @NonNull PullToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.etClearView = etClearView;
    this.listView = listView;
    this.nowifi = nowifi;
    this.right = right;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictonaryHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictonaryHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the one-argument overload can pass a null parent, while a
    // given parent still contributes layout params; addView runs only for attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dictonary_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictonaryHouseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it names the view that was not
    // found; lookups stop at the first missing view, so later ids are never checked.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_clear_view;
      ClearEditText etClearView = ViewBindings.findChildViewById(rootView, id);
      if (etClearView == null) {
        break missingId;
      }

      id = R.id.list_view;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nowifi;
      ImageView nowifi = ViewBindings.findChildViewById(rootView, id);
      if (nowifi == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PullToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException after all six lookups succeed.
      return new ActivityDictonaryHouseBinding((LinearLayout) rootView, empty, etClearView,
          listView, nowifi, right, swipeRefreshLayout);
    }
    // getResourceName yields the full package:type/entry name, so a missing list_view is reported
    // by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
