/*
 * Binds the item_zsk_fb layout, whose root LinearLayout holds five text views. A caller can
 * inflate a fresh tree through either inflate overload, or call bind on an existing view. Both
 * paths end in bind. bind looks up the children in the order bj, fb, name, sc, time and returns a
 * fully populated holder. If any child is missing, it throws an exception naming that child.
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

public final class ItemZskFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bj;

  @NonNull
  public final TextView fb;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sc;

  @NonNull
  public final TextView time;

  private ItemZskFbBinding(@NonNull LinearLayout rootView, @NonNull TextView bj,
      @NonNull TextView fb, @NonNull TextView name, @NonNull TextView sc, @NonNull TextView time) {
    this.rootView = rootView;
    this.bj = bj;
    this.fb = fb;
    this.name = name;
    this.sc = sc;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZskFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemZskFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps parent's layout parameters on the new
    // root. Adding does not depend on the inflater.
    View root = inflater.inflate(R.layout.item_zsk_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZskFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in this fixed order. If both name and time were missing, only name would be
    // reported, because the first failure leaves the block.
    missingId: {
      id = R.id.bj;
      // The declared type is checked when the result is assigned. A view with this id that is not
      // a TextView causes ClassCastException rather than a null result.
      TextView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sc;
      TextView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemZskFbBinding((LinearLayout) rootView, bj, fb, name, sc, time);
    }
    // This is reached only through a break, so id always equals the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
