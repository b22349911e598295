/*
 * Binds the item_lz_gj layout: a LinearLayout root holding a CircleImageView avator, a
 * NoScrollGridView grid and TextViews des, name, see and time. Both inflate overloads build the
 * tree and hand it to bind. bind looks up the six children in declaration order and stops at the
 * first one it cannot find. On success it stores all six in final fields, so callers fill the row
 * through this holder without repeated view searches. getRoot returns the same root view that was
 * given to bind.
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
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ItemLzGjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avator;

  @NonNull
  public final TextView des;

  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView time;

  /**
   * Private so that every holder comes from bind, which guarantees each of the six arguments is
   * non-null.
   */
  private ItemLzGjBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avator,
      @NonNull TextView des, @NonNull NoScrollGridView grid, @NonNull TextView name,
      @NonNull TextView see, @NonNull TextView time) {
    this.rootView = rootView;
    this.avator = avator;
    this.des = des;
    this.grid = grid;
    this.name = name;
    this.see = see;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLzGjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLzGjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false makes it supply layout parameters only; attachToParent
    // true adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lz_gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLzGjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each branch stores the missing ID and breaks out, skipping the return so control reaches the
    // throw after the block.
    missingId: {
      // The lookup's result is assigned to a CircleImageView, so a view with ID avator of an
      // unrelated class fails here with ClassCastException rather than with the missing-view
      // exception.
      CircleImageView avator = ViewBindings.findChildViewById(rootView, R.id.avator);
      if (avator == null) {
        id = R.id.avator;
        break missingId;
      }

      TextView des = ViewBindings.findChildViewById(rootView, R.id.des);
      if (des == null) {
        id = R.id.des;
        break missingId;
      }

      // The same typing rule holds for grid: the view with that ID must be a NoScrollGridView.
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, R.id.grid);
      if (grid == null) {
        id = R.id.grid;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView see = ViewBindings.findChildViewById(rootView, R.id.see);
      if (see == null) {
        id = R.id.see;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      return new ItemLzGjBinding((LinearLayout) rootView, avator, des, grid, name, see, time);
    }
    // Example: if avator, des and grid are found but name is absent, id is R.id.name and see and
    // time are never searched; the message names only name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
