/*
 * Gives typed access to the 28 views with ids in the activity_lz_bbrgdetail layout, so callers use
 * fields instead of searching the view tree each time. Both inflate overloads inflate the layout
 * and pass its root to bind; bind can also be called on a root inflated elsewhere. bind resolves
 * the ids one after another and constructs the object only when none is absent. If an id is
 * absent, it throws with that id's resource name. After construction the final fields never point
 * at different views.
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

public final class ActivityLzBbrgdetailBinding implements ViewBinding {
  /**
   * This is the layout's top view, which bind casts to LinearLayout and getRoot returns; every
   * other field refers to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView eye;

  @NonNull
  public final TextView fanshen;

  /**
   * The field is declared as the project's NoScrollListView, as listview is too, so either id
   * holding a view of another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final NoScrollListView gjlistview;

  /**
   * Like the two list fields, this must be a NoScrollGridView in the layout, or the cast in bind
   * fails.
   */
  @NonNull
  public final NoScrollGridView grid;

  @NonNull
  public final TextView gx;

  @NonNull
  public final TextView hx;

  /**
   * The field name is the camel-case form of the layout id im_nonet; llBottom and txtOperate
   * follow the same rule for ll_bottom and txt_operate.
   */
  @NonNull
  public final ImageView imNonet;

  @NonNull
  public final NoScrollListView listview;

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
  public final TextView store;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtfj;

  @NonNull
  public final TextView txtinfo;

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

  /**
   * The constructor is private so instances come only from bind, which supplies views that are all
   * non-null in this exact parameter order; the constructor stores them and does no checks of its
   * own.
   */
  private ActivityLzBbrgdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bbr,
      @NonNull TextView bbsj, @NonNull TextView bh, @NonNull TextView bz, @NonNull TextView cjgj,
      @NonNull ImageView eye, @NonNull TextView fanshen, @NonNull NoScrollListView gjlistview,
      @NonNull NoScrollGridView grid, @NonNull TextView gx, @NonNull TextView hx,
      @NonNull ImageView imNonet, @NonNull NoScrollListView listview, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout maincontent, @NonNull TextView name, @NonNull TextView person,
      @NonNull TextView phone, @NonNull TextView store, @NonNull TextView txt,
      @NonNull TextView txtOperate, @NonNull TextView txtfj, @NonNull TextView txtinfo,
      @NonNull TextView typetxt, @NonNull TextView whr, @NonNull TextView wuxiao,
      @NonNull TextView youxiao, @NonNull TextView ys) {
    this.rootView = rootView;
    this.bbr = bbr;
    this.bbsj = bbsj;
    this.bh = bh;
    this.bz = bz;
    this.cjgj = cjgj;
    this.eye = eye;
    this.fanshen = fanshen;
    this.gjlistview = gjlistview;
    this.grid = grid;
    this.gx = gx;
    this.hx = hx;
    this.imNonet = imNonet;
    this.listview = listview;
    this.llBottom = llBottom;
    this.maincontent = maincontent;
    this.name = name;
    this.person = person;
    this.phone = phone;
    this.store = store;
    this.txt = txt;
    this.txtOperate = txtOperate;
    this.txtfj = txtfj;
    this.txtinfo = txtinfo;
    this.typetxt = typetxt;
    this.whr = whr;
    this.wuxiao = wuxiao;
    this.youxiao = youxiao;
    this.ys = ys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzBbrgdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // result is unattached; call the three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzBbrgdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for building layout params and never attaches the view itself,
    // since attaching would make it return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_lz_bbrgdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzBbrgdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block jumps past the return to the exception code, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.bbr;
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
      // The inferred type argument makes this assignment check the found view against
      // NoScrollListView, so a class mismatch throws here instead of producing null.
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

      // The lookup uses the layout id im_nonet even though the field is imNonet; renaming one
      // without the other breaks either compilation or the lookup.
      id = R.id.im_nonet;
      ImageView imNonet = ViewBindings.findChildViewById(rootView, id);
      if (imNonet == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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

      id = R.id.txtfj;
      TextView txtfj = ViewBindings.findChildViewById(rootView, id);
      if (txtfj == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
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

      // Reaching this line means all 28 lookups succeeded. The cast to LinearLayout still throws
      // ClassCastException when the layout's top element is another ViewGroup.
      return new ActivityLzBbrgdetailBinding((LinearLayout) rootView, bbr, bbsj, bh, bz, cjgj, eye,
          fanshen, gjlistview, grid, gx, hx, imNonet, listview, llBottom, maincontent, name, person,
          phone, store, txt, txtOperate, txtfj, txtinfo, typetxt, whr, wuxiao, youxiao, ys);
    }
    // For example, if every lookup up to hx succeeds but im_nonet is absent, id is R.id.im_nonet
    // and getResourceName returns that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown eagerly so that a layout missing any of these ids fails as soon as
    // bind runs rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
