/*
 * Gives typed access to the pop_qb layout, a LinearLayout root with six children: the ImageView
 * close, the TextViews konw, see, txtdata and txttitle, and a nested LinearLayout line1. Both
 * inflate overloads create the views and funnel into bind. bind finds each child by id in
 * declaration order and returns a binding only when all six exist. On the first absent child it
 * throws a NullPointerException carrying that child's resource name.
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

public final class PopQbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView konw;

  /**
   * A LinearLayout child of the root, separate from rootView; bind fails with ClassCastException
   * if the view with id line1 is of another type.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView txtdata;

  @NonNull
  public final TextView txttitle;

  /**
   * Reached only from bind, so each of the six arguments has already been checked for null.
   */
  private PopQbBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView konw, @NonNull LinearLayout line1, @NonNull TextView see,
      @NonNull TextView txtdata, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.close = close;
    this.konw = konw;
    this.line1 = line1;
    this.see = see;
    this.txtdata = txtdata;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that addView below is the only place the root is added; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.pop_qb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQbBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Lookups go close, konw, line1, see, txtdata, txttitle; the first null ends the search, so
    // later children are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.konw;
      TextView konw = ViewBindings.findChildViewById(rootView, id);
      if (konw == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.see;
      TextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.txtdata;
      TextView txtdata = ViewBindings.findChildViewById(rootView, id);
      if (txtdata == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top-level element in pop_qb throws
      // ClassCastException.
      return new PopQbBinding((LinearLayout) rootView, close, konw, line1, see, txtdata, txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
