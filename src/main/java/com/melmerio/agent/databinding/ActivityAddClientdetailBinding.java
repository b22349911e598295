/*
 * Binds the children of the layout activity_add_clientdetail to final typed fields, so screen code
 * can use each view without its own findViewById calls. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up every required id under the root in a
 * fixed order and either builds the holder through the private constructor or throws, naming the
 * first id it could not find. The root must be a LinearLayout, because bind casts it to one. Once
 * built, an instance never changes; its fields point at views inside the inflated tree, which
 * getRoot exposes.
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
 * Implements ViewBinding, so generic code can reach the root through getRoot. Every field is final
 * and set once by the private constructor, so a binding always refers to the same tree.
 */
public final class ActivityAddClientdetailBinding implements ViewBinding {
  /**
   * The outer view that bind received, already cast to LinearLayout; getRoot returns it, and it is
   * what a caller sets as content or adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bc;

  /**
   * Grid fields use the app's NoScrollGridView type, so the layout must declare each of these ids
   * with that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final NoScrollGridView bqgrid;

  @NonNull
  public final TextView fjptXing;

  @NonNull
  public final NoScrollGridView fjptgrid;

  @NonNull
  public final TextView fkfsXing;

  @NonNull
  public final NoScrollGridView fkfsgrid;

  /**
   * Input fields are typed as EditText, so callers can call getText and set listeners without
   * casting.
   */
  @NonNull
  public final EditText flmax;

  @NonNull
  public final EditText flmin;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView jzlxXing;

  @NonNull
  public final NoScrollGridView jzlxgrid;

  @NonNull
  public final TextView khxm;

  @NonNull
  public final EditText lcmax;

  @NonNull
  public final EditText lcmin;

