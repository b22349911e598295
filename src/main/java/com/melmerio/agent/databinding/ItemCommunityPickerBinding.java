/*
 * Binds the item_community_picker layout: four TextViews under a LinearLayout root. inflate builds
 * the tree, and bind checks txtAddress, txtCommunityName, txtDistrict and txtHouseNum in that
 * order. The first absent view aborts the bind with a NullPointerException naming it.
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

public final class ItemCommunityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtHouseNum;

  private ItemCommunityPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAddress,
      @NonNull TextView txtCommunityName, @NonNull TextView txtDistrict,
      @NonNull TextView txtHouseNum) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtCommunityName = txtCommunityName;
    this.txtDistrict = txtDistrict;
    this.txtHouseNum = txtHouseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. With true, the inflater would
    // return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_community_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds these IDs, such as one inflated elsewhere. It searches
   * the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ItemCommunityPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_community_name;
      TextView txtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityName == null) {
        break missingId;
      }

      id = R.id.txt_district;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      // txtHouseNum is checked last, so every earlier view is known to be present when this lookup
      // fails.
      id = R.id.txt_house_num;
      TextView txtHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseNum == null) {
        break missingId;
      }

      // Fields are assigned once here and are final, so pointing a holder at another view means
      // calling bind again for a new instance.
      return new ItemCommunityPickerBinding((LinearLayout) rootView, txtAddress, txtCommunityName,
          txtDistrict, txtHouseNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
