/*
 * Binds the shibiema_dialog layout: a LinearLayout root, three TextViews named copy, text and txt,
 * and two plain Views, viewBlank and viewBlank1. Callers obtain an instance through inflate or
 * bind. bind resolves the five ids in declaration order and either returns a holder with every
 * field set or throws naming the first id not found.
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

public final class ShibiemaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txt;

  /**
   * Typed as View, so the element under view_blank may be of any view class.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private ShibiemaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView text, @NonNull TextView txt, @NonNull View viewBlank,
      @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.copy = copy;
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
  public static ShibiemaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null the inflated root gets no layout params from a parent and is not attached;
    // the caller places getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShibiemaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shibiema_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShibiemaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On failure: if copy, text and txt resolve but view_blank does not, the break leaves id at
    // R.id.view_blank, the message ends with that resource's full name, and view_blank1 is never
    // looked up.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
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

      return new ShibiemaDialogBinding((LinearLayout) rootView, copy, text, txt, viewBlank,
          viewBlank1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
