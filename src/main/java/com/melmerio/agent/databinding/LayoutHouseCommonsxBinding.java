/*
 * Holds typed references to the views of R.layout.layout_house_commonsx: a LinearLayout root plus
 * the TextView, NoScrollGridView, FrameLayout, LinearLayout, EditText and plain View children
 * listed as fields. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each required id beneath that root in one fixed order and feeds the results to the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that id, so a binding object exists only when every listed view was found. All fields are final
 * and set once, so callers only read them and getRoot.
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
 * Final with a private constructor, so instances come only through bind, either directly or by way
 * of inflate.
 */
public final class LayoutHouseCommonsxBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout because bind casts it to that type; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the resource id of the same name. It is
   * non-null because bind refuses to build the object when any lookup fails.
   */
  @NonNull
  public final TextView bqXing;

  /**
   * NoScrollGridView comes from the app's widget package. bind gets it through a generic lookup,
   * so a view of another class under this id fails with ClassCastException at assignment rather
   * than being reported as missing.
   */
  @NonNull
  public final NoScrollGridView bqgrid;

  @NonNull
  public final TextView cqnxXing;

  @NonNull
  public final NoScrollGridView cqnxgrid;

  @NonNull
  public final TextView cqxzXing;

  @NonNull
  public final NoScrollGridView cqxzgrid;

  @NonNull
  public final TextView dq;

  @NonNull
  public final TextView fjptXing;

  @NonNull
  public final NoScrollGridView fjptgrid;

  /**
   * framedq and frameloan are typed as FrameLayout, so the layout must declare those ids on a
   * FrameLayout or a subclass of it.
   */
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
  public final TextView houseComefromXing;

  @NonNull
  public final TextView houseGasSupplyXing;

  @NonNull
  public final TextView houseHeatingSupplyXing;

  @NonNull
  public final TextView houseLiftNumberXing;

  @NonNull
  public final TextView jzjgXing;

  @NonNull
  public final NoScrollGridView jzjggrid;

  @NonNull
  public final NoScrollGridView jzlxgrid;

  @NonNull
  public final NoScrollGridView laiyuangrid;

  @NonNull
  public final LinearLayout linedq;

  @NonNull
  public final LinearLayout lineloan;

  @NonNull
  public final LinearLayout lineqsrq;

  /**
   * loan is the only field typed as EditText, so editable-text methods are available on it without
   * a cast.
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

  /**
   * vdq and vqsrq are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vdq;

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
   * Parameters are positional and many share the TextView or NoScrollGridView type, so this order
   * must match bind's call exactly. Swapping two of the same type would still compile but would
   * wire the wrong views to the fields.
   */
  private LayoutHouseCommonsxBinding(@NonNull LinearLayout rootView, @NonNull TextView bqXing,
      @NonNull NoScrollGridView bqgrid, @NonNull TextView cqnxXing,
      @NonNull NoScrollGridView cqnxgrid, @NonNull TextView cqxzXing,
      @NonNull NoScrollGridView cqxzgrid, @NonNull TextView dq, @NonNull TextView fjptXing,
      @NonNull NoScrollGridView fjptgrid, @NonNull FrameLayout framedq,
      @NonNull FrameLayout frameloan, @NonNull TextView fyxzXing,
      @NonNull NoScrollGridView fyxzgrid, @NonNull TextView houseBuildTypeXing,
      @NonNull TextView houseComefromXing, @NonNull TextView houseGasSupplyXing,
      @NonNull TextView houseHeatingSupplyXing, @NonNull TextView houseLiftNumberXing,
      @NonNull TextView jzjgXing, @NonNull NoScrollGridView jzjggrid,
      @NonNull NoScrollGridView jzlxgrid, @NonNull NoScrollGridView laiyuangrid,
      @NonNull LinearLayout linedq, @NonNull LinearLayout lineloan, @NonNull LinearLayout lineqsrq,
      @NonNull EditText loan, @NonNull TextView loanXing, @NonNull NoScrollGridView nqqkgrid,
      @NonNull TextView qsrq, @NonNull TextView qsrqXing, @NonNull NoScrollGridView rqqkgrid,
      @NonNull TextView sfwyXing, @NonNull NoScrollGridView sfwygrid, @NonNull TextView txtbq,
      @NonNull TextView txtcqnx, @NonNull TextView txtcqxz, @NonNull TextView txtdq,
      @NonNull TextView txtfjpt, @NonNull TextView txtfyxz, @NonNull TextView txtjzjg,
      @NonNull TextView txtjzlx, @NonNull TextView txtlaiyuan, @NonNull TextView txtnqqk,
      @NonNull TextView txtqrqk, @NonNull TextView txtsfwy, @NonNull TextView txtwylx,
      @NonNull TextView txtywdk, @NonNull TextView txtywdt, @NonNull View vdq, @NonNull View vqsrq,
      @NonNull NoScrollGridView wygrid, @NonNull TextView wylxXing, @NonNull TextView ywdkXing,
      @NonNull NoScrollGridView ywdkgrid, @NonNull NoScrollGridView ywdtgrid) {
    // Only stores references; nothing is read, changed or checked here, because bind has already
    // confirmed that each view is non-null.
    this.rootView = rootView;
    this.bqXing = bqXing;
    this.bqgrid = bqgrid;
    this.cqnxXing = cqnxXing;
    this.cqnxgrid = cqnxgrid;
    this.cqxzXing = cqxzXing;
    this.cqxzgrid = cqxzgrid;
    this.dq = dq;
    this.fjptXing = fjptXing;
    this.fjptgrid = fjptgrid;
    this.framedq = framedq;
    this.frameloan = frameloan;
    this.fyxzXing = fyxzXing;
    this.fyxzgrid = fyxzgrid;
    this.houseBuildTypeXing = houseBuildTypeXing;
    this.houseComefromXing = houseComefromXing;
    this.houseGasSupplyXing = houseGasSupplyXing;
    this.houseHeatingSupplyXing = houseHeatingSupplyXing;
    this.houseLiftNumberXing = houseLiftNumberXing;
    this.jzjgXing = jzjgXing;
    this.jzjggrid = jzjggrid;
    this.jzlxgrid = jzlxgrid;
    this.laiyuangrid = laiyuangrid;
    this.linedq = linedq;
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
    this.txtcqnx = txtcqnx;
    this.txtcqxz = txtcqxz;
    this.txtdq = txtdq;
    this.txtfjpt = txtfjpt;
    this.txtfyxz = txtfyxz;
    this.txtjzjg = txtjzjg;
    this.txtjzlx = txtjzlx;
    this.txtlaiyuan = txtlaiyuan;
    this.txtnqqk = txtnqqk;
    this.txtqrqk = txtqrqk;
    this.txtsfwy = txtsfwy;
    this.txtwylx = txtwylx;
    this.txtywdk = txtywdk;
    this.txtywdt = txtywdt;
    this.vdq = vdq;
    this.vqsrq = vqsrq;
    this.wygrid = wygrid;
    this.wylxXing = wylxXing;
    this.ywdkXing = ywdkXing;
    this.ywdkgrid = ywdkgrid;
    this.ywdtgrid = ywdtgrid;
  }

  /**
   * Returns the same root view that bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is built with no parent, so layout_
   * attributes on the layout's top element get no LayoutParams from a container, and the root is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutHouseCommonsxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToRoot is true, parent must be non-null because addView is called on it; when it is
   * false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static LayoutHouseCommonsxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against parent with attach set to false lets the inflater build LayoutParams
    // suited to parent from the root element's attributes. Adding the view is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_house_commonsx, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the inflated root
    // stays in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The id lookups happen in bind, so inflate fails exactly as bind does when the layout lacks a
    // required view.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root holds every id below, such as one produced by
   * inflate or a view obtained elsewhere.
   */
  @NonNull
  public static LayoutHouseCommonsxBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the id that was not found, and
    // the error path turns it back into a resource name.
    int id;
    // Labeled block: every failed lookup breaks out of it to the shared throw below, and only a
    // run in which all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bqXing;
      // The lookup searches beneath rootView and returns null when nothing matches; its generic
      // result is cast to TextView at this assignment.
      TextView bqXing = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so only the first missing id is reported. For example,
      // if bqXing is present but both bqgrid and dq are absent, the break at bqgrid leaves id
      // equal to R.id.bqgrid, and dq is never tried.
      if (bqXing == null) {
        break missingId;
      }

      id = R.id.bqgrid;
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      if (bqgrid == null) {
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

      id = R.id.dq;
      TextView dq = ViewBindings.findChildViewById(rootView, id);
      if (dq == null) {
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

      id = R.id.houseComefromXing;
      TextView houseComefromXing = ViewBindings.findChildViewById(rootView, id);
      if (houseComefromXing == null) {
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

      id = R.id.laiyuangrid;
      NoScrollGridView laiyuangrid = ViewBindings.findChildViewById(rootView, id);
      if (laiyuangrid == null) {
        break missingId;
      }

      id = R.id.linedq;
      LinearLayout linedq = ViewBindings.findChildViewById(rootView, id);
      if (linedq == null) {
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

      // This is the one result assigned as EditText, so a plain TextView under R.id.loan would
      // fail the cast here instead of being reported as missing.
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

      // Because the lookup is typed as View, a view of any class under R.id.vdq satisfies it; this
      // step fails only when the id is absent.
      id = R.id.vdq;
      View vdq = ViewBindings.findChildViewById(rootView, id);
      if (vdq == null) {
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

      // This is the last lookup; reaching the next statement means every id in the list was found.
      id = R.id.ywdtgrid;
      NoScrollGridView ywdtgrid = ViewBindings.findChildViewById(rootView, id);
      if (ywdtgrid == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a root of
      // another class throws ClassCastException rather than the missing-id error.
      return new LayoutHouseCommonsxBinding((LinearLayout) rootView, bqXing, bqgrid, cqnxXing,
          cqnxgrid, cqxzXing, cqxzgrid, dq, fjptXing, fjptgrid, framedq, frameloan, fyxzXing,
          fyxzgrid, houseBuildTypeXing, houseComefromXing, houseGasSupplyXing,
          houseHeatingSupplyXing, houseLiftNumberXing, jzjgXing, jzjggrid, jzlxgrid, laiyuangrid,
          linedq, lineloan, lineqsrq, loan, loanXing, nqqkgrid, qsrq, qsrqXing, rqqkgrid, sfwyXing,
          sfwygrid, txtbq, txtcqnx, txtcqxz, txtdq, txtfjpt, txtfyxz, txtjzjg, txtjzlx, txtlaiyuan,
          txtnqqk, txtqrqk, txtsfwy, txtwylx, txtywdk, txtywdt, vdq, vqsrq, wygrid, wylxXing,
          ywdkXing, ywdkgrid, ywdtgrid);
    }
    // Converts the failed id to its full package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException whose message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
