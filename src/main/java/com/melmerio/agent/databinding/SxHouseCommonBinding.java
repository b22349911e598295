/*
 * Binds the views of the sx_house_common layout to typed, final fields so callers can reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods or from
 * bind. Both inflate methods build the view tree and then hand the root to bind. bind looks up
 * each required child by id, in a fixed order, and passes the results to the private constructor.
 * If any lookup comes back empty, bind throws a NullPointerException instead of returning a partly
 * filled binding, so every field of a returned instance is non-null.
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
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * The constructor is private, so bind is the only place instances are created. Each public field
 * is assigned exactly once there and never changes, so a binding stays tied to the one view tree
 * it was built from.
 */
public final class SxHouseCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same object that was passed to bind,
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared field type decides the cast that bind applies to the lookup result. If the layout
   * gives this id to a view that is not an EditText, bind fails with a ClassCastException rather
   * than the missing-view NullPointerException.
   */
  @NonNull
  public final EditText df;

  @NonNull
  public final TextView dfXing;

  @NonNull
  public final TextView gxhysXing;

  /**
   * Typed as the app's own widget class, so the view in the layout with this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final NoScrollGridView gxhysgrid;

  @NonNull
  public final TextView kkfpXing;

  @NonNull
  public final NoScrollGridView kkfpgrid;

  @NonNull
  public final TextView ktkfXing;

  @NonNull
  public final NoScrollGridView ktkfgrid;

  @NonNull
  public final TextView ktlxXing;

  @NonNull
  public final NoScrollGridView ktlxgrid;

  @NonNull
  public final EditText lcgd;

  @NonNull
  public final TextView lcgdXing;

  /**
   * Plain LinearLayout references to containers inside the root, separate from rootView itself,
   * which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout linedf;

  @NonNull
  public final LinearLayout linelcgd;

  @NonNull
  public final LinearLayout linemzq;

  @NonNull
  public final LinearLayout linerzsj;

  @NonNull
  public final LinearLayout lineswrent;

  @NonNull
  public final LinearLayout linewyf;

  @NonNull
  public final LinearLayout linexyjg;

  @NonNull
  public final LinearLayout linezqdz;

  @NonNull
  public final EditText mzq;

  @NonNull
  public final TextView mzqXing;

  @NonNull
  public final TextView nffgXing;

  @NonNull
  public final NoScrollGridView nffggrid;

  /**
   * Declared as TextView, so bind accepts any TextView subclass here, EditText included.
   */
  @NonNull
  public final TextView rzsj;

  @NonNull
  public final TextView rzsjXing;

  @NonNull
  public final TextView txtgxhys;

  @NonNull
  public final TextView txtkkfp;

  @NonNull
  public final TextView txtktkf;

  @NonNull
  public final TextView txtktlx;

  @NonNull
  public final TextView txtnffg;

  @NonNull
  public final TextView txtwypj;

  @NonNull
  public final TextView txtzcgs;

  @NonNull
  public final TextView txtzdzq;

  /**
   * Typed only as View, so the lookup for this id accepts a view of any class and cannot fail on
   * type, only on absence.
   */
  @NonNull
  public final View vdf;

  @NonNull
  public final View vlcgd;

  @NonNull
  public final View vmzq;

  @NonNull
  public final View vrzsj;

  @NonNull
  public final View vwyf;

  @NonNull
  public final View vxyjg;

  @NonNull
  public final View vzqdz;

  @NonNull
  public final EditText wyf;

  @NonNull
  public final TextView wyfXing;

  @NonNull
  public final TextView wypjXing;

  @NonNull
  public final NoScrollGridView wypjgrid;

  @NonNull
  public final EditText xyjg;

  @NonNull
  public final TextView xyjgXing;

  @NonNull
  public final TextView zcgsXing;

  @NonNull
  public final NoScrollGridView zcgsgrid;

  @NonNull
  public final TextView zdzqXing;

  @NonNull
  public final NoScrollGridView zdzqgrid;

  @NonNull
  public final EditText zqdz;

  @NonNull
  public final TextView zqdzXing;

  /**
   * Many parameters share a type, for example the long run of TextViews, so the compiler cannot
   * catch two swapped arguments. The argument order in bind must match this list exactly, or
   * fields would silently point at the wrong views.
   */
  private SxHouseCommonBinding(@NonNull LinearLayout rootView, @NonNull EditText df,
      @NonNull TextView dfXing, @NonNull TextView gxhysXing, @NonNull NoScrollGridView gxhysgrid,
      @NonNull TextView kkfpXing, @NonNull NoScrollGridView kkfpgrid, @NonNull TextView ktkfXing,
      @NonNull NoScrollGridView ktkfgrid, @NonNull TextView ktlxXing,
      @NonNull NoScrollGridView ktlxgrid, @NonNull EditText lcgd, @NonNull TextView lcgdXing,
      @NonNull LinearLayout linedf, @NonNull LinearLayout linelcgd, @NonNull LinearLayout linemzq,
      @NonNull LinearLayout linerzsj, @NonNull LinearLayout lineswrent,
      @NonNull LinearLayout linewyf, @NonNull LinearLayout linexyjg, @NonNull LinearLayout linezqdz,
      @NonNull EditText mzq, @NonNull TextView mzqXing, @NonNull TextView nffgXing,
      @NonNull NoScrollGridView nffggrid, @NonNull TextView rzsj, @NonNull TextView rzsjXing,
      @NonNull TextView txtgxhys, @NonNull TextView txtkkfp, @NonNull TextView txtktkf,
      @NonNull TextView txtktlx, @NonNull TextView txtnffg, @NonNull TextView txtwypj,
      @NonNull TextView txtzcgs, @NonNull TextView txtzdzq, @NonNull View vdf, @NonNull View vlcgd,
      @NonNull View vmzq, @NonNull View vrzsj, @NonNull View vwyf, @NonNull View vxyjg,
      @NonNull View vzqdz, @NonNull EditText wyf, @NonNull TextView wyfXing,
      @NonNull TextView wypjXing, @NonNull NoScrollGridView wypjgrid, @NonNull EditText xyjg,
      @NonNull TextView xyjgXing, @NonNull TextView zcgsXing, @NonNull NoScrollGridView zcgsgrid,
      @NonNull TextView zdzqXing, @NonNull NoScrollGridView zdzqgrid, @NonNull EditText zqdz,
      @NonNull TextView zqdzXing) {
    // Only stores references. No view is read, changed or measured here, so building a binding has
    // no side effects on the tree.
    this.rootView = rootView;
    this.df = df;
    this.dfXing = dfXing;
    this.gxhysXing = gxhysXing;
    this.gxhysgrid = gxhysgrid;
    this.kkfpXing = kkfpXing;
    this.kkfpgrid = kkfpgrid;
    this.ktkfXing = ktkfXing;
    this.ktkfgrid = ktkfgrid;
    this.ktlxXing = ktlxXing;
    this.ktlxgrid = ktlxgrid;
    this.lcgd = lcgd;
    this.lcgdXing = lcgdXing;
    this.linedf = linedf;
    this.linelcgd = linelcgd;
    this.linemzq = linemzq;
    this.linerzsj = linerzsj;
    this.lineswrent = lineswrent;
    this.linewyf = linewyf;
    this.linexyjg = linexyjg;
    this.linezqdz = linezqdz;
    this.mzq = mzq;
    this.mzqXing = mzqXing;
    this.nffgXing = nffgXing;
    this.nffggrid = nffggrid;
    this.rzsj = rzsj;
    this.rzsjXing = rzsjXing;
    this.txtgxhys = txtgxhys;
    this.txtkkfp = txtkkfp;
    this.txtktkf = txtktkf;
    this.txtktlx = txtktlx;
    this.txtnffg = txtnffg;
    this.txtwypj = txtwypj;
    this.txtzcgs = txtzcgs;
    this.txtzdzq = txtzdzq;
    this.vdf = vdf;
    this.vlcgd = vlcgd;
    this.vmzq = vmzq;
    this.vrzsj = vrzsj;
    this.vwyf = vwyf;
    this.vxyjg = vxyjg;
    this.vzqdz = vzqdz;
    this.wyf = wyf;
    this.wyfXing = wyfXing;
    this.wypjXing = wypjXing;
    this.wypjgrid = wypjgrid;
    this.xyjg = xyjg;
    this.xyjgXing = xyjgXing;
    this.zcgsXing = zcgsXing;
    this.zcgsgrid = zcgsgrid;
    this.zdzqXing = zdzqXing;
    this.zdzqgrid = zdzqgrid;
    this.zqdz = zqdz;
    this.zqdzXing = zqdzXing;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate. With a null parent, LayoutInflater has no parent to build
   * layout params from, so the layout attributes on the root element are not applied until the
   * caller adds the root somewhere.
   */
  @NonNull
  public static SxHouseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxHouseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.sx_house_common, parent, false);
    // Attaching is done by hand after inflation. A true flag needs a non-null parent, or addView
    // is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * The given view must be the root of this layout and must be a LinearLayout. A view that
   * contains all the ids but has another class passes every lookup and then fails with a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static SxHouseCommonBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // A break skips the return at the end of the block and falls through to the throw below.
    // Lookups run in the order of the field list, so when several views are missing only the first
    // one is reported. For example, if both mzq and wyf are absent, the message names mzq, and wyf
    // is never looked up.
    missingId: {
      id = R.id.df;
      // findChildViewById searches the children of rootView, so the root view itself is never
      // matched. Its generic result is cast to the type of the local variable on assignment.
      EditText df = ViewBindings.findChildViewById(rootView, id);
      if (df == null) {
        break missingId;
      }

      id = R.id.dfXing;
      TextView dfXing = ViewBindings.findChildViewById(rootView, id);
      if (dfXing == null) {
        break missingId;
      }

      id = R.id.gxhysXing;
      TextView gxhysXing = ViewBindings.findChildViewById(rootView, id);
      if (gxhysXing == null) {
        break missingId;
      }

      id = R.id.gxhysgrid;
      NoScrollGridView gxhysgrid = ViewBindings.findChildViewById(rootView, id);
      if (gxhysgrid == null) {
        break missingId;
      }

      id = R.id.kkfpXing;
      TextView kkfpXing = ViewBindings.findChildViewById(rootView, id);
      if (kkfpXing == null) {
        break missingId;
      }

      id = R.id.kkfpgrid;
      NoScrollGridView kkfpgrid = ViewBindings.findChildViewById(rootView, id);
      if (kkfpgrid == null) {
        break missingId;
      }

      id = R.id.ktkfXing;
      TextView ktkfXing = ViewBindings.findChildViewById(rootView, id);
      if (ktkfXing == null) {
        break missingId;
      }

      id = R.id.ktkfgrid;
      NoScrollGridView ktkfgrid = ViewBindings.findChildViewById(rootView, id);
      if (ktkfgrid == null) {
        break missingId;
      }

      id = R.id.ktlxXing;
      TextView ktlxXing = ViewBindings.findChildViewById(rootView, id);
      if (ktlxXing == null) {
        break missingId;
      }

      id = R.id.ktlxgrid;
      NoScrollGridView ktlxgrid = ViewBindings.findChildViewById(rootView, id);
      if (ktlxgrid == null) {
        break missingId;
      }

      id = R.id.lcgd;
      EditText lcgd = ViewBindings.findChildViewById(rootView, id);
      if (lcgd == null) {
        break missingId;
      }

      id = R.id.lcgdXing;
      TextView lcgdXing = ViewBindings.findChildViewById(rootView, id);
      if (lcgdXing == null) {
        break missingId;
      }

      // The same lookup pattern is used for every id. The id is stored before each lookup so that,
      // after a break, the variable still holds the id that failed.
      id = R.id.linedf;
      LinearLayout linedf = ViewBindings.findChildViewById(rootView, id);
      if (linedf == null) {
        break missingId;
      }

      id = R.id.linelcgd;
      LinearLayout linelcgd = ViewBindings.findChildViewById(rootView, id);
      if (linelcgd == null) {
        break missingId;
      }

      id = R.id.linemzq;
      LinearLayout linemzq = ViewBindings.findChildViewById(rootView, id);
      if (linemzq == null) {
        break missingId;
      }

      id = R.id.linerzsj;
      LinearLayout linerzsj = ViewBindings.findChildViewById(rootView, id);
      if (linerzsj == null) {
        break missingId;
      }

      id = R.id.lineswrent;
      LinearLayout lineswrent = ViewBindings.findChildViewById(rootView, id);
      if (lineswrent == null) {
        break missingId;
      }

      id = R.id.linewyf;
      LinearLayout linewyf = ViewBindings.findChildViewById(rootView, id);
      if (linewyf == null) {
        break missingId;
      }

      id = R.id.linexyjg;
      LinearLayout linexyjg = ViewBindings.findChildViewById(rootView, id);
      if (linexyjg == null) {
        break missingId;
      }

      id = R.id.linezqdz;
      LinearLayout linezqdz = ViewBindings.findChildViewById(rootView, id);
      if (linezqdz == null) {
        break missingId;
      }

      id = R.id.mzq;
      EditText mzq = ViewBindings.findChildViewById(rootView, id);
      if (mzq == null) {
        break missingId;
      }

      id = R.id.mzqXing;
      TextView mzqXing = ViewBindings.findChildViewById(rootView, id);
      if (mzqXing == null) {
        break missingId;
      }

      id = R.id.nffgXing;
      TextView nffgXing = ViewBindings.findChildViewById(rootView, id);
      if (nffgXing == null) {
        break missingId;
      }

      id = R.id.nffggrid;
      NoScrollGridView nffggrid = ViewBindings.findChildViewById(rootView, id);
      if (nffggrid == null) {
        break missingId;
      }

      id = R.id.rzsj;
      TextView rzsj = ViewBindings.findChildViewById(rootView, id);
      if (rzsj == null) {
        break missingId;
      }

      id = R.id.rzsjXing;
      TextView rzsjXing = ViewBindings.findChildViewById(rootView, id);
      if (rzsjXing == null) {
        break missingId;
      }

      id = R.id.txtgxhys;
      TextView txtgxhys = ViewBindings.findChildViewById(rootView, id);
      if (txtgxhys == null) {
        break missingId;
      }

      id = R.id.txtkkfp;
      TextView txtkkfp = ViewBindings.findChildViewById(rootView, id);
      if (txtkkfp == null) {
        break missingId;
      }

      id = R.id.txtktkf;
      TextView txtktkf = ViewBindings.findChildViewById(rootView, id);
      if (txtktkf == null) {
        break missingId;
      }

      id = R.id.txtktlx;
      TextView txtktlx = ViewBindings.findChildViewById(rootView, id);
      if (txtktlx == null) {
        break missingId;
      }

      id = R.id.txtnffg;
      TextView txtnffg = ViewBindings.findChildViewById(rootView, id);
      if (txtnffg == null) {
        break missingId;
      }

      id = R.id.txtwypj;
      TextView txtwypj = ViewBindings.findChildViewById(rootView, id);
      if (txtwypj == null) {
        break missingId;
      }

      id = R.id.txtzcgs;
      TextView txtzcgs = ViewBindings.findChildViewById(rootView, id);
      if (txtzcgs == null) {
        break missingId;
      }

      id = R.id.txtzdzq;
      TextView txtzdzq = ViewBindings.findChildViewById(rootView, id);
      if (txtzdzq == null) {
        break missingId;
      }

      // Only a null result can stop the block here, since any view class fits a View variable.
      id = R.id.vdf;
      View vdf = ViewBindings.findChildViewById(rootView, id);
      if (vdf == null) {
        break missingId;
      }

      id = R.id.vlcgd;
      View vlcgd = ViewBindings.findChildViewById(rootView, id);
      if (vlcgd == null) {
        break missingId;
      }

      id = R.id.vmzq;
      View vmzq = ViewBindings.findChildViewById(rootView, id);
      if (vmzq == null) {
        break missingId;
      }

      id = R.id.vrzsj;
      View vrzsj = ViewBindings.findChildViewById(rootView, id);
      if (vrzsj == null) {
        break missingId;
      }

      id = R.id.vwyf;
      View vwyf = ViewBindings.findChildViewById(rootView, id);
      if (vwyf == null) {
        break missingId;
      }

      id = R.id.vxyjg;
      View vxyjg = ViewBindings.findChildViewById(rootView, id);
      if (vxyjg == null) {
        break missingId;
      }

      id = R.id.vzqdz;
      View vzqdz = ViewBindings.findChildViewById(rootView, id);
      if (vzqdz == null) {
        break missingId;
      }

      id = R.id.wyf;
      EditText wyf = ViewBindings.findChildViewById(rootView, id);
      if (wyf == null) {
        break missingId;
      }

      id = R.id.wyfXing;
      TextView wyfXing = ViewBindings.findChildViewById(rootView, id);
      if (wyfXing == null) {
        break missingId;
      }

      id = R.id.wypjXing;
      TextView wypjXing = ViewBindings.findChildViewById(rootView, id);
      if (wypjXing == null) {
        break missingId;
      }

      id = R.id.wypjgrid;
      NoScrollGridView wypjgrid = ViewBindings.findChildViewById(rootView, id);
      if (wypjgrid == null) {
        break missingId;
      }

      id = R.id.xyjg;
      EditText xyjg = ViewBindings.findChildViewById(rootView, id);
      if (xyjg == null) {
        break missingId;
      }

      id = R.id.xyjgXing;
      TextView xyjgXing = ViewBindings.findChildViewById(rootView, id);
      if (xyjgXing == null) {
        break missingId;
      }

      id = R.id.zcgsXing;
      TextView zcgsXing = ViewBindings.findChildViewById(rootView, id);
      if (zcgsXing == null) {
        break missingId;
      }

      id = R.id.zcgsgrid;
      NoScrollGridView zcgsgrid = ViewBindings.findChildViewById(rootView, id);
      if (zcgsgrid == null) {
        break missingId;
      }

      id = R.id.zdzqXing;
      TextView zdzqXing = ViewBindings.findChildViewById(rootView, id);
      if (zdzqXing == null) {
        break missingId;
      }

      id = R.id.zdzqgrid;
      NoScrollGridView zdzqgrid = ViewBindings.findChildViewById(rootView, id);
      if (zdzqgrid == null) {
        break missingId;
      }

      id = R.id.zqdz;
      EditText zqdz = ViewBindings.findChildViewById(rootView, id);
      if (zqdz == null) {
        break missingId;
      }

      id = R.id.zqdzXing;
      TextView zqdzXing = ViewBindings.findChildViewById(rootView, id);
      if (zqdzXing == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null, which is why the constructor's
      // non-null annotations hold. The cast is the one place where the class of the root is
      // checked.
      return new SxHouseCommonBinding((LinearLayout) rootView, df, dfXing, gxhysXing, gxhysgrid,
          kkfpXing, kkfpgrid, ktkfXing, ktkfgrid, ktlxXing, ktlxgrid, lcgd, lcgdXing, linedf,
          linelcgd, linemzq, linerzsj, lineswrent, linewyf, linexyjg, linezqdz, mzq, mzqXing,
          nffgXing, nffggrid, rzsj, rzsjXing, txtgxhys, txtkkfp, txtktkf, txtktlx, txtnffg, txtwypj,
          txtzcgs, txtzdzq, vdf, vlcgd, vmzq, vrzsj, vwyf, vxyjg, vzqdz, wyf, wyfXing, wypjXing,
          wypjgrid, xyjg, xyjgXing, zcgsXing, zcgsgrid, zdzqXing, zdzqgrid, zqdz, zqdzXing);
    }
    // Turns the numeric id into its full resource name, for example "com.melmerio.agent:id/df" when
    // the df view is missing, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers either get a complete binding or this exception, whose text
    // is built by appending the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
