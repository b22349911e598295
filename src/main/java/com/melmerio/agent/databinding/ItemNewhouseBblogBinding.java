/*
 * Binds a LinearLayout row that pairs four text fields with three plain views. bind looks up each
 * child once in a fixed order and builds the binding only when all are present. The inflate
 * overloads create the row, optionally add it to a parent, and finish in bind.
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

public final class ItemNewhouseBblogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView czr;

  /**
   * Typed as plain View, so any widget at this id is accepted; here only a failed id lookup, not
   * the view's class, can make bind fail.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView ren;

  /**
   * Also a plain View, with the same loose type as line1 and line2.
   */
  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemNewhouseBblogBinding(@NonNull LinearLayout rootView, @NonNull TextView czr,
      @NonNull View line1, @NonNull View line2, @NonNull TextView ren, @NonNull View statusDot,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.czr = czr;
    this.line1 = line1;
    this.line2 = line2;
    this.ren = ren;
    this.statusDot = statusDot;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseBblogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the row is added with addView;
   * the inflater uses parent only for layout params.
   */
  @NonNull
  public static ItemNewhouseBblogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_bblog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseBblogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // czr is tried first, so when czr and type are both absent the message names czr.
      id = R.id.czr;
      TextView czr = ViewBindings.findChildViewById(rootView, id);
      if (czr == null) {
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

      id = R.id.ren;
      TextView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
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

      // Only the root's class is checked here: the cast to LinearLayout throws ClassCastException
      // for any other root.
      return new ItemNewhouseBblogBinding((LinearLayout) rootView, czr, line1, line2, ren,
          statusDot, time, type);
    }
    // Converts the id held at the break into its resource name and throws a NullPointerException
    // with it, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
