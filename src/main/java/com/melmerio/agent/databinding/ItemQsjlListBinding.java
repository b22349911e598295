/*
 * Binds item_qsjl_list, whose LinearLayout root holds fourteen required TextViews and two nested
 * LinearLayouts, linerzzt and linezj. Instances come from the inflate overloads or directly from
 * bind. bind resolves the sixteen children in alphabetical id order and hands them to the private
 * constructor, or throws an error naming the first id that is absent. Every public field is final
 * and set once from those lookups.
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

public final class ItemQsjlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bj;

  @NonNull
  public final TextView copyqs;

  @NonNull
  public final TextView copyrz;

  @NonNull
  public final TextView cxqs;

  @NonNull
  public final TextView fqqs;

  @NonNull
  public final TextView fqrz;

  @NonNull
  public final TextView kqlb;

  @NonNull
  public final TextView kqmc;

  /**
   * linerzzt and linezj are containers found by id like the text fields, so a layout lacking
   * either aborts bind just as a missing TextView does.
   */
  @NonNull
  public final LinearLayout linerzzt;

  @NonNull
  public final LinearLayout linezj;

  @NonNull
  public final TextView qszt;

  @NonNull
  public final TextView rzzt;

  @NonNull
  public final TextView sc;

  @NonNull
  public final TextView xmdh;

  @NonNull
  public final TextView zjhm;

  @NonNull
  public final TextView zjlx;

  /**
   * Private, so only bind creates instances. Most parameters share the TextView type, so swapping
   * two arguments here or at the call in bind still compiles but binds the wrong views.
   */
  private ItemQsjlListBinding(@NonNull LinearLayout rootView, @NonNull TextView bj,
      @NonNull TextView copyqs, @NonNull TextView copyrz, @NonNull TextView cxqs,
      @NonNull TextView fqqs, @NonNull TextView fqrz, @NonNull TextView kqlb,
      @NonNull TextView kqmc, @NonNull LinearLayout linerzzt, @NonNull LinearLayout linezj,
      @NonNull TextView qszt, @NonNull TextView rzzt, @NonNull TextView sc, @NonNull TextView xmdh,
      @NonNull TextView zjhm, @NonNull TextView zjlx) {
    this.rootView = rootView;
    this.bj = bj;
    this.copyqs = copyqs;
    this.copyrz = copyrz;
    this.cxqs = cxqs;
    this.fqqs = fqqs;
    this.fqrz = fqrz;
    this.kqlb = kqlb;
    this.kqmc = kqmc;
    this.linerzzt = linerzzt;
    this.linezj = linezj;
    this.qszt = qszt;
    this.rzzt = rzzt;
    this.sc = sc;
    this.xmdh = xmdh;
    this.zjhm = zjhm;
    this.zjlx = zjlx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQsjlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches. The parent still shapes the layout params, and
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_qsjl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsjlListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical id order, so the earliest missing id in that order is reported.
    // Example: if kqmc and zjlx are both absent, bj through kqlb are found, kqmc breaks the block,
    // and zjlx is never searched.
    missingId: {
      id = R.id.bj;
      TextView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.copyqs;
      TextView copyqs = ViewBindings.findChildViewById(rootView, id);
      if (copyqs == null) {
        break missingId;
      }

      id = R.id.copyrz;
      TextView copyrz = ViewBindings.findChildViewById(rootView, id);
      if (copyrz == null) {
        break missingId;
      }

      id = R.id.cxqs;
      TextView cxqs = ViewBindings.findChildViewById(rootView, id);
      if (cxqs == null) {
        break missingId;
      }

      id = R.id.fqqs;
      TextView fqqs = ViewBindings.findChildViewById(rootView, id);
      if (fqqs == null) {
        break missingId;
      }

      id = R.id.fqrz;
      TextView fqrz = ViewBindings.findChildViewById(rootView, id);
      if (fqrz == null) {
        break missingId;
      }

      id = R.id.kqlb;
      TextView kqlb = ViewBindings.findChildViewById(rootView, id);
      if (kqlb == null) {
        break missingId;
      }

      id = R.id.kqmc;
      TextView kqmc = ViewBindings.findChildViewById(rootView, id);
      if (kqmc == null) {
        break missingId;
      }

      id = R.id.linerzzt;
      LinearLayout linerzzt = ViewBindings.findChildViewById(rootView, id);
      if (linerzzt == null) {
        break missingId;
      }

      id = R.id.linezj;
      LinearLayout linezj = ViewBindings.findChildViewById(rootView, id);
      if (linezj == null) {
        break missingId;
      }

      id = R.id.qszt;
      TextView qszt = ViewBindings.findChildViewById(rootView, id);
      if (qszt == null) {
        break missingId;
      }

      id = R.id.rzzt;
      TextView rzzt = ViewBindings.findChildViewById(rootView, id);
      if (rzzt == null) {
        break missingId;
      }

      id = R.id.sc;
      TextView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.xmdh;
      TextView xmdh = ViewBindings.findChildViewById(rootView, id);
      if (xmdh == null) {
        break missingId;
      }

      id = R.id.zjhm;
      TextView zjhm = ViewBindings.findChildViewById(rootView, id);
      if (zjhm == null) {
        break missingId;
      }

      id = R.id.zjlx;
      TextView zjlx = ViewBindings.findChildViewById(rootView, id);
      if (zjlx == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemQsjlListBinding((LinearLayout) rootView, bj, copyqs, copyrz, cxqs, fqqs, fqrz,
          kqlb, kqmc, linerzzt, linezj, qszt, rzzt, sc, xmdh, zjhm, zjlx);
    }
    // getResourceName turns the failed numeric id into its full resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
