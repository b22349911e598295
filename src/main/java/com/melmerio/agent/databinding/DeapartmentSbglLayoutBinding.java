/*
 * Exposes the deapartment_sbgl_layout tree through five typed view fields plus its LinearLayout
 * root. inflate creates the tree and hands its root to bind, and bind can also be called directly
 * on an existing tree. bind looks the views up in a fixed order and throws on the first one
 * absent, so any instance it returns holds all five.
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

public final class DeapartmentSbglLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtOrg;

  @NonNull
  public final TextView txtReset;

  /**
   * Declared as View rather than a subclass, so whatever widget carries view_blank is accepted.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Three of the arguments are TextViews in a row, so their order must match the call in bind.
   * Swapping two of them still compiles.
   */
  private DeapartmentSbglLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAgent,
      @NonNull TextView txtConfirm, @NonNull TextView txtOrg, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtOrg = txtOrg;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeapartmentSbglLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeapartmentSbglLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params. Adding the
    // root happens separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.deapartment_sbgl_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeapartmentSbglLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run from txt_agent to view_blank. Leaving the block without returning means id names
    // the earliest view that was not found.
    missingId: {
      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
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

      // Throws ClassCastException here if the root is not a LinearLayout, even when all five
      // children were found.
      return new DeapartmentSbglLayoutBinding((LinearLayout) rootView, txtAgent, txtConfirm, txtOrg,
          txtReset, viewBlank);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
