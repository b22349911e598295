/*
 * Wraps the annouce_filter_more layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required id in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. The root must be a
 * LinearLayout, since bind casts it before calling the private constructor.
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
import com.melmerio.agent.widget.ClearEditText;

public final class AnnouceFilterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numtype;

  @NonNull
  public final ClearEditText numword;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtReset;

  private AnnouceFilterMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView numtype,
      @NonNull ClearEditText numword, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.numtype = numtype;
    this.numword = numword;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouceFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent supplies layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouceFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so bind always receives
    // the layout's own root rather than the parent; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.annouce_filter_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouceFilterMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.numtype;
      TextView numtype = ViewBindings.findChildViewById(rootView, id);
      if (numtype == null) {
        break missingId;
      }

      id = R.id.numword;
      ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      return new AnnouceFilterMoreBinding((LinearLayout) rootView, numtype, numword, txtConfirm,
          txtDateEnd, txtDateStart, txtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
