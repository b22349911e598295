/*
 * Builds an object of typed references to the views of the activity_weituo layout: its root
 * LinearLayout and each child that has a required id. Callers use one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or call bind directly on a view tree that is
 * already inflated. bind looks up every required child by resource id in a fixed order. At the
 * first child it cannot find, it stops and throws with that id's resource name. Only when all are
 * found does it call the private constructor, which just stores the references; getRoot returns
 * the stored root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding never changes which views it points at after bind
 * returns.
 */
public final class ActivityWeituoBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout. A layout whose top element is another
   * type fails at that cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from the child with the matching R.id in bind and is non-null once
   * construction succeeds. The declared type is the type bind assigns the lookup to, so a view of
   * another type under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView agent;

  /**
   * EditText fields such as this one, money, remark, wtbah and wtrxm expose the layout's editable
   * text views; their text is read and set directly through these references.
   */
  @NonNull
  public final EditText bcyy;

  /**
   * buxian, dj, dqy, dzht, ptwt, yqy and zzht are typed as AppCompatCheckBox, so the layout must
   * declare these ids with that class or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox buxian;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView communityinfo;

  @NonNull
  public final TextView communityname;

  @NonNull
  public final TextView communitynum;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final AppCompatCheckBox dj;

  @NonNull
  public final AppCompatCheckBox dqy;

  @NonNull
  public final AppCompatCheckBox dzht;

  @NonNull
  public final TextView endDate;

  /**
   * fwcqz, gridTablePhoto, qtzj and yzsfz are typed as the app's NoScrollGridView; the layout must
   * use that class (or a subclass) for these ids or bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView fwcqz;

  /**
   * Found through R.id.grid_table_photo: the field name is the camel-case form of the id, as with
   * llKeynum, tvAgent, tvEndtime, tvInput3, tvMoney and tvTime, so searching for the id text will
   * not find the field.
   */
  @NonNull
  public final NoScrollGridView gridTablePhoto;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final TextView keyTypeXing;

  @NonNull
  public final TextView keygnumxing;

  /**
   * LinearLayout fields are containers inside the root; changing such an element's type in the
   * layout means changing the field type, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final LinearLayout linephoto;

  @NonNull
  public final LinearLayout lineyy;

  @NonNull
  public final LinearLayout linezlscf;

  @NonNull
  public final LinearLayout llKeynum;

  @NonNull
  public final LinearLayout llwtbh;

  @NonNull
  public final ImageView lxr;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView number;

  @NonNull
  public final AppCompatCheckBox ptwt;

  @NonNull
  public final TextView punit;

  @NonNull
  public final NoScrollGridView qtzj;

  @NonNull
  public final TextView qyxx;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tbznr;

  @NonNull
  public final TextView tfwcqz;

  @NonNull
  public final TextView tqtzj;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView twtxy;

  @NonNull
  public final TextView tyzsfz;

  /**
   * vmoney, vwtnum and vwtr are bound as plain View, so any widget under those ids satisfies the
   * lookup; callers get only View methods unless they cast.
   */
  @NonNull
  public final View vmoney;

  @NonNull
  public final View vwtnum;

  @NonNull
  public final View vwtr;

  @NonNull
  public final EditText wtbah;

  @NonNull
  public final TextView wtgpj;

  @NonNull
  public final EditText wtrxm;

  @NonNull
  public final TextView wtxx;

  @NonNull
  public final TextView wtzl;

  @NonNull
  public final TextView xbz;

  @NonNull
  public final TextView xbzj;

  @NonNull
  public final TextView xdqsj;

  @NonNull
  public final TextView xfwcqz;

  @NonNull
  public final TextView xqtzj;

  @NonNull
  public final TextView xqyzt;

  @NonNull
  public final TextView xwtbh;

  @NonNull
  public final TextView xwtr;

  @NonNull
  public final TextView xwtxy;

  @NonNull
  public final TextView xyzsfz;

  @NonNull
  public final TextView xzlscf;

  @NonNull
  public final AppCompatCheckBox yqy;

  @NonNull
  public final NoScrollGridView yzsfz;

  @NonNull
  public final TextView zlscf;

  @NonNull
  public final AppCompatCheckBox zzht;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and
   * every argument has been found before this runs. Many parameters share the TextView type, so
   * arguments passed in the wrong position still compile and silently swap views; the parameter
   * order, the assignments and bind's final call must stay in step.
   */
  private ActivityWeituoBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull EditText bcyy, @NonNull AppCompatCheckBox buxian, @NonNull TextView bznum,
      @NonNull TextView communityinfo, @NonNull TextView communityname,
      @NonNull TextView communitynum, @NonNull ImageView copy, @NonNull TextView cyy,
      @NonNull AppCompatCheckBox dj, @NonNull AppCompatCheckBox dqy, @NonNull AppCompatCheckBox dzht,
      @NonNull TextView endDate, @NonNull NoScrollGridView fwcqz,
      @NonNull NoScrollGridView gridTablePhoto, @NonNull TextView jylx,
      @NonNull TextView keyTypeXing, @NonNull TextView keygnumxing, @NonNull LinearLayout linephoto,
      @NonNull LinearLayout lineyy, @NonNull LinearLayout linezlscf, @NonNull LinearLayout llKeynum,
      @NonNull LinearLayout llwtbh, @NonNull ImageView lxr, @NonNull EditText money,
      @NonNull TextView number, @NonNull AppCompatCheckBox ptwt, @NonNull TextView punit,
      @NonNull NoScrollGridView qtzj, @NonNull TextView qyxx, @NonNull EditText remark,
      @NonNull TextView startDate, @NonNull TextView submit, @NonNull TextView tbznr,
      @NonNull TextView tfwcqz, @NonNull TextView tqtzj, @NonNull TextView tvAgent,
      @NonNull TextView tvEndtime, @NonNull TextView tvInput3, @NonNull TextView tvMoney,
      @NonNull TextView tvTime, @NonNull TextView twtxy, @NonNull TextView tyzsfz,
      @NonNull View vmoney, @NonNull View vwtnum, @NonNull View vwtr, @NonNull EditText wtbah,
      @NonNull TextView wtgpj, @NonNull EditText wtrxm, @NonNull TextView wtxx,
      @NonNull TextView wtzl, @NonNull TextView xbz, @NonNull TextView xbzj,
      @NonNull TextView xdqsj, @NonNull TextView xfwcqz, @NonNull TextView xqtzj,
      @NonNull TextView xqyzt, @NonNull TextView xwtbh, @NonNull TextView xwtr,
      @NonNull TextView xwtxy, @NonNull TextView xyzsfz, @NonNull TextView xzlscf,
      @NonNull AppCompatCheckBox yqy, @NonNull NoScrollGridView yzsfz, @NonNull TextView zlscf,
      @NonNull AppCompatCheckBox zzht) {
    // Plain assignments only: no view is inspected or changed here, so the fields refer to the
    // same view objects bind found.
    this.rootView = rootView;
    this.agent = agent;
    this.bcyy = bcyy;
    this.buxian = buxian;
    this.bznum = bznum;
    this.communityinfo = communityinfo;
    this.communityname = communityname;
    this.communitynum = communitynum;
    this.copy = copy;
    this.cyy = cyy;
    this.dj = dj;
    this.dqy = dqy;
    this.dzht = dzht;
    this.endDate = endDate;
    this.fwcqz = fwcqz;
    this.gridTablePhoto = gridTablePhoto;
    this.jylx = jylx;
    this.keyTypeXing = keyTypeXing;
    this.keygnumxing = keygnumxing;
    this.linephoto = linephoto;
    this.lineyy = lineyy;
    this.linezlscf = linezlscf;
    this.llKeynum = llKeynum;
    this.llwtbh = llwtbh;
    this.lxr = lxr;
    this.money = money;
    this.number = number;
    this.ptwt = ptwt;
    this.punit = punit;
    this.qtzj = qtzj;
    this.qyxx = qyxx;
    this.remark = remark;
    this.startDate = startDate;
    this.submit = submit;
    this.tbznr = tbznr;
    this.tfwcqz = tfwcqz;
    this.tqtzj = tqtzj;
    this.tvAgent = tvAgent;
    this.tvEndtime = tvEndtime;
    this.tvInput3 = tvInput3;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.twtxy = twtxy;
    this.tyzsfz = tyzsfz;
    this.vmoney = vmoney;
    this.vwtnum = vwtnum;
    this.vwtr = vwtr;
    this.wtbah = wtbah;
    this.wtgpj = wtgpj;
    this.wtrxm = wtrxm;
    this.wtxx = wtxx;
    this.wtzl = wtzl;
    this.xbz = xbz;
    this.xbzj = xbzj;
    this.xdqsj = xdqsj;
    this.xfwcqz = xfwcqz;
    this.xqtzj = xqtzj;
    this.xqyzt = xqyzt;
    this.xwtbh = xwtbh;
    this.xwtr = xwtr;
    this.xwtxy = xwtxy;
    this.xyzsfz = xyzsfz;
    this.xzlscf = xzlscf;
    this.yqy = yqy;
    this.yzsfz = yzsfz;
    this.zlscf = zlscf;
    this.zzht = zzht;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are generated for the root and
   * it is not attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityWeituoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityWeituoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent. parent is still passed so the root's layout attributes become parameters
    // that fit it. Attaching is done by hand below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_weituo, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs; if a required view then turns
      // out to be missing, the root stays attached when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView must
   * be the layout's LinearLayout root and must contain every id looked up below.
   */
  @NonNull
  public static ActivityWeituoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block is left either by the return at its end, when every view was found, or by
    // a break, which skips the return and falls through to the throw. id always holds the last id
    // tried, so after a break it names the missing one.
    missingId: {
      // Setting id before each lookup is what lets the error name the failing view; a lookup that
      // used an id without storing it here first would report the previous id on failure.
      id = R.id.agent;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another type under R.id.agent throws ClassCastException here, not the missing-view
      // error.
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bcyy;
      // Example: if agent is found but no view has R.id.bcyy, id is R.id.bcyy when the break runs,
      // so the message names bcyy and none of the later ids are checked.
      EditText bcyy = ViewBindings.findChildViewById(rootView, id);
      if (bcyy == null) {
        break missingId;
      }

      id = R.id.buxian;
      AppCompatCheckBox buxian = ViewBindings.findChildViewById(rootView, id);
      if (buxian == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.communityinfo;
      TextView communityinfo = ViewBindings.findChildViewById(rootView, id);
      if (communityinfo == null) {
        break missingId;
      }

      id = R.id.communityname;
      TextView communityname = ViewBindings.findChildViewById(rootView, id);
      if (communityname == null) {
        break missingId;
      }

      id = R.id.communitynum;
      TextView communitynum = ViewBindings.findChildViewById(rootView, id);
      if (communitynum == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.dj;
      AppCompatCheckBox dj = ViewBindings.findChildViewById(rootView, id);
      if (dj == null) {
        break missingId;
      }

      id = R.id.dqy;
      AppCompatCheckBox dqy = ViewBindings.findChildViewById(rootView, id);
      if (dqy == null) {
        break missingId;
      }

      id = R.id.dzht;
      AppCompatCheckBox dzht = ViewBindings.findChildViewById(rootView, id);
      if (dzht == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.fwcqz;
      NoScrollGridView fwcqz = ViewBindings.findChildViewById(rootView, id);
      if (fwcqz == null) {
        break missingId;
      }

      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.keyTypeXing;
      TextView keyTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeXing == null) {
        break missingId;
      }

      id = R.id.keygnumxing;
      TextView keygnumxing = ViewBindings.findChildViewById(rootView, id);
      if (keygnumxing == null) {
        break missingId;
      }

      id = R.id.linephoto;
      LinearLayout linephoto = ViewBindings.findChildViewById(rootView, id);
      if (linephoto == null) {
        break missingId;
      }

      id = R.id.lineyy;
      LinearLayout lineyy = ViewBindings.findChildViewById(rootView, id);
      if (lineyy == null) {
        break missingId;
      }

      id = R.id.linezlscf;
      LinearLayout linezlscf = ViewBindings.findChildViewById(rootView, id);
      if (linezlscf == null) {
        break missingId;
      }

      id = R.id.ll_keynum;
      LinearLayout llKeynum = ViewBindings.findChildViewById(rootView, id);
      if (llKeynum == null) {
        break missingId;
      }

      id = R.id.llwtbh;
      LinearLayout llwtbh = ViewBindings.findChildViewById(rootView, id);
      if (llwtbh == null) {
        break missingId;
      }

      id = R.id.lxr;
      ImageView lxr = ViewBindings.findChildViewById(rootView, id);
      if (lxr == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.ptwt;
      AppCompatCheckBox ptwt = ViewBindings.findChildViewById(rootView, id);
      if (ptwt == null) {
        break missingId;
      }

      id = R.id.punit;
      TextView punit = ViewBindings.findChildViewById(rootView, id);
      if (punit == null) {
        break missingId;
      }

      id = R.id.qtzj;
      NoScrollGridView qtzj = ViewBindings.findChildViewById(rootView, id);
      if (qtzj == null) {
        break missingId;
      }

      id = R.id.qyxx;
      TextView qyxx = ViewBindings.findChildViewById(rootView, id);
      if (qyxx == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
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

      id = R.id.tfwcqz;
      TextView tfwcqz = ViewBindings.findChildViewById(rootView, id);
      if (tfwcqz == null) {
        break missingId;
      }

      id = R.id.tqtzj;
      TextView tqtzj = ViewBindings.findChildViewById(rootView, id);
      if (tqtzj == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_input3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.twtxy;
      TextView twtxy = ViewBindings.findChildViewById(rootView, id);
      if (twtxy == null) {
        break missingId;
      }

      id = R.id.tyzsfz;
      TextView tyzsfz = ViewBindings.findChildViewById(rootView, id);
      if (tyzsfz == null) {
        break missingId;
      }

      // Assigned as plain View, so this lookup can fail only by the view being absent, never by
      // its type.
      id = R.id.vmoney;
      View vmoney = ViewBindings.findChildViewById(rootView, id);
      if (vmoney == null) {
        break missingId;
      }

      id = R.id.vwtnum;
      View vwtnum = ViewBindings.findChildViewById(rootView, id);
      if (vwtnum == null) {
        break missingId;
      }

      id = R.id.vwtr;
      View vwtr = ViewBindings.findChildViewById(rootView, id);
      if (vwtr == null) {
        break missingId;
      }

      id = R.id.wtbah;
      EditText wtbah = ViewBindings.findChildViewById(rootView, id);
      if (wtbah == null) {
        break missingId;
      }

      id = R.id.wtgpj;
      TextView wtgpj = ViewBindings.findChildViewById(rootView, id);
      if (wtgpj == null) {
        break missingId;
      }

      id = R.id.wtrxm;
      EditText wtrxm = ViewBindings.findChildViewById(rootView, id);
      if (wtrxm == null) {
        break missingId;
      }

      id = R.id.wtxx;
      TextView wtxx = ViewBindings.findChildViewById(rootView, id);
      if (wtxx == null) {
        break missingId;
      }

      id = R.id.wtzl;
      TextView wtzl = ViewBindings.findChildViewById(rootView, id);
      if (wtzl == null) {
        break missingId;
      }

      id = R.id.xbz;
      TextView xbz = ViewBindings.findChildViewById(rootView, id);
      if (xbz == null) {
        break missingId;
      }

      id = R.id.xbzj;
      TextView xbzj = ViewBindings.findChildViewById(rootView, id);
      if (xbzj == null) {
        break missingId;
      }

      id = R.id.xdqsj;
      TextView xdqsj = ViewBindings.findChildViewById(rootView, id);
      if (xdqsj == null) {
        break missingId;
      }

      id = R.id.xfwcqz;
      TextView xfwcqz = ViewBindings.findChildViewById(rootView, id);
      if (xfwcqz == null) {
        break missingId;
      }

      id = R.id.xqtzj;
      TextView xqtzj = ViewBindings.findChildViewById(rootView, id);
      if (xqtzj == null) {
        break missingId;
      }

      id = R.id.xqyzt;
      TextView xqyzt = ViewBindings.findChildViewById(rootView, id);
      if (xqyzt == null) {
        break missingId;
      }

      id = R.id.xwtbh;
      TextView xwtbh = ViewBindings.findChildViewById(rootView, id);
      if (xwtbh == null) {
        break missingId;
      }

      id = R.id.xwtr;
      TextView xwtr = ViewBindings.findChildViewById(rootView, id);
      if (xwtr == null) {
        break missingId;
      }

      id = R.id.xwtxy;
      TextView xwtxy = ViewBindings.findChildViewById(rootView, id);
      if (xwtxy == null) {
        break missingId;
      }

      id = R.id.xyzsfz;
      TextView xyzsfz = ViewBindings.findChildViewById(rootView, id);
      if (xyzsfz == null) {
        break missingId;
      }

      id = R.id.xzlscf;
      TextView xzlscf = ViewBindings.findChildViewById(rootView, id);
      if (xzlscf == null) {
        break missingId;
      }

      id = R.id.yqy;
      AppCompatCheckBox yqy = ViewBindings.findChildViewById(rootView, id);
      if (yqy == null) {
        break missingId;
      }

      id = R.id.yzsfz;
      NoScrollGridView yzsfz = ViewBindings.findChildViewById(rootView, id);
      if (yzsfz == null) {
        break missingId;
      }

      id = R.id.zlscf;
      TextView zlscf = ViewBindings.findChildViewById(rootView, id);
      if (zlscf == null) {
        break missingId;
      }

      // Last required lookup; when it succeeds every local in this block is non-null, which the
      // constructor's NonNull parameters rely on.
      id = R.id.zzht;
      AppCompatCheckBox zzht = ViewBindings.findChildViewById(rootView, id);
      if (zzht == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a missing child is
      // reported before a wrong root type. The argument order must match the constructor's
      // parameter list exactly.
      return new ActivityWeituoBinding((LinearLayout) rootView, agent, bcyy, buxian, bznum,
          communityinfo, communityname, communitynum, copy, cyy, dj, dqy, dzht, endDate, fwcqz,
          gridTablePhoto, jylx, keyTypeXing, keygnumxing, linephoto, lineyy, linezlscf, llKeynum,
          llwtbh, lxr, money, number, ptwt, punit, qtzj, qyxx, remark, startDate, submit, tbznr,
          tfwcqz, tqtzj, tvAgent, tvEndtime, tvInput3, tvMoney, tvTime, twtxy, tyzsfz, vmoney,
          vwtnum, vwtr, wtbah, wtgpj, wtrxm, wtxx, wtzl, xbz, xbzj, xdqsj, xfwcqz, xqtzj, xqyzt,
          xwtbh, xwtr, xwtxy, xyzsfz, xzlscf, yqy, yzsfz, zlscf, zzht);
    }
    // Reached only through a break; getResourceName gives the name in package:type/entry form, for
    // example ending in id/bcyy when bcyy was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a partly filled binding; the message
    // carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
