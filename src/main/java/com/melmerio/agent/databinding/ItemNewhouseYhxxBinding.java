/*
 * Binds the item_newhouse_yhxx layout, a LinearLayout root with three text children, to final
 * fields. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind requires all three children to exist before it constructs the holder.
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

public final class ItemNewhouseYhxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  private ItemNewhouseYhxxBinding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull TextView data2, @NonNull TextView data3) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseYhxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseYhxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; the manual addView that follows
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_newhouse_yhxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseYhxxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // data1, data2 and data3 are looked up in that order. The first one not found breaks out with
    // id still holding its value, so a missing data2 is reported even if data3 is also absent.
    missingId: {
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the root view itself to be of that
      // type.
      return new ItemNewhouseYhxxBinding((LinearLayout) rootView, data1, data2, data3);
    }
    // The message carries the resource name of the first missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
