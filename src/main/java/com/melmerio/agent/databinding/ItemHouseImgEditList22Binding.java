/*
 * Provides typed references for the item_house_img_edit_list22 layout: a LinearLayout root plus
 * seven required descendants, namely a FrameLayout named frame, four ImageViews and two TextViews.
 * Both inflate overloads produce the root and call bind. bind looks up the seven ids in
 * declaration order and returns a binding only when none is missing, throwing otherwise.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHouseImgEditList22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView tuku;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTitle;

  private ItemHouseImgEditList22Binding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull FrameLayout frame, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView tuku, @NonNull TextView txtSize, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.frame = frame;
    this.image1 = image1;
    this.image2 = image2;
    this.tuku = tuku;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container; the root gets no parent layout params.
   */
  @NonNull
  public static ItemHouseImgEditList22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImgEditList22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the branch below, so the
    // method still returns this item's root.
    View root = inflater.inflate(R.layout.item_house_img_edit_list22, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImgEditList22Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.frame;
      // The generic lookup is cast to FrameLayout on assignment. A view of another type under this
      // id throws ClassCastException instead of taking the missing-view path.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tuku;
      ImageView tuku = ViewBindings.findChildViewById(rootView, id);
      if (tuku == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHouseImgEditList22Binding((LinearLayout) rootView, delete, frame, image1,
          image2, tuku, txtSize, txtTitle);
    }
    // If, say, delete and frame are found but image1 is not, id is R.id.image1 and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
