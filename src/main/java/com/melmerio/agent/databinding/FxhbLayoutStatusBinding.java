/*
 * Ties the fxhb_layout_status layout to typed fields. inflate builds the view tree from that
 * resource, may add it to a parent, and passes the root to bind. bind finds the
 * bargaintransferList ListView and keeps it with the LinearLayout root. A binding exists only if
 * its required child was found, so its fields are never null.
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

public final class FxhbLayoutStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bargaintransferList;

  private FxhbLayoutStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bargaintransferList) {
    this.rootView = rootView;
    this.bargaintransferList = bargaintransferList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FxhbLayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FxhbLayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but attaching is left to the next step. Inflating with
    // attach on would return the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fxhb_layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FxhbLayoutStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bargaintransferList;
      ListView bargaintransferList = ViewBindings.findChildViewById(rootView, id);
      if (bargaintransferList == null) {
        break missingId;
      }

      return new FxhbLayoutStatusBinding((LinearLayout) rootView, bargaintransferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
