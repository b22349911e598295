/*
 * Binds the layout activity_news_list to its root LinearLayout, the LinearLayout llempty and the
 * project's MyPullUpListView newlist. inflate builds the tree and passes it to bind, which finds
 * both children by id and returns the binding, or throws a NullPointerException naming the first
 * id not found.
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
import com.melmerio.agent.widget.MyPullUpListView;

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final MyPullUpListView newlist;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llempty,
      @NonNull MyPullUpListView newlist) {
    this.rootView = rootView;
    this.llempty = llempty;
    this.newlist = newlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching happens below, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.llempty;
      LinearLayout llempty = ViewBindings.findChildViewById(rootView, id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.newlist;
      // The lookup is cast to MyPullUpListView here, so a different class under R.id.newlist
      // throws ClassCastException instead of the missing-view error.
      MyPullUpListView newlist = ViewBindings.findChildViewById(rootView, id);
      if (newlist == null) {
        break missingId;
      }

      return new ActivityNewsListBinding((LinearLayout) rootView, llempty, newlist);
    }
    // If llempty is missing, id is R.id.llempty at the break and newlist is never searched; if
    // only newlist is missing, id is R.id.newlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
