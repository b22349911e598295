/*
 * Binds the layout_nhwdyj resource: a LinearLayout root holding three TextViews, queding,
 * txtDateEnd and txtDateStart. Callers either inflate, which builds the tree and then calls bind,
 * or call bind on a tree they already have. Both paths either return a holder whose fields are
 * non-null or throw.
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

public final class LayoutNhwdyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queding;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  private LayoutNhwdyjBinding(@NonNull LinearLayout rootView, @NonNull TextView queding,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart) {
    this.rootView = rootView;
    this.queding = queding;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNhwdyjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNhwdyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because with true it would return the
    // parent instead of the inflated root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_nhwdyj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNhwdyjBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order queding, txt_date_end, txt_date_start, and id is
    // overwritten before each, so when one returns null the break carries that ID to the throw;
    // e.g. a layout lacking only txt_date_start reports that ID.
    missingId: {
      id = R.id.queding;
      TextView queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutNhwdyjBinding((LinearLayout) rootView, queding, txtDateEnd, txtDateStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
