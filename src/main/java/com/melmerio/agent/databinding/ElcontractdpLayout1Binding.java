/*
 * Collects the thirteen child views of elcontractdp_layout1 under a LinearLayout root: six
 * TextViews, three LinearLayouts, an androidx GridLayout, a ClearEditText and two plain Views.
 * Inflation through either overload always ends in bind. bind looks each ID up in a fixed order
 * and stops at the first one it cannot find; only when all thirteen resolve does it call the
 * private constructor. The fields are final, so the binding keeps pointing at one view tree for
 * its whole life.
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
import com.melmerio.agent.widget.ClearEditText;

public final class ElcontractdpLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bhlx;

  /**
   * This is the androidx.gridlayout GridLayout, not android.widget.GridLayout; a view of the other
   * class under this ID fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout lineckzcht;

  @NonNull
  public final LinearLayout llDepartment;

  /**
   * Declared as ClearEditText, so the view with ID lxbj must be that widget or a subclass of it.
   */
  @NonNull
  public final ClearEditText lxbj;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtCkzcht;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Held as a plain View, so any widget type with this ID satisfies the lookup; only its absence
   * can fail.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBlank;

  private ElcontractdpLayout1Binding(@NonNull LinearLayout rootView, @NonNull TextView bhlx,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout layoutDepartment,
      @NonNull LinearLayout lineckzcht, @NonNull LinearLayout llDepartment,
      @NonNull ClearEditText lxbj, @NonNull TextView txtAgent, @NonNull TextView txtCkzcht,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull TextView txtSubArea,
      @NonNull View vLine, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bhlx = bhlx;
    this.gridLayout = gridLayout;
    this.layoutDepartment = layoutDepartment;
    this.lineckzcht = lineckzcht;
    this.llDepartment = llDepartment;
    this.lxbj = lxbj;
    this.txtAgent = txtAgent;
    this.txtCkzcht = txtCkzcht;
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
  public static ElcontractdpLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcontractdpLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that container.
    // attachToRoot stays false so the call returns the layout root that bind needs instead of the
    // parent.
    View root = inflater.inflate(R.layout.elcontractdp_layout1, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcontractdpLayout1Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID a failure reports: with both bhlx and txt_reset missing, the
      // break happens at bhlx, the first check, and txt_reset is never looked up.
      id = R.id.bhlx;
      TextView bhlx = ViewBindings.findChildViewById(rootView, id);
      if (bhlx == null) {
        break missingId;
      }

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

      id = R.id.lineckzcht;
      LinearLayout lineckzcht = ViewBindings.findChildViewById(rootView, id);
      if (lineckzcht == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.lxbj;
      ClearEditText lxbj = ViewBindings.findChildViewById(rootView, id);
      if (lxbj == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_ckzcht;
      TextView txtCkzcht = ViewBindings.findChildViewById(rootView, id);
      if (txtCkzcht == null) {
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

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ElcontractdpLayout1Binding((LinearLayout) rootView, bhlx, gridLayout,
          layoutDepartment, lineckzcht, llDepartment, lxbj, txtAgent, txtCkzcht, txtConfirm,
          txtReset, txtSubArea, vLine, viewBlank);
    }
    // id holds the ID of the lookup that broke out; getResourceName converts it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
