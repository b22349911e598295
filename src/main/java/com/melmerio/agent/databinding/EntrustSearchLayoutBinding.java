/*
 * Binds the entrust_search_layout layout to typed references. Either inflate method builds the
 * view tree and hands it to bind, which looks up twenty-seven child views by id and passes them,
 * with the root cast to LinearLayout, into the private constructor. A caller either inflates a
 * fresh tree or calls bind on a tree it already has, and in both cases every field is set once, in
 * the constructor, and never changes afterwards. Any missing id makes bind throw instead of
 * returning a partly filled binding, so each public field can be used without a null check.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class EntrustSearchLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot. Bind casts whatever view
   * it receives to LinearLayout, so a tree whose root is another type fails with
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView entrustDataType;

  /**
   * Five NoScrollGridView fields follow. Bind gets them with the same generic lookup as the
   * TextViews, so their declared type is checked only by the implicit cast when the lookup result
   * is assigned.
   */
  @NonNull
  public final NoScrollGridView gvBagaintype;

  @NonNull
  public final NoScrollGridView gvEntrustObject;

  @NonNull
  public final NoScrollGridView gvOnlynature;

  @NonNull
  public final NoScrollGridView gvOnlystauts;

  @NonNull
  public final NoScrollGridView gvOnlytype;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout llBargaintype;

  @NonNull
  public final LinearLayout llOnly;

  @NonNull
  public final LinearLayout llOnlynature;

  @NonNull
  public final LinearLayout llOnlystatus;

  @NonNull
  public final LinearLayout llOnlytype;

  @NonNull
  public final TextView numType;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  /**
   * The only editable text field in this binding. Because it is typed EditText, a layout that put
   * a plain TextView under txt_entrust_code would make bind fail with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  public final EditText txtEntrustCode;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSearchData;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Typed as plain View, so any widget carrying the view_blank id satisfies the lookup.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor itself stores them without checks.
   */
  private EntrustSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView entrustDataType, @NonNull NoScrollGridView gvBagaintype,
      @NonNull NoScrollGridView gvEntrustObject, @NonNull NoScrollGridView gvOnlynature,
      @NonNull NoScrollGridView gvOnlystauts, @NonNull NoScrollGridView gvOnlytype,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout llBargaintype,
      @NonNull LinearLayout llOnly, @NonNull LinearLayout llOnlynature,
      @NonNull LinearLayout llOnlystatus, @NonNull LinearLayout llOnlytype,
      @NonNull TextView numType, @NonNull TextView org, @NonNull TextView space,
      @NonNull TextView txtAgent, @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull EditText txtEntrustCode, @NonNull TextView txtGroup,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull TextView txtStore,
      @NonNull TextView txtSubArea, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.entrustDataType = entrustDataType;
    this.gvBagaintype = gvBagaintype;
    this.gvEntrustObject = gvEntrustObject;
    this.gvOnlynature = gvOnlynature;
    this.gvOnlystauts = gvOnlystauts;
    this.gvOnlytype = gvOnlytype;
    this.layoutDepartment = layoutDepartment;
    this.llBargaintype = llBargaintype;
    this.llOnly = llOnly;
    this.llOnlynature = llOnlynature;
    this.llOnlystatus = llOnlystatus;
    this.llOnlytype = llOnlytype;
    this.numType = numType;
    this.org = org;
    this.space = space;
    this.txtAgent = txtAgent;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtEntrustCode = txtEntrustCode;
    this.txtGroup = txtGroup;
    this.txtReset = txtReset;
    this.txtSearchData = txtSearchData;
    this.txtStore = txtStore;
    this.txtSubArea = txtSubArea;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root gets no layout params from a parent and
   * is not added anywhere.
   */
  @NonNull
  public static EntrustSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrustSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is fixed at false. Attaching is done by hand below, and the tree goes through
    // bind either way.
    View root = inflater.inflate(R.layout.entrust_search_layout, parent, false);
    // Passing attachToParent as true requires a non-null parent, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrustSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break the variable still holds the id that was
    // just not found. The checks run in field order, so when several views are missing only the
    // first in that order is reported; for example, with both txt_confirm and view_blank absent,
    // the message names txt_confirm.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.entrust_data_type;
      TextView entrustDataType = ViewBindings.findChildViewById(rootView, id);
      if (entrustDataType == null) {
        break missingId;
      }

      id = R.id.gv_bagaintype;
      NoScrollGridView gvBagaintype = ViewBindings.findChildViewById(rootView, id);
      if (gvBagaintype == null) {
        break missingId;
      }

      id = R.id.gv_entrust_object;
      NoScrollGridView gvEntrustObject = ViewBindings.findChildViewById(rootView, id);
      if (gvEntrustObject == null) {
        break missingId;
      }

      id = R.id.gv_onlynature;
      NoScrollGridView gvOnlynature = ViewBindings.findChildViewById(rootView, id);
      if (gvOnlynature == null) {
        break missingId;
      }

      id = R.id.gv_onlystauts;
      NoScrollGridView gvOnlystauts = ViewBindings.findChildViewById(rootView, id);
      if (gvOnlystauts == null) {
        break missingId;
      }

      id = R.id.gv_onlytype;
      NoScrollGridView gvOnlytype = ViewBindings.findChildViewById(rootView, id);
      if (gvOnlytype == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.ll_bargaintype;
      LinearLayout llBargaintype = ViewBindings.findChildViewById(rootView, id);
      if (llBargaintype == null) {
        break missingId;
      }

      id = R.id.ll_only;
      LinearLayout llOnly = ViewBindings.findChildViewById(rootView, id);
      if (llOnly == null) {
        break missingId;
      }

      id = R.id.ll_onlynature;
      LinearLayout llOnlynature = ViewBindings.findChildViewById(rootView, id);
      if (llOnlynature == null) {
        break missingId;
      }

      id = R.id.ll_onlystatus;
      LinearLayout llOnlystatus = ViewBindings.findChildViewById(rootView, id);
      if (llOnlystatus == null) {
        break missingId;
      }

      id = R.id.ll_onlytype;
      LinearLayout llOnlytype = ViewBindings.findChildViewById(rootView, id);
      if (llOnlytype == null) {
        break missingId;
      }

      id = R.id.num_type;
      TextView numType = ViewBindings.findChildViewById(rootView, id);
      if (numType == null) {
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

      id = R.id.txt_entrust_code;
      EditText txtEntrustCode = ViewBindings.findChildViewById(rootView, id);
      if (txtEntrustCode == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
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
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the root cast is the last
      // check and can still throw.
      return new EntrustSearchLayoutBinding((LinearLayout) rootView, agent, entrustDataType,
          gvBagaintype, gvEntrustObject, gvOnlynature, gvOnlystauts, gvOnlytype, layoutDepartment,
          llBargaintype, llOnly, llOnlynature, llOnlystatus, llOnlytype, numType, org, space,
          txtAgent, txtConfirm, txtDateEnd, txtDateStart, txtEntrustCode, txtGroup, txtReset,
          txtSearchData, txtStore, txtSubArea, viewBlank);
    }
    // getResourceName turns the numeric id into the resource's full name for the message. The
    // NullPointerException then reaches the caller of bind or inflate, since neither catches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
