/*
 * Holds the activity_kfdtj layout's root and its single required ListView, found under the id
 * tjlist. Both inflate overloads end in bind, the one place that checks the tree: if tjlist is
 * absent it throws NullPointerException naming that id, so a returned holder always has a usable
 * list.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityKfdtjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView tjlist;

  private ActivityKfdtjBinding(@NonNull LinearLayout rootView, @NonNull ListView tjlist) {
    this.rootView = rootView;
    this.tjlist = tjlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKfdtjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKfdtjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kfdtj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKfdtjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tjlist;
      // Looks only among the root's descendants, so the root view itself is not matched even if it
      // carries this id.
      ListView tjlist = ViewBindings.findChildViewById(rootView, id);
      if (tjlist == null) {
        break missingId;
      }

      return new ActivityKfdtjBinding((LinearLayout) rootView, tjlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
