/*
 * Binds the views of the activity_dkdetail layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up all 36 child views by resource id in a fixed order, then passes them, with
 * the root cast to LinearLayout, to the private constructor. The first id with no matching
 * descendant ends the lookup with a NullPointerException naming that id, so an instance exists
 * only when every view was found. After construction nothing changes, and each field points into
 * the tree that getRoot returns.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

public final class ActivityDkdetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * the interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and holds the view whose id has the same
   * name, with underscores turned to camel case (im_nonet becomes imNonet, ll_bottom becomes
   * llBottom, txt_operate becomes txtOperate).
   */
  @NonNull
  public final TextView bbr;

  @NonNull
  public final TextView bbsj;

  @NonNull
  public final TextView bh;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView cjgj;

  @NonNull
  public final TextView dkfh;

  @NonNull
  public final TextView dklp;

  @NonNull
  public final TextView dknr;

  @NonNull
  public final TextView dkr;

  @NonNull
  public final TextView dkrs;

  @NonNull
  public final TextView dksj;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView fanshen;

  /**
   * A field's declared type must match the class of the view in the layout: bind assigns each
   * lookup result to a local of this type, so a mismatch throws ClassCastException in bind rather
   * than yielding null.
   */
  @NonNull
  public final NoScrollListView gjlistview;

  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView gx;

  @NonNull
  public final TextView hx;

  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView qxqr;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView ssbm;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView typetxt;

  @NonNull
  public final TextView whr;

  @NonNull
  public final TextView wuxiao;

  @NonNull
  public final TextView youxiao;

  @NonNull
  public final TextView ys;

  @NonNull
  public final TextView zwqrs;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; the constructor only stores references.
   */
  private ActivityDkdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bbr,
      @NonNull TextView bbsj, @NonNull TextView bh, @NonNull TextView bz, @NonNull TextView cjgj,
      @NonNull TextView dkfh, @NonNull TextView dklp, @NonNull TextView dknr, @NonNull TextView dkr,
      @NonNull TextView dkrs, @NonNull TextView dksj, @NonNull ImageView eye,
      @NonNull TextView fanshen, @NonNull NoScrollListView gjlistview,
      @NonNull NoScrollGridView grid, @NonNull TextView gx, @NonNull TextView hx,
      @NonNull ImageView imNonet, @NonNull LinearLayout llBottom, @NonNull LinearLayout maincontent,
      @NonNull TextView name, @NonNull TextView person, @NonNull TextView phone,
      @NonNull TextView queren, @NonNull TextView qxqr, @NonNull TextView shzt,
      @NonNull TextView ssbm, @NonNull TextView store, @NonNull TextView txt,
      @NonNull TextView txtOperate, @NonNull TextView typetxt, @NonNull TextView whr,
      @NonNull TextView wuxiao, @NonNull TextView youxiao, @NonNull TextView ys,
      @NonNull TextView zwqrs) {
    this.rootView = rootView;
    this.bbr = bbr;
    this.bbsj = bbsj;
    this.bh = bh;
    this.bz = bz;
    this.cjgj = cjgj;
    this.dkfh = dkfh;
    this.dklp = dklp;
    this.dknr = dknr;
    this.dkr = dkr;
    this.dkrs = dkrs;
    this.dksj = dksj;
    this.eye = eye;
    this.fanshen = fanshen;
    this.gjlistview = gjlistview;
    this.grid = grid;
    this.gx = gx;
    this.hx = hx;
    this.imNonet = imNonet;
    this.llBottom = llBottom;
    this.maincontent = maincontent;
    this.name = name;
    this.person = person;
    this.phone = phone;
    this.queren = queren;
    this.qxqr = qxqr;
    this.shzt = shzt;
    this.ssbm = ssbm;
    this.store = store;
    this.txt = txt;
    this.txtOperate = txtOperate;
    this.typetxt = typetxt;
    this.whr = whr;
    this.wuxiao = wuxiao;
    this.youxiao = youxiao;
    this.ys = ys;
    this.zwqrs = zwqrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, already cast, without any new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityDkdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDkdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is always refused here and done
    // by hand below, so the returned View is the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_dkdetail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDkdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error report; the block's end is never reached normally because its last statement returns.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported: a
      // layout lacking both bbsj and zwqrs fails naming bbsj.
      id = R.id.bbr;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when none has the id.
      TextView bbr = ViewBindings.findChildViewById(rootView, id);
      if (bbr == null) {
        break missingId;
      }

      id = R.id.bbsj;
      TextView bbsj = ViewBindings.findChildViewById(rootView, id);
      if (bbsj == null) {
        break missingId;
      }

      id = R.id.bh;
      TextView bh = ViewBindings.findChildViewById(rootView, id);
      if (bh == null) {
        break missingId;
      }

      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.cjgj;
      TextView cjgj = ViewBindings.findChildViewById(rootView, id);
      if (cjgj == null) {
        break missingId;
      }

      id = R.id.dkfh;
      TextView dkfh = ViewBindings.findChildViewById(rootView, id);
      if (dkfh == null) {
        break missingId;
      }

      id = R.id.dklp;
      TextView dklp = ViewBindings.findChildViewById(rootView, id);
      if (dklp == null) {
        break missingId;
      }

      id = R.id.dknr;
      TextView dknr = ViewBindings.findChildViewById(rootView, id);
      if (dknr == null) {
        break missingId;
      }

      id = R.id.dkr;
      TextView dkr = ViewBindings.findChildViewById(rootView, id);
      if (dkr == null) {
        break missingId;
      }

      id = R.id.dkrs;
      TextView dkrs = ViewBindings.findChildViewById(rootView, id);
      if (dkrs == null) {
        break missingId;
      }

      id = R.id.dksj;
      TextView dksj = ViewBindings.findChildViewById(rootView, id);
      if (dksj == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.fanshen;
      TextView fanshen = ViewBindings.findChildViewById(rootView, id);
      if (fanshen == null) {
        break missingId;
      }

      id = R.id.gjlistview;
      // The custom list and grid types are checked exactly like platform views; no setup is
      // applied to them here.
      NoScrollListView gjlistview = ViewBindings.findChildViewById(rootView, id);
      if (gjlistview == null) {
        break missingId;
      }

      id = R.id.grid;
      NoScrollGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.gx;
      TextView gx = ViewBindings.findChildViewById(rootView, id);
      if (gx == null) {
        break missingId;
      }

      id = R.id.hx;
      TextView hx = ViewBindings.findChildViewById(rootView, id);
      if (hx == null) {
        break missingId;
      }

      // Only the id constant decides which view is found; the local name merely follows it in
      // camel case.
      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = ViewBindings.findChildViewById(rootView, id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.qxqr;
      TextView qxqr = ViewBindings.findChildViewById(rootView, id);
      if (qxqr == null) {
        break missingId;
      }

      id = R.id.shzt;
      TextView shzt = ViewBindings.findChildViewById(rootView, id);
      if (shzt == null) {
        break missingId;
      }

      id = R.id.ssbm;
      TextView ssbm = ViewBindings.findChildViewById(rootView, id);
      if (ssbm == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.typetxt;
      TextView typetxt = ViewBindings.findChildViewById(rootView, id);
      if (typetxt == null) {
        break missingId;
      }

      id = R.id.whr;
      TextView whr = ViewBindings.findChildViewById(rootView, id);
      if (whr == null) {
        break missingId;
      }

      id = R.id.wuxiao;
      TextView wuxiao = ViewBindings.findChildViewById(rootView, id);
      if (wuxiao == null) {
        break missingId;
      }

      id = R.id.youxiao;
      TextView youxiao = ViewBindings.findChildViewById(rootView, id);
      if (youxiao == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      id = R.id.zwqrs;
      TextView zwqrs = ViewBindings.findChildViewById(rootView, id);
      if (zwqrs == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed; the root is cast last, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ActivityDkdetailBinding((LinearLayout) rootView, bbr, bbsj, bh, bz, cjgj, dkfh,
          dklp, dknr, dkr, dkrs, dksj, eye, fanshen, gjlistview, grid, gx, hx, imNonet, llBottom,
          maincontent, name, person, phone, queren, qxqr, shzt, ssbm, store, txt, txtOperate,
          typetxt, whr, wuxiao, youxiao, ys, zwqrs);
    }
    // id still holds the constant from the failed lookup, and getResourceName turns it into
    // package:type/entry form, such as one ending in id/bbr when bbr is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown although nothing was dereferenced, so an absent view fails at binding time and never
    // appears later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
