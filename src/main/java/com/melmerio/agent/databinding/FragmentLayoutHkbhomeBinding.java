/*
 * Binds the fragment_layout_hkbhome layout, a LinearLayout root holding one RecyclerView, for
 * callers that either inflate it here or pass an existing tree to bind. bind checks that the
 * listmsg2 child exists before it builds the binding, so that field is never null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class FragmentLayoutHkbhomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listmsg2;

  private FragmentLayoutHkbhomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listmsg2) {
    this.rootView = rootView;
    this.listmsg2 = listmsg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutHkbhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutHkbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params, while attaching stays
    // under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.fragment_layout_hkbhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutHkbhomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.listmsg2;
      RecyclerView listmsg2 = ViewBindings.findChildViewById(rootView, id);
      if (listmsg2 == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a LinearLayout; any other root type makes this cast
      // throw ClassCastException.
      return new FragmentLayoutHkbhomeBinding((LinearLayout) rootView, listmsg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
