/*
 * Inflates or wraps the pjgl_filter_zt layout and hands back a binding that holds its three
 * NoScrollGridView children, two TextViews and one plain View. The inflate overloads create the
 * tree and pass it to bind. bind resolves each id in turn and either returns the filled binding or
 * throws for the first id it cannot find.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class PjglFilterZtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvpjzt;

  @NonNull
  public final NoScrollGridView gvqszt;

  @NonNull
  public final NoScrollGridView gvzrsszt;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private PjglFilterZtBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvpjzt,
      @NonNull NoScrollGridView gvqszt, @NonNull NoScrollGridView gvzrsszt,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gvpjzt = gvpjzt;
    this.gvqszt = gvqszt;
    this.gvzrsszt = gvzrsszt;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PjglFilterZtBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no container-based layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PjglFilterZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so it returns the root itself rather than
    // the parent. parent is still used to build layout params.
    View root = inflater.inflate(R.layout.pjgl_filter_zt, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PjglFilterZtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. For example, if gvqszt and txt_reset are
      // both missing, the error names gvqszt.
      id = R.id.gvpjzt;
      // Each of the three grid lookups casts to NoScrollGridView on assignment, so a view of the
      // wrong class under one of these ids throws ClassCastException rather than the missing-view
      // exception.
      NoScrollGridView gvpjzt = ViewBindings.findChildViewById(rootView, id);
      if (gvpjzt == null) {
        break missingId;
      }

      id = R.id.gvqszt;
      NoScrollGridView gvqszt = ViewBindings.findChildViewById(rootView, id);
      if (gvqszt == null) {
        break missingId;
      }

      id = R.id.gvzrsszt;
      NoScrollGridView gvzrsszt = ViewBindings.findChildViewById(rootView, id);
      if (gvzrsszt == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Declared as plain View, so any view type under view_blank satisfies this check.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast fails after all six lookups
      // have succeeded.
      return new PjglFilterZtBinding((LinearLayout) rootView, gvpjzt, gvqszt, gvzrsszt, txtConfirm,
          txtReset, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
