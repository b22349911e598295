/*
 * Binds the activity_key_detail layout and exposes thirty-five child views under its LinearLayout
 * root as final, typed fields, so callers need no findViewById or casts. The fields mix plain
 * Views, TextViews, ImageViews, LinearLayouts, a ScrollView and the custom NoScrollGridView and
 * NoScrollListView. inflate builds the view tree and passes it to bind, the only path to the
 * private constructor. bind resolves the ids one at a time in the order the fields are declared.
 * It either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

/**
 * A view binding class for the layout activity_key_detail.xml.
 */
public final class ActivityKeyDetailBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout. Its children, not itself, are
   * where the other thirty-five views are searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; the same holds for
   * view1 and view2.
   */
  @NonNull
  public final View bv;

  @NonNull
  public final TextView bz;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView fbh;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView hdata;

  @NonNull
  public final TextView htitle;

  @NonNull
  public final ImageView imgmm;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView keyType;

  @NonNull
  public final TextView keygbh;

  @NonNull
  public final LinearLayout keyline;

  @NonNull
  public final TextView keymima;

  @NonNull
  public final TextView keynum;

  @NonNull
  public final TextView keyperson;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linebottom;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final LinearLayout llKeyType;

  @NonNull
  public final LinearLayout llKeygbh;

  @NonNull
  public final LinearLayout llKeymm;

  @NonNull
  public final TextView log;

  @NonNull
  public final LinearLayout logline;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final ScrollView scorll;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtno;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes every view by position, in the same order bind finds them. Many parameters share the
   * TextView type, so swapped arguments would still compile but wire the wrong view to a field;
   * the call in bind must keep this exact order.
   */
  private ActivityKeyDetailBinding(@NonNull LinearLayout rootView, @NonNull View bv,
      @NonNull TextView bz, @NonNull ImageView copy, @NonNull ImageView empty, @NonNull TextView fbh,
      @NonNull NoScrollGridView gridview, @NonNull TextView hdata, @NonNull TextView htitle,
      @NonNull ImageView imgmm, @NonNull TextView key, @NonNull TextView keyType,
      @NonNull TextView keygbh, @NonNull LinearLayout keyline, @NonNull TextView keymima,
      @NonNull TextView keynum, @NonNull TextView keyperson, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout linebottom,
      @NonNull NoScrollListView listview, @NonNull LinearLayout llKeyType,
      @NonNull LinearLayout llKeygbh, @NonNull LinearLayout llKeymm, @NonNull TextView log,
      @NonNull LinearLayout logline, @NonNull TextView num, @NonNull TextView op1,
      @NonNull TextView op2, @NonNull ScrollView scorll, @NonNull TextView store,
      @NonNull TextView time, @NonNull TextView txtOperate, @NonNull TextView txtno,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bv = bv;
    this.bz = bz;
    this.copy = copy;
    this.empty = empty;
    this.fbh = fbh;
    this.gridview = gridview;
    this.hdata = hdata;
    this.htitle = htitle;
    this.imgmm = imgmm;
    this.key = key;
    this.keyType = keyType;
    this.keygbh = keygbh;
    this.keyline = keyline;
    this.keymima = keymima;
    this.keynum = keynum;
    this.keyperson = keyperson;
    this.line1 = line1;
    this.line2 = line2;
    this.linebottom = linebottom;
    this.listview = listview;
    this.llKeyType = llKeyType;
    this.llKeygbh = llKeygbh;
    this.llKeymm = llKeymm;
    this.log = log;
    this.logline = logline;
    this.num = num;
    this.op1 = op1;
    this.op2 = op2;
    this.scorll = scorll;
    this.store = store;
    this.time = time;
    this.txtOperate = txtOperate;
    this.txtno = txtno;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrowed from the interface's View to LinearLayout, so callers can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params while making
    // inflate return the layout root itself, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_key_detail, parent, false);
    // Only when attachToParent is true is parent dereferenced, so a null parent is valid only with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the id that failed. For
    // example, if keymima and log are both missing, keymima is checked first, id is R.id.keymima
    // at the break, and the message names only it.
    missingId: {
      id = R.id.bv;
      // findChildViewById looks through the root's descendants but not the root itself, and
      // returns null when the id is not found or the root is not a ViewGroup; either case takes
      // the break.
      View bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fbh;
      TextView fbh = ViewBindings.findChildViewById(rootView, id);
      if (fbh == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The assignment to NoScrollGridView casts the found view. A view of another class under
      // this id throws ClassCastException here instead of being reported as missing; the same
      // holds for every typed lookup below.
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.hdata;
      TextView hdata = ViewBindings.findChildViewById(rootView, id);
      if (hdata == null) {
        break missingId;
      }

      id = R.id.htitle;
      TextView htitle = ViewBindings.findChildViewById(rootView, id);
      if (htitle == null) {
        break missingId;
      }

      id = R.id.imgmm;
      ImageView imgmm = ViewBindings.findChildViewById(rootView, id);
      if (imgmm == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.keyType;
      TextView keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.keygbh;
      TextView keygbh = ViewBindings.findChildViewById(rootView, id);
      if (keygbh == null) {
        break missingId;
      }

      id = R.id.keyline;
      LinearLayout keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.keymima;
      TextView keymima = ViewBindings.findChildViewById(rootView, id);
      if (keymima == null) {
        break missingId;
      }

      id = R.id.keynum;
      TextView keynum = ViewBindings.findChildViewById(rootView, id);
      if (keynum == null) {
        break missingId;
      }

      id = R.id.keyperson;
      TextView keyperson = ViewBindings.findChildViewById(rootView, id);
      if (keyperson == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linebottom;
      LinearLayout linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      id = R.id.listview;
      NoScrollListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_keyType;
      LinearLayout llKeyType = ViewBindings.findChildViewById(rootView, id);
      if (llKeyType == null) {
        break missingId;
      }

      id = R.id.ll_keygbh;
      LinearLayout llKeygbh = ViewBindings.findChildViewById(rootView, id);
      if (llKeygbh == null) {
        break missingId;
      }

      id = R.id.ll_keymm;
      LinearLayout llKeymm = ViewBindings.findChildViewById(rootView, id);
      if (llKeymm == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.logline;
      LinearLayout logline = ViewBindings.findChildViewById(rootView, id);
      if (logline == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.scorll;
      ScrollView scorll = ViewBindings.findChildViewById(rootView, id);
      if (scorll == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtno;
      TextView txtno = ViewBindings.findChildViewById(rootView, id);
      if (txtno == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityKeyDetailBinding((LinearLayout) rootView, bv, bz, copy, empty, fbh,
          gridview, hdata, htitle, imgmm, key, keyType, keygbh, keyline, keymima, keynum, keyperson,
          line1, line2, linebottom, listview, llKeyType, llKeygbh, llKeymm, log, logline, num, op1,
          op2, scorll, store, time, txtOperate, txtno, view1, view2);
    }
    // Converts the failing numeric id into its package:type/name resource string so the exception
    // message is readable; only this one id is reported even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
