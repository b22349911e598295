/*
 * Holds the views of layout_sendmessage: TextViews cancel, send and title, an EditText input and
 * two plain Views, all under a LinearLayout root. inflate builds the tree, attaches it when asked
 * and calls bind. bind resolves the six children in the order of its fields, stops at the first
 * one that cannot be found, and only constructs the holder if none is missing.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class LayoutSendmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private LayoutSendmessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText input, @NonNull TextView send, @NonNull TextView title,
      @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.input = input;
    this.send = send;
    this.title = title;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sendmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendmessageBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups follow, each resetting id first; if title were the first one missing, the break
    // would carry R.id.title to the throw, and view_blank and view_blank1 would go unchecked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input;
      // input is typed EditText, so the view with this ID must be one; a plain TextView there
      // would throw ClassCastException at this assignment.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // view_blank and view_blank1 are accepted as any View subclass.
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

      // Reached only after all six lookups return non-null, which is what lets every field be
      // @NonNull.
      return new LayoutSendmessageBinding((LinearLayout) rootView, cancel, input, send, title,
          viewBlank, viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
