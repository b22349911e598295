/*
 * Gives typed access to the schedule_search_layout screen: a LinearLayout root with five
 * NoScrollGridViews, thirteen TextViews, a department LinearLayout, a blank View and two divider
 * sections. The two inflate methods create the view tree and pass it to bind. bind visits
 * twenty-two ids in a fixed order, wraps the two divider views in their own
 * DivideLineHorizontalBinding, and calls the private constructor only once every lookup has
 * succeeded. The holder keeps no state beyond these final references.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ScheduleSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final NoScrollGridView gvClientStatus;

  @NonNull
  public final NoScrollGridView gvOwerStatus;

  @NonNull
  public final NoScrollGridView gvScheduleObject;

  @NonNull
  public final NoScrollGridView gvScheduleStatus;

  @NonNull
  public final NoScrollGridView gvScheduleType;

  /**
   * Here this is a child found under the id layout_department, not the root view.
   */
  @NonNull
  public final LinearLayout layoutDepartment;

  /**
   * Holds a nested binding built from the view with id line_client rather than that view itself;
   * call getRoot on it to reach the view.
   */
  @NonNull
  public final DivideLineHorizontalBinding lineClient;

  /**
   * Built the same way as lineClient, from the view with id line_ower.
   */
  @NonNull
  public final DivideLineHorizontalBinding lineOwer;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtClient;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtOwner;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtSubArea;

  @NonNull
  public final View viewBlank;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order must match the call in bind exactly, since many parameters share a type and
   * a swap would still compile.
   */
  private ScheduleSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull NoScrollGridView gvClientStatus, @NonNull NoScrollGridView gvOwerStatus,
      @NonNull NoScrollGridView gvScheduleObject, @NonNull NoScrollGridView gvScheduleStatus,
      @NonNull NoScrollGridView gvScheduleType, @NonNull LinearLayout layoutDepartment,
      @NonNull DivideLineHorizontalBinding lineClient, @NonNull DivideLineHorizontalBinding lineOwer,
      @NonNull TextView org, @NonNull TextView space, @NonNull TextView txtAgent,
      @NonNull TextView txtClient, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull TextView txtGroup, @NonNull TextView txtOwner,
      @NonNull TextView txtReset, @NonNull TextView txtStore, @NonNull TextView txtSubArea,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.gvClientStatus = gvClientStatus;
    this.gvOwerStatus = gvOwerStatus;
    this.gvScheduleObject = gvScheduleObject;
    this.gvScheduleStatus = gvScheduleStatus;
    this.gvScheduleType = gvScheduleType;
    this.layoutDepartment = layoutDepartment;
    this.lineClient = lineClient;
    this.lineOwer = lineOwer;
    this.org = org;
    this.space = space;
    this.txtAgent = txtAgent;
    this.txtClient = txtClient;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtGroup = txtGroup;
    this.txtOwner = txtOwner;
    this.txtReset = txtReset;
    this.txtStore = txtStore;
    this.txtSubArea = txtSubArea;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout's own root; with attachToParent true
    // the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failure: every lookup that returns null breaks out
    // to the throw below, skipping the remaining lookups and the constructor, so a partly found
    // layout never produces a holder.
    missingId: {
      // id always holds the id being looked up at the moment of a break; if everything through
      // gv_schedule_type is found but layout_department is not, id still equals
      // R.id.layout_department when the block is left, and that name goes into the exception.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.gv_client_status;
      NoScrollGridView gvClientStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvClientStatus == null) {
        break missingId;
      }

      id = R.id.gv_ower_status;
      NoScrollGridView gvOwerStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvOwerStatus == null) {
        break missingId;
      }

      id = R.id.gv_schedule_object;
      NoScrollGridView gvScheduleObject = ViewBindings.findChildViewById(rootView, id);
      if (gvScheduleObject == null) {
        break missingId;
      }

      id = R.id.gv_schedule_status;
      NoScrollGridView gvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.gv_schedule_type;
      NoScrollGridView gvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (gvScheduleType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.line_client;
      // Looked up as a plain View since only its nested binding is stored; the null check runs
      // before wrapping so that a missing view is reported under line_client.
      View lineClient = ViewBindings.findChildViewById(rootView, id);
      if (lineClient == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what reaches the constructor; line_ower below follows
      // the same check-then-wrap steps.
      DivideLineHorizontalBinding binding_lineClient = DivideLineHorizontalBinding.bind(lineClient);

      id = R.id.line_ower;
      View lineOwer = ViewBindings.findChildViewById(rootView, id);
      if (lineOwer == null) {
        break missingId;
      }
      DivideLineHorizontalBinding binding_lineOwer = DivideLineHorizontalBinding.bind(lineOwer);

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_client;
      TextView txtClient = ViewBindings.findChildViewById(rootView, id);
      if (txtClient == null) {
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

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_owner;
      TextView txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Kept as a plain View, so the element under view_blank can be of any view class without a
      // cast failing.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ScheduleSearchLayoutBinding((LinearLayout) rootView, agent, gvClientStatus,
          gvOwerStatus, gvScheduleObject, gvScheduleStatus, gvScheduleType, layoutDepartment,
          binding_lineClient, binding_lineOwer, org, space, txtAgent, txtClient, txtConfirm,
          txtDateEnd, txtDateStart, txtGroup, txtOwner, txtReset, txtStore, txtSubArea, viewBlank);
    }
    // getResourceName turns the id held at the break into its full resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
