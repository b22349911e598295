/*
 * Gives typed access to the views of the progress_jifen_dialog layout. inflate creates the view
 * tree and passes its root to bind. bind finds each required child by id, then either wraps them
 * all in a new binding or throws. Callers read the list, the two labels and the two blank views
 * through public final fields, and getRoot returns the LinearLayout at the top. The constructor is
 * private, so every instance comes from bind with all fields non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ProgressJifenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listjifen;

  @NonNull
  public final TextView queding;

  @NonNull
  public final TextView text;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private ProgressJifenDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listjifen,
      @NonNull TextView queding, @NonNull TextView text, @NonNull View viewBlank,
      @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.listjifen = listjifen;
    this.queding = queding;
    this.text = text;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressJifenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressJifenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, and parent only
    // shapes its layout params. Attaching is done by hand below, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.progress_jifen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressJifenDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id at the first missing view in this
    // order. For example, if listjifen and queding exist but text does not, the message names
    // text's resource.
    missingId: {
      id = R.id.listjifen;
      ListView listjifen = ViewBindings.findChildViewById(rootView, id);
      if (listjifen == null) {
        break missingId;
      }

      id = R.id.queding;
      TextView queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ProgressJifenDialogBinding((LinearLayout) rootView, listjifen, queding, text,
          viewBlank, viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
