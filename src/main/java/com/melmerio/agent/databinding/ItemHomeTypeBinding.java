/*
 * Binds the item_home_type layout to typed views: a LinearLayout root, also exposed as llContent,
 * plus an image and two text views. Each inflate method inflates that layout and then calls bind.
 * bind finds the children by id in a fixed order and throws with the resource name of the first
 * one it cannot find. Otherwise it returns an instance that holds the root and all four
 * references.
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

public final class ItemHomeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Set in bind from the root by cast, so it is always the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView scheduleBadge;

  @NonNull
  public final TextView type;

  private ItemHomeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llContent, @NonNull TextView scheduleBadge, @NonNull TextView type) {
    this.rootView = rootView;
    this.img = img;
    this.llContent = llContent;
    this.scheduleBadge = scheduleBadge;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachment off, then added below only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id changes before each search, the first failure is what gets reported: with img
    // present and scheduleBadge absent, scheduleBadge is named and type is skipped.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the child lookup only looks below the root; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.scheduleBadge;
      TextView scheduleBadge = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBadge == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemHomeTypeBinding((LinearLayout) rootView, img, llContent, scheduleBadge, type);
    }
    // Only reached by a break; builds a readable resource name from the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
