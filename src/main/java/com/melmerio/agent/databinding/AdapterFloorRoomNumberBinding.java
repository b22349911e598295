/*
 * Wraps a floor and room number row whose LinearLayout root is exposed twice, as getRoot() and as
 * llBack, next to a TextView, tvName. Either inflate overload inflates
 * R.layout.adapter_floor_room_number and passes the root to bind. Only tvName is looked up, so
 * R.id.tv_name is the only ID that can be reported missing.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterFloorRoomNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  private AdapterFloorRoomNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloorRoomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloorRoomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the row itself. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.adapter_floor_room_number, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloorRoomNumberBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // llBack is the root view itself, not a looked-up child, so llBack and getRoot() return the
      // same object. A root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The second cast repeats the first one, so it cannot fail once the cast above has
      // succeeded.
      return new AdapterFloorRoomNumberBinding((LinearLayout) rootView, llBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
