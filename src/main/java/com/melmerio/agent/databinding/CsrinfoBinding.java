/*
 * Holds typed references to the views of the R.layout.csrinfo layout, so callers can reach its
 * EditText, TextView, NoScrollGridView, LinearLayout and plain View children without doing their
 * own id lookups. Both inflate overloads lead into bind. bind fetches every child by id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name, and
 * otherwise passes all of them to the private constructor. Every field is final and set once, so
 * an instance keeps the same view objects for as long as the caller holds it.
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

public final class CsrinfoBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView bqgrid;

  /**
   * The fjpt, fkfs, jzlx, wylx and zxqk prefixes each come as a Xing TextView, a grid
   * NoScrollGridView and a txt TextView. bind looks each of these up separately, so any one of
   * them being absent fails the whole binding.
   */
  @NonNull
  public final TextView fjptXing;

  @NonNull
  public final NoScrollGridView fjptgrid;

  @NonNull
  public final TextView fkfsXing;

  @NonNull
  public final NoScrollGridView fkfsgrid;

  /**
   * flmin and flmax form one of the min/max EditText pairs, alongside lc, mj, price, ss, ts and
   * ws. Each field is bound on its own, and nothing here relates a min to its max or checks their
   * text.
   */
  @NonNull
  public final EditText flmax;

  @NonNull
  public final EditText flmin;

  @NonNull
  public final TextView jzlxXing;

  @NonNull
  public final NoScrollGridView jzlxgrid;

  @NonNull
  public final EditText lcmax;

  @NonNull
  public final EditText lcmin;

  /**
   * linept and sfline are the only LinearLayout children bound. They are looked up like any leaf
   * view, so neither their own children nor their order matter to bind.
   */
  @NonNull
  public final LinearLayout linept;

  @NonNull
  public final EditText mjmax;

  @NonNull
  public final EditText mjmin;

  @NonNull
  public final EditText pricemax;

  @NonNull
  public final EditText pricemin;

  @NonNull
  public final TextView priceunit;

  @NonNull
  public final TextView qwcx;

  @NonNull
  public final TextView qwcxXing;

  @NonNull
  public final TextView qwflXing;

  @NonNull
  public final TextView qwlcXing;

  @NonNull
  public final TextView qwmjXing;

  @NonNull
  public final TextView qwqy;

  @NonNull
  public final TextView qwqyXing;

  /**
   * qwsf and qwyg are the only EditText fields that are not part of a min/max pair.
   */
  @NonNull
  public final EditText qwsf;

  @NonNull
  public final TextView qwsjXing;

  @NonNull
  public final TextView qwsq;

  @NonNull
  public final TextView qwssXing;

  @NonNull
  public final TextView qwtsXing;

  @NonNull
  public final TextView qwwsXing;

  @NonNull
  public final TextView qwxq;

  @NonNull
  public final EditText qwyg;

  @NonNull
  public final TextView salebc;

  @NonNull
  public final LinearLayout sfline;

  @NonNull
  public final EditText ssmax;

  @NonNull
  public final EditText ssmin;

  @NonNull
  public final EditText tsmax;

  @NonNull
  public final EditText tsmin;

  @NonNull
  public final TextView txtbq;

  @NonNull
  public final TextView txtfjpt;

  @NonNull
  public final TextView txtfkfs;

  @NonNull
  public final TextView txtjzlx;

  @NonNull
  public final TextView txtprice;

  @NonNull
  public final TextView txtwylx;

  @NonNull
  public final TextView txtzxqk;

  /**
   * The v-prefixed fields are typed only as View. Callers therefore get no subclass methods, and
   * bind accepts a view of any class under these ids.
   */
  @NonNull
  public final View vfl;

  @NonNull
  public final View vlc;

  @NonNull
  public final View vmj;

  @NonNull
  public final View vprice;

  @NonNull
  public final View vqwcx;

  @NonNull
  public final View vqwqy;

  @NonNull
  public final View vqwsq;

  @NonNull
  public final View vqwxq;

  @NonNull
  public final View vsf;

  @NonNull
  public final View vss;

  @NonNull
  public final View vts;

  @NonNull
  public final View vws;

  @NonNull
  public final View vyg;

  @NonNull
  public final EditText wsmax;

  @NonNull
  public final EditText wsmin;

  @NonNull
  public final TextView wylxXing;

  @NonNull
  public final NoScrollGridView wylxgrid;

  @NonNull
  public final TextView zxqkXing;

  @NonNull
  public final NoScrollGridView zxqkgrid;

  private CsrinfoBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView bqgrid,
      @NonNull TextView fjptXing, @NonNull NoScrollGridView fjptgrid, @NonNull TextView fkfsXing,
      @NonNull NoScrollGridView fkfsgrid, @NonNull EditText flmax, @NonNull EditText flmin,
      @NonNull TextView jzlxXing, @NonNull NoScrollGridView jzlxgrid, @NonNull EditText lcmax,
      @NonNull EditText lcmin, @NonNull LinearLayout linept, @NonNull EditText mjmax,
      @NonNull EditText mjmin, @NonNull EditText pricemax, @NonNull EditText pricemin,
      @NonNull TextView priceunit, @NonNull TextView qwcx, @NonNull TextView qwcxXing,
      @NonNull TextView qwflXing, @NonNull TextView qwlcXing, @NonNull TextView qwmjXing,
      @NonNull TextView qwqy, @NonNull TextView qwqyXing, @NonNull EditText qwsf,
      @NonNull TextView qwsjXing, @NonNull TextView qwsq, @NonNull TextView qwssXing,
      @NonNull TextView qwtsXing, @NonNull TextView qwwsXing, @NonNull TextView qwxq,
      @NonNull EditText qwyg, @NonNull TextView salebc, @NonNull LinearLayout sfline,
      @NonNull EditText ssmax, @NonNull EditText ssmin, @NonNull EditText tsmax,
      @NonNull EditText tsmin, @NonNull TextView txtbq, @NonNull TextView txtfjpt,
      @NonNull TextView txtfkfs, @NonNull TextView txtjzlx, @NonNull TextView txtprice,
      @NonNull TextView txtwylx, @NonNull TextView txtzxqk, @NonNull View vfl, @NonNull View vlc,
      @NonNull View vmj, @NonNull View vprice, @NonNull View vqwcx, @NonNull View vqwqy,
      @NonNull View vqwsq, @NonNull View vqwxq, @NonNull View vsf, @NonNull View vss,
      @NonNull View vts, @NonNull View vws, @NonNull View vyg, @NonNull EditText wsmax,
      @NonNull EditText wsmin, @NonNull TextView wylxXing, @NonNull NoScrollGridView wylxgrid,
      @NonNull TextView zxqkXing, @NonNull NoScrollGridView zxqkgrid) {
    this.rootView = rootView;
    this.bqgrid = bqgrid;
    this.fjptXing = fjptXing;
    this.fjptgrid = fjptgrid;
    this.fkfsXing = fkfsXing;
    this.fkfsgrid = fkfsgrid;
    this.flmax = flmax;
    this.flmin = flmin;
    this.jzlxXing = jzlxXing;
    this.jzlxgrid = jzlxgrid;
    this.lcmax = lcmax;
    this.lcmin = lcmin;
    this.linept = linept;
    this.mjmax = mjmax;
    this.mjmin = mjmin;
    this.pricemax = pricemax;
    this.pricemin = pricemin;
    this.priceunit = priceunit;
    this.qwcx = qwcx;
    this.qwcxXing = qwcxXing;
    this.qwflXing = qwflXing;
    this.qwlcXing = qwlcXing;
    this.qwmjXing = qwmjXing;
    this.qwqy = qwqy;
    this.qwqyXing = qwqyXing;
    this.qwsf = qwsf;
    this.qwsjXing = qwsjXing;
    this.qwsq = qwsq;
    this.qwssXing = qwssXing;
    this.qwtsXing = qwtsXing;
    this.qwwsXing = qwwsXing;
    this.qwxq = qwxq;
    this.qwyg = qwyg;
    this.salebc = salebc;
    this.sfline = sfline;
    this.ssmax = ssmax;
    this.ssmin = ssmin;
    this.tsmax = tsmax;
    this.tsmin = tsmin;
    this.txtbq = txtbq;
    this.txtfjpt = txtfjpt;
    this.txtfkfs = txtfkfs;
    this.txtjzlx = txtjzlx;
    this.txtprice = txtprice;
    this.txtwylx = txtwylx;
    this.txtzxqk = txtzxqk;
    this.vfl = vfl;
    this.vlc = vlc;
    this.vmj = vmj;
    this.vprice = vprice;
    this.vqwcx = vqwcx;
    this.vqwqy = vqwqy;
    this.vqwsq = vqwsq;
    this.vqwxq = vqwxq;
    this.vsf = vsf;
    this.vss = vss;
    this.vts = vts;
    this.vws = vws;
    this.vyg = vyg;
    this.wsmax = wsmax;
    this.wsmin = wsmin;
    this.wylxXing = wylxXing;
    this.wylxgrid = wylxgrid;
    this.zxqkXing = zxqkXing;
    this.zxqkgrid = zxqkgrid;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. It returns the same view object that bind
   * received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams and the view is left detached. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static CsrinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used for the root's LayoutParams even if attachToParent is
   * false.
   */
  @NonNull
  public static CsrinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // Inflating with true would return parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.csrinfo, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Adding the view after inflation ends in the same hierarchy as
    // inflating it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the listed ids, such as a root inflated
   * elsewhere. It does no inflation itself, so calling it twice on one root gives two bindings
   * over the same view objects.
   */
  @NonNull
  public static CsrinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the error path
    // with a single break, instead of nesting all the lookups.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed.
      // Because the lookups run in this fixed order, only the first absent view is reported: with
      // both flmax and qwsf missing, the message names flmax.
      id = R.id.bqgrid;
      // findChildViewById returns null when no view below rootView has the id. Its generic return
      // type is inferred from the variable, so a view of another class under this id throws a
      // ClassCastException at the assignment rather than breaking out.
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      if (bqgrid == null) {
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

      id = R.id.fkfsXing;
      TextView fkfsXing = ViewBindings.findChildViewById(rootView, id);
      if (fkfsXing == null) {
        break missingId;
      }

      id = R.id.fkfsgrid;
      NoScrollGridView fkfsgrid = ViewBindings.findChildViewById(rootView, id);
      if (fkfsgrid == null) {
        break missingId;
      }

      id = R.id.flmax;
      EditText flmax = ViewBindings.findChildViewById(rootView, id);
      if (flmax == null) {
        break missingId;
      }

      id = R.id.flmin;
      EditText flmin = ViewBindings.findChildViewById(rootView, id);
      if (flmin == null) {
        break missingId;
      }

      id = R.id.jzlxXing;
      TextView jzlxXing = ViewBindings.findChildViewById(rootView, id);
      if (jzlxXing == null) {
        break missingId;
      }

      id = R.id.jzlxgrid;
      NoScrollGridView jzlxgrid = ViewBindings.findChildViewById(rootView, id);
      if (jzlxgrid == null) {
        break missingId;
      }

      id = R.id.lcmax;
      EditText lcmax = ViewBindings.findChildViewById(rootView, id);
      if (lcmax == null) {
        break missingId;
      }

      id = R.id.lcmin;
      EditText lcmin = ViewBindings.findChildViewById(rootView, id);
      if (lcmin == null) {
        break missingId;
      }

      id = R.id.linept;
      // linept must be a LinearLayout. A different container class under this id fails on the
      // cast, not on the null check.
      LinearLayout linept = ViewBindings.findChildViewById(rootView, id);
      if (linept == null) {
        break missingId;
      }

      id = R.id.mjmax;
      EditText mjmax = ViewBindings.findChildViewById(rootView, id);
      if (mjmax == null) {
        break missingId;
      }

      id = R.id.mjmin;
      EditText mjmin = ViewBindings.findChildViewById(rootView, id);
      if (mjmin == null) {
        break missingId;
      }

      id = R.id.pricemax;
      EditText pricemax = ViewBindings.findChildViewById(rootView, id);
      if (pricemax == null) {
        break missingId;
      }

      id = R.id.pricemin;
      EditText pricemin = ViewBindings.findChildViewById(rootView, id);
      if (pricemin == null) {
        break missingId;
      }

      id = R.id.priceunit;
      TextView priceunit = ViewBindings.findChildViewById(rootView, id);
      if (priceunit == null) {
        break missingId;
      }

      id = R.id.qwcx;
      TextView qwcx = ViewBindings.findChildViewById(rootView, id);
      if (qwcx == null) {
        break missingId;
      }

      id = R.id.qwcxXing;
      TextView qwcxXing = ViewBindings.findChildViewById(rootView, id);
      if (qwcxXing == null) {
        break missingId;
      }

      id = R.id.qwflXing;
      TextView qwflXing = ViewBindings.findChildViewById(rootView, id);
      if (qwflXing == null) {
        break missingId;
      }

      id = R.id.qwlcXing;
      TextView qwlcXing = ViewBindings.findChildViewById(rootView, id);
      if (qwlcXing == null) {
        break missingId;
      }

      id = R.id.qwmjXing;
      TextView qwmjXing = ViewBindings.findChildViewById(rootView, id);
      if (qwmjXing == null) {
        break missingId;
      }

      id = R.id.qwqy;
      TextView qwqy = ViewBindings.findChildViewById(rootView, id);
      if (qwqy == null) {
        break missingId;
      }

      id = R.id.qwqyXing;
      TextView qwqyXing = ViewBindings.findChildViewById(rootView, id);
      if (qwqyXing == null) {
        break missingId;
      }

      // qwsf is an EditText lookup, so a plain TextView placed under this id fails on type even
      // though it exists.
      id = R.id.qwsf;
      EditText qwsf = ViewBindings.findChildViewById(rootView, id);
      if (qwsf == null) {
        break missingId;
      }

      id = R.id.qwsjXing;
      TextView qwsjXing = ViewBindings.findChildViewById(rootView, id);
      if (qwsjXing == null) {
        break missingId;
      }

      id = R.id.qwsq;
      TextView qwsq = ViewBindings.findChildViewById(rootView, id);
      if (qwsq == null) {
        break missingId;
      }

      id = R.id.qwssXing;
      TextView qwssXing = ViewBindings.findChildViewById(rootView, id);
      if (qwssXing == null) {
        break missingId;
      }

      id = R.id.qwtsXing;
      TextView qwtsXing = ViewBindings.findChildViewById(rootView, id);
      if (qwtsXing == null) {
        break missingId;
      }

      id = R.id.qwwsXing;
      TextView qwwsXing = ViewBindings.findChildViewById(rootView, id);
      if (qwwsXing == null) {
        break missingId;
      }

      id = R.id.qwxq;
      TextView qwxq = ViewBindings.findChildViewById(rootView, id);
      if (qwxq == null) {
        break missingId;
      }

      id = R.id.qwyg;
      EditText qwyg = ViewBindings.findChildViewById(rootView, id);
      if (qwyg == null) {
        break missingId;
      }

      id = R.id.salebc;
      TextView salebc = ViewBindings.findChildViewById(rootView, id);
      if (salebc == null) {
        break missingId;
      }

      id = R.id.sfline;
      LinearLayout sfline = ViewBindings.findChildViewById(rootView, id);
      if (sfline == null) {
        break missingId;
      }

      id = R.id.ssmax;
      EditText ssmax = ViewBindings.findChildViewById(rootView, id);
      if (ssmax == null) {
        break missingId;
      }

      id = R.id.ssmin;
      EditText ssmin = ViewBindings.findChildViewById(rootView, id);
      if (ssmin == null) {
        break missingId;
      }

      id = R.id.tsmax;
      EditText tsmax = ViewBindings.findChildViewById(rootView, id);
      if (tsmax == null) {
        break missingId;
      }

      id = R.id.tsmin;
      EditText tsmin = ViewBindings.findChildViewById(rootView, id);
      if (tsmin == null) {
        break missingId;
      }

      id = R.id.txtbq;
      TextView txtbq = ViewBindings.findChildViewById(rootView, id);
      if (txtbq == null) {
        break missingId;
      }

      id = R.id.txtfjpt;
      TextView txtfjpt = ViewBindings.findChildViewById(rootView, id);
      if (txtfjpt == null) {
        break missingId;
      }

      id = R.id.txtfkfs;
      TextView txtfkfs = ViewBindings.findChildViewById(rootView, id);
      if (txtfkfs == null) {
        break missingId;
      }

      id = R.id.txtjzlx;
      TextView txtjzlx = ViewBindings.findChildViewById(rootView, id);
      if (txtjzlx == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      id = R.id.txtwylx;
      TextView txtwylx = ViewBindings.findChildViewById(rootView, id);
      if (txtwylx == null) {
        break missingId;
      }

      id = R.id.txtzxqk;
      TextView txtzxqk = ViewBindings.findChildViewById(rootView, id);
      if (txtzxqk == null) {
        break missingId;
      }

      // The View-typed lookups accept any subclass, so they can fail only when the id is absent,
      // never on its type.
      id = R.id.vfl;
      View vfl = ViewBindings.findChildViewById(rootView, id);
      if (vfl == null) {
        break missingId;
      }

      id = R.id.vlc;
      View vlc = ViewBindings.findChildViewById(rootView, id);
      if (vlc == null) {
        break missingId;
      }

      id = R.id.vmj;
      View vmj = ViewBindings.findChildViewById(rootView, id);
      if (vmj == null) {
        break missingId;
      }

      id = R.id.vprice;
      View vprice = ViewBindings.findChildViewById(rootView, id);
      if (vprice == null) {
        break missingId;
      }

      id = R.id.vqwcx;
      View vqwcx = ViewBindings.findChildViewById(rootView, id);
      if (vqwcx == null) {
        break missingId;
      }

      id = R.id.vqwqy;
      View vqwqy = ViewBindings.findChildViewById(rootView, id);
      if (vqwqy == null) {
        break missingId;
      }

      id = R.id.vqwsq;
      View vqwsq = ViewBindings.findChildViewById(rootView, id);
      if (vqwsq == null) {
        break missingId;
      }

      id = R.id.vqwxq;
      View vqwxq = ViewBindings.findChildViewById(rootView, id);
      if (vqwxq == null) {
        break missingId;
      }

      id = R.id.vsf;
      View vsf = ViewBindings.findChildViewById(rootView, id);
      if (vsf == null) {
        break missingId;
      }

      id = R.id.vss;
      View vss = ViewBindings.findChildViewById(rootView, id);
      if (vss == null) {
        break missingId;
      }

      id = R.id.vts;
      View vts = ViewBindings.findChildViewById(rootView, id);
      if (vts == null) {
        break missingId;
      }

      id = R.id.vws;
      View vws = ViewBindings.findChildViewById(rootView, id);
      if (vws == null) {
        break missingId;
      }

      id = R.id.vyg;
      View vyg = ViewBindings.findChildViewById(rootView, id);
      if (vyg == null) {
        break missingId;
      }

      id = R.id.wsmax;
      EditText wsmax = ViewBindings.findChildViewById(rootView, id);
      if (wsmax == null) {
        break missingId;
      }

      id = R.id.wsmin;
      EditText wsmin = ViewBindings.findChildViewById(rootView, id);
      if (wsmin == null) {
        break missingId;
      }

      id = R.id.wylxXing;
      TextView wylxXing = ViewBindings.findChildViewById(rootView, id);
      if (wylxXing == null) {
        break missingId;
      }

      id = R.id.wylxgrid;
      NoScrollGridView wylxgrid = ViewBindings.findChildViewById(rootView, id);
      if (wylxgrid == null) {
        break missingId;
      }

      id = R.id.zxqkXing;
      TextView zxqkXing = ViewBindings.findChildViewById(rootView, id);
      if (zxqkXing == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means all 64 child views were found.
      id = R.id.zxqkgrid;
      NoScrollGridView zxqkgrid = ViewBindings.findChildViewById(rootView, id);
      if (zxqkgrid == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A missing id is therefore
      // reported before a root of the wrong class would be.
      return new CsrinfoBinding((LinearLayout) rootView, bqgrid, fjptXing, fjptgrid, fkfsXing,
          fkfsgrid, flmax, flmin, jzlxXing, jzlxgrid, lcmax, lcmin, linept, mjmax, mjmin, pricemax,
          pricemin, priceunit, qwcx, qwcxXing, qwflXing, qwlcXing, qwmjXing, qwqy, qwqyXing, qwsf,
          qwsjXing, qwsq, qwssXing, qwtsXing, qwwsXing, qwxq, qwyg, salebc, sfline, ssmax, ssmin,
          tsmax, tsmin, txtbq, txtfjpt, txtfkfs, txtjzlx, txtprice, txtwylx, txtzxqk, vfl, vlc, vmj,
          vprice, vqwcx, vqwqy, vqwsq, vqwxq, vsf, vss, vts, vws, vyg, wsmax, wsmin, wylxXing,
          wylxgrid, zxqkXing, zxqkgrid);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing qwsf is reported with a name ending in id/qwsf.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught, so the caller's bind or inflate call fails outright with this
    // NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
