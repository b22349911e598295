/*
 * Gives typed access to the qudaomore_layout views: a LinearLayout root holding a grid, two nested
 * LinearLayouts, four labels, a line view and a blank view. inflate builds the tree detached, adds
 * it to parent on request, and passes the root to bind. bind resolves the nine children by id in a
 * fixed order and constructs the binding only when each one is found. Every instance comes from
 * bind, so all public fields are non-null for its lifetime.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class QudaomoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the androidx GridLayout, so the view under grid_layout must be that class and
   * not android.widget.GridLayout. Otherwise the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSubArea;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBlank;

  private QudaomoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout llDepartment,
      @NonNull TextView txtAgent, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull TextView txtSubArea, @NonNull View vLine, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.layoutDepartment = layoutDepartment;
    this.llDepartment = llDepartment;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.txtSubArea = txtSubArea;
    this.vLine = vLine;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QudaomoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QudaomoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params. addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qudaomore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QudaomoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves it pointing at the missing
    // view. With grid_layout present but layout_department absent, the message names
    // layout_department and nothing after it is searched.
    missingId: {
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      // layout_department and ll_department are different ids, so both must exist, and each binds
      // to its own LinearLayout field.
      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new QudaomoreLayoutBinding((LinearLayout) rootView, gridLayout, layoutDepartment,
          llDepartment, txtAgent, txtConfirm, txtReset, txtSubArea, vLine, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
