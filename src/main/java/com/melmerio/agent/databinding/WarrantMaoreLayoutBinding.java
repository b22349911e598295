/*
 * Binds the warrant_maore_layout resource: a LinearLayout root with fifteen child views exposed as
 * public final fields. inflate builds the hierarchy, optionally attaches it to a parent and calls
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class WarrantMaoreLayoutBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once by the constructor from bind's lookups and is never null
   * in an existing instance.
   */
  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dateType;

  @NonNull
  public final TextView keyCodeType;

  /**
   * This is a container, not a text view. It is looked up after key_code_type and before org in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  /**
   * This is the only EditText in the binding. If the view with this id is a TextView of another
   * kind, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText txtKeyCode;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  /**
   * This field is typed as plain View, so any view class with this id satisfies its lookup.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Parameter order must match the call in bind. Most parameters share the TextView type, so a
   * swap would compile but bind fields to the wrong views.
   */
  private WarrantMaoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView bank, @NonNull TextView cancel, @NonNull TextView dateType,
      @NonNull TextView keyCodeType, @NonNull LinearLayout layoutDepartment,
      @NonNull TextView org, @NonNull TextView space, @NonNull TextView txtConfirm,
      @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart, @NonNull EditText txtKeyCode,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.bank = bank;
    this.cancel = cancel;
    this.dateType = dateType;
    this.keyCodeType = keyCodeType;
    this.layoutDepartment = layoutDepartment;
    this.org = org;
    this.space = space;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtKeyCode = txtKeyCode;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantMaoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantMaoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // needs. Attaching is handled below.
    View root = inflater.inflate(R.layout.warrant_maore_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantMaoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is updated first. For example, if agent and bank resolve
    // but cancel does not, the break leaves id as R.id.cancel and no later ids are checked.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_type;
      TextView dateType = ViewBindings.findChildViewById(rootView, id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.key_code_type;
      TextView keyCodeType = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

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

      // The generic return type is inferred as EditText here, so a view of the wrong class fails
      // on assignment, not on a later use.
      id = R.id.txt_key_code;
      EditText txtKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyCode == null) {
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The root cast is the last
      // check before construction.
      return new WarrantMaoreLayoutBinding((LinearLayout) rootView, agent, bank, cancel, dateType,
          keyCodeType, layoutDepartment, org, space, txtConfirm, txtDateEnd, txtDateStart,
          txtKeyCode, txtReset, txtSearchData, viewBlank);
    }
    // Only a break lands here. getResourceName converts the failing id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
