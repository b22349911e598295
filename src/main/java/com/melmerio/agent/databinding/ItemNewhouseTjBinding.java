/*
 * Builds a typed holder for the item_newhouse_tj layout. Each inflate overload creates the view
 * tree from that layout and hands its root to bind. Callers that already hold an inflated row can
 * call bind directly. bind looks up every required child by id and passes them all to the private
 * constructor. That constructor stores them in final fields, so an instance keeps the same views
 * for its whole life.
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

public final class ItemNewhouseTjBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bb;

  @NonNull
  public final TextView cjl;

  @NonNull
  public final TextView dk;

  @NonNull
  public final TextView rc;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView rg;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView title;

  private ItemNewhouseTjBinding(@NonNull LinearLayout rootView, @NonNull TextView bb,
      @NonNull TextView cjl, @NonNull TextView dk, @NonNull TextView rc,
      @NonNull ImageView reddot, @NonNull TextView rg, @NonNull LinearLayout rl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bb = bb;
    this.cjl = cjl;
    this.dk = dk;
    this.rc = rc;
    this.reddot = reddot;
    this.rg = rg;
    this.rl = rl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseTjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater take layout params from it, and
    // the view is added by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newhouse_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseTjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view and no later
    // view is checked. For example, if bb and cjl are found but dk is not, the block exits with id
    // equal to R.id.dk.
    missingId: {
      id = R.id.bb;
      TextView bb = ViewBindings.findChildViewById(rootView, id);
      if (bb == null) {
        break missingId;
      }

      id = R.id.cjl;
      TextView cjl = ViewBindings.findChildViewById(rootView, id);
      if (cjl == null) {
        break missingId;
      }

      id = R.id.dk;
      TextView dk = ViewBindings.findChildViewById(rootView, id);
      if (dk == null) {
        break missingId;
      }

      id = R.id.rc;
      TextView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.rg;
      TextView rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view of the expected type; the cast also
      // requires the root itself to be a LinearLayout.
      return new ItemNewhouseTjBinding((LinearLayout) rootView, bb, cjl, dk, rc, reddot, rg, rl,
          title);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message ends in something like id/dk rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
