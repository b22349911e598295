/*
 * Wraps the activity_tp_detail view tree, rooted in a ConstraintLayout, in typed final fields.
 * There are thirty-three required views, and the one at title_bar is stored as its own
 * CommonTitleBinding rather than as a View. The inflate overloads create the tree and pass it to
 * bind. bind looks up each id in a fixed order, stops at the first missing view with a
 * NullPointerException naming it, and otherwise passes everything to the private constructor.
 * Instances only hold references; getRoot hands back the root for display.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Holds no state beyond the view references set once in the constructor, so one instance stays
 * tied to one inflated tree.
 */
public final class ActivityTpDetailBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clPictureInfo;

  @NonNull
  public final TextView fybh;

  @NonNull
  public final LinearLayout linefybh;

  @NonNull
  public final LinearLayout linelp;

  @NonNull
  public final LinearLayout lineyy;

  @NonNull
  public final TextView lpmc;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  /**
   * A GridView, so bind's assignment fails with a ClassCastException if another widget class
   * carries rv_picture_list.
   */
  @NonNull
  public final GridView rvPictureList;

  @NonNull
  public final TextView scry;

  @NonNull
  public final TextView scsj;

  @NonNull
  public final TextView shry;

  @NonNull
  public final TextView shsj;

  @NonNull
  public final TextView shzt;

  /**
   * A nested binding, built by CommonTitleBinding.bind from the view found at title_bar; the title
   * bar's views are reached through this object's own fields.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final TextView tscry;

  @NonNull
  public final TextView tscsj;

  @NonNull
  public final TextView tshry;

  @NonNull
  public final TextView tshsj;

  @NonNull
  public final TextView tshzt;

  @NonNull
  public final TextView tvPictureHint;

  @NonNull
  public final TextView txclx;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView tyuanyin;

  /**
   * viewLine1, viewLine2 and viewLine9 are typed as plain View, so bind accepts any widget class
   * at those ids.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine9;

  @NonNull
  public final TextView xclx;

  @NonNull
  public final TextView xcxx;

  @NonNull
  public final TextView yuanyin;

  @NonNull
  public final TextView zanwu;

  /**
   * Private; only bind calls it, and only once every argument has been found. Parameter order must
   * match the argument order in bind.
   */
  private ActivityTpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clPictureInfo,
      @NonNull TextView fybh, @NonNull LinearLayout linefybh, @NonNull LinearLayout linelp,
      @NonNull LinearLayout lineyy, @NonNull TextView lpmc, @NonNull TextView op1,
      @NonNull TextView op2, @NonNull GridView rvPictureList, @NonNull TextView scry,
      @NonNull TextView scsj, @NonNull TextView shry, @NonNull TextView shsj, @NonNull TextView shzt,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView tscry, @NonNull TextView tscsj,
      @NonNull TextView tshry, @NonNull TextView tshsj, @NonNull TextView tshzt,
      @NonNull TextView tvPictureHint, @NonNull TextView txclx, @NonNull TextView txtOperate,
      @NonNull TextView tyuanyin, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine9, @NonNull TextView xclx, @NonNull TextView xcxx,
      @NonNull TextView yuanyin, @NonNull TextView zanwu) {
    this.rootView = rootView;
    this.category = category;
    this.clBottom = clBottom;
    this.clPictureInfo = clPictureInfo;
    this.fybh = fybh;
    this.linefybh = linefybh;
    this.linelp = linelp;
    this.lineyy = lineyy;
    this.lpmc = lpmc;
    this.op1 = op1;
    this.op2 = op2;
    this.rvPictureList = rvPictureList;
    this.scry = scry;
    this.scsj = scsj;
    this.shry = shry;
    this.shsj = shsj;
    this.shzt = shzt;
    this.titleBar = titleBar;
    this.tscry = tscry;
    this.tscsj = tscsj;
    this.tshry = tshry;
    this.tshsj = tshsj;
    this.tshzt = tshzt;
    this.tvPictureHint = tvPictureHint;
    this.txclx = txclx;
    this.txtOperate = txtOperate;
    this.tyuanyin = tyuanyin;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine9 = viewLine9;
    this.xclx = xclx;
    this.xcxx = xcxx;
    this.yuanyin = yuanyin;
    this.zanwu = zanwu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, without copying or re-inflating.
    return rootView;
  }

  @NonNull
  public static ActivityTpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_tp_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Every lookup below breaks out of this block on null, skipping the constructor call and
    // reaching the throw after the block.
    missingId: {
      id = R.id.category;
      // findChildViewById searches the root's descendants, not the root itself; a null result here
      // means no view with id category exists under the root.
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_picture_info;
      ConstraintLayout clPictureInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPictureInfo == null) {
        break missingId;
      }

      id = R.id.fybh;
      TextView fybh = ViewBindings.findChildViewById(rootView, id);
      if (fybh == null) {
        break missingId;
      }

      id = R.id.linefybh;
      LinearLayout linefybh = ViewBindings.findChildViewById(rootView, id);
      if (linefybh == null) {
        break missingId;
      }

      id = R.id.linelp;
      LinearLayout linelp = ViewBindings.findChildViewById(rootView, id);
      if (linelp == null) {
        break missingId;
      }

      id = R.id.lineyy;
      LinearLayout lineyy = ViewBindings.findChildViewById(rootView, id);
      if (lineyy == null) {
        break missingId;
      }

      id = R.id.lpmc;
      TextView lpmc = ViewBindings.findChildViewById(rootView, id);
      if (lpmc == null) {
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

      id = R.id.rv_picture_list;
      GridView rvPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureList == null) {
        break missingId;
      }

      id = R.id.scry;
      TextView scry = ViewBindings.findChildViewById(rootView, id);
      if (scry == null) {
        break missingId;
      }

      id = R.id.scsj;
      TextView scsj = ViewBindings.findChildViewById(rootView, id);
      if (scsj == null) {
        break missingId;
      }

      id = R.id.shry;
      TextView shry = ViewBindings.findChildViewById(rootView, id);
      if (shry == null) {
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

      // The title bar's root view is looked up as a plain View, because it is only passed on to
      // CommonTitleBinding.bind.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception thrown inside CommonTitleBinding.bind propagates straight out of this
      // method, bypassing the missing-view message below, while id still holds title_bar.
      CommonTitleBinding binding_titleBar = CommonTitleBinding.bind(titleBar);

      id = R.id.tscry;
      TextView tscry = ViewBindings.findChildViewById(rootView, id);
      if (tscry == null) {
        break missingId;
      }

      id = R.id.tscsj;
      TextView tscsj = ViewBindings.findChildViewById(rootView, id);
      if (tscsj == null) {
        break missingId;
      }

      id = R.id.tshry;
      TextView tshry = ViewBindings.findChildViewById(rootView, id);
      if (tshry == null) {
        break missingId;
      }

      id = R.id.tshsj;
      TextView tshsj = ViewBindings.findChildViewById(rootView, id);
      if (tshsj == null) {
        break missingId;
      }

      id = R.id.tshzt;
      TextView tshzt = ViewBindings.findChildViewById(rootView, id);
      if (tshzt == null) {
        break missingId;
      }

      id = R.id.tv_picture_hint;
      TextView tvPictureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureHint == null) {
        break missingId;
      }

      id = R.id.txclx;
      TextView txclx = ViewBindings.findChildViewById(rootView, id);
      if (txclx == null) {
        break missingId;
      }

      id = R.id.txt_operate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.tyuanyin;
      TextView tyuanyin = ViewBindings.findChildViewById(rootView, id);
      if (tyuanyin == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      id = R.id.xclx;
      TextView xclx = ViewBindings.findChildViewById(rootView, id);
      if (xclx == null) {
        break missingId;
      }

      id = R.id.xcxx;
      TextView xcxx = ViewBindings.findChildViewById(rootView, id);
      if (xcxx == null) {
        break missingId;
      }

      id = R.id.yuanyin;
      TextView yuanyin = ViewBindings.findChildViewById(rootView, id);
      if (yuanyin == null) {
        break missingId;
      }

      id = R.id.zanwu;
      TextView zanwu = ViewBindings.findChildViewById(rootView, id);
      if (zanwu == null) {
        break missingId;
      }

      // Many arguments share the type TextView, so swapping two would still compile but wire the
      // wrong views; the order must follow the constructor's parameters.
      return new ActivityTpDetailBinding((ConstraintLayout) rootView, category, clBottom,
          clPictureInfo, fybh, linefybh, linelp, lineyy, lpmc, op1, op2, rvPictureList, scry, scsj,
          shry, shsj, shzt, binding_titleBar, tscry, tscsj, tshry, tshsj, tshzt, tvPictureHint,
          txclx, txtOperate, tyuanyin, viewLine1, viewLine2, viewLine9, xclx, xcxx, yuanyin, zanwu);
    }
    // Example: if zanwu is the only view missing, every earlier lookup succeeds, id ends as
    // R.id.zanwu, and the message ends with ":id/zanwu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
