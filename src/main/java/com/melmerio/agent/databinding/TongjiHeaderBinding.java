/*
 * Binds the tongji_header layout: a LinearLayout root containing four nested LinearLayouts and
 * eleven TextViews, among them four indexed num fields and four indexed type fields. inflate
 * creates the tree from R.layout.tongji_header, and bind resolves all fifteen children by id in
 * declaration order. The binding is constructed only when every lookup succeeds. The constructor
 * is private and stores its arguments in final fields, so a returned binding always refers to one
 * fully populated view tree. A layout lacking any child instead yields a NullPointerException that
 * names that child's id.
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

public final class TongjiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBmlx;

  @NonNull
  public final LinearLayout llJylx;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView txtbmlx;

  @NonNull
  public final TextView txtjylx;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  /**
   * Argument order matches bind's lookup order. Any reordering here must be mirrored in the call
   * in bind, because many parameters share the TextView type and a swap would still compile.
   */
  private TongjiHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBmlx,
      @NonNull LinearLayout llJylx, @NonNull LinearLayout llMore, @NonNull LinearLayout lltab,
      @NonNull TextView more, @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3,
      @NonNull TextView num4, @NonNull TextView txtbmlx, @NonNull TextView txtjylx,
      @NonNull TextView type1, @NonNull TextView type2, @NonNull TextView type3,
      @NonNull TextView type4) {
    this.rootView = rootView;
    this.llBmlx = llBmlx;
    this.llJylx = llJylx;
    this.llMore = llMore;
    this.lltab = lltab;
    this.more = more;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.txtbmlx = txtbmlx;
    this.txtjylx = txtjylx;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed over by bind, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static TongjiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongjiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout parameters
    // while inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.tongji_header, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true. Attaching happens before
      // bind, so if bind then throws, the root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongjiHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent only the first in this
      // sequence is reported; with both ll_more and num3 absent, the message names ll_more.
      id = R.id.ll_bmlx;
      LinearLayout llBmlx = ViewBindings.findChildViewById(rootView, id);
      if (llBmlx == null) {
        break missingId;
      }

      id = R.id.ll_jylx;
      LinearLayout llJylx = ViewBindings.findChildViewById(rootView, id);
      if (llJylx == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.lltab;
      LinearLayout lltab = ViewBindings.findChildViewById(rootView, id);
      if (lltab == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.txtbmlx;
      TextView txtbmlx = ViewBindings.findChildViewById(rootView, id);
      if (txtbmlx == null) {
        break missingId;
      }

      id = R.id.txtjylx;
      TextView txtjylx = ViewBindings.findChildViewById(rootView, id);
      if (txtjylx == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed; the LinearLayout cast is the
      // last check on the root.
      return new TongjiHeaderBinding((LinearLayout) rootView, llBmlx, llJylx, llMore, lltab, more,
          num1, num2, num3, num4, txtbmlx, txtjylx, type1, type2, type3, type4);
    }
    // getResourceName yields a package:id/entry name, so the message reads like Missing required
    // view with ID: package:id/num3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
