/*
 * Gives typed access to the fourteen required child views of the sp_search_layout resource: eleven
 * TextViews, one ClearEditText, one LinearLayout and one plain View. The inflate overloads produce
 * the view tree and hand its root to bind, which resolves the children in a fixed order and
 * constructs the binding only when every lookup succeeded. Because the constructor is private and
 * all fields are final, each instance is complete and permanently tied to one tree.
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
import com.melmerio.agent.widget.ClearEditText;

/**
 * sp搜索
 */
public final class SpSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView bhtype;

  @NonNull
  public final TextView keyDataType;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final ClearEditText numword;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView persontype;

  @NonNull
  public final TextView space;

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
  public final View viewBlank;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the TextView
   * type, so a swap there would still compile but would wire up the wrong views.
   */
  private SpSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView bhtype, @NonNull TextView keyDataType,
      @NonNull LinearLayout layoutDepartment, @NonNull ClearEditText numword,
      @NonNull TextView org, @NonNull TextView persontype, @NonNull TextView space,
      @NonNull TextView txtConfirm, @NonNull TextView txtDateEnd, @NonNull TextView txtDateStart,
      @NonNull TextView txtReset, @NonNull TextView txtSearchData, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.agent = agent;
    this.bhtype = bhtype;
    this.keyDataType = keyDataType;
    this.layoutDepartment = layoutDepartment;
    this.numword = numword;
    this.org = org;
    this.persontype = persontype;
    this.space = space;
    this.txtConfirm = txtConfirm;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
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
  public static SpSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters supplied by a parent; callers must add
    // it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root. Giving parent still
    // lets it create matching layout parameters.
    View root = inflater.inflate(R.layout.sp_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpSearchLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several children are absent only the first in this
    // sequence appears in the error; for example, agent is reported before bhtype.
    missingId: {
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.bhtype;
      TextView bhtype = ViewBindings.findChildViewById(rootView, id);
      if (bhtype == null) {
        break missingId;
      }

      id = R.id.key_data_type;
      TextView keyDataType = ViewBindings.findChildViewById(rootView, id);
      if (keyDataType == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.numword;
      // The lookup's type comes from the assignment target, so a view with this id that is not a
      // ClearEditText fails with ClassCastException rather than returning null.
      ClearEditText numword = ViewBindings.findChildViewById(rootView, id);
      if (numword == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.persontype;
      TextView persontype = ViewBindings.findChildViewById(rootView, id);
      if (persontype == null) {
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
      // viewBlank is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new SpSearchLayoutBinding((LinearLayout) rootView, agent, bhtype, keyDataType,
          layoutDepartment, numword, org, persontype, space, txtConfirm, txtDateEnd, txtDateStart,
          txtReset, txtSearchData, viewBlank);
    }
    // For example, if every child up to txtSearchData is found but view_blank is not, id equals
    // R.id.view_blank here and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
