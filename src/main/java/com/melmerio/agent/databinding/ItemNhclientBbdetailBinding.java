/*
 * Wraps layout item_nhclient_bbdetail, a LinearLayout row with one ImageView and two TextViews,
 * and exposes them as fields with the root. inflate builds the tree and passes it to bind, which
 * returns a binding only if all three children are found.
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

public final class ItemNhclientBbdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private ItemNhclientBbdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView eye,
      @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.eye = eye;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhclientBbdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes addView throw a NullPointerException; with a null
   * parent and false, the root is returned unattached.
   */
  @NonNull
  public static ItemNhclientBbdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nhclient_bbdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhclientBbdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run eye, type, value, so the first absent id in that order is the one named in the
      // exception.
      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ItemNhclientBbdetailBinding((LinearLayout) rootView, eye, type, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
