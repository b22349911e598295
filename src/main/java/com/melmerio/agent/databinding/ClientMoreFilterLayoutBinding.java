/*
 * Holds typed references to the 25 views of the client_more_filter_layout below its LinearLayout
 * root: check boxes, edit fields, grids, nested LinearLayouts, labels and a plain View. inflate
 * creates the layout and passes the root to bind. bind looks up every child by id in a fixed order
 * and hands the results to the private constructor. The binding only stores references: it never
 * reads or changes check state, text or grid contents, which callers do through the public fields.
 * Any missing child stops bind with an exception naming that child's id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ClientMoreFilterLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CheckBox fields are references only; their checked state is whatever the layout or
   * callers set.
   */
  @NonNull
  public final CheckBox cbCollected;

  @NonNull
  public final CheckBox cbJoint;

  @NonNull
  public final CheckBox cbYes;

  /**
   * Holds only the EditText reference; reading and interpreting the entered text is left to
   * callers.
   */
  @NonNull
  public final EditText edtMaxFloor;

  @NonNull
  public final EditText edtMinFloor;

  /**
   * Ten NoScrollGridView fields follow, from gvClient to gvZxlu, and each is a separate child
   * found by its own id.
   */
  @NonNull
  public final NoScrollGridView gvClient;

  @NonNull
  public final NoScrollGridView gvClientStage;

  @NonNull
  public final NoScrollGridView gvDecoration;

  @NonNull
  public final NoScrollGridView gvDirection;

  @NonNull
  public final NoScrollGridView gvFloor;

  @NonNull
  public final NoScrollGridView gvLevel;

  @NonNull
  public final NoScrollGridView gvStatus;

  @NonNull
  public final NoScrollGridView gvType;

  @NonNull
  public final NoScrollGridView gvUsage;

  @NonNull
  public final NoScrollGridView gvZxlu;

  /**
   * llClient and llJointClient are LinearLayout children distinct from rootView, since
   * findChildViewById skips the root itself.
   */
  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llJointClient;

  @NonNull
  public final TextView tvClientStage;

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

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final View viewBlank;

  /**
   * Takes 26 views, the root plus 25 children, in field declaration order. bind is the only caller
   * and passes them only after every lookup has succeeded.
   */
  private ClientMoreFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCollected, @NonNull CheckBox cbJoint, @NonNull CheckBox cbYes,
      @NonNull EditText edtMaxFloor, @NonNull EditText edtMinFloor,
      @NonNull NoScrollGridView gvClient, @NonNull NoScrollGridView gvClientStage,
      @NonNull NoScrollGridView gvDecoration, @NonNull NoScrollGridView gvDirection,
      @NonNull NoScrollGridView gvFloor, @NonNull NoScrollGridView gvLevel,
      @NonNull NoScrollGridView gvStatus, @NonNull NoScrollGridView gvType,
      @NonNull NoScrollGridView gvUsage, @NonNull NoScrollGridView gvZxlu,
      @NonNull LinearLayout llClient, @NonNull LinearLayout llJointClient,
      @NonNull TextView tvClientStage, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtDateType, @NonNull TextView txtReset, @NonNull TextView txtUnit,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cbCollected = cbCollected;
    this.cbJoint = cbJoint;
    this.cbYes = cbYes;
    this.edtMaxFloor = edtMaxFloor;
    this.edtMinFloor = edtMinFloor;
    this.gvClient = gvClient;
    this.gvClientStage = gvClientStage;
    this.gvDecoration = gvDecoration;
    this.gvDirection = gvDirection;
    this.gvFloor = gvFloor;
    this.gvLevel = gvLevel;
    this.gvStatus = gvStatus;
    this.gvType = gvType;
    this.gvUsage = gvUsage;
    this.gvZxlu = gvZxlu;
    this.llClient = llClient;
    this.llJointClient = llJointClient;
    this.tvClientStage = tvClientStage;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtDateType = txtDateType;
    this.txtReset = txtReset;
    this.txtUnit = txtUnit;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientMoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientMoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.client_more_filter_layout, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ClientMoreFilterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    // The 25 lookups run in field order, from cb_collected to view_blank. For example, if
    // gv_floor, ll_client and txt_unit are all absent, the search stops at gv_floor, the tenth
    // lookup, and the later views are never searched.
    missingId: {
      id = R.id.cb_collected;
      // The assignment fixes the generic type, so a view with id cb_collected that is not a
      // CheckBox throws ClassCastException here rather than breaking.
      CheckBox cbCollected = ViewBindings.findChildViewById(rootView, id);
      if (cbCollected == null) {
        break missingId;
      }

      id = R.id.cb_joint;
      CheckBox cbJoint = ViewBindings.findChildViewById(rootView, id);
      if (cbJoint == null) {
        break missingId;
      }

      id = R.id.cb_yes;
      CheckBox cbYes = ViewBindings.findChildViewById(rootView, id);
      if (cbYes == null) {
        break missingId;
      }

      id = R.id.edt_max_floor;
      EditText edtMaxFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxFloor == null) {
        break missingId;
      }

      id = R.id.edt_min_floor;
      EditText edtMinFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtMinFloor == null) {
        break missingId;
      }

      id = R.id.gv_client;
      NoScrollGridView gvClient = ViewBindings.findChildViewById(rootView, id);
      if (gvClient == null) {
        break missingId;
      }

      id = R.id.gv_client_stage;
      NoScrollGridView gvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (gvClientStage == null) {
        break missingId;
      }

      id = R.id.gv_decoration;
      NoScrollGridView gvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (gvDecoration == null) {
        break missingId;
      }

      id = R.id.gv_direction;
      NoScrollGridView gvDirection = ViewBindings.findChildViewById(rootView, id);
      if (gvDirection == null) {
        break missingId;
      }

      id = R.id.gv_floor;
      NoScrollGridView gvFloor = ViewBindings.findChildViewById(rootView, id);
      if (gvFloor == null) {
        break missingId;
      }

      id = R.id.gv_level;
      NoScrollGridView gvLevel = ViewBindings.findChildViewById(rootView, id);
      if (gvLevel == null) {
        break missingId;
      }

      id = R.id.gv_status;
      NoScrollGridView gvStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvStatus == null) {
        break missingId;
      }

      id = R.id.gv_type;
      NoScrollGridView gvType = ViewBindings.findChildViewById(rootView, id);
      if (gvType == null) {
        break missingId;
      }

      id = R.id.gv_usage;
      NoScrollGridView gvUsage = ViewBindings.findChildViewById(rootView, id);
      if (gvUsage == null) {
        break missingId;
      }

      id = R.id.gv_zxlu;
      NoScrollGridView gvZxlu = ViewBindings.findChildViewById(rootView, id);
      if (gvZxlu == null) {
        break missingId;
      }

      // Even though this container is nested, later lookups still start from rootView rather than
      // from it, so its contents are checked only through their own ids.
      id = R.id.ll_client;
      LinearLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_jointClient;
      LinearLayout llJointClient = ViewBindings.findChildViewById(rootView, id);
      if (llJointClient == null) {
        break missingId;
      }

      id = R.id.tv_client_stage;
      TextView tvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (tvClientStage == null) {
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

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Typed only as View, so any view carrying this id passes. This is the last check before
      // construction.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ClientMoreFilterLayoutBinding((LinearLayout) rootView, cbCollected, cbJoint,
          cbYes, edtMaxFloor, edtMinFloor, gvClient, gvClientStage, gvDecoration, gvDirection,
          gvFloor, gvLevel, gvStatus, gvType, gvUsage, gvZxlu, llClient, llJointClient,
          tvClientStage, txtConfirm, txtDateEnd, txtDateStart, txtDateType, txtReset, txtUnit,
          viewBlank);
    }
    // Reached only through a break. getResourceName turns id into a package:type/entry name, so a
    // missing gv_floor produces a message ending in id/gv_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
