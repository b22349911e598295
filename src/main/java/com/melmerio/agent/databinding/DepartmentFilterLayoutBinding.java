/*
 * Binds the department_filter_layout tree, the largest of these bindings, with sixteen typed child
 * views under a LinearLayout root. inflate builds the tree and passes the root to bind, and bind
 * may also be given an existing tree. bind looks up each child once in a fixed order and returns
 * only when all are present. If one is absent, it throws a NullPointerException naming the first
 * absent ID, so callers never see a partly filled instance. Instances keep no state beyond their
 * final fields.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DepartmentFilterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three CheckBox fields, with personhouse and publichouse. Each is looked up
   * independently, so the shown code imposes no grouping between them.
   */
  @NonNull
  public final CheckBox buxian;

  /**
   * A LinearLayout found by the ID houseLine, which is spelled in camel case unlike most IDs here.
   */
  @NonNull
  public final LinearLayout houseLine;

  /**
   * The RadioGroup bound to open_check_rg. The three RadioButton fields are looked up by their own
   * IDs, not through this group.
   */
  @NonNull
  public final RadioGroup openCheckRg;

  @NonNull
  public final CheckBox personhouse;

  @NonNull
  public final TextView persontype;

  @NonNull
  public final CheckBox publichouse;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RadioButton rbOpen;

  /**
   * Looked up last of the three RadioButtons, after rb_check and rb_open.
   */
  @NonNull
  public final RadioButton rbWeihuren;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtOrg;

  @NonNull
  public final TextView txtReset;

  /**
   * txtSpace and txtSpace1 are separate TextViews with their own IDs, txt_space and txt_space1.
   */
  @NonNull
  public final TextView txtSpace;

  @NonNull
  public final TextView txtSpace1;

  /**
   * Typed as View, so any widget carrying view_blank passes the lookup.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Takes seventeen arguments, many of the same type. For example, swapping txtSpace and txtSpace1
   * would compile and bind each field to the wrong view, so the order must match the call at the
   * end of bind.
   */
  private DepartmentFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox buxian,
      @NonNull LinearLayout houseLine, @NonNull RadioGroup openCheckRg,
      @NonNull CheckBox personhouse, @NonNull TextView persontype, @NonNull CheckBox publichouse,
      @NonNull RadioButton rbCheck, @NonNull RadioButton rbOpen, @NonNull RadioButton rbWeihuren,
      @NonNull TextView txtAgent, @NonNull TextView txtConfirm, @NonNull TextView txtOrg,
      @NonNull TextView txtReset, @NonNull TextView txtSpace, @NonNull TextView txtSpace1,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.buxian = buxian;
    this.houseLine = houseLine;
    this.openCheckRg = openCheckRg;
    this.personhouse = personhouse;
    this.persontype = persontype;
    this.publichouse = publichouse;
    this.rbCheck = rbCheck;
    this.rbOpen = rbOpen;
    this.rbWeihuren = rbWeihuren;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtOrg = txtOrg;
    this.txtReset = txtReset;
    this.txtSpace = txtSpace;
    this.txtSpace1 = txtSpace1;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach false so the root gets layout params from it. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.department_filter_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run from buxian through view_blank, and a null result breaks out of the block
    // immediately. Later lookups are then skipped, so only one absent ID is ever reported. For
    // example, if both rb_open and txt_org are absent, the message names rb_open.
    missingId: {
      id = R.id.buxian;
      CheckBox buxian = ViewBindings.findChildViewById(rootView, id);
      if (buxian == null) {
        break missingId;
      }

      id = R.id.houseLine;
      LinearLayout houseLine = ViewBindings.findChildViewById(rootView, id);
      if (houseLine == null) {
        break missingId;
      }

      id = R.id.open_check_rg;
      RadioGroup openCheckRg = ViewBindings.findChildViewById(rootView, id);
      if (openCheckRg == null) {
        break missingId;
      }

      id = R.id.personhouse;
      CheckBox personhouse = ViewBindings.findChildViewById(rootView, id);
      if (personhouse == null) {
        break missingId;
      }

      id = R.id.persontype;
      TextView persontype = ViewBindings.findChildViewById(rootView, id);
      if (persontype == null) {
        break missingId;
      }

      id = R.id.publichouse;
      CheckBox publichouse = ViewBindings.findChildViewById(rootView, id);
      if (publichouse == null) {
        break missingId;
      }

      id = R.id.rb_check;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.rb_open;
      RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rb_weihuren;
      RadioButton rbWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (rbWeihuren == null) {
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

      id = R.id.txt_org;
      TextView txtOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtOrg == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_space;
      TextView txtSpace = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace == null) {
        break missingId;
      }

      id = R.id.txt_space1;
      TextView txtSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace1 == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Every lookup returned non-null to reach this line. The remaining failure is the
      // LinearLayout cast of the root.
      return new DepartmentFilterLayoutBinding((LinearLayout) rootView, buxian, houseLine,
          openCheckRg, personhouse, persontype, publichouse, rbCheck, rbOpen, rbWeihuren, txtAgent,
          txtConfirm, txtOrg, txtReset, txtSpace, txtSpace1, viewBlank);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
