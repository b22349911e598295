/*
 * Binds the activity_client_fxdkfy layout, whose root is a LinearLayout, to typed references for
 * its ImageView empty and its ListView listview. inflate builds the tree from that layout and
 * hands its root to bind. bind looks up both ids in that order and either returns a binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityClientFxdkfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ListView listview;

  private ActivityClientFxdkfyBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientFxdkfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientFxdkfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_client_fxdkfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientFxdkfyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new ActivityClientFxdkfyBinding((LinearLayout) rootView, empty, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
