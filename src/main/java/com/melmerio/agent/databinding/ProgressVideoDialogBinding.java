/*
 * Gives typed access to the views of the progress_video_dialog layout: pb, a text label and two
 * blank views under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves the four children by id in a fixed order and returns a binding only when all are found,
 * throwing otherwise. The constructor is private, so bind is the only way to get an instance.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ProgressVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView text;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private ProgressVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView text, @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.pb = pb;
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
  public static ProgressVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have nothing to be built against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break skips the return while id still holds the id just searched.
    // The code after the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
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

      return new ProgressVideoDialogBinding((LinearLayout) rootView, pb, text, viewBlank,
          viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
