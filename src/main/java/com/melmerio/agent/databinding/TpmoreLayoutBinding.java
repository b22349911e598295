/*
 * Binds the tpmore_layout form, a LinearLayout root holding twenty-three required children: five
 * ClearEditText inputs, a GridLayout, a NoScrollGridView, five LinearLayout sections, nine
 * TextViews and two plain Views. Inflation from R.layout.tpmore_layout feeds bind, which walks the
 * ids in a fixed order. bind stops at the first absent child and reports it by resource name;
 * otherwise it passes all of them to the private constructor. Every public field is therefore
 * non-null and final, so callers can use any of them without null checks for as long as they hold
 * the binding.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class TpmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetype;

  @NonNull
  public final ClearEditText edsearch;

  @NonNull
  public final ClearEditText edtDoor;

  @NonNull
  public final ClearEditText edtRidgepole;

  @NonNull
  public final ClearEditText edtUnit;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutDoor;

  @NonNull
  public final LinearLayout layoutdate;

  @NonNull
  public final LinearLayout linesearch;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final ClearEditText searchData;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final TextView txtSubArea;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBlank;

  /**
   * Several adjacent parameters share a type (ClearEditText, LinearLayout, TextView), so the
   * argument order in bind's call is the only thing tying each view to its field; a swap would
   * still compile.
   */
  private TpmoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView datetype,
      @NonNull ClearEditText edsearch, @NonNull ClearEditText edtDoor,
      @NonNull ClearEditText edtRidgepole, @NonNull ClearEditText edtUnit,
      @NonNull GridLayout gridLayout, @NonNull NoScrollGridView gvStatus,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout layoutDoor,
      @NonNull LinearLayout layoutdate, @NonNull LinearLayout linesearch,
      @NonNull LinearLayout llDepartment, @NonNull ClearEditText searchData,
      @NonNull TextView searchType, @NonNull TextView txtAgent, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtReset,
      @NonNull TextView txtSearchData, @NonNull TextView txtSubArea, @NonNull View vLine,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.datetype = datetype;
    this.edsearch = edsearch;
    this.edtDoor = edtDoor;
    this.edtRidgepole = edtRidgepole;
    this.edtUnit = edtUnit;
    this.gridLayout = gridLayout;
    this.gvStatus = gvStatus;
    this.layoutDepartment = layoutDepartment;
    this.layoutDoor = layoutDoor;
    this.layoutdate = layoutdate;
    this.linesearch = linesearch;
    this.llDepartment = llDepartment;
    this.searchData = searchData;
    this.searchType = searchType;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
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
  public static TpmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container resolves the root's layout_ attributes and nothing is
    // attached, so adding the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than the parent, which
    // bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.tpmore_layout, parent, false);
    if (attachToParent) {
      // This runs before bind, so a parent given with attachToParent true keeps the root even when
      // bind then throws; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmoreLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the absent view's id; if
      // datetype is found but edsearch is not, the remaining twenty-one lookups are skipped and
      // the message names edsearch.
      id = R.id.datetype;
      TextView datetype = ViewBindings.findChildViewById(rootView, id);
      if (datetype == null) {
        break missingId;
      }

      id = R.id.edsearch;
      // This lookup, and those for edt_door, edt_ridgepole, edt_unit and search_data, relies on
      // the unchecked generic return of findChildViewById. A view of another class under one of
      // these ids throws ClassCastException at the assignment rather than reaching the missing-id
      // path.
      ClearEditText edsearch = ViewBindings.findChildViewById(rootView, id);
      if (edsearch == null) {
        break missingId;
      }

      id = R.id.edt_door;
      ClearEditText edtDoor = ViewBindings.findChildViewById(rootView, id);
      if (edtDoor == null) {
        break missingId;
      }

      id = R.id.edt_ridgepole;
      ClearEditText edtRidgepole = ViewBindings.findChildViewById(rootView, id);
      if (edtRidgepole == null) {
        break missingId;
      }

      id = R.id.edt_unit;
      ClearEditText edtUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      // The type is the AndroidX GridLayout, not android.widget.GridLayout; a view of a different
      // class under grid_layout throws ClassCastException here.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_door;
      LinearLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoor == null) {
        break missingId;
      }

      id = R.id.layoutdate;
      LinearLayout layoutdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutdate == null) {
        break missingId;
      }

      id = R.id.linesearch;
      LinearLayout linesearch = ViewBindings.findChildViewById(rootView, id);
      if (linesearch == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.search_data;
      ClearEditText searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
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

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_search_data;
      TextView txtSearchData = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchData == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.v_line;
      // As plain View lookups, v_line and view_blank fail only when no descendant has the id,
      // whatever its class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // All twenty-three lookups have succeeded when this line runs. The root cast is the final
      // check and throws ClassCastException if the root is not a LinearLayout.
      return new TpmoreLayoutBinding((LinearLayout) rootView, datetype, edsearch, edtDoor,
          edtRidgepole, edtUnit, gridLayout, gvStatus, layoutDepartment, layoutDoor, layoutdate,
          linesearch, llDepartment, searchData, searchType, txtAgent, txtConfirm, txtDateEnd,
          txtDateStart, txtReset, txtSearchData, txtSubArea, vLine, viewBlank);
    }
    // getResourceName maps the saved id back to its package:id/entry form, for example
    // package:id/txt_reset when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
