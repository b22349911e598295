/*
 * Holds typed references to the children of one inflated layout: three TextViews and two plain
 * Views under a LinearLayout root. Instances come only from bind, reached directly or through the
 * inflate overloads, and only after all five children are found by id.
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

public final class PhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView know;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txt;

  /**
   * viewBlank and viewBlank1 are typed as plain View, so any widget class under view_blank or
   * view_blank1 passes.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private PhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView know,
      @NonNull TextView text, @NonNull TextView txt, @NonNull View viewBlank,
      @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.know = know;
    this.text = text;
    this.txt = txt;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflater was told not to attach so that root stays the
      // layout rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds know, text, txt, view_blank and view_blank1 in that order; with text and txt both
   * missing, the error names text.
   */
  @NonNull
  public static PhoneDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws.
      return new PhoneDialogBinding((LinearLayout) rootView, know, text, txt, viewBlank,
          viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
