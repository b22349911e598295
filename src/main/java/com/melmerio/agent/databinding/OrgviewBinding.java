/*
 * Holds typed references to the children of one inflated layout: an androidx GridLayout, an inner
 * LinearLayout, four TextViews and a plain View, under a LinearLayout root. bind checks the seven
 * ids one after another and builds the binding only when all exist. The two inflate overloads
 * differ only in whether a parent supplies layout params and receives the view.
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

public final class OrgviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so the view under grid_layout
   * must be of the androidx class or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView orgConfirm;

  @NonNull
  public final TextView orgReset;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtSubArea;

  @NonNull
  public final View viewBlank;

  private OrgviewBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout layoutDepartment, @NonNull TextView orgConfirm,
      @NonNull TextView orgReset, @NonNull TextView txtAgent, @NonNull TextView txtSubArea,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.layoutDepartment = layoutDepartment;
    this.orgConfirm = orgConfirm;
    this.orgReset = orgReset;
    this.txtAgent = txtAgent;
    this.txtSubArea = txtSubArea;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.orgview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks go grid_layout, layout_department, org_confirm, org_reset, txt_agent, txt_sub_area,
   * view_blank; the first absent one in that order is the one named in the error.
   */
  @NonNull
  public static OrgviewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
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

      id = R.id.org_confirm;
      TextView orgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (orgConfirm == null) {
        break missingId;
      }

      id = R.id.org_reset;
      TextView orgReset = ViewBindings.findChildViewById(rootView, id);
      if (orgReset == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // Looked up as a plain View, so its class in the layout does not matter.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new OrgviewBinding((LinearLayout) rootView, gridLayout, layoutDepartment, orgConfirm,
          orgReset, txtAgent, txtSubArea, viewBlank);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
