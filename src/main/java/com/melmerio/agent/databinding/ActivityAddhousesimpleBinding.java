/*
 * Binds the views of the activity_addhousesimple layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either use an inflate method, which builds the view tree
 * and passes its root to bind, or call bind directly on a tree that already exists. bind looks up
 * every required id in a fixed order. It either returns an instance with every field set or throws
 * an exception naming the first id it could not find. The root must be a LinearLayout, which
 * getRoot hands back.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Holds one reference per required id plus the root. The constructor is private, so bind is the
 * only way to create an instance, and every field is final, so nothing changes after construction.
 */
public final class ActivityAddhousesimpleBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText floor;

  @NonNull
  public final EditText hao;

  @NonNull
  public final TextView houseCommunity;

  @NonNull
  public final TextView houseOwnerGender;

  @NonNull
  public final EditText houseOwnerMobile;

  @NonNull
  public final EditText houseOwnerName;

  @NonNull
  public final TextView houseOwnerRelation;

  @NonNull
  public final ClearEditText houseRidgeInfo;

  @NonNull
  public final Button kaipan;

  @NonNull
  public final LinearLayout linealayout;

  @NonNull
  public final LinearLayout linelayout0;

  @NonNull
  public final LinearLayout linelxdh;

  @NonNull
  public final LinearLayout lineweixin;

  @NonNull
  public final LinearLayout linexqmc;

  @NonNull
  public final LinearLayout lineyzgx;

  @NonNull
  public final LinearLayout lineyzxb;

  @NonNull
  public final LinearLayout lineyzxm;

  @NonNull
  public final EditText lou;

  @NonNull
  public final TextView loupanXing;

  @NonNull
  public final TextView lxdhXing;

  @NonNull
  public final NoScrollGridView lygrid;

  /**
   * man and woman are bound as fields separate from rgsex, so callers can read or set either
   * button directly without going through the group.
   */
  @NonNull
  public final RadioButton man;

  @NonNull
  public final RadioGroup rgsex;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText totalfloor;

  /**
   * The only field whose id differs from its name: it is looked up under the snake_case id
   * tv_get_phone, while every other id here matches its field name.
   */
  @NonNull
  public final TextView tvGetPhone;

  @NonNull
  public final TextView txtly;

  @NonNull
  public final EditText unit;

  /**
   * vdh through vxq are typed as plain View, so only View methods such as setVisibility can be
   * called on them without a cast.
   */
  @NonNull
  public final View vdh;

  @NonNull
  public final View vgx;

  @NonNull
  public final View vld;

  @NonNull
  public final View vweixin;

  @NonNull
  public final View vxb;

  @NonNull
  public final View vxm;

  @NonNull
  public final View vxq;

  @NonNull
  public final EditText weixin;

  @NonNull
  public final TextView weixinXing;

  @NonNull
  public final RadioButton woman;

  @NonNull
  public final TextView xingbieXing;

  @NonNull
  public final TextView xingmingXing;

  @NonNull
  public final TextView yzgxXing;

  /**
   * Stores each looked-up view unchanged. The argument order must match the call in bind exactly.
   * Many neighbouring parameters share a type, such as the run of LinearLayouts, so swapping two
   * arguments would still compile and silently bind the wrong view.
   */
  private ActivityAddhousesimpleBinding(@NonNull LinearLayout rootView, @NonNull EditText floor,
      @NonNull EditText hao, @NonNull TextView houseCommunity, @NonNull TextView houseOwnerGender,
      @NonNull EditText houseOwnerMobile, @NonNull EditText houseOwnerName,
      @NonNull TextView houseOwnerRelation, @NonNull ClearEditText houseRidgeInfo,
      @NonNull Button kaipan, @NonNull LinearLayout linealayout, @NonNull LinearLayout linelayout0,
      @NonNull LinearLayout linelxdh, @NonNull LinearLayout lineweixin,
      @NonNull LinearLayout linexqmc, @NonNull LinearLayout lineyzgx, @NonNull LinearLayout lineyzxb,
      @NonNull LinearLayout lineyzxm, @NonNull EditText lou, @NonNull TextView loupanXing,
      @NonNull TextView lxdhXing, @NonNull NoScrollGridView lygrid, @NonNull RadioButton man,
      @NonNull RadioGroup rgsex, @NonNull Button save, @NonNull EditText totalfloor,
      @NonNull TextView tvGetPhone, @NonNull TextView txtly, @NonNull EditText unit,
      @NonNull View vdh, @NonNull View vgx, @NonNull View vld, @NonNull View vweixin,
      @NonNull View vxb, @NonNull View vxm, @NonNull View vxq, @NonNull EditText weixin,
      @NonNull TextView weixinXing, @NonNull RadioButton woman, @NonNull TextView xingbieXing,
      @NonNull TextView xingmingXing, @NonNull TextView yzgxXing) {
    this.rootView = rootView;
    this.floor = floor;
    this.hao = hao;
    this.houseCommunity = houseCommunity;
    this.houseOwnerGender = houseOwnerGender;
    this.houseOwnerMobile = houseOwnerMobile;
    this.houseOwnerName = houseOwnerName;
    this.houseOwnerRelation = houseOwnerRelation;
    this.houseRidgeInfo = houseRidgeInfo;
    this.kaipan = kaipan;
    this.linealayout = linealayout;
    this.linelayout0 = linelayout0;
    this.linelxdh = linelxdh;
    this.lineweixin = lineweixin;
    this.linexqmc = linexqmc;
    this.lineyzgx = lineyzgx;
    this.lineyzxb = lineyzxb;
    this.lineyzxm = lineyzxm;
    this.lou = lou;
    this.loupanXing = loupanXing;
    this.lxdhXing = lxdhXing;
    this.lygrid = lygrid;
    this.man = man;
    this.rgsex = rgsex;
    this.save = save;
    this.totalfloor = totalfloor;
    this.tvGetPhone = tvGetPhone;
    this.txtly = txtly;
    this.unit = unit;
    this.vdh = vdh;
    this.vgx = vgx;
    this.vld = vld;
    this.vweixin = vweixin;
    this.vxb = vxb;
    this.vxm = vxm;
    this.vxq = vxq;
    this.weixin = weixin;
    this.weixinXing = weixinXing;
    this.woman = woman;
    this.xingbieXing = xingbieXing;
    this.xingmingXing = xingmingXing;
    this.yzgxXing = yzgxXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddhousesimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root element's
    // layout_* attributes are dropped; the root gets its params from whatever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddhousesimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build the root's
    // LayoutParams. Attaching separately below makes bind receive this layout's own root; inflate
    // would return parent instead if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_addhousesimple, parent, false);
    // parent is nullable in the signature, but passing null with attachToParent true throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAddhousesimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id it is about to search for into id before the lookup, so breaking out
    // leaves id naming exactly the absent view. Example: if floor is found but hao is not, id
    // holds R.id.hao when control leaves the block, and none of the lookups after hao run.
    missingId: {
      id = R.id.floor;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // counting as missing.
      EditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.hao;
      EditText hao = ViewBindings.findChildViewById(rootView, id);
      if (hao == null) {
        break missingId;
      }

      id = R.id.houseCommunity;
      TextView houseCommunity = ViewBindings.findChildViewById(rootView, id);
      if (houseCommunity == null) {
        break missingId;
      }

      id = R.id.houseOwnerGender;
      TextView houseOwnerGender = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerGender == null) {
        break missingId;
      }

      id = R.id.houseOwnerMobile;
      EditText houseOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerMobile == null) {
        break missingId;
      }

      id = R.id.houseOwnerName;
      EditText houseOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerName == null) {
        break missingId;
      }

      id = R.id.houseOwnerRelation;
      TextView houseOwnerRelation = ViewBindings.findChildViewById(rootView, id);
      if (houseOwnerRelation == null) {
        break missingId;
      }

      id = R.id.houseRidgeInfo;
      // Typed as the project's ClearEditText, so the layout must declare that class for this id,
      // or this assignment fails with ClassCastException.
      ClearEditText houseRidgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (houseRidgeInfo == null) {
        break missingId;
      }

      id = R.id.kaipan;
      Button kaipan = ViewBindings.findChildViewById(rootView, id);
      if (kaipan == null) {
        break missingId;
      }

      id = R.id.linealayout;
      LinearLayout linealayout = ViewBindings.findChildViewById(rootView, id);
      if (linealayout == null) {
        break missingId;
      }

      id = R.id.linelayout0;
      LinearLayout linelayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linelayout0 == null) {
        break missingId;
      }

      id = R.id.linelxdh;
      LinearLayout linelxdh = ViewBindings.findChildViewById(rootView, id);
      if (linelxdh == null) {
        break missingId;
      }

      id = R.id.lineweixin;
      LinearLayout lineweixin = ViewBindings.findChildViewById(rootView, id);
      if (lineweixin == null) {
        break missingId;
      }

      id = R.id.linexqmc;
      LinearLayout linexqmc = ViewBindings.findChildViewById(rootView, id);
      if (linexqmc == null) {
        break missingId;
      }

      id = R.id.lineyzgx;
      LinearLayout lineyzgx = ViewBindings.findChildViewById(rootView, id);
      if (lineyzgx == null) {
        break missingId;
      }

      id = R.id.lineyzxb;
      LinearLayout lineyzxb = ViewBindings.findChildViewById(rootView, id);
      if (lineyzxb == null) {
        break missingId;
      }

      id = R.id.lineyzxm;
      LinearLayout lineyzxm = ViewBindings.findChildViewById(rootView, id);
      if (lineyzxm == null) {
        break missingId;
      }

      id = R.id.lou;
      EditText lou = ViewBindings.findChildViewById(rootView, id);
      if (lou == null) {
        break missingId;
      }

      id = R.id.loupanXing;
      TextView loupanXing = ViewBindings.findChildViewById(rootView, id);
      if (loupanXing == null) {
        break missingId;
      }

      id = R.id.lxdhXing;
      TextView lxdhXing = ViewBindings.findChildViewById(rootView, id);
      if (lxdhXing == null) {
        break missingId;
      }

      id = R.id.lygrid;
      NoScrollGridView lygrid = ViewBindings.findChildViewById(rootView, id);
      if (lygrid == null) {
        break missingId;
      }

      id = R.id.man;
      RadioButton man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.rgsex;
      RadioGroup rgsex = ViewBindings.findChildViewById(rootView, id);
      if (rgsex == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.totalfloor;
      EditText totalfloor = ViewBindings.findChildViewById(rootView, id);
      if (totalfloor == null) {
        break missingId;
      }

      id = R.id.tv_get_phone;
      TextView tvGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhone == null) {
        break missingId;
      }

      id = R.id.txtly;
      TextView txtly = ViewBindings.findChildViewById(rootView, id);
      if (txtly == null) {
        break missingId;
      }

      id = R.id.unit;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.vdh;
      // Looked up as plain View, so any widget class under this id is accepted; only its absence
      // stops the binding.
      View vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      id = R.id.vgx;
      View vgx = ViewBindings.findChildViewById(rootView, id);
      if (vgx == null) {
        break missingId;
      }

      id = R.id.vld;
      View vld = ViewBindings.findChildViewById(rootView, id);
      if (vld == null) {
        break missingId;
      }

      id = R.id.vweixin;
      View vweixin = ViewBindings.findChildViewById(rootView, id);
      if (vweixin == null) {
        break missingId;
      }

      id = R.id.vxb;
      View vxb = ViewBindings.findChildViewById(rootView, id);
      if (vxb == null) {
        break missingId;
      }

      id = R.id.vxm;
      View vxm = ViewBindings.findChildViewById(rootView, id);
      if (vxm == null) {
        break missingId;
      }

      id = R.id.vxq;
      View vxq = ViewBindings.findChildViewById(rootView, id);
      if (vxq == null) {
        break missingId;
      }

      id = R.id.weixin;
      EditText weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.weixinXing;
      TextView weixinXing = ViewBindings.findChildViewById(rootView, id);
      if (weixinXing == null) {
        break missingId;
      }

      id = R.id.woman;
      RadioButton woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.xingbieXing;
      TextView xingbieXing = ViewBindings.findChildViewById(rootView, id);
      if (xingbieXing == null) {
        break missingId;
      }

      id = R.id.xingmingXing;
      TextView xingmingXing = ViewBindings.findChildViewById(rootView, id);
      if (xingmingXing == null) {
        break missingId;
      }

      id = R.id.yzgxXing;
      TextView yzgxXing = ViewBindings.findChildViewById(rootView, id);
      if (yzgxXing == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeed. The root is cast to LinearLayout only here, so a
      // root of any other type passes every lookup and then fails with ClassCastException.
      return new ActivityAddhousesimpleBinding((LinearLayout) rootView, floor, hao, houseCommunity,
          houseOwnerGender, houseOwnerMobile, houseOwnerName, houseOwnerRelation, houseRidgeInfo,
          kaipan, linealayout, linelayout0, linelxdh, lineweixin, linexqmc, lineyzgx, lineyzxb,
          lineyzxm, lou, loupanXing, lxdhXing, lygrid, man, rgsex, save, totalfloor, tvGetPhone,
          txtly, unit, vdh, vgx, vld, vweixin, vxb, vxm, vxq, weixin, weixinXing, woman,
          xingbieXing, xingmingXing, yzgxXing);
    }
    // getResourceName returns the name in package:type/entry form, so a missing hao is reported
    // with a name ending in id/hao rather than as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so this NullPointerException carrying the resource name is the only
    // signal that the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
