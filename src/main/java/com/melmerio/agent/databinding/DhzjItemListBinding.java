/*
 * Wraps the dhzj_item_list layout, holding eight TextViews and the root LinearLayout, all found by
 * bind. The three-argument inflate with attachToParent false lets a container such as a list
 * supply layout params and decide for itself when to attach the view. Each instance references one
 * inflated tree, so a caller can keep the binding and set its text fields again whenever that same
 * view is reused.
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

public final class DhzjItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bh;

  @NonNull
  public final TextView dhzt;

  @NonNull
  public final TextView fxdj;

  @NonNull
  public final TextView jbzq;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView xd;

  private DhzjItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView bh,
      @NonNull TextView dhzt, @NonNull TextView fxdj, @NonNull TextView jbzq, @NonNull TextView ss,
      @NonNull TextView time, @NonNull TextView type, @NonNull TextView xd) {
    this.rootView = rootView;
    this.bh = bh;
    this.dhzt = dhzt;
    this.fxdj = fxdj;
    this.jbzq = jbzq;
    this.ss = ss;
    this.time = time;
    this.type = type;
    this.xd = xd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view created by inflate or passed to bind; this is the view a container holds.
    return rootView;
  }

  @NonNull
  public static DhzjItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the view is attached solely through
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dhzj_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Eight lookups run in field order, from bh through xd; the first one that returns null ends
    // the block with its id still in id.
    missingId: {
      id = R.id.bh;
      TextView bh = ViewBindings.findChildViewById(rootView, id);
      if (bh == null) {
        break missingId;
      }

      id = R.id.dhzt;
      TextView dhzt = ViewBindings.findChildViewById(rootView, id);
      if (dhzt == null) {
        break missingId;
      }

      id = R.id.fxdj;
      TextView fxdj = ViewBindings.findChildViewById(rootView, id);
      if (fxdj == null) {
        break missingId;
      }

      id = R.id.jbzq;
      TextView jbzq = ViewBindings.findChildViewById(rootView, id);
      if (jbzq == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.xd;
      TextView xd = ViewBindings.findChildViewById(rootView, id);
      if (xd == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root element
      // to be a LinearLayout.
      return new DhzjItemListBinding((LinearLayout) rootView, bh, dhzt, fxdj, jbzq, ss, time, type,
          xd);
    }
    // Converts the failing integer id into its resource name, so the exception names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
