/*
 * Binds the item_list_sbarginnum layout: three TextViews plus a root LinearLayout that is also
 * exposed as the line field. bind casts the root first, then resolves shuxing, type and type1. It
 * either constructs the binding or throws, naming the missing id.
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

public final class ItemListSbarginnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through line and through getRoot affect one
   * view.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView shuxing;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type1;

  private ItemListSbarginnumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView shuxing, @NonNull TextView type, @NonNull TextView type1) {
    this.rootView = rootView;
    this.line = line;
    this.shuxing = shuxing;
    this.type = type;
    this.type1 = type1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSbarginnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSbarginnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_sbarginnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ItemListSbarginnumBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "line" view.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.shuxing;
      TextView shuxing = ViewBindings.findChildViewById(rootView, id);
      if (shuxing == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // Passing root twice fills both rootView and line; no lookup for a line id is made.
      return new ItemListSbarginnumBinding(root, root, shuxing, type, type1);
    }
    // Only shuxing, type or type1 can appear in this message, since the root cast sits outside the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
