/*
 * Binds the dhzj_px_layout tree, a LinearLayout root with three TextView children and one plain
 * View, into a single object. inflate creates the tree and calls bind, which finds each child by
 * id and throws a NullPointerException naming the first absent id.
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

public final class DhzjPxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hfmr;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final TextView zjtime;

  @NonNull
  public final TextView zztime;

  private DhzjPxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hfmr,
      @NonNull View viewBlank, @NonNull TextView zjtime, @NonNull TextView zztime) {
    this.rootView = rootView;
    this.hfmr = hfmr;
    this.viewBlank = viewBlank;
    this.zjtime = zjtime;
    this.zztime = zztime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DhzjPxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhzjPxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters
    // without adding it; the explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dhzj_px_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhzjPxLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run hfmr, view_blank, zjtime, zztime; if both zjtime and zztime are missing, only
      // zjtime is reported because the first failure ends the search.
      id = R.id.hfmr;
      TextView hfmr = ViewBindings.findChildViewById(rootView, id);
      if (hfmr == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.zjtime;
      TextView zjtime = ViewBindings.findChildViewById(rootView, id);
      if (zjtime == null) {
        break missingId;
      }

      id = R.id.zztime;
      TextView zztime = ViewBindings.findChildViewById(rootView, id);
      if (zztime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new DhzjPxLayoutBinding((LinearLayout) rootView, hfmr, viewBlank, zjtime, zztime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
