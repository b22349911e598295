/*
 * Binds the item_home_type2 layout to typed views: two text views and an image found as children,
 * plus the LinearLayout root, which also serves as llContent. inflate inflates the layout and then
 * calls bind. bind resolves dot, img and type in that order, stops at the first that is absent,
 * and throws with its resource name. Otherwise it returns the assembled instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHomeType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView img;

  /**
   * Set from the root by cast in bind, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView type;

  private ItemHomeType2Binding(@NonNull LinearLayout rootView, @NonNull TextView dot,
      @NonNull ImageView img, @NonNull LinearLayout llContent, @NonNull TextView type) {
    this.rootView = rootView;
    this.dot = dot;
    this.img = img;
    this.llContent = llContent;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately below; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_home_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeType2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is dot, img, type; id always holds the view being checked, so a break reports the
    // first missing one, for example img when dot is present.
    missingId: {
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup does not match the
      // root view itself; a non-LinearLayout root throws ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemHomeType2Binding((LinearLayout) rootView, dot, img, llContent, type);
    }
    // Only reached by a break; the name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
