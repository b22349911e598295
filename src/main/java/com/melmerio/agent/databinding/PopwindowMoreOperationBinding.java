/*
 * Gathers the twenty-one id'd views of the popwindow_more_operation layout into typed final fields
 * under a LinearLayout root. inflate builds the tree and always finishes in bind. bind walks the
 * ids alphabetically, the same order as the constructor's parameters, and stops at the first
 * absent one. A successful bind therefore yields an instance with every field non-null, each
 * pointing into the one tree whose root getRoot returns.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowMoreOperationBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as LinearLayout so callers get the narrower
   * type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * Here cancle is an ImageView, while the more_operation2 and more_operation3 bindings type it as
   * TextView; each binding casts to its own field type, so the same id name can hold different
   * widget classes in different layouts.
   */
  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView fengpan;

  @NonNull
  public final TextView genjin;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView imgfp;

  @NonNull
  public final ImageView imgsk;

  @NonNull
  public final ImageView imgwt;

  @NonNull
  public final ImageView imgys;

  @NonNull
  public final LinearLayout llBc;

  @NonNull
  public final LinearLayout llFp;

  @NonNull
  public final LinearLayout llGenjin;

  @NonNull
  public final LinearLayout llMtk;

  @NonNull
  public final LinearLayout llShikan;

  @NonNull
  public final LinearLayout llTb;

  @NonNull
  public final LinearLayout llWeituo;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llYaoshi;

  @NonNull
  public final LinearLayout llZx;

  @NonNull
  public final ImageView start;

  @NonNull
  public final GridView ywgridview;

  /**
   * Many parameters share a type (ten LinearLayouts besides rootView, six ImageViews, two
   * GridViews and two TextViews), so two arguments swapped in the call in bind would still compile
   * and silently bind one field to another view; that call must keep this exact order.
   */
  private PopwindowMoreOperationBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView fengpan, @NonNull TextView genjin,
      @NonNull GridView gridview, @NonNull ImageView imgfp, @NonNull ImageView imgsk,
      @NonNull ImageView imgwt, @NonNull ImageView imgys, @NonNull LinearLayout llBc,
      @NonNull LinearLayout llFp, @NonNull LinearLayout llGenjin, @NonNull LinearLayout llMtk,
      @NonNull LinearLayout llShikan, @NonNull LinearLayout llTb, @NonNull LinearLayout llWeituo,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llYaoshi, @NonNull LinearLayout llZx,
      @NonNull ImageView start, @NonNull GridView ywgridview) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.fengpan = fengpan;
    this.genjin = genjin;
    this.gridview = gridview;
    this.imgfp = imgfp;
    this.imgsk = imgsk;
    this.imgwt = imgwt;
    this.imgys = imgys;
    this.llBc = llBc;
    this.llFp = llFp;
    this.llGenjin = llGenjin;
    this.llMtk = llMtk;
    this.llShikan = llShikan;
    this.llTb = llTb;
    this.llWeituo = llWeituo;
    this.llWx = llWx;
    this.llYaoshi = llYaoshi;
    this.llZx = llZx;
    this.start = start;
    this.ywgridview = ywgridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that inflate's return value is always the layout
    // root, the view bind must receive; the parent, when given, is still used to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.popwindow_more_operation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMoreOperationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every lookup writes id first, so after a break id holds the identifier that failed; with
    // twenty-one checks, a layout lacking both ll_tb and start reports only ll_tb, which comes
    // earlier.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.fengpan;
      TextView fengpan = ViewBindings.findChildViewById(rootView, id);
      if (fengpan == null) {
        break missingId;
      }

      id = R.id.genjin;
      TextView genjin = ViewBindings.findChildViewById(rootView, id);
      if (genjin == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imgfp;
      ImageView imgfp = ViewBindings.findChildViewById(rootView, id);
      if (imgfp == null) {
        break missingId;
      }

      id = R.id.imgsk;
      ImageView imgsk = ViewBindings.findChildViewById(rootView, id);
      if (imgsk == null) {
        break missingId;
      }

      id = R.id.imgwt;
      ImageView imgwt = ViewBindings.findChildViewById(rootView, id);
      if (imgwt == null) {
        break missingId;
      }

      id = R.id.imgys;
      ImageView imgys = ViewBindings.findChildViewById(rootView, id);
      if (imgys == null) {
        break missingId;
      }

      id = R.id.ll_bc;
      LinearLayout llBc = ViewBindings.findChildViewById(rootView, id);
      if (llBc == null) {
        break missingId;
      }

      id = R.id.ll_fp;
      LinearLayout llFp = ViewBindings.findChildViewById(rootView, id);
      if (llFp == null) {
        break missingId;
      }

      id = R.id.ll_genjin;
      LinearLayout llGenjin = ViewBindings.findChildViewById(rootView, id);
      if (llGenjin == null) {
        break missingId;
      }

      id = R.id.ll_mtk;
      LinearLayout llMtk = ViewBindings.findChildViewById(rootView, id);
      if (llMtk == null) {
        break missingId;
      }

      id = R.id.ll_shikan;
      LinearLayout llShikan = ViewBindings.findChildViewById(rootView, id);
      if (llShikan == null) {
        break missingId;
      }

      id = R.id.ll_tb;
      LinearLayout llTb = ViewBindings.findChildViewById(rootView, id);
      if (llTb == null) {
        break missingId;
      }

      id = R.id.ll_weituo;
      LinearLayout llWeituo = ViewBindings.findChildViewById(rootView, id);
      if (llWeituo == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_yaoshi;
      LinearLayout llYaoshi = ViewBindings.findChildViewById(rootView, id);
      if (llYaoshi == null) {
        break missingId;
      }

      id = R.id.ll_zx;
      LinearLayout llZx = ViewBindings.findChildViewById(rootView, id);
      if (llZx == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.ywgridview;
      GridView ywgridview = ViewBindings.findChildViewById(rootView, id);
      if (ywgridview == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast then demands that the
      // root itself be a LinearLayout.
      return new PopwindowMoreOperationBinding((LinearLayout) rootView, blank, cancle, fengpan,
          genjin, gridview, imgfp, imgsk, imgwt, imgys, llBc, llFp, llGenjin, llMtk, llShikan, llTb,
          llWeituo, llWx, llYaoshi, llZx, start, ywgridview);
    }
    // getResourceName turns the int id into package:type/entry text so the exception message is
    // readable; this runs only after a break, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
