/*
 * Gives typed access to the distance and info TextViews inside the item_loupan_pt layout, whose
 * root is a LinearLayout. inflate turns the layout into views and delegates to bind. bind checks
 * distance, then info, and either returns a holder with both or throws naming the first ID it
 * could not find. Each holder refers only to views under the root passed to bind.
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

public final class ItemLoupanPtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView info;

  private ItemLoupanPtBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.distance = distance;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoupanPtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so the caller
    // supplies them when it later adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoupanPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_loupan_pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoupanPtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView distance = ViewBindings.findChildViewById(rootView, R.id.distance);
      if (distance == null) {
        id = R.id.distance;
        break missingId;
      }

      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      // Reached only after distance was found; a missing info records its ID and breaks out, so
      // the constructor below is never called with a null view.
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // for example a view inflated from a different layout.
      return new ItemLoupanPtBinding((LinearLayout) rootView, distance, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
