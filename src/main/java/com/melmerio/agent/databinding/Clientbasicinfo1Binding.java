/*
 * Holds typed references to the children of the clientbasicinfo1 layout so callers can reach them
 * without their own findViewById calls. Callers enter through inflate, which builds the view tree
 * from R.layout.clientbasicinfo1 and hands its root to bind, or they call bind directly on a root
 * they already have. bind resolves 23 child ids in a fixed order and either returns an instance
 * whose child fields are all non-null or throws. Apart from these final references, the instance
 * keeps no state.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements ViewBinding so that getRoot exposes the LinearLayout root; every public field is
 * final and is set once, in the constructor.
 */
public final class Clientbasicinfo1Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in this binding; its text lives in the widget, and this class stores no copy
   * of it.
   */
  @NonNull
  public final EditText clientname;

  @NonNull
  public final TextView comefromXing;

  @NonNull
  public final TextView gscs;

  @NonNull
  public final TextView houseBuildYearXing;

  @NonNull
  public final TextView jbxxbc;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final TextView kydjXing;

  /**
   * The lookup result is assigned to this project widget type, so a view of another type under
   * this id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final NoScrollGridView kydjgrid;

  @NonNull
  public final TextView kyly;

  @NonNull
  public final TextView kyzt;

  /**
   * Each AppCompatCheckBox field is a separate check box, and nothing in this class groups them.
   */
  @NonNull
  public final AppCompatCheckBox man;

  @NonNull
  public final AppCompatCheckBox qg;

  @NonNull
  public final AppCompatCheckBox qz;

  @NonNull
  public final TextView txtkydj;

  @NonNull
  public final TextView txtyt;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind, and callers must cast it
   * to use anything beyond View methods.
   */
  @NonNull
  public final View vgscs;

  @NonNull
  public final View vjylx;

  @NonNull
  public final View vkhxm;

  @NonNull
  public final View vkyly;

  @NonNull
  public final View vkyzt;

  @NonNull
  public final View vxb;

  @NonNull
  public final AppCompatCheckBox woman;

  @NonNull
  public final NoScrollGridView ytgrid;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private Clientbasicinfo1Binding(@NonNull LinearLayout rootView, @NonNull EditText clientname,
      @NonNull TextView comefromXing, @NonNull TextView gscs, @NonNull TextView houseBuildYearXing,
      @NonNull TextView jbxxbc, @NonNull TextView keyTypeXing, @NonNull TextView kydjXing,
      @NonNull NoScrollGridView kydjgrid, @NonNull TextView kyly, @NonNull TextView kyzt,
      @NonNull AppCompatCheckBox man, @NonNull AppCompatCheckBox qg, @NonNull AppCompatCheckBox qz,
      @NonNull TextView txtkydj, @NonNull TextView txtyt, @NonNull View vgscs, @NonNull View vjylx,
      @NonNull View vkhxm, @NonNull View vkyly, @NonNull View vkyzt, @NonNull View vxb,
      @NonNull AppCompatCheckBox woman, @NonNull NoScrollGridView ytgrid) {
    this.rootView = rootView;
    this.clientname = clientname;
    this.comefromXing = comefromXing;
    this.gscs = gscs;
    this.houseBuildYearXing = houseBuildYearXing;
    this.jbxxbc = jbxxbc;
    this.keyTypeXing = keyTypeXing;
    this.kydjXing = kydjXing;
    this.kydjgrid = kydjgrid;
    this.kyly = kyly;
    this.kyzt = kyzt;
    this.man = man;
    this.qg = qg;
    this.qz = qz;
    this.txtkydj = txtkydj;
    this.txtyt = txtyt;
    this.vgscs = vgscs;
    this.vjylx = vjylx;
    this.vkhxm = vkhxm;
    this.vkyly = vkyly;
    this.vkyzt = vkyzt;
    this.vxb = vxb;
    this.woman = woman;
    this.ytgrid = ytgrid;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static Clientbasicinfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so the root takes its layout
   * params from the parent without being added; it is added here only when attachToParent is true.
   */
  @NonNull
  public static Clientbasicinfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clientbasicinfo1, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree with this layout's ids, for example one inflated elsewhere; a root that
   * is not a LinearLayout passes the lookups but throws ClassCastException at construction.
   */
  @NonNull
  public static Clientbasicinfo1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed id,
    // which the code after the block turns into a name; the only normal exit from the block is the
    // return.
    missingId: {
      // The order of these checks decides which id is reported when several are missing; for
      // example, if clientname and woman are both absent, only clientname's name appears in the
      // message.
      id = R.id.clientname;
      EditText clientname = ViewBindings.findChildViewById(rootView, id);
      if (clientname == null) {
        break missingId;
      }

      id = R.id.comefromXing;
      TextView comefromXing = ViewBindings.findChildViewById(rootView, id);
      if (comefromXing == null) {
        break missingId;
      }

      id = R.id.gscs;
      TextView gscs = ViewBindings.findChildViewById(rootView, id);
      if (gscs == null) {
        break missingId;
      }

      id = R.id.houseBuildYearXing;
      TextView houseBuildYearXing = ViewBindings.findChildViewById(rootView, id);
      if (houseBuildYearXing == null) {
        break missingId;
      }

      id = R.id.jbxxbc;
      TextView jbxxbc = ViewBindings.findChildViewById(rootView, id);
      if (jbxxbc == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.kydjXing;
      TextView kydjXing = ViewBindings.findChildViewById(rootView, id);
      if (kydjXing == null) {
        break missingId;
      }

      id = R.id.kydjgrid;
      NoScrollGridView kydjgrid = ViewBindings.findChildViewById(rootView, id);
      if (kydjgrid == null) {
        break missingId;
      }

      id = R.id.kyly;
      TextView kyly = ViewBindings.findChildViewById(rootView, id);
      if (kyly == null) {
        break missingId;
      }

      id = R.id.kyzt;
      TextView kyzt = ViewBindings.findChildViewById(rootView, id);
      if (kyzt == null) {
        break missingId;
      }

      id = R.id.man;
      AppCompatCheckBox man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.qg;
      AppCompatCheckBox qg = ViewBindings.findChildViewById(rootView, id);
      if (qg == null) {
        break missingId;
      }

      id = R.id.qz;
      AppCompatCheckBox qz = ViewBindings.findChildViewById(rootView, id);
      if (qz == null) {
        break missingId;
      }

      id = R.id.txtkydj;
      TextView txtkydj = ViewBindings.findChildViewById(rootView, id);
      if (txtkydj == null) {
        break missingId;
      }

      id = R.id.txtyt;
      TextView txtyt = ViewBindings.findChildViewById(rootView, id);
      if (txtyt == null) {
        break missingId;
      }

      id = R.id.vgscs;
      View vgscs = ViewBindings.findChildViewById(rootView, id);
      if (vgscs == null) {
        break missingId;
      }

      id = R.id.vjylx;
      View vjylx = ViewBindings.findChildViewById(rootView, id);
      if (vjylx == null) {
        break missingId;
      }

      id = R.id.vkhxm;
      View vkhxm = ViewBindings.findChildViewById(rootView, id);
      if (vkhxm == null) {
        break missingId;
      }

      id = R.id.vkyly;
      View vkyly = ViewBindings.findChildViewById(rootView, id);
      if (vkyly == null) {
        break missingId;
      }

      id = R.id.vkyzt;
      View vkyzt = ViewBindings.findChildViewById(rootView, id);
      if (vkyzt == null) {
        break missingId;
      }

      id = R.id.vxb;
      View vxb = ViewBindings.findChildViewById(rootView, id);
      if (vxb == null) {
        break missingId;
      }

      id = R.id.woman;
      AppCompatCheckBox woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.ytgrid;
      NoScrollGridView ytgrid = ViewBindings.findChildViewById(rootView, id);
      if (ytgrid == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have succeeded.
      return new Clientbasicinfo1Binding((LinearLayout) rootView, clientname, comefromXing, gscs,
          houseBuildYearXing, jbxxbc, keyTypeXing, kydjXing, kydjgrid, kyly, kyzt, man, qg, qz,
          txtkydj, txtyt, vgscs, vjylx, vkhxm, vkyly, vkyzt, vxb, woman, ytgrid);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id as it is
    // written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch, and a layout without one of these ids
    // fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
