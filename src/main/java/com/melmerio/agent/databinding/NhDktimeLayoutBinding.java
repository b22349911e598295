/*
 * Holds typed references to the children of one inflated layout: five TextViews (confirm, reset,
 * and start, end and type date labels) and a plain View, all under a LinearLayout root. Callers
 * get an instance from either inflate overload or from bind on an existing tree. Only bind checks
 * that every child is present, and it alone calls the constructor, so a binding object always has
 * all six references set.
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

public final class NhDktimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtReset;

  /**
   * Typed as plain View, so any widget class carrying the view_blank id satisfies the lookup.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private NhDktimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtDateType,
      @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NhDktimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhDktimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nh_dktime_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order and stop at the first null; with txt_date_end and view_blank
   * both absent, id still holds txt_date_end when control reaches the throw.
   */
  @NonNull
  public static NhDktimeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.txt_date_type;
      TextView txtDateType = ViewBindings.findChildViewById(rootView, id);
      if (txtDateType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new NhDktimeLayoutBinding((LinearLayout) rootView, txtConfirm, txtDateEnd,
          txtDateStart, txtDateType, txtReset, viewBlank);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/txt_date_end for that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
