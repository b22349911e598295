/*
 * Binds the item_new_list layout: a LinearLayout root with two TextViews found by id. inflate
 * creates the root and bind checks for both views before building the binding.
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

public final class ItemNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind after both views are known to be present.
   */
  private ItemNewListBinding(@NonNull LinearLayout rootView, @NonNull TextView num,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.num = num;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, only provides layout params, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // num is checked first. If both views are missing, only num is reported because the search
      // breaks before time is looked up.
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast happens after both lookups and throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemNewListBinding((LinearLayout) rootView, num, time);
    }
    // Turns the failing id into its resource name for the message, for example the name of
    // R.id.time when only num was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
