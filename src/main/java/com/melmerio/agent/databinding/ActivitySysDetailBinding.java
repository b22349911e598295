/*
 * Binds the activity_sys_detail layout and exposes twenty-four child views: one EditText bz, two
 * ImageViews phone1 and phone2, one LinearLayout ll_bottom1 and twenty TextViews. Either inflate
 * overload builds the tree and calls bind, which checks the children one at a time in alphabetical
 * order of id and throws at the first absent one. Fields are final and set only through the
 * private constructor, so a returned binding holds every view and none can be replaced afterwards.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySysDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bz is the only EditText among the fields, so it is the one view here that accepts typed input.
   */
  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView clwsy;

  @NonNull
  public final TextView ddbh;

  @NonNull
  public final TextView ddyqx;

  @NonNull
  public final TextView ddzt;

  @NonNull
  public final TextView fybh;

  @NonNull
  public final TextView fyxx;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final TextView ljjd;

  /**
   * llBottom1 is the only child container exposed; the remaining fields are text or image views.
   */
  @NonNull
  public final LinearLayout llBottom1;

  /**
   * phone1 and phone2 are ImageViews, so they carry no text; text-setting code must use the
   * TextView fields.
   */
  @NonNull
  public final ImageView phone1;

  @NonNull
  public final ImageView phone2;

  @NonNull
  public final TextView pslx;

  @NonNull
  public final TextView pswc;

  @NonNull
  public final TextView psywc;

  @NonNull
  public final TextView qxdd;

  @NonNull
  public final TextView sys;

  @NonNull
  public final TextView tz;

  @NonNull
  public final TextView xing;

  @NonNull
  public final TextView xqmc;

  @NonNull
  public final TextView yclwsy;

  @NonNull
  public final TextView ysxx;

  @NonNull
  public final TextView yysd;

  @NonNull
  public final TextView zydd;

  /**
   * Twenty parameters share the TextView type, so the compiler cannot catch two of them swapped;
   * the order here must match the argument list in bind exactly.
   */
  private ActivitySysDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView clwsy, @NonNull TextView ddbh, @NonNull TextView ddyqx,
      @NonNull TextView ddzt, @NonNull TextView fybh, @NonNull TextView fyxx,
      @NonNull TextView jjr, @NonNull TextView ljjd, @NonNull LinearLayout llBottom1,
      @NonNull ImageView phone1, @NonNull ImageView phone2, @NonNull TextView pslx,
      @NonNull TextView pswc, @NonNull TextView psywc, @NonNull TextView qxdd, @NonNull TextView sys,
      @NonNull TextView tz, @NonNull TextView xing, @NonNull TextView xqmc,
      @NonNull TextView yclwsy, @NonNull TextView ysxx, @NonNull TextView yysd,
      @NonNull TextView zydd) {
    this.rootView = rootView;
    this.bz = bz;
    this.clwsy = clwsy;
    this.ddbh = ddbh;
    this.ddyqx = ddyqx;
    this.ddzt = ddzt;
    this.fybh = fybh;
    this.fyxx = fyxx;
    this.jjr = jjr;
    this.ljjd = ljjd;
    this.llBottom1 = llBottom1;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.pslx = pslx;
    this.pswc = pswc;
    this.psywc = psywc;
    this.qxdd = qxdd;
    this.sys = sys;
    this.tz = tz;
    this.xing = xing;
    this.xqmc = xqmc;
    this.yclwsy = yclwsy;
    this.ysxx = ysxx;
    this.yysd = yysd;
    this.zydd = zydd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller places getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root for bind, while a given parent
    // still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_sys_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go from bz to zydd in alphabetical id order; with several ids absent, only the
      // earliest in this order appears in the error.
      id = R.id.bz;
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.clwsy;
      TextView clwsy = ViewBindings.findChildViewById(rootView, id);
      if (clwsy == null) {
        break missingId;
      }

      id = R.id.ddbh;
      TextView ddbh = ViewBindings.findChildViewById(rootView, id);
      if (ddbh == null) {
        break missingId;
      }

      id = R.id.ddyqx;
      TextView ddyqx = ViewBindings.findChildViewById(rootView, id);
      if (ddyqx == null) {
        break missingId;
      }

      id = R.id.ddzt;
      TextView ddzt = ViewBindings.findChildViewById(rootView, id);
      if (ddzt == null) {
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

      id = R.id.jjr;
      TextView jjr = ViewBindings.findChildViewById(rootView, id);
      if (jjr == null) {
        break missingId;
      }

      id = R.id.ljjd;
      TextView ljjd = ViewBindings.findChildViewById(rootView, id);
      if (ljjd == null) {
        break missingId;
      }

      // The id ll_bottom1 is mapped to the camel-case field llBottom1; the id here must match the
      // layout's spelling.
      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.phone1;
      ImageView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      ImageView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.pslx;
      TextView pslx = ViewBindings.findChildViewById(rootView, id);
      if (pslx == null) {
        break missingId;
      }

      id = R.id.pswc;
      TextView pswc = ViewBindings.findChildViewById(rootView, id);
      if (pswc == null) {
        break missingId;
      }

      id = R.id.psywc;
      TextView psywc = ViewBindings.findChildViewById(rootView, id);
      if (psywc == null) {
        break missingId;
      }

      id = R.id.qxdd;
      TextView qxdd = ViewBindings.findChildViewById(rootView, id);
      if (qxdd == null) {
        break missingId;
      }

      id = R.id.sys;
      TextView sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
        break missingId;
      }

      id = R.id.tz;
      TextView tz = ViewBindings.findChildViewById(rootView, id);
      if (tz == null) {
        break missingId;
      }

      id = R.id.xing;
      TextView xing = ViewBindings.findChildViewById(rootView, id);
      if (xing == null) {
        break missingId;
      }

      id = R.id.xqmc;
      TextView xqmc = ViewBindings.findChildViewById(rootView, id);
      if (xqmc == null) {
        break missingId;
      }

      id = R.id.yclwsy;
      TextView yclwsy = ViewBindings.findChildViewById(rootView, id);
      if (yclwsy == null) {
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

      id = R.id.zydd;
      TextView zydd = ViewBindings.findChildViewById(rootView, id);
      if (zydd == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; the cast requires the layout
      // root to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivitySysDetailBinding((LinearLayout) rootView, bz, clwsy, ddbh, ddyqx, ddzt,
          fybh, fyxx, jjr, ljjd, llBottom1, phone1, phone2, pslx, pswc, psywc, qxdd, sys, tz, xing,
          xqmc, yclwsy, ysxx, yysd, zydd);
    }
    // For example, if every view through ljjd is found but ll_bottom1 is absent, the break leaves
    // id at R.id.ll_bottom1 and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
