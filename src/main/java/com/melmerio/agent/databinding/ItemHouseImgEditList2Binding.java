/*
 * Binds the item_house_img_edit_list2 layout: a LinearLayout root that holds a NoScrollGridView,
 * two LinearLayouts named line1 and line2, and four TextViews. inflate creates the view and calls
 * bind. bind resolves the seven ids in a fixed order, starting with gv_image, and builds the
 * binding only when each one is present.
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
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * The constructor is private, so only bind creates instances, and each reference is final.
 */
public final class ItemHouseImgEditList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvImage;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView roomdes;

  @NonNull
  public final TextView roominfo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTitle;

  private ItemHouseImgEditList2Binding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvImage, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull TextView roomdes, @NonNull TextView roominfo, @NonNull TextView txtSize,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gvImage = gvImage;
    this.line1 = line1;
    this.line2 = line2;
    this.roomdes = roomdes;
    this.roominfo = roominfo;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImgEditList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that match the container. Attach stays false so
    // the returned view is always the item root.
    View root = inflater.inflate(R.layout.item_house_img_edit_list2, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditList2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gv_image;
      // The result is cast to NoScrollGridView on assignment, so a view of any other class under
      // gv_image throws ClassCastException instead of reaching the missing-view path.
      NoScrollGridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.roomdes;
      TextView roomdes = ViewBindings.findChildViewById(rootView, id);
      if (roomdes == null) {
        break missingId;
      }

      id = R.id.roominfo;
      TextView roominfo = ViewBindings.findChildViewById(rootView, id);
      if (roominfo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHouseImgEditList2Binding((LinearLayout) rootView, gvImage, line1, line2,
          roomdes, roominfo, txtSize, txtTitle);
    }
    // When gv_image through roominfo are found but txt_size is not, id is R.id.txt_size and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
