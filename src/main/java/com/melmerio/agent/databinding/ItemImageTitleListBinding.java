/*
 * Inflates or binds the item_image_title_list layout, giving typed access to its LinearLayout
 * root, the ImageView imgSelect and the TextView txtTitle. Every path ends in bind, which returns
 * a binding only when both children are found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemImageTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, so both view fields are always non-null.
   */
  private ItemImageTitleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTitleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_select is missing, the lookup for txt_title never runs, so only the first absence
      // is reported.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemImageTitleListBinding((LinearLayout) rootView, imgSelect, txtTitle);
    }
    // Resource name of the id whose lookup returned null, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
