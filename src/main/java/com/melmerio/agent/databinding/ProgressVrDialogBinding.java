/*
 * Gives typed access to the views of the progress_vr_dialog layout: pb, a text label and two blank
 * views under a LinearLayout root. inflate creates the tree with the inflater told not to attach,
 * adds it to parent itself when asked, and passes the root to bind. bind looks the children up one
 * by one and builds the binding only after the last lookup succeeds.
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

public final class ProgressVrDialogBinding implements ViewBinding {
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

  private ProgressVrDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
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
  public static ProgressVrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressVrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since parent.addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.progress_vr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressVrDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit: any missing view jumps past the return. Failures
    // from all four lookups therefore reach the same exception code, with id naming the view that
    // was not found.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child was found.
      return new ProgressVrDialogBinding((LinearLayout) rootView, pb, text, viewBlank, viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
