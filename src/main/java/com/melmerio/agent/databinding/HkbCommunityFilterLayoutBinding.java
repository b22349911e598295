/*
 * Binds the hkb_community_filter_layout layout. inflate builds the tree and may attach it to a
 * parent, and bind fetches six children in a fixed order (layout_option, list_business,
 * list_district, txt_confirm, txt_reset and view_blank), keeping them with the LinearLayout root.
 * Each lookup reuses the id variable, so a failure names the first missing view and the rest are
 * not looked up. Callers reach the two lists, the two text views and the option and blank views
 * through public final fields.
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

public final class HkbCommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ListView listBusiness;

  @NonNull
  public final ListView listDistrict;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final View viewBlank;

  private HkbCommunityFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOption, @NonNull ListView listBusiness,
      @NonNull ListView listDistrict, @NonNull TextView txtConfirm, @NonNull TextView txtReset,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.listBusiness = listBusiness;
    this.listDistrict = listDistrict;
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
  public static HkbCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbCommunityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the returned view is this layout's root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.hkb_community_filter_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbCommunityFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.list_district;
      ListView listDistrict = ViewBindings.findChildViewById(rootView, id);
      if (listDistrict == null) {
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

      // view_blank is looked up as a plain View, so any widget type with that id satisfies it.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all six were found; the root must be a LinearLayout or the cast throws.
      return new HkbCommunityFilterLayoutBinding((LinearLayout) rootView, layoutOption, listBusiness,
          listDistrict, txtConfirm, txtReset, viewBlank);
    }
    // For example, if only txt_reset is absent, the message ends with id/txt_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
