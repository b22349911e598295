/*
 * Binds the dialog_district_selector layout: cancel and confirm texts, multi-choice and
 * single-choice containers, an option ListView, and three WheelView widgets for district, business
 * and community. bind resolves the children by id, but lyMyinfoChangeaddress is taken from the
 * root itself, so it and getRoot return the same LinearLayout. A binding is returned only once
 * every child lookup has succeeded; otherwise bind throws naming the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.wheel.views.WheelView;

public final class DialogDistrictSelectorBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView btnMyinfoCancel;

  @NonNull public final TextView btnMyinfoSure;

  @NonNull public final LinearLayout layoutMultiChoice;

  @NonNull public final LinearLayout layoutSingleChoice;

  @NonNull public final ListView listOption;

  /**
   * Points to the same object as rootView, because bind passes the root for both; it is not a
   * separate child view.
   */
  @NonNull public final LinearLayout lyMyinfoChangeaddress;

  @NonNull public final WheelView wvBusiness;

  @NonNull public final WheelView wvCommunity;

  @NonNull public final WheelView wvDistrict;

  private DialogDistrictSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull LinearLayout layoutMultiChoice, @NonNull LinearLayout layoutSingleChoice,
      @NonNull ListView listOption, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull WheelView wvBusiness, @NonNull WheelView wvCommunity,
      @NonNull WheelView wvDistrict) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.layoutMultiChoice = layoutMultiChoice;
    this.layoutSingleChoice = layoutSingleChoice;
    this.listOption = listOption;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.wvBusiness = wvBusiness;
    this.wvCommunity = wvCommunity;
    this.wvDistrict = wvDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistrictSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistrictSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; when attachToParent is true the next line adds the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_district_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistrictSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Eight children are searched in order, from btn_myinfo_cancel to wv_district; the first one
    // absent ends the block with its id in id.
    missingId: {
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      id = R.id.layout_multi_choice;
      LinearLayout layoutMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiChoice == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      id = R.id.list_option;
      ListView listOption = ViewBindings.findChildViewById(rootView, id);
      if (listOption == null) {
        break missingId;
      }

      // The root layout itself carries this id.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      // The root step just above skips ViewBindings.findChildViewById, which looks only below the
      // root and so could not match the root's own id; that step sets no id and has no null check,
      // so it can never be the one the error names, and the chain resumes here.
      id = R.id.wv_business;
      WheelView wvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (wvBusiness == null) {
        break missingId;
      }

      id = R.id.wv_community;
      WheelView wvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (wvCommunity == null) {
        break missingId;
      }

      id = R.id.wv_district;
      WheelView wvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (wvDistrict == null) {
        break missingId;
      }

      // rootView is cast twice and handed to both the root and lyMyinfoChangeaddress parameters; a
      // root of any other type fails the first cast with ClassCastException.
      return new DialogDistrictSelectorBinding((LinearLayout) rootView, btnMyinfoCancel,
          btnMyinfoSure, layoutMultiChoice, layoutSingleChoice, listOption, lyMyinfoChangeaddress,
          wvBusiness, wvCommunity, wvDistrict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
