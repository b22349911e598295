/*
 * Gives typed access to the eight children of the item_loupan_cjjl layout, all under a
 * LinearLayout root: five TextViews, an ImageView, and two plain Views named line2 and statusDot.
 * inflate builds the tree, optionally adds it to a parent, and calls bind. bind checks date, img,
 * info1, info2, line2, price, status_dot and unitprice in that order. A binding is returned only
 * once all eight are found; otherwise the first absent id is reported in a NullPointerException.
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

public final class ItemLoupanCjjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Declared as a plain View, so any view class with the line2 id satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView price;

  /**
   * Also a plain View; its field name is the camel-case form of the status_dot id.
   */
  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView unitprice;

  private ItemLoupanCjjlBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView img, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull View line2, @NonNull TextView price, @NonNull View statusDot,
      @NonNull TextView unitprice) {
    this.rootView = rootView;
    this.date = date;
    this.img = img;
    this.info1 = info1;
    this.info2 = info2;
    this.line2 = line2;
    this.price = price;
    this.statusDot = statusDot;
    this.unitprice = unitprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoupanCjjlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached view wrapped in its
    // binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoupanCjjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loupan_cjjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoupanCjjlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is statusDot. The layout id and this
      // constant must keep matching, or bind throws here.
      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.unitprice;
      TextView unitprice = ViewBindings.findChildViewById(rootView, id);
      if (unitprice == null) {
        break missingId;
      }

      return new ItemLoupanCjjlBinding((LinearLayout) rootView, date, img, info1, info2, line2, price,
          statusDot, unitprice);
    }
    // For a layout missing both price and unitprice, id last held R.id.price, so price is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
