/*
 * Turns the adapter_room_number layout into a holder exposing a floor TextView and a nested
 * RecyclerView under a LinearLayout root. The inflate overloads hand the root to bind, which
 * resolves both children by id and throws naming the first missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterRoomNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRoomCell;

  @NonNull
  public final TextView tvFloor;

  private AdapterRoomNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRoomCell, @NonNull TextView tvFloor) {
    this.rootView = rootView;
    this.recyclerViewRoomCell = recyclerViewRoomCell;
    this.tvFloor = tvFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_room_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked before tv_floor, so when both are absent the error names
      // recyclerViewRoomCell.
      id = R.id.recyclerViewRoomCell;
      RecyclerView recyclerViewRoomCell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomCell == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      // The RecyclerView is only found here, not configured: no layout manager or adapter is set
      // on it. A root that is not a LinearLayout throws ClassCastException at this cast.
      return new AdapterRoomNumberBinding((LinearLayout) rootView, recyclerViewRoomCell, tvFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
