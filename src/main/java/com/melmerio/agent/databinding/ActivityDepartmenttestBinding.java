/*
 * Binds the activity_departmenttest layout. inflate builds the tree unattached, bind looks up
 * seventeen child views by id, and the private constructor stores them with the top LinearLayout
 * in public final fields. Lookups and constructor arguments both follow the lexical order of the
 * ids, so txt10 and txt11 fall between txt1 and txt2. The first lookup that returns null ends
 * binding with a NullPointerException naming its id, so no partial binding is returned.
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
import com.melmerio.agent.widget.ClearEditText;

public final class ActivityDepartmenttestBinding implements ViewBinding {
  /**
   * Holds the top view given to bind, and bind found all seventeen other fields' views beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ExpandableListView listArea;

  @NonNull
  public final ExpandableListView listStoreGroup;

  @NonNull
  public final LinearLayout orgLayout;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final ClearEditText txtDepartment;

  @NonNull
  public final TextView txtPublic;

  /**
   * Arguments are positional, and eleven of them share the TextView type. Swapping two txt
   * arguments still compiles but binds the wrong views, so the order must match the call in bind.
   */
  private ActivityDepartmenttestBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull ExpandableListView listArea, @NonNull ExpandableListView listStoreGroup,
      @NonNull LinearLayout orgLayout, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull ClearEditText txtDepartment, @NonNull TextView txtPublic) {
    this.rootView = rootView;
    this.list = list;
    this.listArea = listArea;
    this.listStoreGroup = listStoreGroup;
    this.orgLayout = orgLayout;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtDepartment = txtDepartment;
    this.txtPublic = txtPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmenttestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmenttestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's top view. addView attaches it afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_departmenttest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets the shared id before its lookup, so at any break it names the view that was
   * being sought.
   */
  @NonNull
  public static ActivityDepartmenttestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_area;
      ExpandableListView listArea = ViewBindings.findChildViewById(rootView, id);
      if (listArea == null) {
        break missingId;
      }

      id = R.id.list_store_group;
      ExpandableListView listStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (listStoreGroup == null) {
        break missingId;
      }

      id = R.id.org_layout;
      LinearLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // txt10 and txt11 are checked right after txt1. If txt2 and txt10 are both absent, the
      // message names R.id.txt10.
      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_department;
      // findChildViewById returns the declared type through an unchecked generic cast. A view of
      // another class under this id therefore raises ClassCastException at this assignment.
      ClearEditText txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txt_public;
      TextView txtPublic = ViewBindings.findChildViewById(rootView, id);
      if (txtPublic == null) {
        break missingId;
      }

      // The arguments follow the lookup order above. The cast to LinearLayout runs only after all
      // seventeen views are found.
      return new ActivityDepartmenttestBinding((LinearLayout) rootView, list, listArea,
          listStoreGroup, orgLayout, txt1, txt10, txt11, txt2, txt3, txt4, txt5, txt6, txt7, txt8,
          txt9, txtDepartment, txtPublic);
    }
    // getResourceName gives the full resource name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
