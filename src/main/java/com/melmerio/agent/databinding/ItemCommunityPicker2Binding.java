/*
 * Binds the item_community_picker2 layout: a LinearLayout root with two TextViews. Callers either
 * inflate through this class or pass an existing view to bind. Both routes perform the same
 * lookups and produce a holder whose fields are final.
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

public final class ItemCommunityPicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCommunityName;

  private ItemCommunityPicker2Binding(@NonNull LinearLayout rootView, @NonNull TextView txtAddress,
      @NonNull TextView txtCommunityName) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtCommunityName = txtCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPicker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent; the caller must add it to a container for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPicker2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The address view is looked up before the community name, so if both are absent the error
      // names txt_address.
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

      // Construction happens only after both lookups succeed, so the final fields are never null.
      return new ItemCommunityPicker2Binding((LinearLayout) rootView, txtAddress, txtCommunityName);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not among the resources of
    // this view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
