/*
 * Wraps the item_loupan_hxd layout, a LinearLayout root holding one TextView with ID room, in a
 * typed holder. Both inflate overloads build the view tree and end in bind, and a caller with an
 * already inflated view can call bind directly. bind resolves room once, so later code reads the
 * field instead of searching the tree again.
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

public final class ItemLoupanHxdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView room;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * room is non-null.
   */
  private ItemLoupanHxdBinding(@NonNull LinearLayout rootView, @NonNull TextView room) {
    this.rootView = rootView;
    this.room = room;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoupanHxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoupanHxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout parameters; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_loupan_hxd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoupanHxdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    TextView room = ViewBindings.findChildViewById(rootView, R.id.room);
    // A layout without a room view fails here with the resource name in the message, so no holder
    // with a null field is ever returned.
    if (room == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.room)));
    }

    return new ItemLoupanHxdBinding((LinearLayout) rootView, room);
  }
}
