/*
 * Inflates or wraps the pop_contacts_department layout and binds seven views under a LinearLayout
 * root: an ExpandableListView, two ListViews, three TextViews and a plain View. Both inflate
 * overloads pass the new tree to bind. bind looks up the ids one at a time, stops at the first one
 * absent and throws with its resource name. When nothing is missing it returns a binding whose
 * final fields stay fixed to that tree.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopContactsDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView listStoreGroup;

  @NonNull
  public final ListView listSubArea;

  @NonNull
  public final ListView listSuperArea;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private PopContactsDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listStoreGroup, @NonNull ListView listSubArea,
      @NonNull ListView listSuperArea, @NonNull TextView txtCompany, @NonNull TextView txtConfirm,
      @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.listStoreGroup = listStoreGroup;
    this.listSubArea = listSubArea;
    this.listSuperArea = listSuperArea;
    this.txtCompany = txtCompany;
    this.txtConfirm = txtConfirm;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.pop_contacts_department, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PopContactsDepartmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow alphabetical id order. For example, with list_sub_area and txt_reset both
      // missing, the error names list_sub_area and the rest are never searched.
      id = R.id.list_store_group;
      // The assignment casts to ExpandableListView. A plain ListView under list_store_group would
      // throw ClassCastException here, because ExpandableListView is a subclass of ListView and
      // not the other way round.
      ExpandableListView listStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (listStoreGroup == null) {
        break missingId;
      }

      id = R.id.list_sub_area;
      // list_sub_area and list_super_area are cast to ListView, so an ExpandableListView under
      // either id would also pass, since it extends ListView.
      ListView listSubArea = ViewBindings.findChildViewById(rootView, id);
      if (listSubArea == null) {
        break missingId;
      }

      id = R.id.list_super_area;
      ListView listSuperArea = ViewBindings.findChildViewById(rootView, id);
      if (listSuperArea == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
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

      id = R.id.view_blank;
      // Typed as View, so any widget with the view_blank id passes this check.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException after
      // all seven lookups succeed.
      return new PopContactsDepartmentBinding((LinearLayout) rootView, listStoreGroup, listSubArea,
          listSuperArea, txtCompany, txtConfirm, txtReset, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
