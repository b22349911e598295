/*
 * Binds the popwindow_zskcgx layout, a LinearLayout root holding a blank view, cancle and empty
 * images and a MyPullUpListView list, through inflate, which passes the new root to bind. bind
 * resolves the four ids in order and returns an instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class PopwindowZskcgxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView list;

  /**
   * Private, so every instance has all four views present.
   */
  private PopwindowZskcgxBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull ImageView empty, @NonNull MyPullUpListView list) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowZskcgxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowZskcgxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters and attaches separately with addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popwindow_zskcgx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowZskcgxBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Ids are checked as blank, cancle, empty, list; if empty is absent, id stays R.id.empty and
    // list is not looked up.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      // findChildViewById is generic, so a view with this id that is not a MyPullUpListView fails
      // with ClassCastException here rather than being reported as missing.
      MyPullUpListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PopwindowZskcgxBinding((LinearLayout) rootView, blank, cancle, empty, list);
    }
    // The message ends with the full package:type/entry name of the missing id, such as id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
