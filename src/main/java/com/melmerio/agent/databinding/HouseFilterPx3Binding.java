/*
 * Wraps the house_filter_px3 layout, a LinearLayout with one RecyclerView and one plain view, in
 * an object of direct references. inflate builds the tree and passes it to bind. bind checks both
 * children, throws with the first missing one's resource name, and otherwise casts the root and
 * builds the object.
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

public final class HouseFilterPx3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pxrecycle;

  @NonNull
  public final View viewBlank;

  /**
   * Private; objects come only from bind once both views are found.
   */
  private HouseFilterPx3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView pxrecycle,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.pxrecycle = pxrecycle;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterPx3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFilterPx3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_filter_px3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFilterPx3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      id = R.id.pxrecycle;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // counting as missing.
      RecyclerView pxrecycle = ViewBindings.findChildViewById(rootView, id);
      if (pxrecycle == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new HouseFilterPx3Binding((LinearLayout) rootView, pxrecycle, viewBlank);
    }
    // Example: with pxrecycle found but view_blank missing, id holds R.id.view_blank and its full
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
