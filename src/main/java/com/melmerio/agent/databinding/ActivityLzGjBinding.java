/*
 * Gives typed access to the activity_lz_gj layout, whose only required child is a
 * MyPullUpListView2 with ID listview. inflate hands the root to bind, and bind throws a
 * NullPointerException naming the ID if that child is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.MyPullUpListView2;

public final class ActivityLzGjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPullUpListView2 listview;

  /**
   * Private, so only bind creates instances, and only after listview was found.
   */
  private ActivityLzGjBinding(@NonNull LinearLayout rootView, @NonNull MyPullUpListView2 listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzGjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzGjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind gets the layout root; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lz_gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzGjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listview;
      // Searches only below rootView; an element of another class with this ID throws
      // ClassCastException here.
      MyPullUpListView2 listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after listview was found.
      return new ActivityLzGjBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
