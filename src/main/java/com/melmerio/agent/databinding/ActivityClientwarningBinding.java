/*
 * Inflates the activity_clientwarning layout and binds three of its views: an ImageView, a
 * MyPullUpListView and a TextView. inflate builds the root and delegates to bind. bind resolves
 * the three ids in order and either constructs the instance through the private constructor or
 * throws a NullPointerException naming the first unresolved id.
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

public final class ActivityClientwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final MyPullUpListView listview;

  @NonNull
  public final TextView number;

  private ActivityClientwarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView empty,
      @NonNull MyPullUpListView listview, @NonNull TextView number) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientwarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clientwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientwarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listview;
      // Declared as the project's MyPullUpListView, so the element at R.id.listview must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      MyPullUpListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching getRoot's return
      // type. Any other root type throws ClassCastException here.
      return new ActivityClientwarningBinding((LinearLayout) rootView, empty, listview, number);
    }
    // Only reached through a break, never after the return, so id always refers to a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
