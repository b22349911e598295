/*
 * Binds the activity_search_house layout to typed fields: the root LinearLayout and thirteen
 * required children. These are a TextView, four ClearEditText fields, a GridView, four
 * LinearLayouts, two ListViews and a nested title binding. inflate builds the tree and bind checks
 * every child in field order, stopping at the first absent one with an exception that names it.
 * Nothing is stored outside the instance, and each field keeps pointing at the same view for the
 * life of the binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivitySearchHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ClearEditText edsearch;

  @NonNull
  public final ClearEditText edtDoor;

  @NonNull
  public final ClearEditText edtRidgepole;

  @NonNull
  public final ClearEditText edtUnit;

  @NonNull
  public final GridView hgridview;

  @NonNull
  public final LinearLayout hline;

  @NonNull
  public final LinearLayout layoutDoor;

  @NonNull
  public final LinearLayout linesearch;

  @NonNull
  public final ListView slistview;

  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final LinearLayout tline;

  @NonNull
  public final ListView tlistview;

  /**
   * The constructor is private, so an instance exists only after bind has found every child. No
   * field of a returned binding can be null.
   */
  private ActivitySearchHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull ClearEditText edsearch, @NonNull ClearEditText edtDoor,
      @NonNull ClearEditText edtRidgepole, @NonNull ClearEditText edtUnit,
      @NonNull GridView hgridview, @NonNull LinearLayout hline, @NonNull LinearLayout layoutDoor,
      @NonNull LinearLayout linesearch, @NonNull ListView slistview,
      @NonNull CommonTitleBinding stausTitle, @NonNull LinearLayout tline,
      @NonNull ListView tlistview) {
    this.rootView = rootView;
    this.clear = clear;
    this.edsearch = edsearch;
    this.edtDoor = edtDoor;
    this.edtRidgepole = edtRidgepole;
    this.edtUnit = edtUnit;
    this.hgridview = hgridview;
    this.hline = hline;
    this.layoutDoor = layoutDoor;
    this.linesearch = linesearch;
    this.slistview = slistview;
    this.stausTitle = stausTitle;
    this.tline = tline;
    this.tlistview = tlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the same bind call runs whether or not
    // the caller asks for attachment below.
    View root = inflater.inflate(R.layout.activity_search_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHouseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    // The lookups run in field order, and that order decides which name the error reports. For
    // example, if both edt_unit and tline are missing, the break at edt_unit fires first and the
    // message names edt_unit.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edsearch;
      // ViewBindings.findChildViewById returns null when no view below rootView has this ID. A
      // view that has the ID but a different class fails the assignment with ClassCastException
      // instead.
      ClearEditText edsearch = ViewBindings.findChildViewById(rootView, id);
      if (edsearch == null) {
        break missingId;
      }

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

      id = R.id.layout_door;
      LinearLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoor == null) {
        break missingId;
      }

      id = R.id.linesearch;
      LinearLayout linesearch = ViewBindings.findChildViewById(rootView, id);
      if (linesearch == null) {
        break missingId;
      }

      id = R.id.slistview;
      ListView slistview = ViewBindings.findChildViewById(rootView, id);
      if (slistview == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // The title binding is built partway through the checks. If a later child such as tline is
      // missing, the title binding made here is dropped and the exception is thrown anyway.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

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

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top level
      // for bind to succeed.
      return new ActivitySearchHouseBinding((LinearLayout) rootView, clear, edsearch, edtDoor,
          edtRidgepole, edtUnit, hgridview, hline, layoutDoor, linesearch, slistview,
          binding_stausTitle, tline, tlistview);
    }
    // id is always assigned before each break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
