/*
 * Wraps one inflated copy of the layout_house_common resource as a set of typed, non-null view
 * references, so callers can reach its widgets without their own findViewById calls. Callers
 * either hand an existing root to bind, or call inflate. inflate inflates the resource, optionally
 * adds it to a parent, and then hands the root to bind. bind resolves each required child by
 * resource id in a fixed order, stops at the first one that is absent, and reports that id's
 * resource name in a NullPointerException. On success the private constructor stores each
 * reference in a final field, so a binding never changes which views it points at.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances hold no state beyond view references that belong to the inflated hierarchy; if that
 * hierarchy is replaced or inflated again, a new binding has to be built through bind or inflate.
 */
public final class LayoutHouseCommonBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and handed out through getRoot; bind casts the view it
   * receives to LinearLayout before this field is set, so a root of any other class never reaches
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once in the constructor to a view that bind found under the
   * root by the matching R.id constant, so callers may use it without a null check for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView bqXing;

  /**
   * bind's lookup for R.id.bqgrid takes its type from this declaration, so the view carrying that
   * id in the layout has to be a NoScrollGridView or a subclass of it.
   */
  @NonNull
  public final NoScrollGridView bqgrid;

  @NonNull
  public final NoScrollGridView changxianggrid;

  @NonNull
  public final TextView cqnxXing;

  @NonNull
  public final NoScrollGridView cqnxgrid;

  @NonNull
  public final TextView cqxzXing;

  @NonNull
  public final NoScrollGridView cqxzgrid;

  @NonNull
  public final TextView czrq;

  @NonNull
  public final TextView czrqXing;

  @NonNull
  public final TextView dq;

  /**
   * One of three FrameLayout fields, with framedq and frameloan; code that adds children here or
   * sets FrameLayout params relies on the type that bind's typed lookup enforced.
   */
  @NonNull
  public final FrameLayout fczrq;

  @NonNull
  public final TextView fjptXing;

  @NonNull
  public final NoScrollGridView fjptgrid;

  @NonNull
  public final FrameLayout framedq;

  @NonNull
  public final FrameLayout frameloan;

  @NonNull
  public final TextView fyxzXing;

  @NonNull
  public final NoScrollGridView fyxzgrid;

  @NonNull
  public final TextView houseBuildTypeXing;

  @NonNull
  public final TextView houseBuildYear;

  @NonNull
  public final TextView houseBuildYearXing;

  @NonNull
  public final TextView houseComefromXing;

  @NonNull
  public final TextView houseDecorationXing;

  @NonNull
  public final TextView houseDirectionXing;

  @NonNull
  public final TextView houseGasSupplyXing;

  @NonNull
  public final TextView houseHeatingSupplyXing;

  @NonNull
  public final TextView houseLiftNumberXing;

  @NonNull
  public final TextView houseSeeTimeXing;

  @NonNull
  public final TextView jzjgXing;

  @NonNull
  public final NoScrollGridView jzjggrid;

  @NonNull
  public final NoScrollGridView jzlxgrid;

  @NonNull
  public final NoScrollGridView kfsjgrid;

  @NonNull
  public final NoScrollGridView laiyuangrid;

  /**
   * lineczrq, linedq, linejznd, lineloan and lineqsrq are LinearLayout containers found beneath
   * the root; they are separate from rootView, which is also a LinearLayout but is not looked up
   * by id.
   */
  @NonNull
  public final LinearLayout lineczrq;

  @NonNull
  public final LinearLayout linedq;

  @NonNull
  public final LinearLayout linejznd;

  @NonNull
  public final LinearLayout lineloan;

  @NonNull
  public final LinearLayout lineqsrq;

  /**
   * The only field typed as EditText, so getText on it returns an Editable without a cast; every
   * other text-showing field is typed as TextView.
   */
  @NonNull
  public final EditText loan;

  @NonNull
  public final TextView loanXing;

  @NonNull
  public final NoScrollGridView nqqkgrid;

  @NonNull
  public final TextView qsrq;

  @NonNull
  public final TextView qsrqXing;

  @NonNull
  public final NoScrollGridView rqqkgrid;

  @NonNull
  public final TextView sfwyXing;

  @NonNull
  public final NoScrollGridView sfwygrid;

  @NonNull
  public final TextView txtbq;

  @NonNull
  public final TextView txtchangxiang;

  @NonNull
  public final TextView txtcqnx;

  @NonNull
  public final TextView txtcqxz;

  @NonNull
  public final TextView txtdq;

  @NonNull
  public final TextView txtfjpt;

  @NonNull
  public final TextView txtfyxz;

  @NonNull
  public final TextView txtjzjg;

  @NonNull
  public final TextView txtjzlx;

  @NonNull
  public final TextView txtkfsj;

  @NonNull
  public final TextView txtlaiyuan;

  @NonNull
  public final TextView txtnqqk;

  @NonNull
  public final TextView txtqrqk;

  @NonNull
  public final TextView txtsfwy;

  @NonNull
  public final TextView txtwylx;

  @NonNull
  public final TextView txtywdk;

  @NonNull
  public final TextView txtywdt;

  @NonNull
  public final TextView txtzhuangxiu;

  /**
   * vczrq, vdq, vjznd and vqsrq are typed as plain View, so their lookups accept a view of any
   * class under those ids, and only View-level calls such as visibility changes are available on
   * them without a cast.
   */
  @NonNull
  public final View vczrq;

  @NonNull
  public final View vdq;

  @NonNull
  public final View vjznd;

  @NonNull
  public final View vqsrq;

  @NonNull
  public final NoScrollGridView wygrid;

  @NonNull
  public final TextView wylxXing;

  @NonNull
  public final TextView ywdkXing;

  @NonNull
  public final NoScrollGridView ywdkgrid;

  @NonNull
  public final NoScrollGridView ywdtgrid;

  /**
   * Last field, following the same name order as the constructor parameters and the lookups in
   * bind; keeping all three lists in that order makes them easy to compare when a view is added or
   * removed.
   */
  @NonNull
  public final NoScrollGridView zhuangxiugrid;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share the TextView or
   * NoScrollGridView type, so the compiler cannot catch two of them passed in swapped order; the
   * argument list in bind must follow this parameter order exactly, or fields would point at the
   * wrong widgets.
   */
  private LayoutHouseCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView bqXing,
      @NonNull NoScrollGridView bqgrid, @NonNull NoScrollGridView changxianggrid,
      @NonNull TextView cqnxXing, @NonNull NoScrollGridView cqnxgrid, @NonNull TextView cqxzXing,
      @NonNull NoScrollGridView cqxzgrid, @NonNull TextView czrq, @NonNull TextView czrqXing,
      @NonNull TextView dq, @NonNull FrameLayout fczrq, @NonNull TextView fjptXing,
      @NonNull NoScrollGridView fjptgrid, @NonNull FrameLayout framedq,
      @NonNull FrameLayout frameloan, @NonNull TextView fyxzXing, @NonNull NoScrollGridView fyxzgrid,
      @NonNull TextView houseBuildTypeXing, @NonNull TextView houseBuildYear,
      @NonNull TextView houseBuildYearXing, @NonNull TextView houseComefromXing,
      @NonNull TextView houseDecorationXing, @NonNull TextView houseDirectionXing,
      @NonNull TextView houseGasSupplyXing, @NonNull TextView houseHeatingSupplyXing,
      @NonNull TextView houseLiftNumberXing, @NonNull TextView houseSeeTimeXing,
      @NonNull TextView jzjgXing, @NonNull NoScrollGridView jzjggrid,
      @NonNull NoScrollGridView jzlxgrid, @NonNull NoScrollGridView kfsjgrid,
      @NonNull NoScrollGridView laiyuangrid, @NonNull LinearLayout lineczrq,
      @NonNull LinearLayout linedq, @NonNull LinearLayout linejznd, @NonNull LinearLayout lineloan,
      @NonNull LinearLayout lineqsrq, @NonNull EditText loan, @NonNull TextView loanXing,
      @NonNull NoScrollGridView nqqkgrid, @NonNull TextView qsrq, @NonNull TextView qsrqXing,
      @NonNull NoScrollGridView rqqkgrid, @NonNull TextView sfwyXing,
      @NonNull NoScrollGridView sfwygrid, @NonNull TextView txtbq,
      @NonNull TextView txtchangxiang, @NonNull TextView txtcqnx, @NonNull TextView txtcqxz,
      @NonNull TextView txtdq, @NonNull TextView txtfjpt, @NonNull TextView txtfyxz,
      @NonNull TextView txtjzjg, @NonNull TextView txtjzlx, @NonNull TextView txtkfsj,
      @NonNull TextView txtlaiyuan, @NonNull TextView txtnqqk, @NonNull TextView txtqrqk,
      @NonNull TextView txtsfwy, @NonNull TextView txtwylx, @NonNull TextView txtywdk,
      @NonNull TextView txtywdt, @NonNull TextView txtzhuangxiu, @NonNull View vczrq,
      @NonNull View vdq, @NonNull View vjznd, @NonNull View vqsrq,
      @NonNull NoScrollGridView wygrid, @NonNull TextView wylxXing, @NonNull TextView ywdkXing,
      @NonNull NoScrollGridView ywdkgrid, @NonNull NoScrollGridView ywdtgrid,
      @NonNull NoScrollGridView zhuangxiugrid) {
    // Plain stores with no checks: non-null holds only because bind leaves its lookup block before
    // reaching the constructor call whenever a lookup yields null.
    this.rootView = rootView;
    this.bqXing = bqXing;
    this.bqgrid = bqgrid;
    this.changxianggrid = changxianggrid;
    this.cqnxXing = cqnxXing;
    this.cqnxgrid = cqnxgrid;
    this.cqxzXing = cqxzXing;
    this.cqxzgrid = cqxzgrid;
    this.czrq = czrq;
    this.czrqXing = czrqXing;
    this.dq = dq;
    this.fczrq = fczrq;
    this.fjptXing = fjptXing;
    this.fjptgrid = fjptgrid;
    this.framedq = framedq;
    this.frameloan = frameloan;
    this.fyxzXing = fyxzXing;
    this.fyxzgrid = fyxzgrid;
    this.houseBuildTypeXing = houseBuildTypeXing;
    this.houseBuildYear = houseBuildYear;
    this.houseBuildYearXing = houseBuildYearXing;
    this.houseComefromXing = houseComefromXing;
    this.houseDecorationXing = houseDecorationXing;
    this.houseDirectionXing = houseDirectionXing;
    this.houseGasSupplyXing = houseGasSupplyXing;
    this.houseHeatingSupplyXing = houseHeatingSupplyXing;
    this.houseLiftNumberXing = houseLiftNumberXing;
    this.houseSeeTimeXing = houseSeeTimeXing;
    this.jzjgXing = jzjgXing;
    this.jzjggrid = jzjggrid;
    this.jzlxgrid = jzlxgrid;
    this.kfsjgrid = kfsjgrid;
    this.laiyuangrid = laiyuangrid;
    this.lineczrq = lineczrq;
    this.linedq = linedq;
    this.linejznd = linejznd;
    this.lineloan = lineloan;
    this.lineqsrq = lineqsrq;
    this.loan = loan;
    this.loanXing = loanXing;
    this.nqqkgrid = nqqkgrid;
    this.qsrq = qsrq;
    this.qsrqXing = qsrqXing;
    this.rqqkgrid = rqqkgrid;
    this.sfwyXing = sfwyXing;
    this.sfwygrid = sfwygrid;
    this.txtbq = txtbq;
    this.txtchangxiang = txtchangxiang;
    this.txtcqnx = txtcqnx;
    this.txtcqxz = txtcqxz;
    this.txtdq = txtdq;
    this.txtfjpt = txtfjpt;
    this.txtfyxz = txtfyxz;
    this.txtjzjg = txtjzjg;
    this.txtjzlx = txtjzlx;
    this.txtkfsj = txtkfsj;
    this.txtlaiyuan = txtlaiyuan;
    this.txtnqqk = txtnqqk;
    this.txtqrqk = txtqrqk;
    this.txtsfwy = txtsfwy;
    this.txtwylx = txtwylx;
    this.txtywdk = txtywdk;
    this.txtywdt = txtywdt;
    this.txtzhuangxiu = txtzhuangxiu;
    this.vczrq = vczrq;
    this.vdq = vdq;
    this.vjznd = vjznd;
    this.vqsrq = vqsrq;
    this.wygrid = wygrid;
    this.wylxXing = wylxXing;
    this.ywdkXing = ywdkXing;
    this.ywdkgrid = ywdkgrid;
    this.ywdtgrid = ywdtgrid;
    this.zhuangxiugrid = zhuangxiugrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; when inflate was called without attaching,
    // this is the view the caller still has to add to a container.
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent the inflater cannot build layout params for the
   * root, so the root element's layout_width and layout_height are not applied until a container
   * assigns params on adding it.
   */
  @NonNull
  public static LayoutHouseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView on it directly; when it is false, parent may be null and serves only as the
   * source of layout params.
   */
  @NonNull
  public static LayoutHouseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params from the root element's attributes. Attaching separately
    // keeps the returned view the inflated LinearLayout; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.layout_house_common, parent, false);
    // Adding after inflation gives the same result in both modes: bind always receives the
    // layout's own root, and the parent gains it as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if bind throws, the root has already been added to parent,
    // and a caller catching the exception would still find that hierarchy attached.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and resolves every child reference from it. The root must be
   * a LinearLayout; the cast that checks this runs only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutHouseCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup leave with a single break instead of nested ifs;
    // leaving the block is the only way to reach the throw below, because the block ends in a
    // return.
    missingId: {
      // Assigning id before the lookup ties the later error message to the right view: if
      // R.id.bqXing is not found, id still holds that value when control reaches the resource-name
      // step.
      id = R.id.bqXing;
      TextView bqXing = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view beneath the root carries the id. Searching stops at once, so
      // later ids are never checked and the exception names only the first absent view in this
      // order; if both bqgrid and txtbq were absent, only bqgrid would be reported.
      if (bqXing == null) {
        break missingId;
      }

      id = R.id.bqgrid;
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      if (bqgrid == null) {
        break missingId;
      }

      id = R.id.changxianggrid;
      NoScrollGridView changxianggrid = ViewBindings.findChildViewById(rootView, id);
      if (changxianggrid == null) {
        break missingId;
      }

      id = R.id.cqnxXing;
      TextView cqnxXing = ViewBindings.findChildViewById(rootView, id);
      if (cqnxXing == null) {
        break missingId;
      }

      id = R.id.cqnxgrid;
      NoScrollGridView cqnxgrid = ViewBindings.findChildViewById(rootView, id);
      if (cqnxgrid == null) {
        break missingId;
      }

      id = R.id.cqxzXing;
      TextView cqxzXing = ViewBindings.findChildViewById(rootView, id);
      if (cqxzXing == null) {
        break missingId;
      }

      id = R.id.cqxzgrid;
      NoScrollGridView cqxzgrid = ViewBindings.findChildViewById(rootView, id);
      if (cqxzgrid == null) {
        break missingId;
      }

      id = R.id.czrq;
      TextView czrq = ViewBindings.findChildViewById(rootView, id);
      if (czrq == null) {
        break missingId;
      }

      id = R.id.czrqXing;
      TextView czrqXing = ViewBindings.findChildViewById(rootView, id);
      if (czrqXing == null) {
        break missingId;
      }

      id = R.id.dq;
      TextView dq = ViewBindings.findChildViewById(rootView, id);
      if (dq == null) {
        break missingId;
      }

      // The local's declared type fixes what the view must be: the library call returns its result
      // as the assigned type, so a view under this id that is not a FrameLayout fails with
      // ClassCastException at this assignment, not with null and the named error.
      id = R.id.fczrq;
      FrameLayout fczrq = ViewBindings.findChildViewById(rootView, id);
      if (fczrq == null) {
        break missingId;
      }

      id = R.id.fjptXing;
      TextView fjptXing = ViewBindings.findChildViewById(rootView, id);
      if (fjptXing == null) {
        break missingId;
      }

      id = R.id.fjptgrid;
      NoScrollGridView fjptgrid = ViewBindings.findChildViewById(rootView, id);
      if (fjptgrid == null) {
        break missingId;
      }

      id = R.id.framedq;
      FrameLayout framedq = ViewBindings.findChildViewById(rootView, id);
      if (framedq == null) {
        break missingId;
      }

      id = R.id.frameloan;
      FrameLayout frameloan = ViewBindings.findChildViewById(rootView, id);
      if (frameloan == null) {
        break missingId;
      }

      id = R.id.fyxzXing;
      TextView fyxzXing = ViewBindings.findChildViewById(rootView, id);
      if (fyxzXing == null) {
        break missingId;
      }

      id = R.id.fyxzgrid;
      NoScrollGridView fyxzgrid = ViewBindings.findChildViewById(rootView, id);
      if (fyxzgrid == null) {
        break missingId;
      }

      id = R.id.houseBuildTypeXing;
      TextView houseBuildTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseBuildTypeXing == null) {
        break missingId;
      }

      id = R.id.houseBuildYear;
      TextView houseBuildYear = ViewBindings.findChildViewById(rootView, id);
      if (houseBuildYear == null) {
        break missingId;
      }

      id = R.id.houseBuildYearXing;
      TextView houseBuildYearXing = ViewBindings.findChildViewById(rootView, id);
      if (houseBuildYearXing == null) {
        break missingId;
      }

      id = R.id.houseComefromXing;
      TextView houseComefromXing = ViewBindings.findChildViewById(rootView, id);
      if (houseComefromXing == null) {
        break missingId;
      }

      id = R.id.houseDecorationXing;
      TextView houseDecorationXing = ViewBindings.findChildViewById(rootView, id);
      if (houseDecorationXing == null) {
        break missingId;
      }

      id = R.id.houseDirectionXing;
      TextView houseDirectionXing = ViewBindings.findChildViewById(rootView, id);
      if (houseDirectionXing == null) {
        break missingId;
      }

      id = R.id.houseGasSupplyXing;
      TextView houseGasSupplyXing = ViewBindings.findChildViewById(rootView, id);
      if (houseGasSupplyXing == null) {
        break missingId;
      }

      id = R.id.houseHeatingSupplyXing;
      TextView houseHeatingSupplyXing = ViewBindings.findChildViewById(rootView, id);
      if (houseHeatingSupplyXing == null) {
        break missingId;
      }

      id = R.id.houseLiftNumberXing;
      TextView houseLiftNumberXing = ViewBindings.findChildViewById(rootView, id);
      if (houseLiftNumberXing == null) {
        break missingId;
      }

      id = R.id.houseSeeTimeXing;
      TextView houseSeeTimeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseSeeTimeXing == null) {
        break missingId;
      }

      id = R.id.jzjgXing;
      TextView jzjgXing = ViewBindings.findChildViewById(rootView, id);
      if (jzjgXing == null) {
        break missingId;
      }

      id = R.id.jzjggrid;
      NoScrollGridView jzjggrid = ViewBindings.findChildViewById(rootView, id);
      if (jzjggrid == null) {
        break missingId;
      }

      id = R.id.jzlxgrid;
      NoScrollGridView jzlxgrid = ViewBindings.findChildViewById(rootView, id);
      if (jzlxgrid == null) {
        break missingId;
      }

      id = R.id.kfsjgrid;
      NoScrollGridView kfsjgrid = ViewBindings.findChildViewById(rootView, id);
      if (kfsjgrid == null) {
        break missingId;
      }

      id = R.id.laiyuangrid;
      NoScrollGridView laiyuangrid = ViewBindings.findChildViewById(rootView, id);
      if (laiyuangrid == null) {
        break missingId;
      }

      id = R.id.lineczrq;
      LinearLayout lineczrq = ViewBindings.findChildViewById(rootView, id);
      if (lineczrq == null) {
        break missingId;
      }

      id = R.id.linedq;
      LinearLayout linedq = ViewBindings.findChildViewById(rootView, id);
      if (linedq == null) {
        break missingId;
      }

      id = R.id.linejznd;
      LinearLayout linejznd = ViewBindings.findChildViewById(rootView, id);
      if (linejznd == null) {
        break missingId;
      }

      id = R.id.lineloan;
      LinearLayout lineloan = ViewBindings.findChildViewById(rootView, id);
      if (lineloan == null) {
        break missingId;
      }

      id = R.id.lineqsrq;
      LinearLayout lineqsrq = ViewBindings.findChildViewById(rootView, id);
      if (lineqsrq == null) {
        break missingId;
      }

      // The only lookup typed as EditText; a plain TextView carrying R.id.loan in the layout would
      // fail this assignment's cast rather than the null check below.
      id = R.id.loan;
      EditText loan = ViewBindings.findChildViewById(rootView, id);
      if (loan == null) {
        break missingId;
      }

      id = R.id.loanXing;
      TextView loanXing = ViewBindings.findChildViewById(rootView, id);
      if (loanXing == null) {
        break missingId;
      }

      id = R.id.nqqkgrid;
      NoScrollGridView nqqkgrid = ViewBindings.findChildViewById(rootView, id);
      if (nqqkgrid == null) {
        break missingId;
      }

      id = R.id.qsrq;
      TextView qsrq = ViewBindings.findChildViewById(rootView, id);
      if (qsrq == null) {
        break missingId;
      }

      id = R.id.qsrqXing;
      TextView qsrqXing = ViewBindings.findChildViewById(rootView, id);
      if (qsrqXing == null) {
        break missingId;
      }

      id = R.id.rqqkgrid;
      NoScrollGridView rqqkgrid = ViewBindings.findChildViewById(rootView, id);
      if (rqqkgrid == null) {
        break missingId;
      }

      id = R.id.sfwyXing;
      TextView sfwyXing = ViewBindings.findChildViewById(rootView, id);
      if (sfwyXing == null) {
        break missingId;
      }

      id = R.id.sfwygrid;
      NoScrollGridView sfwygrid = ViewBindings.findChildViewById(rootView, id);
      if (sfwygrid == null) {
        break missingId;
      }

      id = R.id.txtbq;
      TextView txtbq = ViewBindings.findChildViewById(rootView, id);
      if (txtbq == null) {
        break missingId;
      }

      id = R.id.txtchangxiang;
      TextView txtchangxiang = ViewBindings.findChildViewById(rootView, id);
      if (txtchangxiang == null) {
        break missingId;
      }

      id = R.id.txtcqnx;
      TextView txtcqnx = ViewBindings.findChildViewById(rootView, id);
      if (txtcqnx == null) {
        break missingId;
      }

      id = R.id.txtcqxz;
      TextView txtcqxz = ViewBindings.findChildViewById(rootView, id);
      if (txtcqxz == null) {
        break missingId;
      }

      id = R.id.txtdq;
      TextView txtdq = ViewBindings.findChildViewById(rootView, id);
      if (txtdq == null) {
        break missingId;
      }

      id = R.id.txtfjpt;
      TextView txtfjpt = ViewBindings.findChildViewById(rootView, id);
      if (txtfjpt == null) {
        break missingId;
      }

      id = R.id.txtfyxz;
      TextView txtfyxz = ViewBindings.findChildViewById(rootView, id);
      if (txtfyxz == null) {
        break missingId;
      }

      id = R.id.txtjzjg;
      TextView txtjzjg = ViewBindings.findChildViewById(rootView, id);
      if (txtjzjg == null) {
        break missingId;
      }

      id = R.id.txtjzlx;
      TextView txtjzlx = ViewBindings.findChildViewById(rootView, id);
      if (txtjzlx == null) {
        break missingId;
      }

      id = R.id.txtkfsj;
      TextView txtkfsj = ViewBindings.findChildViewById(rootView, id);
      if (txtkfsj == null) {
        break missingId;
      }

      id = R.id.txtlaiyuan;
      TextView txtlaiyuan = ViewBindings.findChildViewById(rootView, id);
      if (txtlaiyuan == null) {
        break missingId;
      }

      id = R.id.txtnqqk;
      TextView txtnqqk = ViewBindings.findChildViewById(rootView, id);
      if (txtnqqk == null) {
        break missingId;
      }

      id = R.id.txtqrqk;
      TextView txtqrqk = ViewBindings.findChildViewById(rootView, id);
      if (txtqrqk == null) {
        break missingId;
      }

      id = R.id.txtsfwy;
      TextView txtsfwy = ViewBindings.findChildViewById(rootView, id);
      if (txtsfwy == null) {
        break missingId;
      }

      id = R.id.txtwylx;
      TextView txtwylx = ViewBindings.findChildViewById(rootView, id);
      if (txtwylx == null) {
        break missingId;
      }

      id = R.id.txtywdk;
      TextView txtywdk = ViewBindings.findChildViewById(rootView, id);
      if (txtywdk == null) {
        break missingId;
      }

      id = R.id.txtywdt;
      TextView txtywdt = ViewBindings.findChildViewById(rootView, id);
      if (txtywdt == null) {
        break missingId;
      }

      id = R.id.txtzhuangxiu;
      TextView txtzhuangxiu = ViewBindings.findChildViewById(rootView, id);
      if (txtzhuangxiu == null) {
        break missingId;
      }

      // Typed as View, so a view of any class under R.id.vczrq passes; only absence of the id can
      // make this step fail.
      id = R.id.vczrq;
      View vczrq = ViewBindings.findChildViewById(rootView, id);
      if (vczrq == null) {
        break missingId;
      }

      id = R.id.vdq;
      View vdq = ViewBindings.findChildViewById(rootView, id);
      if (vdq == null) {
        break missingId;
      }

      id = R.id.vjznd;
      View vjznd = ViewBindings.findChildViewById(rootView, id);
      if (vjznd == null) {
        break missingId;
      }

      id = R.id.vqsrq;
      View vqsrq = ViewBindings.findChildViewById(rootView, id);
      if (vqsrq == null) {
        break missingId;
      }

      id = R.id.wygrid;
      NoScrollGridView wygrid = ViewBindings.findChildViewById(rootView, id);
      if (wygrid == null) {
        break missingId;
      }

      id = R.id.wylxXing;
      TextView wylxXing = ViewBindings.findChildViewById(rootView, id);
      if (wylxXing == null) {
        break missingId;
      }

      id = R.id.ywdkXing;
      TextView ywdkXing = ViewBindings.findChildViewById(rootView, id);
      if (ywdkXing == null) {
        break missingId;
      }

      id = R.id.ywdkgrid;
      NoScrollGridView ywdkgrid = ViewBindings.findChildViewById(rootView, id);
      if (ywdkgrid == null) {
        break missingId;
      }

      id = R.id.ywdtgrid;
      NoScrollGridView ywdtgrid = ViewBindings.findChildViewById(rootView, id);
      if (ywdtgrid == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local handed to the constructor below is known to be
      // non-null.
      id = R.id.zhuangxiugrid;
      NoScrollGridView zhuangxiugrid = ViewBindings.findChildViewById(rootView, id);
      if (zhuangxiugrid == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is bind's last check. It sits outside the null
      // checks, so a root of another class throws ClassCastException, not the named
      // NullPointerException, and only after all the lookups above have run.
      return new LayoutHouseCommonBinding((LinearLayout) rootView, bqXing, bqgrid, changxianggrid,
          cqnxXing, cqnxgrid, cqxzXing, cqxzgrid, czrq, czrqXing, dq, fczrq, fjptXing, fjptgrid,
          framedq, frameloan, fyxzXing, fyxzgrid, houseBuildTypeXing, houseBuildYear,
          houseBuildYearXing, houseComefromXing, houseDecorationXing, houseDirectionXing,
          houseGasSupplyXing, houseHeatingSupplyXing, houseLiftNumberXing, houseSeeTimeXing,
          jzjgXing, jzjggrid, jzlxgrid, kfsjgrid, laiyuangrid, lineczrq, linedq, linejznd, lineloan,
          lineqsrq, loan, loanXing, nqqkgrid, qsrq, qsrqXing, rqqkgrid, sfwyXing, sfwygrid, txtbq,
          txtchangxiang, txtcqnx, txtcqxz, txtdq, txtfjpt, txtfyxz, txtjzjg, txtjzlx, txtkfsj,
          txtlaiyuan, txtnqqk, txtqrqk, txtsfwy, txtwylx, txtywdk, txtywdt, txtzhuangxiu, vczrq, vdq,
          vjznd, vqsrq, wygrid, wylxXing, ywdkXing, ywdkgrid, ywdtgrid, zhuangxiugrid);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns it into the package-qualified type/name form, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced; no binding instance exists
    // at this point, so a caller catching it around bind or inflate gets no partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
