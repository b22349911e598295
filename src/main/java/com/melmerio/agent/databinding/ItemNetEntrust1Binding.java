/*
 * Binds the item_net_entrust1 layout, whose LinearLayout root holds nine TextViews found by id.
 * inflate creates the root and hands it to bind. bind looks up each TextView in a fixed order and
 * then builds the binding through the private constructor. If any lookup fails, bind stops at once
 * and throws a NullPointerException naming that id, so a binding that exists has all nine views
 * present.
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

public final class ItemNetEntrust1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView fbr;

  @NonNull
  public final TextView fwdz;

  @NonNull
  public final TextView hx;

  @NonNull
  public final TextView je;

  @NonNull
  public final TextView mj;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views that it has already checked are
   * non-null.
   */
  private ItemNetEntrust1Binding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView fbr, @NonNull TextView fwdz, @NonNull TextView hx, @NonNull TextView je,
      @NonNull TextView mj, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.fbr = fbr;
    this.fwdz = fwdz;
    this.hx = hx;
    this.je = je;
    this.mj = mj;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetEntrust1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetEntrust1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only shapes the layout params; the
    // optional add follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_net_entrust1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetEntrust1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id, and the first one that fails ends the search.
      // Example: if both hx and time are absent, id holds R.id.hx at the break and only hx is
      // reported.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.fbr;
      TextView fbr = ViewBindings.findChildViewById(rootView, id);
      if (fbr == null) {
        break missingId;
      }

      id = R.id.fwdz;
      TextView fwdz = ViewBindings.findChildViewById(rootView, id);
      if (fwdz == null) {
        break missingId;
      }

      id = R.id.hx;
      TextView hx = ViewBindings.findChildViewById(rootView, id);
      if (hx == null) {
        break missingId;
      }

      id = R.id.je;
      TextView je = ViewBindings.findChildViewById(rootView, id);
      if (je == null) {
        break missingId;
      }

      id = R.id.mj;
      TextView mj = ViewBindings.findChildViewById(rootView, id);
      if (mj == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so status, time and title can be the same id
      // values used in other layouts; the lookup stays inside rootView's children only.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the nine lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemNetEntrust1Binding((LinearLayout) rootView, category, fbr, fwdz, hx, je, mj,
          status, time, title);
    }
    // getResourceName resolves the int id to its full resource name, so the exception text shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
