/*
 * Gives typed access to the views of the item_bargin_verify2 layout. inflate builds the tree and
 * passes its root to bind, which finds five required views by ID and passes them to the private
 * constructor. If any is missing, bind throws a NullPointerException named after the first one it
 * cannot find. Four are TextViews and view is kept as a plain View.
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

public final class ItemBarginVerify2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView type;

  /**
   * Typed as plain View, so any view type carrying R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  private ItemBarginVerify2Binding(@NonNull LinearLayout rootView, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView price3, @NonNull TextView type,
      @NonNull View view) {
    this.rootView = rootView;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.type = type;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginVerify2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginVerify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. Attaching below with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bargin_verify2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginVerify2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // A break leaves id holding the ID being searched when it failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException after all
      // five lookups succeed.
      return new ItemBarginVerify2Binding((LinearLayout) rootView, price1, price2, price3, type,
          view);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
