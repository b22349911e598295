/*
 * Binds the item_wtlog_list layout to a holder of eleven non-null child views under a LinearLayout
 * root: six TextViews, one LinearLayout and four fields typed as plain View. An inflate overload
 * builds R.layout.item_wtlog_list and passes the result to bind, or a caller passes an existing
 * root to bind directly. bind resolves the eleven ids in field order and throws a
 * NullPointerException that names the first one missing.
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

public final class ItemWtlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackgroundColor are
   * available without a cast. The same holds for line1, line2 and statusDot.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llRecodtime;

  @NonNull
  public final TextView log;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView storeAgent;

  @NonNull
  public final TextView storeAgentstatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Parameter order must match the call in bind. line, line1, line2 and statusDot share the View
   * type, so reordering them would compile yet bind the wrong views.
   */
  private ItemWtlogListBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llRecodtime, @NonNull TextView log, @NonNull View statusDot,
      @NonNull TextView storeAgent, @NonNull TextView storeAgentstatus, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llRecodtime = llRecodtime;
    this.log = log;
    this.statusDot = statusDot;
    this.storeAgent = storeAgent;
    this.storeAgentstatus = storeAgentstatus;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWtlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWtlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below does it instead and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wtlog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWtlogListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      // Because this lookup is declared as View, it accepts any view class at this id and can fail
      // only on absence, unlike the TextView lookups, which also require the type to match.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_recodtime;
      LinearLayout llRecodtime = ViewBindings.findChildViewById(rootView, id);
      if (llRecodtime == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      // With status_dot absent, the six views before it are found and dropped, and the break
      // leaves id set to R.id.status_dot.
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.store_agent;
      TextView storeAgent = ViewBindings.findChildViewById(rootView, id);
      if (storeAgent == null) {
        break missingId;
      }

      id = R.id.store_agentstatus;
      TextView storeAgentstatus = ViewBindings.findChildViewById(rootView, id);
      if (storeAgentstatus == null) {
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

      // The root is cast to LinearLayout after every child lookup has succeeded; a different root
      // class throws ClassCastException here.
      return new ItemWtlogListBinding((LinearLayout) rootView, content, line, line1, line2,
          llRecodtime, log, statusDot, storeAgent, storeAgentstatus, time, type);
    }
    // Gives the full name for the message, such as package:id/status_dot in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
