/*
 * Holds typed references to the root and four children of a small LinearLayout row. It is created
 * either through inflate, which delegates to bind, or through bind on an existing root, and bind
 * fails with the first absent id instead of returning a partial binding.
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

public final class ItemNewhouse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView himage;

  @NonNull
  public final TextView htitle;

  /**
   * Set by bind to the root view itself, so main and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView price;

  private ItemNewhouse1Binding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull ImageView himage, @NonNull TextView htitle, @NonNull LinearLayout main,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.data = data;
    this.himage = himage;
    this.htitle = htitle;
    this.main = main;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The row is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemNewhouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouse1Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // The lookups run in the order data, himage, htitle, price, so if both himage and price are
      // absent the exception names himage, the first one tried.
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.himage;
      ImageView himage = ViewBindings.findChildViewById(rootView, id);
      if (himage == null) {
        break missingId;
      }

      id = R.id.htitle;
      TextView htitle = ViewBindings.findChildViewById(rootView, id);
      if (htitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before
      // price is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemNewhouse1Binding((LinearLayout) rootView, data, himage, htitle, main, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
