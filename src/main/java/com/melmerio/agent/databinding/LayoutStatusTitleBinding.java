/*
 * Wraps layout_status_title, a LinearLayout root with one child View, statueBar. inflate produces
 * the tree and forwards it to bind, which resolves statueBar by ID and either returns the holder
 * or throws if that child is absent.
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

public final class LayoutStatusTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statueBar;

  private LayoutStatusTitleBinding(@NonNull LinearLayout rootView, @NonNull View statueBar) {
    this.rootView = rootView;
    this.statueBar = statueBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit: it breaks only when statueBar is
    // missing, so the thrown name is always that of R.id.statueBar.
    missingId: {
      id = R.id.statueBar;
      View statueBar = ViewBindings.findChildViewById(rootView, id);
      if (statueBar == null) {
        break missingId;
      }

      // statueBar is kept as a plain View, so its widget class in the layout does not matter.
      return new LayoutStatusTitleBinding((LinearLayout) rootView, statueBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
