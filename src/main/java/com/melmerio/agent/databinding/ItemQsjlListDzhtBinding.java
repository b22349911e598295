/*
 * Binds the views of the item_qsjl_list_dzht layout. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The resulting object holds the root LinearLayout and twenty-five child
 * views (twenty-one TextViews and four LinearLayouts) as final references, so callers reach them
 * through fields instead of repeated lookups. If any of these ids is absent from the layout, bind
 * fails with a NullPointerException that names the first missing id.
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

/**
 * Instances come only from bind, because the constructor is private. Each field is fixed for the
 * life of the object and points into the same view tree that getRoot returns.
 */
public final class ItemQsjlListDzhtBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts it to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException before any binding is built.
   */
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
   * These four children are held as LinearLayout containers rather than TextViews, because bind
   * assigns the lookups for lineqszt, linerzzt, linexm and linezj to that type.
   */
  @NonNull
  public final LinearLayout lineqszt;

  @NonNull
  public final LinearLayout linerzzt;

  @NonNull
  public final LinearLayout linexm;

  @NonNull
  public final LinearLayout linezj;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qszt;

  @NonNull
  public final TextView qsztfdd;

  @NonNull
  public final TextView rzzt;

  @NonNull
  public final TextView sc;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tphone;

  @NonNull
  public final TextView tzjhm;

  @NonNull
  public final TextView tzjlx;

  @NonNull
  public final TextView xmdh;

  @NonNull
  public final TextView zjhm;

  @NonNull
  public final TextView zjlx;

  /**
   * The views arrive in the order bind found them. None is null, because bind reaches this call
   * only after every lookup has succeeded.
   */
  private ItemQsjlListDzhtBinding(@NonNull LinearLayout rootView, @NonNull TextView bj,
      @NonNull TextView copyqs, @NonNull TextView copyrz, @NonNull TextView cxqs,
      @NonNull TextView fqqs, @NonNull TextView fqrz, @NonNull TextView kqlb,
      @NonNull TextView kqmc, @NonNull LinearLayout lineqszt, @NonNull LinearLayout linerzzt,
      @NonNull LinearLayout linexm, @NonNull LinearLayout linezj, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView qszt, @NonNull TextView qsztfdd,
      @NonNull TextView rzzt, @NonNull TextView sc, @NonNull TextView tname,
      @NonNull TextView tphone, @NonNull TextView tzjhm, @NonNull TextView tzjlx,
      @NonNull TextView xmdh, @NonNull TextView zjhm, @NonNull TextView zjlx) {
    this.rootView = rootView;
    this.bj = bj;
    this.copyqs = copyqs;
    this.copyrz = copyrz;
    this.cxqs = cxqs;
    this.fqqs = fqqs;
    this.fqrz = fqrz;
    this.kqlb = kqlb;
    this.kqmc = kqmc;
    this.lineqszt = lineqszt;
    this.linerzzt = linerzzt;
    this.linexm = linexm;
    this.linezj = linezj;
    this.name = name;
    this.phone = phone;
    this.qszt = qszt;
    this.qsztfdd = qsztfdd;
    this.rzzt = rzzt;
    this.sc = sc;
    this.tname = tname;
    this.tphone = tphone;
    this.tzjhm = tzjhm;
    this.tzjlx = tzjlx;
    this.xmdh = xmdh;
    this.zjhm = zjhm;
    this.zjlx = zjlx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout through a covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ItemQsjlListDzhtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing and its XML
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsjlListDzhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent.
    // When a parent is given, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_qsjl_list_dzht, parent, false);
    // Attaching is done by hand after inflation. Callers who pass true must also pass a non-null
    // parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsjlListDzhtBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the search, so when several children
    // are missing only the earliest is reported. For example, with both copyqs and kqlb absent,
    // the message names copyqs.
    missingId: {
      id = R.id.bj;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // return is assigned straight to the declared type, so a view of another class under this id
      // throws ClassCastException.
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

      id = R.id.lineqszt;
      LinearLayout lineqszt = ViewBindings.findChildViewById(rootView, id);
      if (lineqszt == null) {
        break missingId;
      }

      id = R.id.linerzzt;
      LinearLayout linerzzt = ViewBindings.findChildViewById(rootView, id);
      if (linerzzt == null) {
        break missingId;
      }

      id = R.id.linexm;
      LinearLayout linexm = ViewBindings.findChildViewById(rootView, id);
      if (linexm == null) {
        break missingId;
      }

      id = R.id.linezj;
      LinearLayout linezj = ViewBindings.findChildViewById(rootView, id);
      if (linezj == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qszt;
      TextView qszt = ViewBindings.findChildViewById(rootView, id);
      if (qszt == null) {
        break missingId;
      }

      id = R.id.qsztfdd;
      TextView qsztfdd = ViewBindings.findChildViewById(rootView, id);
      if (qsztfdd == null) {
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

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      id = R.id.tzjhm;
      TextView tzjhm = ViewBindings.findChildViewById(rootView, id);
      if (tzjhm == null) {
        break missingId;
      }

      id = R.id.tzjlx;
      TextView tzjlx = ViewBindings.findChildViewById(rootView, id);
      if (tzjlx == null) {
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

      // Reached only when all twenty-five lookups succeeded. The cast requires the layout root to
      // be a LinearLayout.
      return new ItemQsjlListDzhtBinding((LinearLayout) rootView, bj, copyqs, copyrz, cxqs, fqqs,
          fqrz, kqlb, kqmc, lineqszt, linerzzt, linexm, linezj, name, phone, qszt, qsztfdd, rzzt,
          sc, tname, tphone, tzjhm, tzjlx, xmdh, zjhm, zjlx);
    }
    // The message carries the resource name rather than the raw integer, so the failing id can be
    // read without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: com.melmerio.agent:id/bj".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
