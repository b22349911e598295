/*
 * Binds the activity_bbrgdetail layout to typed fields. inflate loads the layout and hands its top
 * view to bind. bind looks up each required child by id, in field order, and either builds the
 * binding or throws, naming the first id it could not find. The private constructor only stores
 * what bind found, so every public field is set once and stays tied to one view tree. getRoot
 * returns that top view, which must be a LinearLayout.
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

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private. Implementing ViewBinding lets any code that accepts a ViewBinding call getRoot() on it.
 */
public final class ActivityBbrgdetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind receives it as a plain View and casts it, so a layout whose top
   * view is some other class fails there with a ClassCastException.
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
  public final TextView bz1;

  @NonNull
  public final TextView fanshen;

  /**
   * Typed as NoScrollGridView, so the view carrying this id must be that class, or the typed
   * lookup in bind throws a ClassCastException instead of reporting a missing view.
   */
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
  public final TextView rgdj;

  @NonNull
  public final TextView rgfh;

  @NonNull
  public final TextView rglp;

  @NonNull
  public final TextView rgr;

  @NonNull
  public final TextView rgrq;

  @NonNull
  public final TextView shenhe;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView ssmd;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView typetxt;

  @NonNull
  public final TextView whr;

  @NonNull
  public final TextView wuxiao;

  @NonNull
  public final TextView yjcj;

  @NonNull
  public final TextView ys;

  @NonNull
  public final TextView zwfj;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null. The parameter
   * order must match the argument list in bind: most parameters share the type TextView, so a swap
   * would still compile and silently bind the wrong views.
   */
  private ActivityBbrgdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bbr,
      @NonNull TextView bbsj, @NonNull TextView bh, @NonNull TextView bz, @NonNull TextView bz1,
      @NonNull TextView fanshen, @NonNull NoScrollGridView grid, @NonNull TextView gx,
      @NonNull TextView hx, @NonNull ImageView imNonet, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout maincontent, @NonNull TextView name, @NonNull TextView person,
      @NonNull TextView phone, @NonNull TextView rgdj, @NonNull TextView rgfh,
      @NonNull TextView rglp, @NonNull TextView rgr, @NonNull TextView rgrq,
      @NonNull TextView shenhe, @NonNull TextView shzt, @NonNull TextView ssmd,
      @NonNull TextView store, @NonNull TextView txtOperate, @NonNull TextView typetxt,
      @NonNull TextView whr, @NonNull TextView wuxiao, @NonNull TextView yjcj, @NonNull TextView ys,
      @NonNull TextView zwfj) {
    this.rootView = rootView;
    this.bbr = bbr;
    this.bbsj = bbsj;
    this.bh = bh;
    this.bz = bz;
    this.bz1 = bz1;
    this.fanshen = fanshen;
    this.grid = grid;
    this.gx = gx;
    this.hx = hx;
    this.imNonet = imNonet;
    this.llBottom = llBottom;
    this.maincontent = maincontent;
    this.name = name;
    this.person = person;
    this.phone = phone;
    this.rgdj = rgdj;
    this.rgfh = rgfh;
    this.rglp = rglp;
    this.rgr = rgr;
    this.rgrq = rgrq;
    this.shenhe = shenhe;
    this.shzt = shzt;
    this.ssmd = ssmd;
    this.store = store;
    this.txtOperate = txtOperate;
    this.typetxt = typetxt;
    this.whr = whr;
    this.wuxiao = wuxiao;
    this.yjcj = yjcj;
    this.ys = ys;
    this.zwfj = zwfj;
  }

  /**
   * Returns the same LinearLayout that bind was given, which is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params for, so the top
   * view's layout_ attributes take effect only once something adds it to a parent.
   */
  @NonNull
  public static ActivityBbrgdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater still uses parent to build layout params, but returns the
   * layout's own top view instead of parent. The view is then added by hand, so bind always gets
   * the layout root. If attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBbrgdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bbrgdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it works on any view whose subtree holds these ids. Every id is
   * required. If, for example, both bz and grid are absent, the error names bz, because bz is
   * checked first.
   */
  @NonNull
  public static ActivityBbrgdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id whose lookup
      // returned null; reordering these two lines would report the wrong view.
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

      id = R.id.bz1;
      TextView bz1 = ViewBindings.findChildViewById(rootView, id);
      if (bz1 == null) {
        break missingId;
      }

      id = R.id.fanshen;
      TextView fanshen = ViewBindings.findChildViewById(rootView, id);
      if (fanshen == null) {
        break missingId;
      }

      id = R.id.grid;
      // The generic result is cast to NoScrollGridView on assignment, so a view of another class
      // with this id throws there rather than breaking out of the block.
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

      id = R.id.rgdj;
      TextView rgdj = ViewBindings.findChildViewById(rootView, id);
      if (rgdj == null) {
        break missingId;
      }

      id = R.id.rgfh;
      TextView rgfh = ViewBindings.findChildViewById(rootView, id);
      if (rgfh == null) {
        break missingId;
      }

      id = R.id.rglp;
      TextView rglp = ViewBindings.findChildViewById(rootView, id);
      if (rglp == null) {
        break missingId;
      }

      id = R.id.rgr;
      TextView rgr = ViewBindings.findChildViewById(rootView, id);
      if (rgr == null) {
        break missingId;
      }

      id = R.id.rgrq;
      TextView rgrq = ViewBindings.findChildViewById(rootView, id);
      if (rgrq == null) {
        break missingId;
      }

      id = R.id.shenhe;
      TextView shenhe = ViewBindings.findChildViewById(rootView, id);
      if (shenhe == null) {
        break missingId;
      }

      id = R.id.shzt;
      TextView shzt = ViewBindings.findChildViewById(rootView, id);
      if (shzt == null) {
        break missingId;
      }

      id = R.id.ssmd;
      TextView ssmd = ViewBindings.findChildViewById(rootView, id);
      if (ssmd == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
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

      id = R.id.yjcj;
      TextView yjcj = ViewBindings.findChildViewById(rootView, id);
      if (yjcj == null) {
        break missingId;
      }

      id = R.id.ys;
      TextView ys = ViewBindings.findChildViewById(rootView, id);
      if (ys == null) {
        break missingId;
      }

      id = R.id.zwfj;
      TextView zwfj = ViewBindings.findChildViewById(rootView, id);
      if (zwfj == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast requires the top view passed to bind
      // to be a LinearLayout.
      return new ActivityBbrgdetailBinding((LinearLayout) rootView, bbr, bbsj, bh, bz, bz1, fanshen,
          grid, gx, hx, imNonet, llBottom, maincontent, name, person, phone, rgdj, rgfh, rglp, rgr,
          rgrq, shenhe, shzt, ssmd, store, txtOperate, typetxt, whr, wuxiao, yjcj, ys, zwfj);
    }
    // Turns the numeric id into its full name, for example "com.melmerio.agent:id/bbr", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
