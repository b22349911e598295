/*
 * Wraps the dialog_nhbb_op layout, a LinearLayout root over six required views: blank, typed only
 * as View, and five TextViews named cancle, hf, queren, qxqr and wuxiao. bind looks these up in
 * that order. It either returns a binding with all of them or throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogNhbbOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any kind of view carrying the blank id satisfies bind.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView hf;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView qxqr;

  @NonNull
  public final TextView wuxiao;

  private DialogNhbbOpBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull TextView hf, @NonNull TextView queren,
      @NonNull TextView qxqr, @NonNull TextView wuxiao) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.hf = hf;
    this.queren = queren;
    this.qxqr = qxqr;
    this.wuxiao = wuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNhbbOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNhbbOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nhbb_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNhbbOpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.blank;
      // Because the target type is View, the cast on this assignment cannot fail, unlike the
      // TextView lookups below.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.hf;
      TextView hf = ViewBindings.findChildViewById(rootView, id);
      if (hf == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = ViewBindings.findChildViewById(rootView, id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.qxqr;
      TextView qxqr = ViewBindings.findChildViewById(rootView, id);
      if (qxqr == null) {
        break missingId;
      }

      id = R.id.wuxiao;
      TextView wuxiao = ViewBindings.findChildViewById(rootView, id);
      if (wuxiao == null) {
        break missingId;
      }

      // Only reached when all six lookups return non-null. The root must then be a LinearLayout or
      // this cast throws.
      return new DialogNhbbOpBinding((LinearLayout) rootView, blank, cancle, hf, queren, qxqr,
          wuxiao);
    }
    // Example: if cancle and wuxiao are both absent, the block is left at the cancle check, so
    // only cancle is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
