/*
 * Wraps the activity_nhfxs_detail layout so callers reach its 23 required child views through
 * typed fields instead of repeated lookups. Either inflate method builds the layout and passes the
 * new root to bind. bind looks up every child by its R.id, stops at the first one that is absent,
 * and otherwise hands all of them to the private constructor. Each call to bind walks the view
 * tree again and returns a new, independent instance that keeps no other state.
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
 * Implements ViewBinding so generic code can get the inflated root through getRoot. Every view
 * field is public and final, so callers read it directly and cannot replace it after construction.
 */
public final class ActivityNhfxsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentname;

  @NonNull
  public final TextView fanshen;

  @NonNull
  public final TextView fxsid;

  @NonNull
  public final TextView fxsmc;

  @NonNull
  public final TextView gly;

  /**
   * The only container among the bound children; every other field is a TextView. If the layout
   * puts a different widget type under one of these ids, bind throws ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final TextView lxdhgly;

  @NonNull
  public final TextView rizhi;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final TextView shbm;

  @NonNull
  public final TextView shqd;

  @NonNull
  public final TextView shr;

  @NonNull
  public final TextView shsj;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView sqzh;

  @NonNull
  public final TextView szcs;

  @NonNull
  public final TextView szcsqd;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView wuxiao;

  @NonNull
  public final TextView xiugai;

  @NonNull
  public final TextView youxiao;

  @NonNull
  public final TextView yqsq;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has already been checked for null by then.
   */
  private ActivityNhfxsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agentname,
      @NonNull TextView fanshen, @NonNull TextView fxsid, @NonNull TextView fxsmc,
      @NonNull TextView gly, @NonNull LinearLayout llBottom, @NonNull TextView lxdh,
      @NonNull TextView lxdhgly, @NonNull TextView rizhi, @NonNull TextView shanchu,
      @NonNull TextView shbm, @NonNull TextView shqd, @NonNull TextView shr,
      @NonNull TextView shsj, @NonNull TextView shzt, @NonNull TextView sqzh,
      @NonNull TextView szcs, @NonNull TextView szcsqd, @NonNull TextView txtOperate,
      @NonNull TextView wuxiao, @NonNull TextView xiugai, @NonNull TextView youxiao,
      @NonNull TextView yqsq) {
    // Assigned in parameter order. The argument list in bind must follow this exact order, because
    // most parameters share the TextView type and a swap would still compile while wiring the
    // wrong view.
    this.rootView = rootView;
    this.agentname = agentname;
    this.fanshen = fanshen;
    this.fxsid = fxsid;
    this.fxsmc = fxsmc;
    this.gly = gly;
    this.llBottom = llBottom;
    this.lxdh = lxdh;
    this.lxdhgly = lxdhgly;
    this.rizhi = rizhi;
    this.shanchu = shanchu;
    this.shbm = shbm;
    this.shqd = shqd;
    this.shr = shr;
    this.shsj = shsj;
    this.shzt = shzt;
    this.sqzh = sqzh;
    this.szcs = szcs;
    this.szcsqd = szcsqd;
    this.txtOperate = txtOperate;
    this.wuxiao = wuxiao;
    this.xiugai = xiugai;
    this.youxiao = youxiao;
    this.yqsq = yqsq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityNhfxsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhfxsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. attachToRoot is
    // always false here, so the inflater returns the layout root itself rather than the parent,
    // and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_nhfxs_detail, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so
    // that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks any required id fails
    // here with bind's exception.
    return bind(root);
  }

  /**
   * Builds the binding only if every lookup succeeds. The root itself must be a LinearLayout, or
   * the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityNhfxsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.agentname;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view of another type under this id therefore throws here instead of producing null.
      TextView agentname = ViewBindings.findChildViewById(rootView, id);
      if (agentname == null) {
        break missingId;
      }

      id = R.id.fanshen;
      TextView fanshen = ViewBindings.findChildViewById(rootView, id);
      if (fanshen == null) {
        break missingId;
      }

      id = R.id.fxsid;
      TextView fxsid = ViewBindings.findChildViewById(rootView, id);
      if (fxsid == null) {
        break missingId;
      }

      id = R.id.fxsmc;
      TextView fxsmc = ViewBindings.findChildViewById(rootView, id);
      if (fxsmc == null) {
        break missingId;
      }

      id = R.id.gly;
      TextView gly = ViewBindings.findChildViewById(rootView, id);
      if (gly == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lxdh;
      TextView lxdh = ViewBindings.findChildViewById(rootView, id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.lxdhgly;
      TextView lxdhgly = ViewBindings.findChildViewById(rootView, id);
      if (lxdhgly == null) {
        break missingId;
      }

      id = R.id.rizhi;
      TextView rizhi = ViewBindings.findChildViewById(rootView, id);
      if (rizhi == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.shbm;
      TextView shbm = ViewBindings.findChildViewById(rootView, id);
      if (shbm == null) {
        break missingId;
      }

      id = R.id.shqd;
      TextView shqd = ViewBindings.findChildViewById(rootView, id);
      if (shqd == null) {
        break missingId;
      }

      id = R.id.shr;
      TextView shr = ViewBindings.findChildViewById(rootView, id);
      if (shr == null) {
        break missingId;
      }

      id = R.id.shsj;
      TextView shsj = ViewBindings.findChildViewById(rootView, id);
      if (shsj == null) {
        break missingId;
      }

      id = R.id.shzt;
      TextView shzt = ViewBindings.findChildViewById(rootView, id);
      if (shzt == null) {
        break missingId;
      }

      id = R.id.sqzh;
      TextView sqzh = ViewBindings.findChildViewById(rootView, id);
      if (sqzh == null) {
        break missingId;
      }

      id = R.id.szcs;
      TextView szcs = ViewBindings.findChildViewById(rootView, id);
      if (szcs == null) {
        break missingId;
      }

      id = R.id.szcsqd;
      TextView szcsqd = ViewBindings.findChildViewById(rootView, id);
      if (szcsqd == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.wuxiao;
      TextView wuxiao = ViewBindings.findChildViewById(rootView, id);
      if (wuxiao == null) {
        break missingId;
      }

      id = R.id.xiugai;
      TextView xiugai = ViewBindings.findChildViewById(rootView, id);
      if (xiugai == null) {
        break missingId;
      }

      id = R.id.youxiao;
      TextView youxiao = ViewBindings.findChildViewById(rootView, id);
      if (youxiao == null) {
        break missingId;
      }

      id = R.id.yqsq;
      TextView yqsq = ViewBindings.findChildViewById(rootView, id);
      if (yqsq == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed.
      return new ActivityNhfxsDetailBinding((LinearLayout) rootView, agentname, fanshen, fxsid,
          fxsmc, gly, llBottom, lxdh, lxdhgly, rizhi, shanchu, shbm, shqd, shr, shsj, shzt, sqzh,
          szcs, szcsqd, txtOperate, wuxiao, xiugai, youxiao, yqsq);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that number into a full name. For example, a failed fanshen lookup gives a name of the form
    // package:id/fanshen, which points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
