/*
 * Collects the twenty child views of the house_community_filter_layout layout into typed final
 * fields. They are one ClearEditText, five EditTexts, two LinearLayout sections, seven ListViews,
 * four TextViews and one plain View. Both inflate overloads pass the freshly inflated root to
 * bind, which finds each child by ID in alphabetical field order. bind stops at the first absent
 * child with a NullPointerException naming it, and otherwise hands all twenty to the private
 * constructor. Nothing else is stored, so the fields always point into the one view tree that was
 * bound.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class HouseCommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ClearEditText widget rather than EditText, so the view with this ID in the XML
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edtCommunityName;

  @NonNull
  public final EditText edtDoor;

  @NonNull
  public final EditText edtFloor;

  @NonNull
  public final EditText edtRidgepole;

  @NonNull
  public final EditText edtSearchWord;

  @NonNull
  public final EditText edtUnit;

  @NonNull
  public final LinearLayout layoutDoor;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listBusiness;

  @NonNull
  public final ListView listCommunity;

  @NonNull
  public final ListView listDistrict;

  @NonNull
  public final ListView listSearchedCommunity;

  @NonNull
  public final ListView listSearchedRepple;

  @NonNull
  public final ListView listSearchedRoom;

  @NonNull
  public final ListView listSearchedUnit;

  @NonNull
  public final TextView txtCommunities;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtNumType;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private HouseCommunityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtCommunityName, @NonNull EditText edtDoor,
      @NonNull EditText edtFloor, @NonNull EditText edtRidgepole, @NonNull EditText edtSearchWord,
      @NonNull EditText edtUnit, @NonNull LinearLayout layoutDoor,
      @NonNull LinearLayout layoutOption, @NonNull ListView listBusiness,
      @NonNull ListView listCommunity, @NonNull ListView listDistrict,
      @NonNull ListView listSearchedCommunity, @NonNull ListView listSearchedRepple,
      @NonNull ListView listSearchedRoom, @NonNull ListView listSearchedUnit,
      @NonNull TextView txtCommunities, @NonNull TextView txtConfirm,
      @NonNull TextView txtNumType, @NonNull TextView txtReset, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.edtCommunityName = edtCommunityName;
    this.edtDoor = edtDoor;
    this.edtFloor = edtFloor;
    this.edtRidgepole = edtRidgepole;
    this.edtSearchWord = edtSearchWord;
    this.edtUnit = edtUnit;
    this.layoutDoor = layoutDoor;
    this.layoutOption = layoutOption;
    this.listBusiness = listBusiness;
    this.listCommunity = listCommunity;
    this.listDistrict = listDistrict;
    this.listSearchedCommunity = listSearchedCommunity;
    this.listSearchedRepple = listSearchedRepple;
    this.listSearchedRoom = listSearchedRoom;
    this.listSearchedUnit = listSearchedUnit;
    this.txtCommunities = txtCommunities;
    this.txtConfirm = txtConfirm;
    this.txtNumType = txtNumType;
    this.txtReset = txtReset;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_* attributes on the root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which bind
    // needs. The parent only supplies layout params, and attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.house_community_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseCommunityFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, a break carries the failing ID out of the
      // block. If all six inputs and both sections resolve but list_business does not, id is
      // R.id.list_business at the throw and the remaining eleven lookups never run.
      id = R.id.edt_community_name;
      ClearEditText edtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (edtCommunityName == null) {
        break missingId;
      }

      id = R.id.edt_door;
      EditText edtDoor = ViewBindings.findChildViewById(rootView, id);
      if (edtDoor == null) {
        break missingId;
      }

      id = R.id.edt_floor;
      EditText edtFloor = ViewBindings.findChildViewById(rootView, id);
      if (edtFloor == null) {
        break missingId;
      }

      id = R.id.edt_ridgepole;
      EditText edtRidgepole = ViewBindings.findChildViewById(rootView, id);
      if (edtRidgepole == null) {
        break missingId;
      }

      id = R.id.edt_search_word;
      EditText edtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWord == null) {
        break missingId;
      }

      id = R.id.edt_unit;
      EditText edtUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtUnit == null) {
        break missingId;
      }

      id = R.id.layout_door;
      LinearLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoor == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.list_business;
      ListView listBusiness = ViewBindings.findChildViewById(rootView, id);
      if (listBusiness == null) {
        break missingId;
      }

      id = R.id.list_community;
      ListView listCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listCommunity == null) {
        break missingId;
      }

      id = R.id.list_district;
      ListView listDistrict = ViewBindings.findChildViewById(rootView, id);
      if (listDistrict == null) {
        break missingId;
      }

      id = R.id.list_searched_community;
      ListView listSearchedCommunity = ViewBindings.findChildViewById(rootView, id);
      if (listSearchedCommunity == null) {
        break missingId;
      }

      id = R.id.list_searched_repple;
      ListView listSearchedRepple = ViewBindings.findChildViewById(rootView, id);
      if (listSearchedRepple == null) {
        break missingId;
      }

      id = R.id.list_searched_room;
      ListView listSearchedRoom = ViewBindings.findChildViewById(rootView, id);
      if (listSearchedRoom == null) {
        break missingId;
      }

      id = R.id.list_searched_unit;
      ListView listSearchedUnit = ViewBindings.findChildViewById(rootView, id);
      if (listSearchedUnit == null) {
        break missingId;
      }

      id = R.id.txt_communities;
      TextView txtCommunities = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunities == null) {
        break missingId;
      }

      // txt_confirm and txt_reset are IDs that other layouts use as well, but findChildViewById
      // looks only under this rootView, so each binding gets the instances from its own tree.
      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_num_type;
      TextView txtNumType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumType == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // viewBlank is declared as plain View, so any widget type with this ID passes the lookup.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty children are found, so a root
      // of another type throws ClassCastException rather than the missing-view error.
      return new HouseCommunityFilterLayoutBinding((LinearLayout) rootView, edtCommunityName,
          edtDoor, edtFloor, edtRidgepole, edtSearchWord, edtUnit, layoutDoor, layoutOption,
          listBusiness, listCommunity, listDistrict, listSearchedCommunity, listSearchedRepple,
          listSearchedRoom, listSearchedUnit, txtCommunities, txtConfirm, txtNumType, txtReset,
          viewBlank);
    }
    // getResourceName turns the integer ID into package:id/entry text, so the message reads like
    // Missing required view with ID: package:id/list_business.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
