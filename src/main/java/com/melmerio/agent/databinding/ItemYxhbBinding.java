/*
 * Wraps the item_yxhb layout and gives callers typed references to its root and two image
 * children, so they do not repeat lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each child by id and returns a holder whose fields never change. bind can
 * also be called directly on a view that is already inflated, such as a reused list row.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemYxhbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself instead of searching for a
   * child, so a change made through either reference affects one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView tupian;

  @NonNull
  public final ImageView vip;

  private ItemYxhbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ImageView tupian, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tupian = tupian;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYxhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYxhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so parent only supplies layout parameters. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_yxhb, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYxhbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tupian;
      ImageView tupian = ViewBindings.findChildViewById(rootView, id);
      if (tupian == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new ItemYxhbBinding((LinearLayout) rootView, llContent, tupian, vip);
    }
    // id still holds the lookup that failed. For example, if tupian exists but vip is absent, the
    // message carries the resource name of R.id.vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
