/*
 * Holds typed references to the grid and title views of one item_vr_img_edit_list layout. Either
 * inflate method builds the view tree and hands it to bind. bind looks up each required child by
 * id and throws a NullPointerException naming the first one it cannot find. bind can also be
 * called directly on a root that was inflated elsewhere.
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

public final class ItemVrImgEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvImage;

  @NonNull
  public final TextView title;

  private ItemVrImgEditListBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.gvImage = gvImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrImgEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrImgEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching happens
    // separately below and only on request, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.item_vr_img_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrImgEditListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.gv_image;
      NoScrollGridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ItemVrImgEditListBinding((LinearLayout) rootView, gvImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
