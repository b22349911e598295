/*
 * Binds the activity_find_hc layout, a LinearLayout root with thirty-three required children: list
 * and grid views, ClearEditText inputs, TextViews, LinearLayout rows and two plain Views. Either
 * inflate overload loads the layout and hands its root to bind. bind looks the children up in the
 * same order as the fields and stops at the first absent one, throwing an exception that names its
 * ID. Only when every lookup succeeds does it call the private constructor, which stores each view
 * in its final field. Callers then reach any child directly and the root through getRoot.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivityFindHcBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is public and final and assigned once in the constructor, so code using the
   * binding reads views from it but cannot replace them.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cclear;

  @NonNull
  public final GridView chgridview;

  @NonNull
  public final LinearLayout chline;

  /**
   * The six ListView and two GridView fields are looked up like the rest. bind sets no adapters or
   * listeners on them; that is left to the code holding the binding.
   */
  @NonNull
  public final ListView chlistview;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView clienttype;

  @NonNull
  public final LinearLayout ctline;

  /**
   * The five ClearEditText fields (edtDoor, edtRidgepole, edtUnit, searchclient, searchhouse) are
   * typed as that widget. bind therefore casts each found view to it and fails if the layout uses
   * another class under these IDs.
   */
  @NonNull
  public final ClearEditText edtDoor;

  @NonNull
  public final ClearEditText edtRidgepole;

  @NonNull
  public final ClearEditText edtUnit;

  @NonNull
  public final TextView fclient;

  @NonNull
  public final LinearLayout fcline;

  @NonNull
  public final LinearLayout fhline;

  @NonNull
  public final TextView fhouse;

  @NonNull
  public final GridView hgridview;

  @NonNull
  public final LinearLayout hline;

  @NonNull
  public final ListView hlistview;

  @NonNull
  public final TextView housetype;

  @NonNull
  public final LinearLayout layoutDoor;

  @NonNull
  public final LinearLayout lineclient;

  @NonNull
  public final LinearLayout linehouse;

  @NonNull
  public final TextView right;

  @NonNull
  public final ListView sclistview;

  @NonNull
  public final ClearEditText searchclient;

  @NonNull
  public final ClearEditText searchhouse;

  @NonNull
  public final ListView slistview;

  @NonNull
  public final ListView tclistview;

  @NonNull
  public final LinearLayout tline;

  @NonNull
  public final ListView tlistview;

  @NonNull
  public final TextView txtsearchc;

  /**
   * Typed only as View, so any widget under view1 or view2 satisfies the lookup; for these two,
   * only presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind. The argument order must match both this list and
   * the call in bind. Many parameters share a type, so swapping two ListView arguments would
   * compile but bind the wrong views.
   */
  private ActivityFindHcBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView cclear, @NonNull GridView chgridview, @NonNull LinearLayout chline,
      @NonNull ListView chlistview, @NonNull TextView clear, @NonNull TextView clienttype,
      @NonNull LinearLayout ctline, @NonNull ClearEditText edtDoor,
      @NonNull ClearEditText edtRidgepole, @NonNull ClearEditText edtUnit, @NonNull TextView fclient,
      @NonNull LinearLayout fcline, @NonNull LinearLayout fhline, @NonNull TextView fhouse,
      @NonNull GridView hgridview, @NonNull LinearLayout hline, @NonNull ListView hlistview,
      @NonNull TextView housetype, @NonNull LinearLayout layoutDoor,
      @NonNull LinearLayout lineclient, @NonNull LinearLayout linehouse, @NonNull TextView right,
      @NonNull ListView sclistview, @NonNull ClearEditText searchclient,
      @NonNull ClearEditText searchhouse, @NonNull ListView slistview,
      @NonNull ListView tclistview, @NonNull LinearLayout tline, @NonNull ListView tlistview,
      @NonNull TextView txtsearchc, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.back = back;
    this.cclear = cclear;
    this.chgridview = chgridview;
    this.chline = chline;
    this.chlistview = chlistview;
    this.clear = clear;
    this.clienttype = clienttype;
    this.ctline = ctline;
    this.edtDoor = edtDoor;
    this.edtRidgepole = edtRidgepole;
    this.edtUnit = edtUnit;
    this.fclient = fclient;
    this.fcline = fcline;
    this.fhline = fhline;
    this.fhouse = fhouse;
    this.hgridview = hgridview;
    this.hline = hline;
    this.hlistview = hlistview;
    this.housetype = housetype;
    this.layoutDoor = layoutDoor;
    this.lineclient = lineclient;
    this.linehouse = linehouse;
    this.right = right;
    this.sclistview = sclistview;
    this.searchclient = searchclient;
    this.searchhouse = searchhouse;
    this.slistview = slistview;
    this.tclistview = tclistview;
    this.tline = tline;
    this.tlistview = tlistview;
    this.txtsearchc = txtsearchc;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true, so the root is added by
    // addView below. In that case parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_find_hc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHcBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and tells the code
    // after the block which ID was missing.
    int id;
    missingId: {
      // Lookups run in the fields' order. ViewBindings.findChildViewById searches the views below
      // rootView but not rootView itself. It returns null when none has the ID or when rootView is
      // not a ViewGroup.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cclear;
      TextView cclear = ViewBindings.findChildViewById(rootView, id);
      if (cclear == null) {
        break missingId;
      }

      id = R.id.chgridview;
      GridView chgridview = ViewBindings.findChildViewById(rootView, id);
      if (chgridview == null) {
        break missingId;
      }

      id = R.id.chline;
      LinearLayout chline = ViewBindings.findChildViewById(rootView, id);
      if (chline == null) {
        break missingId;
      }

      id = R.id.chlistview;
      ListView chlistview = ViewBindings.findChildViewById(rootView, id);
      if (chlistview == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clienttype;
      TextView clienttype = ViewBindings.findChildViewById(rootView, id);
      if (clienttype == null) {
        break missingId;
      }

      id = R.id.ctline;
      LinearLayout ctline = ViewBindings.findChildViewById(rootView, id);
      if (ctline == null) {
        break missingId;
      }

      // Assigning the result to a ClearEditText variable inserts a cast. A plain EditText under
      // edt_door would throw ClassCastException instead of taking the missing-ID path.
      id = R.id.edt_door;
      ClearEditText edtDoor = ViewBindings.findChildViewById(rootView, id);
      if (edtDoor == null) {
        break missingId;
      }

      id = R.id.edt_ridgepole;
      ClearEditText edtRidgepole = ViewBindings.findChildViewById(rootView, id);
      if (edtRidgepole == null) {
        break missingId;
      }

      id = R.id.edt_unit;
      ClearEditText edtUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit == null) {
        break missingId;
      }

      id = R.id.fclient;
      TextView fclient = ViewBindings.findChildViewById(rootView, id);
      if (fclient == null) {
        break missingId;
      }

      id = R.id.fcline;
      LinearLayout fcline = ViewBindings.findChildViewById(rootView, id);
      if (fcline == null) {
        break missingId;
      }

      id = R.id.fhline;
      LinearLayout fhline = ViewBindings.findChildViewById(rootView, id);
      if (fhline == null) {
        break missingId;
      }

      id = R.id.fhouse;
      TextView fhouse = ViewBindings.findChildViewById(rootView, id);
      if (fhouse == null) {
        break missingId;
      }

      id = R.id.hgridview;
      GridView hgridview = ViewBindings.findChildViewById(rootView, id);
      if (hgridview == null) {
        break missingId;
      }

      id = R.id.hline;
      LinearLayout hline = ViewBindings.findChildViewById(rootView, id);
      if (hline == null) {
        break missingId;
      }

      id = R.id.hlistview;
      ListView hlistview = ViewBindings.findChildViewById(rootView, id);
      if (hlistview == null) {
        break missingId;
      }

      id = R.id.housetype;
      TextView housetype = ViewBindings.findChildViewById(rootView, id);
      if (housetype == null) {
        break missingId;
      }

      id = R.id.layout_door;
      LinearLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoor == null) {
        break missingId;
      }

      id = R.id.lineclient;
      LinearLayout lineclient = ViewBindings.findChildViewById(rootView, id);
      if (lineclient == null) {
        break missingId;
      }

      id = R.id.linehouse;
      LinearLayout linehouse = ViewBindings.findChildViewById(rootView, id);
      if (linehouse == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sclistview;
      ListView sclistview = ViewBindings.findChildViewById(rootView, id);
      if (sclistview == null) {
        break missingId;
      }

      id = R.id.searchclient;
      ClearEditText searchclient = ViewBindings.findChildViewById(rootView, id);
      if (searchclient == null) {
        break missingId;
      }

      id = R.id.searchhouse;
      ClearEditText searchhouse = ViewBindings.findChildViewById(rootView, id);
      if (searchhouse == null) {
        break missingId;
      }

      id = R.id.slistview;
      ListView slistview = ViewBindings.findChildViewById(rootView, id);
      if (slistview == null) {
        break missingId;
      }

      id = R.id.tclistview;
      ListView tclistview = ViewBindings.findChildViewById(rootView, id);
      if (tclistview == null) {
        break missingId;
      }

      id = R.id.tline;
      LinearLayout tline = ViewBindings.findChildViewById(rootView, id);
      if (tline == null) {
        break missingId;
      }

      id = R.id.tlistview;
      ListView tlistview = ViewBindings.findChildViewById(rootView, id);
      if (tlistview == null) {
        break missingId;
      }

      id = R.id.txtsearchc;
      TextView txtsearchc = ViewBindings.findChildViewById(rootView, id);
      if (txtsearchc == null) {
        break missingId;
      }

      // With view1 and view2 as the last checks, the exception for a missing view2 is reached only
      // after thirty-two successful lookups, whose results are then dropped.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A wrong root type therefore
      // surfaces as a ClassCastException rather than the missing-ID message.
      return new ActivityFindHcBinding((LinearLayout) rootView, back, cclear, chgridview, chline,
          chlistview, clear, clienttype, ctline, edtDoor, edtRidgepole, edtUnit, fclient, fcline,
          fhline, fhouse, hgridview, hline, hlistview, housetype, layoutDoor, lineclient, linehouse,
          right, sclistview, searchclient, searchhouse, slistview, tclistview, tline, tlistview,
          txtsearchc, view1, view2);
    }
    // For example, if back through clear are found but clienttype is absent, id still holds
    // R.id.clienttype, and getResourceName yields its full package:id/clienttype name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, keeping the non-null result the method
    // declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
