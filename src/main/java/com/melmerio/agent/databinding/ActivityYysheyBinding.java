/*
 * Gives typed access to the activity_yyshey layout: an EditText bz, a LinearLayout llBottom1 and
 * nine TextViews under a LinearLayout root. inflate produces the view tree, and bind walks the
 * eleven ids in a fixed order, returning a fully populated holder or throwing on the first absent
 * one. Instances hold only these final references and do no work beyond the lookups.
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

public final class ActivityYysheyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable child; it is typed EditText, so callers can read and change its text without
   * a cast.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView fybh;

  @NonNull
  public final TextView fyxx;

  /**
   * The lone nested container, found under R.id.ll_bottom1; the underscored id maps to the
   * camel-case field name.
   */
  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final TextView pslx;

  @NonNull
  public final TextView sys;

  @NonNull
  public final TextView tj;

  @NonNull
  public final TextView xqmc;

  @NonNull
  public final TextView ysxx;

  @NonNull
  public final TextView yysd;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityYysheyBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView fybh, @NonNull TextView fyxx,
      @NonNull LinearLayout llBottom1, @NonNull TextView pslx, @NonNull TextView sys,
      @NonNull TextView tj, @NonNull TextView xqmc, @NonNull TextView ysxx, @NonNull TextView yysd) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.fybh = fybh;
    this.fyxx = fyxx;
    this.llBottom1 = llBottom1;
    this.pslx = pslx;
    this.sys = sys;
    this.tj = tj;
    this.xqmc = xqmc;
    this.ysxx = ysxx;
    this.yysd = yysd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYysheyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYysheyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes LayoutParams until the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_yyshey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYysheyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and jumps to the error path, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.bz;
      // A view found under bz that is not an EditText, such as a plain TextView, throws
      // ClassCastException at this assignment.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.fybh;
      TextView fybh = ViewBindings.findChildViewById(rootView, id);
      if (fybh == null) {
        break missingId;
      }

      id = R.id.fyxx;
      TextView fyxx = ViewBindings.findChildViewById(rootView, id);
      if (fyxx == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.pslx;
      TextView pslx = ViewBindings.findChildViewById(rootView, id);
      if (pslx == null) {
        break missingId;
      }

      id = R.id.sys;
      TextView sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tj = ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = R.id.xqmc;
      TextView xqmc = ViewBindings.findChildViewById(rootView, id);
      if (xqmc == null) {
        break missingId;
      }

      id = R.id.ysxx;
      TextView ysxx = ViewBindings.findChildViewById(rootView, id);
      if (ysxx == null) {
        break missingId;
      }

      id = R.id.yysd;
      TextView yysd = ViewBindings.findChildViewById(rootView, id);
      if (yysd == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws before any holder
      // exists.
      return new ActivityYysheyBinding((LinearLayout) rootView, bz, bznum, fybh, fyxx, llBottom1,
          pslx, sys, tj, xqmc, ysxx, yysd);
    }
    // For example, when yysd, the last lookup, is missing, all ten earlier views were found and
    // the message names id/yysd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
