/*
 * Wraps the activity_nhqd_detail layout and exposes its 15 required child views as typed fields.
 * The inflate methods build the layout and hand the root to bind. bind looks up each child by id,
 * stops at the first absent one, and otherwise passes every view and the root to the private
 * constructor. Each call produces a new instance that holds only these final references.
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
 * Implements ViewBinding. Its public final fields are assigned once and read directly by callers.
 */
public final class ActivityNhqdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentname;

  @NonNull
  public final TextView fanshen;

  /**
   * The only container among the bound children. Every other field is a TextView, so bind needs
   * those ids to hold TextViews.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView qdm;

  @NonNull
  public final TextView qdry;

  @NonNull
  public final TextView shanchu;

  @NonNull
  public final TextView shr;

  @NonNull
  public final TextView shsj;

  @NonNull
  public final TextView shzt;

  @NonNull
  public final TextView ssbm;

  @NonNull
  public final TextView szcs;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView wuxiao;

  @NonNull
  public final TextView xiugai;

  @NonNull
  public final TextView youxiao;

  /**
   * Private, so instances come only from bind. Because most parameters are TextViews, the order in
   * bind's constructor call must match this list.
   */
  private ActivityNhqdDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView agentname,
      @NonNull TextView fanshen, @NonNull LinearLayout llBottom, @NonNull TextView qdm,
      @NonNull TextView qdry, @NonNull TextView shanchu, @NonNull TextView shr,
      @NonNull TextView shsj, @NonNull TextView shzt, @NonNull TextView ssbm,
      @NonNull TextView szcs, @NonNull TextView txtOperate, @NonNull TextView wuxiao,
      @NonNull TextView xiugai, @NonNull TextView youxiao) {
    this.rootView = rootView;
    this.agentname = agentname;
    this.fanshen = fanshen;
    this.llBottom = llBottom;
    this.qdm = qdm;
    this.qdry = qdry;
    this.shanchu = shanchu;
    this.shr = shr;
    this.shsj = shsj;
    this.shzt = shzt;
    this.ssbm = ssbm;
    this.szcs = szcs;
    this.txtOperate = txtOperate;
    this.wuxiao = wuxiao;
    this.xiugai = xiugai;
    this.youxiao = youxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityNhqdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhqdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_nhqd_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding only if every lookup succeeds. The root must be a LinearLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityNhqdDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.agentname;
      // The generic lookup casts to this local's type, so a non-TextView under this id throws
      // ClassCastException here.
      TextView agentname = ViewBindings.findChildViewById(rootView, id);
      if (agentname == null) {
        break missingId;
      }

      id = R.id.fanshen;
      TextView fanshen = ViewBindings.findChildViewById(rootView, id);
      if (fanshen == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.qdm;
      TextView qdm = ViewBindings.findChildViewById(rootView, id);
      if (qdm == null) {
        break missingId;
      }

      id = R.id.qdry;
      TextView qdry = ViewBindings.findChildViewById(rootView, id);
      if (qdry == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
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

      id = R.id.ssbm;
      TextView ssbm = ViewBindings.findChildViewById(rootView, id);
      if (ssbm == null) {
        break missingId;
      }

      id = R.id.szcs;
      TextView szcs = ViewBindings.findChildViewById(rootView, id);
      if (szcs == null) {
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

      // Reached only after all 15 lookups succeed.
      return new ActivityNhqdDetailBinding((LinearLayout) rootView, agentname, fanshen, llBottom,
          qdm, qdry, shanchu, shr, shsj, shzt, ssbm, szcs, txtOperate, wuxiao, xiugai, youxiao);
    }
    // Reached only through a break. getResourceName turns the id of the failed lookup into a name
    // such as package:id/qdm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
