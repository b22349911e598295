/*
 * Holds typed references to the 25 required child views of the bargainmore_layout resource: text
 * fields, ClearEditText inputs, layout groups, a GridLayout, a NoScrollGridView and two plain
 * Views. The inflate overloads inflate the layout and call bind. bind finds each child by id in a
 * fixed order, stops at the first one that is absent and reports its resource name. When every
 * child is found, bind passes them all to the private constructor, and callers use the public
 * final fields and getRoot.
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

public final class BargainmoreLayoutBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns. It is private, so the root is reached only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bagainDataType;

  @NonNull
  public final TextView bargainArea;

  @NonNull
  public final TextView bargainCodeType;

  @NonNull
  public final TextView bargainNamePhoneType;

  @NonNull
  public final TextView bargainType;

  @NonNull
  public final TextView comfrom;

  @NonNull
  public final ClearEditText edNamePhone;

  @NonNull
  public final ClearEditText editHouse;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final NoScrollGridView gvOnly;

  @NonNull
  public final LinearLayout hintDealType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final ClearEditText txtBagainCode;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtJieyong;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final TextView txtSubArea;

  @NonNull
  public final TextView txtYidong;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewBlank;

  private BargainmoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bagainDataType, @NonNull TextView bargainArea,
      @NonNull TextView bargainCodeType, @NonNull TextView bargainNamePhoneType,
      @NonNull TextView bargainType, @NonNull TextView comfrom,
      @NonNull ClearEditText edNamePhone, @NonNull ClearEditText editHouse,
      @NonNull GridLayout gridLayout, @NonNull NoScrollGridView gvOnly,
      @NonNull LinearLayout hintDealType, @NonNull LinearLayout layoutDepartment,
      @NonNull LinearLayout llDepartment, @NonNull TextView txtAgent,
      @NonNull ClearEditText txtBagainCode, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull TextView txtJieyong,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull TextView txtSubArea,
      @NonNull TextView txtYidong, @NonNull View vLine, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bagainDataType = bagainDataType;
    this.bargainArea = bargainArea;
    this.bargainCodeType = bargainCodeType;
    this.bargainNamePhoneType = bargainNamePhoneType;
    this.bargainType = bargainType;
    this.comfrom = comfrom;
    this.edNamePhone = edNamePhone;
    this.editHouse = editHouse;
    this.gridLayout = gridLayout;
    this.gvOnly = gvOnly;
    this.hintDealType = hintDealType;
    this.layoutDepartment = layoutDepartment;
    this.llDepartment = llDepartment;
    this.txtAgent = txtAgent;
    this.txtBagainCode = txtBagainCode;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtJieyong = txtJieyong;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
    this.txtSubArea = txtSubArea;
    this.txtYidong = txtYidong;
    this.vLine = vLine;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: it passes a null parent and false, so the caller must add getRoot to
   * a hierarchy itself.
   */
  @NonNull
  public static BargainmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BargainmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters. The
    // manual addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bargainmore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated bargainmore_layout tree, for example one inflated elsewhere or
   * taken from an existing view.
   */
  @NonNull
  public static BargainmoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to look up, so the code after this labelled block
    // knows which view was absent without keeping a separate list.
    missingId: {
      id = R.id.bagain_data_type;
      // findChildViewById is generic and its result type is taken from the assignment. A view that
      // exists under this id but has another class fails with ClassCastException here, not with
      // the missing-view exception.
      TextView bagainDataType = ViewBindings.findChildViewById(rootView, id);
      if (bagainDataType == null) {
        break missingId;
      }

      id = R.id.bargain_area;
      TextView bargainArea = ViewBindings.findChildViewById(rootView, id);
      if (bargainArea == null) {
        break missingId;
      }

      id = R.id.bargain_code_type;
      TextView bargainCodeType = ViewBindings.findChildViewById(rootView, id);
      if (bargainCodeType == null) {
        break missingId;
      }

      id = R.id.bargain_name_phone_type;
      TextView bargainNamePhoneType = ViewBindings.findChildViewById(rootView, id);
      if (bargainNamePhoneType == null) {
        break missingId;
      }

      id = R.id.bargain_type;
      TextView bargainType = ViewBindings.findChildViewById(rootView, id);
      if (bargainType == null) {
        break missingId;
      }

      id = R.id.comfrom;
      TextView comfrom = ViewBindings.findChildViewById(rootView, id);
      if (comfrom == null) {
        break missingId;
      }

      // Both name-and-phone and house inputs are ClearEditText, so the ids must point to that
      // widget class in the layout.
      id = R.id.ed_name_phone;
      ClearEditText edNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (edNamePhone == null) {
        break missingId;
      }

      id = R.id.edit_house;
      ClearEditText editHouse = ViewBindings.findChildViewById(rootView, id);
      if (editHouse == null) {
        break missingId;
      }

      // This is the androidx GridLayout, not android.widget.GridLayout. The layout must use the
      // same class or the assignment cast fails.
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.gv_only;
      NoScrollGridView gvOnly = ViewBindings.findChildViewById(rootView, id);
      if (gvOnly == null) {
        break missingId;
      }

      id = R.id.hint_deal_type;
      LinearLayout hintDealType = ViewBindings.findChildViewById(rootView, id);
      if (hintDealType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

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

      id = R.id.txt_bagain_code;
      ClearEditText txtBagainCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBagainCode == null) {
        break missingId;
      }

      // The id txt_confirm is also bound in BargaintypeLayoutBinding. Each search runs only
      // beneath the rootView given to bind, so layouts can share ids without finding each other's
      // views.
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

      id = R.id.txt_jieyong;
      TextView txtJieyong = ViewBindings.findChildViewById(rootView, id);
      if (txtJieyong == null) {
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

      id = R.id.txt_yidong;
      TextView txtYidong = ViewBindings.findChildViewById(rootView, id);
      if (txtYidong == null) {
        break missingId;
      }

      // vLine and viewBlank are taken as plain View, so any widget class under these ids is
      // accepted.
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

      // The argument order must match the constructor's parameter order. Several neighbours share
      // the TextView type, so a swap would still compile but leave fields pointing at the wrong
      // views. The LinearLayout cast is checked only after all 25 lookups succeed.
      return new BargainmoreLayoutBinding((LinearLayout) rootView, bagainDataType, bargainArea,
          bargainCodeType, bargainNamePhoneType, bargainType, comfrom, edNamePhone, editHouse,
          gridLayout, gvOnly, hintDealType, layoutDepartment, llDepartment, txtAgent,
          txtBagainCode, txtConfirm, txtDateEnd, txtDateStart, txtJieyong, txtReset,
          txtSearchData, txtSubArea, txtYidong, vLine, viewBlank);
    }
    // getResourceName gives the package-qualified name. For example, if txt_reset is the first
    // absent id, the message ends in id/txt_reset and names none of the later ids, even if they
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
