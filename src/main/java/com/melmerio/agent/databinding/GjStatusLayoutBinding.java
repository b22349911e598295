/*
 * Binds the gj_status_layout layout. inflate creates the tree from that resource and may add it to
 * a parent. bind finds the statuslist ListView, which callers fill through the public field, while
 * getRoot exposes the LinearLayout root.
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

public final class GjStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statuslist;

  private GjStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView statuslist) {
    this.rootView = rootView;
    this.statuslist = statuslist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gj_status_layout, parent, false);
    if (attachToParent) {
      // addView runs after inflation so the returned binding still wraps the inflated root, not
      // the parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.statuslist;
      ListView statuslist = ViewBindings.findChildViewById(rootView, id);
      if (statuslist == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException here.
      return new GjStatusLayoutBinding((LinearLayout) rootView, statuslist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
