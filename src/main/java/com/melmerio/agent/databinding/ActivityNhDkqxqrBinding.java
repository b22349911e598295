/*
 * Gives typed access to the views of the activity_nh_dkqxqr layout: a LinearLayout root plus nine
 * required children, one of them the EditText remark. inflate builds the tree from the layout and
 * hands the root to bind. bind is public, so it can also be called directly on a tree that is
 * already inflated. It fetches the children one by one in field order and fails on the first
 * absent one, so a binding is never built with a null field.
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

public final class ActivityNhDkqxqrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acjdr;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView sjdksj;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tbznr;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView xbz;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityNhDkqxqrBinding(@NonNull LinearLayout rootView, @NonNull TextView acjdr,
      @NonNull TextView bznum, @NonNull EditText remark, @NonNull TextView sjdksj,
      @NonNull TextView submit, @NonNull TextView tbznr, @NonNull TextView tvInput3,
      @NonNull TextView tvTime, @NonNull TextView xbz) {
    this.rootView = rootView;
    this.acjdr = acjdr;
    this.bznum = bznum;
    this.remark = remark;
    this.sjdksj = sjdksj;
    this.submit = submit;
    this.tbznr = tbznr;
    this.tvInput3 = tvInput3;
    this.tvTime = tvTime;
    this.xbz = xbz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhDkqxqrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhDkqxqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nh_dkqxqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhDkqxqrBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any lookup jump past the constructor call. Ids are tried in the order
    // acjdr, bznum, remark, sjdksj, submit, tbznr, tv_input3, tv_time, xbz.
    missingId: {
      id = R.id.acjdr;
      TextView acjdr = ViewBindings.findChildViewById(rootView, id);
      if (acjdr == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.sjdksj;
      TextView sjdksj = ViewBindings.findChildViewById(rootView, id);
      if (sjdksj == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tbznr;
      TextView tbznr = ViewBindings.findChildViewById(rootView, id);
      if (tbznr == null) {
        break missingId;
      }

      id = R.id.tv_input3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.xbz;
      TextView xbz = ViewBindings.findChildViewById(rootView, id);
      if (xbz == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException here, after
      // all children were already found.
      return new ActivityNhDkqxqrBinding((LinearLayout) rootView, acjdr, bznum, remark, sjdksj,
          submit, tbznr, tvInput3, tvTime, xbz);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
