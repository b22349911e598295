/*
 * Wraps the dialog_nsure_newhouse layout, a RelativeLayout root holding an EditText bz, an
 * ImageView dismiss, a nested RelativeLayout noticeRl, a TextView reson and a Button submit. Both
 * inflate overloads end in bind. bind requires all five views and throws a NullPointerException
 * naming the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogNsureNewhouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final ImageView dismiss;

  /**
   * A child found by the notice_rl id, kept apart from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout noticeRl;

  @NonNull
  public final TextView reson;

  @NonNull
  public final Button submit;

  private DialogNsureNewhouseBinding(@NonNull RelativeLayout rootView, @NonNull EditText bz,
      @NonNull ImageView dismiss, @NonNull RelativeLayout noticeRl, @NonNull TextView reson,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.bz = bz;
    this.dismiss = dismiss;
    this.noticeRl = noticeRl;
    this.reson = reson;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNsureNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNsureNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the value passed to bind is this layout's root
    // rather than parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nsure_newhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNsureNewhouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bz;
      // Typed as EditText, so a view with id bz of any other type throws ClassCastException here.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.reson;
      TextView reson = ViewBindings.findChildViewById(rootView, id);
      if (reson == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes after all five lookups, so absent children are
      // reported first.
      return new DialogNsureNewhouseBinding((RelativeLayout) rootView, bz, dismiss, noticeRl, reson,
          submit);
    }
    // Example: if reson and submit are both absent, id stops at R.id.reson, so only reson is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
