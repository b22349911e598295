/*
 * Wraps the layout activity_newhouse_rc and holds direct references to its root LinearLayout, the
 * LinearLayout lempty and the ListView list. Callers get an instance from inflate, which builds
 * the view tree and passes it to bind, or they call bind on a tree that already exists. bind looks
 * up each child by id and returns a fully populated binding or throws.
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

public final class ActivityNewhouseRcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lempty;

  @NonNull
  public final ListView list;

  private ActivityNewhouseRcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lempty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.lempty = lempty;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from that container. Attaching
    // separately below means the inflater returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_newhouse_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseRcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.lempty;
      LinearLayout lempty = ViewBindings.findChildViewById(rootView, id);
      if (lempty == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityNewhouseRcBinding((LinearLayout) rootView, lempty, list);
    }
    // Lookups run lempty first, then list. If lempty is found and list is missing, id holds
    // R.id.list at the break and the message names list; if both are missing, lempty is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
