/*
 * Binds the popwindow_vr_select layout: a LinearLayout root with a blank view, a cancle image,
 * three text views (cjdd, ljsc, scsc) and three LinearLayout rows (linebzps, linecjdd, linelj).
 * inflate builds the view tree and forwards its root to bind. bind looks up all eight ids in order
 * and returns an instance only when every one is found. Otherwise it throws at the first missing
 * id, so the public fields of any instance are never null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowVrSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the blank id satisfies the lookup.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView cjdd;

  @NonNull
  public final LinearLayout linebzps;

  @NonNull
  public final LinearLayout linecjdd;

  @NonNull
  public final LinearLayout linelj;

  @NonNull
  public final TextView ljsc;

  @NonNull
  public final TextView scsc;

  /**
   * Three LinearLayout and three TextView parameters share types, so their order here must match
   * the call in bind; a swap would compile and quietly cross the fields.
   */
  private PopwindowVrSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView cjdd, @NonNull LinearLayout linebzps,
      @NonNull LinearLayout linecjdd, @NonNull LinearLayout linelj, @NonNull TextView ljsc,
      @NonNull TextView scsc) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.cjdd = cjdd;
    this.linebzps = linebzps;
    this.linecjdd = linecjdd;
    this.linelj = linelj;
    this.ljsc = ljsc;
    this.scsc = scsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without the tree being attached; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_vr_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVrSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Each lookup sets id first, so the throw below always names the view that stopped the chain;
    // with linecjdd missing, id is R.id.linecjdd and linelj, ljsc and scsc are never searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cjdd;
      TextView cjdd = ViewBindings.findChildViewById(rootView, id);
      if (cjdd == null) {
        break missingId;
      }

      id = R.id.linebzps;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at this assignment rather than being reported as missing.
      LinearLayout linebzps = ViewBindings.findChildViewById(rootView, id);
      if (linebzps == null) {
        break missingId;
      }

      id = R.id.linecjdd;
      LinearLayout linecjdd = ViewBindings.findChildViewById(rootView, id);
      if (linecjdd == null) {
        break missingId;
      }

      id = R.id.linelj;
      LinearLayout linelj = ViewBindings.findChildViewById(rootView, id);
      if (linelj == null) {
        break missingId;
      }

      id = R.id.ljsc;
      TextView ljsc = ViewBindings.findChildViewById(rootView, id);
      if (ljsc == null) {
        break missingId;
      }

      id = R.id.scsc;
      TextView scsc = ViewBindings.findChildViewById(rootView, id);
      if (scsc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopwindowVrSelectBinding((LinearLayout) rootView, blank, cancle, cjdd, linebzps,
          linecjdd, linelj, ljsc, scsc);
    }
    // getResourceName produces the package:type/entry form, so the message ends in, for example,
    // id/linecjdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
