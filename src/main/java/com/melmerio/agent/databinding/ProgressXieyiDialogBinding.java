/*
 * Gives typed access to the views of the progress_xieyi_dialog layout, whose LinearLayout root
 * holds eight TextViews and two blank views. inflate builds the tree and hands its root to bind.
 * bind resolves all ten children by id and builds the binding only if every lookup succeeds. text
 * and txt are separate views with separate ids. Callers reach each view through its public final
 * field, and getRoot returns the root.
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

public final class ProgressXieyiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bty;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView disanfang;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView ty;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  private ProgressXieyiDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bty,
      @NonNull TextView content, @NonNull TextView disanfang, @NonNull TextView text,
      @NonNull TextView txt, @NonNull TextView ty, @NonNull View viewBlank,
      @NonNull View viewBlank1, @NonNull TextView xieyi, @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.bty = bty;
    this.content = content;
    this.disanfang = disanfang;
    this.text = text;
    this.txt = txt;
    this.ty = ty;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressXieyiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressXieyiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned root is the layout's own LinearLayout
    // and not parent. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.progress_xieyi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressXieyiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names, from bty to yinsi, and id is set before
    // each one. On a break, id holds the first missing view, so if xieyi and yinsi are both
    // absent, the exception names xieyi.
    missingId: {
      id = R.id.bty;
      TextView bty = ViewBindings.findChildViewById(rootView, id);
      if (bty == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disanfang;
      TextView disanfang = ViewBindings.findChildViewById(rootView, id);
      if (disanfang == null) {
        break missingId;
      }

      id = R.id.text;
      // The generic helper's result is cast to the declared type at this assignment. A view of
      // another class under this id fails with ClassCastException here rather than producing null.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.ty;
      TextView ty = ViewBindings.findChildViewById(rootView, id);
      if (ty == null) {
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

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      // With all ten views found, the root is cast to LinearLayout and passed with them to the
      // private constructor in field order.
      return new ProgressXieyiDialogBinding((LinearLayout) rootView, bty, content, disanfang, text,
          txt, ty, viewBlank, viewBlank1, xieyi, yinsi);
    }
    // getResourceName returns the full package:type/name form of the missing id, which becomes the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
