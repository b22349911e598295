/*
 * Binds the item_house_img_edit_grid3 layout, which needs only one child, a photo ImageView, under
 * a FrameLayout root. inflate builds the layout and passes its root to bind. bind either returns
 * the binding or throws naming imgView_photo.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHouseImgEditGrid3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgViewPhoto;

  private ItemHouseImgEditGrid3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgViewPhoto) {
    this.rootView = rootView;
    this.imgViewPhoto = imgViewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImgEditGrid3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditGrid3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent below, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_house_img_edit_grid3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditGrid3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the throw below can only report imgView_photo.
      id = R.id.imgView_photo;
      ImageView imgViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the photo view is found, so a wrong root type with a
      // missing child reports the missing child.
      return new ItemHouseImgEditGrid3Binding((FrameLayout) rootView, imgViewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
