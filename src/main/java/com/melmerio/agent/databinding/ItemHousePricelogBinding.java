/*
 * Holds typed references to the children of the item_house_pricelog layout. inflate produces the
 * root and passes it to bind, which looks each child up by id. bind stops at the first missing
 * child and throws naming it; otherwise it builds the holder around the LinearLayout root.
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

public final class ItemHousePricelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * line1, line2 and statusDot are typed as plain View, so any view class in the layout satisfies
   * their lookups; only content, ren and time must be TextViews.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView ren;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView time;

  private ItemHousePricelogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View line1, @NonNull View line2, @NonNull TextView ren, @NonNull View statusDot,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.line1 = line1;
    this.line2 = line2;
    this.ren = ren;
    this.statusDot = statusDot;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePricelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousePricelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; addView below is the only attaching
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_house_pricelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePricelogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is content, line1, line2, ren, status_dot, time; with status_dot missing, id is
    // R.id.status_dot when the block exits and time is never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root itself must be a
      // LinearLayout for this cast.
      return new ItemHousePricelogBinding((LinearLayout) rootView, content, line1, line2, ren,
          statusDot, time);
    }
    // e.g. "com.melmerio.agent:id/status_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
