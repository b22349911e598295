/*
 * Binds the bargaincheck_layout, whose LinearLayout root holds a single ListView bargaincheckList.
 * bind performs the one lookup and returns an instance, or throws a NullPointerException naming
 * bargaincheckList when the id is absent. Both inflate overloads build the tree first and then
 * call bind.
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

public final class BargaincheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bargaincheckList;

  private BargaincheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bargaincheckList) {
    this.rootView = rootView;
    this.bargaincheckList = bargaincheckList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BargaincheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargaincheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bargaincheck_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BargaincheckLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bargaincheckList;
      // With only one required view, the id variable can only hold R.id.bargaincheckList when the
      // exception is built.
      ListView bargaincheckList = ViewBindings.findChildViewById(rootView, id);
      if (bargaincheckList == null) {
        break missingId;
      }

      return new BargaincheckLayoutBinding((LinearLayout) rootView, bargaincheckList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
