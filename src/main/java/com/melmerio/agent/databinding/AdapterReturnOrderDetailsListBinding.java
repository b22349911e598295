/*
 * Binds the adapter_return_order_details_list layout into a holder exposing five TextViews and the
 * row's LinearLayout. The inflate overloads lead to bind, which resolves each child by id in a
 * fixed order. It throws a NullPointerException naming the first absent child, so a returned
 * binding has every field set.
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

public final class AdapterReturnOrderDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView fybl;

  @NonNull
  public final TextView fyyj;

  @NonNull
  public final TextView fyyy;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tdje;

  private AdapterReturnOrderDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agent, @NonNull TextView fybl, @NonNull TextView fyyj,
      @NonNull TextView fyyy, @NonNull LinearLayout line, @NonNull TextView tdje) {
    this.rootView = rootView;
    this.agent = agent;
    this.fybl = fybl;
    this.fyyj = fyyj;
    this.fyyy = fyyy;
    this.line = line;
    this.tdje = tdje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; setting attachToParent
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_return_order_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnOrderDetailsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.fybl;
      TextView fybl = ViewBindings.findChildViewById(rootView, id);
      if (fybl == null) {
        break missingId;
      }

      id = R.id.fyyj;
      TextView fyyj = ViewBindings.findChildViewById(rootView, id);
      if (fyyj == null) {
        break missingId;
      }

      id = R.id.fyyy;
      TextView fyyy = ViewBindings.findChildViewById(rootView, id);
      if (fyyy == null) {
        break missingId;
      }

      // line is not looked up: it is the root view cast to LinearLayout, so line and getRoot()
      // return the same object. A root of another type throws ClassCastException here, before tdje
      // is checked.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.tdje;
      TextView tdje = ViewBindings.findChildViewById(rootView, id);
      if (tdje == null) {
        break missingId;
      }

      // Only reached when all five TextView lookups returned non-null.
      return new AdapterReturnOrderDetailsListBinding((LinearLayout) rootView, agent, fybl, fyyj,
          fyyy, line, tdje);
    }
    // The id reported is the last one assigned before the break. For example, a layout missing
    // both fyyj and fyyy reports fyyj, since fyyj is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
