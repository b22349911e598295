/*
 * Binds the activity_newhouse_city layout: an empty ImageView, a hint TextView, a
 * MyPullUpListView, an llSlidebar container and a SlideBar, plus the root LinearLayout itself.
 * inflate builds the tree and defers to bind. bind looks the five children up in order and fails
 * fast with a NullPointerException naming the first absent one.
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
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.SlideBar;

public final class ActivityNewhouseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final MyPullUpListView listview;

  @NonNull
  public final LinearLayout llSlidebar;

  /**
   * Holds the same object as root, since bind hands the root LinearLayout to the constructor
   * twice. getRoot and this field reach one and the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlideBar sidebar;

  private ActivityNewhouseCityBinding(@NonNull LinearLayout root, @NonNull ImageView empty,
      @NonNull TextView hint, @NonNull MyPullUpListView listview,
      @NonNull LinearLayout llSlidebar, @NonNull LinearLayout rootView,
      @NonNull SlideBar sidebar) {
    this.root = root;
    this.empty = empty;
    this.hint = hint;
    this.listview = listview;
    this.llSlidebar = llSlidebar;
    this.rootView = rootView;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewhouseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. When attachToParent is
    // true the root is added here, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_newhouse_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.listview;
      MyPullUpListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_slidebar;
      LinearLayout llSlidebar = ViewBindings.findChildViewById(rootView, id);
      if (llSlidebar == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly to fill the rootView field. A root that
      // is not a LinearLayout throws ClassCastException here, before sidebar is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sidebar;
      SlideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      return new ActivityNewhouseCityBinding((LinearLayout) rootView, empty, hint, listview,
          llSlidebar, rootView1, sidebar);
    }
    // Only reached through a break, so id is the first missing view's id. For example, with empty
    // and hint present but listview absent, id is R.id.listview and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
