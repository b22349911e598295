/*
 * Binds the bargaintransfer_layout resource, whose LinearLayout root holds the single ListView
 * bargaintransferList. The inflate overloads inflate the layout and call bind, which returns the
 * binding or throws with the resource name when that list is absent.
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

public final class BargaintransferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bargaintransferList;

  private BargaintransferLayoutBinding(@NonNull LinearLayout rootView,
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
  public static BargaintransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargaintransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bargaintransfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BargaintransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the id stored in id is always bargaintransferList when the
    // break is taken.
    missingId: {
      id = R.id.bargaintransferList;
      ListView bargaintransferList = ViewBindings.findChildViewById(rootView, id);
      if (bargaintransferList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is some other
      // ViewGroup.
      return new BargaintransferLayoutBinding((LinearLayout) rootView, bargaintransferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
