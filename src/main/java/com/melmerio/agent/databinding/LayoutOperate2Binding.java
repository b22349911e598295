/*
 * Holds the views of the layout_operate2 resource, a LinearLayout root with TextViews rent, sale
 * and salerent. Construction goes only through inflate or bind, since the constructor is private.
 * bind is the single place that checks every child exists before the holder is built.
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

public final class LayoutOperate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rent;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView salerent;

  private LayoutOperate2Binding(@NonNull LinearLayout rootView, @NonNull TextView rent,
      @NonNull TextView sale, @NonNull TextView salerent) {
    this.rootView = rootView;
    this.rent = rent;
    this.sale = sale;
    this.salerent = salerent;
  }

  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_operate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperate2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go rent, sale, salerent; the first null one ends the block early and the later
    // lookups never run. If sale is absent, id holds R.id.sale and salerent is not searched.
    missingId: {
      id = R.id.rent;
      TextView rent = ViewBindings.findChildViewById(rootView, id);
      if (rent == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.salerent;
      TextView salerent = ViewBindings.findChildViewById(rootView, id);
      if (salerent == null) {
        break missingId;
      }

      return new LayoutOperate2Binding((LinearLayout) rootView, rent, sale, salerent);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
