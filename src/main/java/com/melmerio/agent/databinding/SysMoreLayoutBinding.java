/*
 * Gives typed access to the nine required child views of the sys_more_layout layout and to its
 * LinearLayout root. inflate turns the layout into views and passes the root to bind, which
 * fetches each child by id in a fixed order and hands them all to the private constructor. A
 * single absent child makes bind throw, so each public field of a returned binding is non-null.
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

public final class SysMoreLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bm;

  @NonNull
  public final TextView jjr;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView rlx;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtDateType;

  @NonNull
  public final TextView txtReset;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private SysMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bm,
      @NonNull TextView jjr, @NonNull LinearLayout layoutDepartment, @NonNull TextView rlx,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtDateType, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.bm = bm;
    this.jjr = jjr;
    this.layoutDepartment = layoutDepartment;
    this.rlx = rlx;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, and parent, if given, only supplies its
    // layout params. addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sys_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order and the first missing one is reported, for example
      // com.melmerio.agent:id/bm when bm is absent.
      id = R.id.bm;
      TextView bm = ViewBindings.findChildViewById(rootView, id);
      if (bm == null) {
        break missingId;
      }

      id = R.id.jjr;
      TextView jjr = ViewBindings.findChildViewById(rootView, id);
      if (jjr == null) {
        break missingId;
      }

      // layout_department is stored as layoutDepartment, and this LinearLayout container is
      // required just like the text views.
      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.rlx;
      TextView rlx = ViewBindings.findChildViewById(rootView, id);
      if (rlx == null) {
        break missingId;
      }

      // The ids txt_confirm and the date and reset ids also appear in the other layouts here.
      // Lookups search only under rootView, so views from different layouts never mix.
      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txt_date_type;
      TextView txtDateType = ViewBindings.findChildViewById(rootView, id);
      if (txtDateType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SysMoreLayoutBinding((LinearLayout) rootView, bm, jjr, layoutDepartment, rlx,
          txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtReset);
    }
    // Only reached through a break, so id holds the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