  /**
   * Typed as LinearLayout, so callers can add or remove children or change orientation directly;
   * bind requires a LinearLayout or a subclass under this id.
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

  @NonNull
  public final EditText qwsf;

  @NonNull
  public final TextView qwsfXing;

  @NonNull
  public final TextView qwsjXing;

  @NonNull
  public final TextView qwsq;

  @NonNull
  public final TextView qwsqXing;

  @NonNull
  public final TextView qwssXing;

  @NonNull
  public final TextView qwtsXing;

  @NonNull
  public final TextView qwwsXing;

  @NonNull
  public final TextView qwxq;

  @NonNull
  public final TextView qwxqXing;

  @NonNull
  public final EditText qwyg;

  @NonNull
  public final TextView qwygXing;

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
   * Plain View fields accept any view class under their ids, but callers need a cast before using
   * anything beyond View methods such as setVisibility.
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

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null. The constructor stores each argument as it is, with no checks of its
   * own. Many parameters share a type, so the argument order in bind must match this parameter
   * list exactly; swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityAddClientdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bc,
      @NonNull NoScrollGridView bqgrid, @NonNull TextView fjptXing,
      @NonNull NoScrollGridView fjptgrid, @NonNull TextView fkfsXing,
      @NonNull NoScrollGridView fkfsgrid, @NonNull EditText flmax, @NonNull EditText flmin,
      @NonNull TextView jylx, @NonNull TextView jzlxXing, @NonNull NoScrollGridView jzlxgrid,
      @NonNull TextView khxm, @NonNull EditText lcmax, @NonNull EditText lcmin,
      @NonNull LinearLayout linept, @NonNull EditText mjmax, @NonNull EditText mjmin,
      @NonNull EditText pricemax, @NonNull EditText pricemin, @NonNull TextView priceunit,
      @NonNull TextView qwcx, @NonNull TextView qwcxXing, @NonNull TextView qwflXing,
      @NonNull TextView qwlcXing, @NonNull TextView qwmjXing, @NonNull TextView qwqy,
      @NonNull TextView qwqyXing, @NonNull EditText qwsf, @NonNull TextView qwsfXing,
      @NonNull TextView qwsjXing, @NonNull TextView qwsq, @NonNull TextView qwsqXing,
      @NonNull TextView qwssXing, @NonNull TextView qwtsXing, @NonNull TextView qwwsXing,
      @NonNull TextView qwxq, @NonNull TextView qwxqXing, @NonNull EditText qwyg,
      @NonNull TextView qwygXing, @NonNull LinearLayout sfline, @NonNull EditText ssmax,
      @NonNull EditText ssmin, @NonNull EditText tsmax, @NonNull EditText tsmin,
      @NonNull TextView txtbq, @NonNull TextView txtfjpt, @NonNull TextView txtfkfs,
      @NonNull TextView txtjzlx, @NonNull TextView txtprice, @NonNull TextView txtwylx,
      @NonNull TextView txtzxqk, @NonNull View vfl, @NonNull View vlc, @NonNull View vmj,
      @NonNull View vprice, @NonNull View vqwcx, @NonNull View vqwqy, @NonNull View vqwsq,
      @NonNull View vqwxq, @NonNull View vsf, @NonNull View vss, @NonNull View vts,
      @NonNull View vws, @NonNull View vyg, @NonNull EditText wsmax, @NonNull EditText wsmin,
      @NonNull TextView wylxXing, @NonNull NoScrollGridView wylxgrid, @NonNull TextView zxqkXing,
      @NonNull NoScrollGridView zxqkgrid) {
    this.rootView = rootView;
    this.bc = bc;
    this.bqgrid = bqgrid;
    this.fjptXing = fjptXing;
    this.fjptgrid = fjptgrid;
    this.fkfsXing = fkfsXing;
    this.fkfsgrid = fkfsgrid;
    this.flmax = flmax;
    this.flmin = flmin;
    this.jylx = jylx;
    this.jzlxXing = jzlxXing;
    this.jzlxgrid = jzlxgrid;
    this.khxm = khxm;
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
    this.qwsfXing = qwsfXing;
    this.qwsjXing = qwsjXing;
    this.qwsq = qwsq;
    this.qwsqXing = qwsqXing;
    this.qwssXing = qwssXing;
    this.qwtsXing = qwtsXing;
    this.qwwsXing = qwwsXing;
    this.qwxq = qwxq;
    this.qwxqXing = qwxqXing;
    this.qwyg = qwyg;
    this.qwygXing = qwygXing;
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
   * Returns the same LinearLayout on every call, with no lookup or inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not generated
   * from a parent; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityAddClientdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both overloads end in the same bind checks.
    return inflate(inflater, null, false);
  }

  /**
   * Always returns a binding for the inflated layout root, even when attachToParent is true. It
   * does this by inflating without attaching and then adding the root itself. A null parent is
   * allowed only when attachToParent is false, because the addView call would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddClientdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create layout parameters that suit it. The false
    // flag makes inflate return the layout's own root rather than the parent, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_clientdetail, parent, false);
    // Attaching here, after inflation, keeps the returned root the same whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated layout surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, which lets callers bind a tree they
   * inflated themselves. The root must be a LinearLayout or the final cast throws
   * ClassCastException. Lookups run in field order and stop at the first miss, so with two ids
   * missing only the earlier one is reported.
   */
  @NonNull
  public static ActivityAddClientdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block lets every failed check jump with a single break to the error code after
    // the block, with id still holding the id that failed. The only other way out of the block is
    // the successful return.
    missingId: {
      // Assigning id before each lookup is what lets the error message name the exact view that
      // was missing.
      id = R.id.bc;
      TextView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.bqgrid;
      // The layout must declare this id as com.melmerio.agent.widget.NoScrollGridView or a
      // subclass. A plain GridView under the same id fails with a ClassCastException.
      NoScrollGridView bqgrid = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root; a view of the wrong class
      // never reaches this check, because it throws while being assigned.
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

      // EditText is a subclass of TextView, so a plain TextView declared under this id fails the
      // typed assignment with a ClassCastException instead of returning null.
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

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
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

      id = R.id.khxm;
      TextView khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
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

      // findChildViewById is generic, so the declared local type chooses the cast; a different
      // ViewGroup under this id throws ClassCastException instead of taking the null path.
      id = R.id.linept;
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

      id = R.id.qwsf;
      EditText qwsf = ViewBindings.findChildViewById(rootView, id);
      if (qwsf == null) {
        break missingId;
      }

      id = R.id.qwsfXing;
      TextView qwsfXing = ViewBindings.findChildViewById(rootView, id);
      if (qwsfXing == null) {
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

      id = R.id.qwsqXing;
      TextView qwsqXing = ViewBindings.findChildViewById(rootView, id);
      if (qwsqXing == null) {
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

      id = R.id.qwxqXing;
      TextView qwxqXing = ViewBindings.findChildViewById(rootView, id);
      if (qwxqXing == null) {
        break missingId;
      }

      id = R.id.qwyg;
      EditText qwyg = ViewBindings.findChildViewById(rootView, id);
      if (qwyg == null) {
        break missingId;
      }

      id = R.id.qwygXing;
      TextView qwygXing = ViewBindings.findChildViewById(rootView, id);
      if (qwygXing == null) {
        break missingId;
      }

      // Like the other LinearLayout lookup, any view of another container class under this id
      // throws ClassCastException instead of reaching the null check.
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

      // Assigning to a plain View needs no narrowing cast, so these lookups can fail only by
      // returning null.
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

      // The checks continue in the same order as the fields, so a missing id here is reported only
      // if every earlier id was found.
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

      // Last required lookup; the constructor call below runs only once every check above has
      // passed.
      id = R.id.zxqkgrid;
      NoScrollGridView zxqkgrid = ViewBindings.findChildViewById(rootView, id);
      if (zxqkgrid == null) {
        break missingId;
      }

      // The cast is made only after all children are found, so a root of the wrong type fails with
      // ClassCastException even when every id is present.
      return new ActivityAddClientdetailBinding((LinearLayout) rootView, bc, bqgrid, fjptXing,
          fjptgrid, fkfsXing, fkfsgrid, flmax, flmin, jylx, jzlxXing, jzlxgrid, khxm, lcmax, lcmin,
          linept, mjmax, mjmin, pricemax, pricemin, priceunit, qwcx, qwcxXing, qwflXing, qwlcXing,
          qwmjXing, qwqy, qwqyXing, qwsf, qwsfXing, qwsjXing, qwsq, qwsqXing, qwssXing, qwtsXing,
          qwwsXing, qwxq, qwxqXing, qwyg, qwygXing, sfline, ssmax, ssmin, tsmax, tsmin, txtbq,
          txtfjpt, txtfkfs, txtjzlx, txtprice, txtwylx, txtzxqk, vfl, vlc, vmj, vprice, vqwcx,
          vqwqy, vqwsq, vqwxq, vsf, vss, vts, vws, vyg, wsmax, wsmin, wylxXing, wylxgrid, zxqkXing,
          zxqkgrid);
    }
    // Turns the numeric id into its full resource name, package:type/entry; for example a missing
    // R.id.bc gives com.melmerio.agent:id/bc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means a caller either gets a binding with every field
    // set or this exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
