/*
 * Gives typed access to the nine named children of the item_kfdfy layout, all beneath a
 * LinearLayout root: three LinearLayouts, one ImageView and five TextViews. inflate builds the
 * tree, optionally adds it to a parent, and delegates to bind. bind checks every id in sequence
 * and builds the binding only once all nine are present. Any absent id ends the sequence with a
 * NullPointerException naming it.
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

public final class ItemKfdfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout sy;

  @NonNull
  public final TextView txtsy;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView xq;

  @NonNull
  public final LinearLayout yc;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * each field is assigned once and never reassigned.
   */
  private ItemKfdfyBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull LinearLayout line, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull LinearLayout sy, @NonNull TextView txtsy, @NonNull TextView unit,
      @NonNull TextView xq, @NonNull LinearLayout yc) {
    this.rootView = rootView;
    this.data = data;
    this.line = line;
    this.photo = photo;
    this.price = price;
    this.sy = sy;
    this.txtsy = txtsy;
    this.unit = unit;
    this.xq = xq;
    this.yc = yc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKfdfyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent is available to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKfdfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kfdfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKfdfyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.line;
      // The three LinearLayout children line, sy and yc are looked up the same way as the
      // TextViews. A child with the matching id but a different view type fails on the cast
      // instead of reaching the exception below.
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sy;
      LinearLayout sy = ViewBindings.findChildViewById(rootView, id);
      if (sy == null) {
        break missingId;
      }

      id = R.id.txtsy;
      TextView txtsy = ViewBindings.findChildViewById(rootView, id);
      if (txtsy == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.xq;
      TextView xq = ViewBindings.findChildViewById(rootView, id);
      if (xq == null) {
        break missingId;
      }

      id = R.id.yc;
      LinearLayout yc = ViewBindings.findChildViewById(rootView, id);
      if (yc == null) {
        break missingId;
      }

      return new ItemKfdfyBinding((LinearLayout) rootView, data, line, photo, price, sy, txtsy, unit,
          xq, yc);
    }
    // With nine lookups in order, a layout missing both txtsy and yc reports txtsy, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
