/*
 * Gives typed, direct access to thirty-five children of the tree built from
 * R.layout.activity_wtdetail, whose root is a LinearLayout. Most children are TextViews, alongside
 * two ImageViews, four nested LinearLayouts, four NoScrollGridView grids and one NoScrollListView.
 * Callers obtain an instance either through inflate, which builds the tree, optionally attaches it
 * and hands it on, or through bind called directly on an existing tree. bind resolves each id in a
 * fixed sequence, stops at the first one with no matching view and reports it by resource name.
 * When all are present, it passes every view to the private constructor.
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

public final class ActivityWtdetailBinding implements ViewBinding {
  /**
   * The root of the tree, the very View passed to bind after casting. getRoot returns it so a
   * caller can install or attach the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All thirty-five public fields are final and non-null once construction completes, because bind
   * calls the constructor only after checking every lookup, so callers need no null checks on
   * them.
   */
  @NonNull
  public final TextView bh;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView bzj;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fy;

  /**
   * The four grids are separate children with distinct ids grid1 to grid4. They are looked up one
   * by one, so a layout that lacks any one of them makes bind fail.
   */
  @NonNull
  public final NoScrollGridView grid1;

  @NonNull
  public final NoScrollGridView grid2;

  @NonNull
  public final NoScrollGridView grid3;

  @NonNull
  public final NoScrollGridView grid4;

  @NonNull
  public final TextView jylx;

  @NonNull
  public final LinearLayout linemain;

  @NonNull
  public final LinearLayout linenum;

  @NonNull
  public final LinearLayout linewtqrs;

  /**
   * Typed as NoScrollListView, so the view with id list in this layout must be that class or a
   * subclass; otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollListView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final TextView qyzt;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView str;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView wscfwcqz;

  @NonNull
  public final TextView wscqtzj;

  @NonNull
  public final TextView wscwtxy;

  @NonNull
  public final TextView wscyzsfz;

  @NonNull
  public final TextView wtbah;

  @NonNull
  public final TextView wtbh;

  @NonNull
  public final TextView wtgpj;

  @NonNull
  public final TextView wtlx;

  @NonNull
  public final ImageView wtqrs;

  @NonNull
  public final TextView wtr;

  @NonNull
  public final TextView wtzq;

  @NonNull
  public final TextView zwwtqrs;

  /**
   * Takes thirty-six parameters: the root first, then the children in the same alphabetical-by-id
   * order as the lookups in bind. Since most are TextView, reordering here or in the call still
   * compiles but binds fields to the wrong views.
   */
  private ActivityWtdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bh,
      @NonNull TextView bz, @NonNull TextView bzj, @NonNull ImageView copy, @NonNull TextView data,
      @NonNull TextView fy, @NonNull NoScrollGridView grid1, @NonNull NoScrollGridView grid2,
      @NonNull NoScrollGridView grid3, @NonNull NoScrollGridView grid4, @NonNull TextView jylx,
      @NonNull LinearLayout linemain, @NonNull LinearLayout linenum,
      @NonNull LinearLayout linewtqrs, @NonNull NoScrollListView list,
      @NonNull LinearLayout llBottom, @NonNull TextView op1, @NonNull TextView op2,
      @NonNull TextView qyfs, @NonNull TextView qyzt, @NonNull TextView status, @NonNull TextView str,
      @NonNull TextView txtOperate, @NonNull TextView wscfwcqz, @NonNull TextView wscqtzj,
      @NonNull TextView wscwtxy, @NonNull TextView wscyzsfz, @NonNull TextView wtbah,
      @NonNull TextView wtbh, @NonNull TextView wtgpj, @NonNull TextView wtlx,
      @NonNull ImageView wtqrs, @NonNull TextView wtr, @NonNull TextView wtzq,
      @NonNull TextView zwwtqrs) {
    this.rootView = rootView;
    this.bh = bh;
    this.bz = bz;
    this.bzj = bzj;
    this.copy = copy;
    this.data = data;
    this.fy = fy;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.grid4 = grid4;
    this.jylx = jylx;
    this.linemain = linemain;
    this.linenum = linenum;
    this.linewtqrs = linewtqrs;
    this.list = list;
    this.llBottom = llBottom;
    this.op1 = op1;
    this.op2 = op2;
    this.qyfs = qyfs;
    this.qyzt = qyzt;
    this.status = status;
    this.str = str;
    this.txtOperate = txtOperate;
    this.wscfwcqz = wscfwcqz;
    this.wscqtzj = wscqtzj;
    this.wscwtxy = wscwtxy;
    this.wscyzsfz = wscyzsfz;
    this.wtbah = wtbah;
    this.wtbh = wtbh;
    this.wtgpj = wtgpj;
    this.wtlx = wtlx;
    this.wtqrs = wtqrs;
    this.wtr = wtr;
    this.wtzq = wtzq;
    this.zwwtqrs = zwwtqrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout's root, never parent. A
    // parent that is present only lends layout params.
    View root = inflater.inflate(R.layout.activity_wtdetail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view. With thirty-five checks, a missing zwwtqrs, the last one, is reported only after all
      // thirty-four earlier views were found.
      id = R.id.bh;
      // findChildViewById yields null when nothing under rootView carries the id, and each null
      // exits the block at once. At most one missing id is reported per call, even if several are
      // absent.
      TextView bh = ViewBindings.findChildViewById(rootView, id);
      if (bh == null) {
        break missingId;
      }

      id = R.id.bz;
      TextView bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bzj;
      TextView bzj = ViewBindings.findChildViewById(rootView, id);
      if (bzj == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fy;
      TextView fy = ViewBindings.findChildViewById(rootView, id);
      if (fy == null) {
        break missingId;
      }

      id = R.id.grid1;
      NoScrollGridView grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      NoScrollGridView grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      NoScrollGridView grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.grid4;
      NoScrollGridView grid4 = ViewBindings.findChildViewById(rootView, id);
      if (grid4 == null) {
        break missingId;
      }

      id = R.id.jylx;
      TextView jylx = ViewBindings.findChildViewById(rootView, id);
      if (jylx == null) {
        break missingId;
      }

      id = R.id.linemain;
      LinearLayout linemain = ViewBindings.findChildViewById(rootView, id);
      if (linemain == null) {
        break missingId;
      }

      id = R.id.linenum;
      LinearLayout linenum = ViewBindings.findChildViewById(rootView, id);
      if (linenum == null) {
        break missingId;
      }

      id = R.id.linewtqrs;
      LinearLayout linewtqrs = ViewBindings.findChildViewById(rootView, id);
      if (linewtqrs == null) {
        break missingId;
      }

      id = R.id.list;
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.qyzt;
      TextView qyzt = ViewBindings.findChildViewById(rootView, id);
      if (qyzt == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      // The field txtOperate and the id txt_operate differ in spelling style. The lookup goes by
      // R.id.txt_operate, so the layout id, not the field name, is what must match.
      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.wscfwcqz;
      TextView wscfwcqz = ViewBindings.findChildViewById(rootView, id);
      if (wscfwcqz == null) {
        break missingId;
      }

      id = R.id.wscqtzj;
      TextView wscqtzj = ViewBindings.findChildViewById(rootView, id);
      if (wscqtzj == null) {
        break missingId;
      }

      id = R.id.wscwtxy;
      TextView wscwtxy = ViewBindings.findChildViewById(rootView, id);
      if (wscwtxy == null) {
        break missingId;
      }

      id = R.id.wscyzsfz;
      TextView wscyzsfz = ViewBindings.findChildViewById(rootView, id);
      if (wscyzsfz == null) {
        break missingId;
      }

      id = R.id.wtbah;
      TextView wtbah = ViewBindings.findChildViewById(rootView, id);
      if (wtbah == null) {
        break missingId;
      }

      id = R.id.wtbh;
      TextView wtbh = ViewBindings.findChildViewById(rootView, id);
      if (wtbh == null) {
        break missingId;
      }

      id = R.id.wtgpj;
      TextView wtgpj = ViewBindings.findChildViewById(rootView, id);
      if (wtgpj == null) {
        break missingId;
      }

      id = R.id.wtlx;
      TextView wtlx = ViewBindings.findChildViewById(rootView, id);
      if (wtlx == null) {
        break missingId;
      }

      id = R.id.wtqrs;
      ImageView wtqrs = ViewBindings.findChildViewById(rootView, id);
      if (wtqrs == null) {
        break missingId;
      }

      id = R.id.wtr;
      TextView wtr = ViewBindings.findChildViewById(rootView, id);
      if (wtr == null) {
        break missingId;
      }

      id = R.id.wtzq;
      TextView wtzq = ViewBindings.findChildViewById(rootView, id);
      if (wtzq == null) {
        break missingId;
      }

      id = R.id.zwwtqrs;
      TextView zwwtqrs = ViewBindings.findChildViewById(rootView, id);
      if (zwwtqrs == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view. The root is cast to LinearLayout here,
      // which throws ClassCastException if the tree given to bind has another root type, and the
      // argument list must keep the constructor's order.
      return new ActivityWtdetailBinding((LinearLayout) rootView, bh, bz, bzj, copy, data, fy,
          grid1, grid2, grid3, grid4, jylx, linemain, linenum, linewtqrs, list, llBottom, op1, op2,
          qyfs, qyzt, status, str, txtOperate, wscfwcqz, wscqtzj, wscwtxy, wscyzsfz, wtbah, wtbh,
          wtgpj, wtlx, wtqrs, wtr, wtzq, zwwtqrs);
    }
    // Builds the message from the last id tried. If the layout lacks bz, the text ends with its
    // name in package:id/bz form, and later ids such as bzj are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind and both inflate methods either return a fully
    // bound object or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
