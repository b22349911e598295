/*
 * Inflates the activity_client_znpp layout and exposes four of its descendant views as fields.
 * Either inflate overload creates the root and hands it to bind. bind finds fxhk, line, listview
 * and notxt in that order and throws on the first one absent, so a returned instance always has
 * every field set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityClientZnppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fxhk;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView notxt;

  private ActivityClientZnppBinding(@NonNull LinearLayout rootView, @NonNull TextView fxhk,
      @NonNull LinearLayout line, @NonNull ListView listview, @NonNull TextView notxt) {
    this.rootView = rootView;
    this.fxhk = fxhk;
    this.line = line;
    this.listview = listview;
    this.notxt = notxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientZnppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientZnppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it. Attaching happens on the next line only when requested, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_client_znpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientZnppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fxhk;
      TextView fxhk = ViewBindings.findChildViewById(rootView, id);
      if (fxhk == null) {
        break missingId;
      }

      id = R.id.line;
      // R.id.line names a nested LinearLayout, separate from the root, which is also a
      // LinearLayout but is never looked up by id.
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.notxt;
      TextView notxt = ViewBindings.findChildViewById(rootView, id);
      if (notxt == null) {
        break missingId;
      }

      return new ActivityClientZnppBinding((LinearLayout) rootView, fxhk, line, listview, notxt);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, if fxhk and line were found but listview was not, it names R.id.listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
