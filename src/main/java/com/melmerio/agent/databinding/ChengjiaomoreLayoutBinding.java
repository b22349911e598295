/*
 * Binds the thirteen views of the chengjiaomore_layout resource to typed fields. The inflate
 * methods inflate that layout and pass the result to bind, which also takes an already inflated
 * tree. bind looks up each id below the root in alphabetical order and returns an instance only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ChengjiaomoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agenttype;

  @NonNull
  public final TextView datetype;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView fkfs;

  /**
   * This is androidx.gridlayout's GridLayout, not the framework class of the same simple name. The
   * view under grid_layout must be of that type, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  /**
   * layoutDepartment and llDepartment are two separate LinearLayouts found under different ids,
   * layout_department and ll_department, and both are required.
   */
  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Bound as a plain View, so any view type under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after all thirteen views are found, so no field is null.
   */
  private ChengjiaomoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agenttype,
      @NonNull TextView datetype, @NonNull TextView end, @NonNull TextView fkfs,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout layoutDepartment,
      @NonNull LinearLayout llDepartment, @NonNull TextView start, @NonNull TextView txtAgent,
      @NonNull TextView txtConfirm, @NonNull TextView txtReset, @NonNull TextView txtSubArea,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.agenttype = agenttype;
    this.datetype = datetype;
    this.end = end;
    this.fkfs = fkfs;
    this.gridLayout = gridLayout;
    this.layoutDepartment = layoutDepartment;
    this.llDepartment = llDepartment;
    this.start = start;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.txtSubArea = txtSubArea;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChengjiaomoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChengjiaomoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent, so root is the layout's own root. parent
    // still shapes its layout params, and any attach happens by hand below.
    View root = inflater.inflate(R.layout.chengjiaomore_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChengjiaomoreLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Setting id before every search lets the error path below report whichever lookup failed
      // first. Later ids are not checked once one is missing.
      id = R.id.agenttype;
      TextView agenttype = ViewBindings.findChildViewById(rootView, id);
      if (agenttype == null) {
        break missingId;
      }

      id = R.id.datetype;
      TextView datetype = ViewBindings.findChildViewById(rootView, id);
      if (datetype == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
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

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // after all lookups have passed.
      return new ChengjiaomoreLayoutBinding((LinearLayout) rootView, agenttype, datetype, end, fkfs,
          gridLayout, layoutDepartment, llDepartment, start, txtAgent, txtConfirm, txtReset,
          txtSubArea, vLine);
    }
    // For example, a missing fkfs leaves id at R.id.fkfs, and the message ends with its resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
