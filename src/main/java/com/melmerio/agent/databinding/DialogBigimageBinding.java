/*
 * Maps the dialog_bigimage layout, rooted at a RelativeLayout, to two ImageViews and a TextView.
 * inflate builds the tree and passes its root to bind. bind looks the children up by ID in order
 * and either builds the binding or throws with the resource name of the first missing one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogBigimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBigimage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSelect;

  /**
   * ivBigimage and ivClose are both ImageViews, so swapping their positions here or in bind's call
   * would compile and bind each field to the other view.
   */
  private DialogBigimageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBigimage,
      @NonNull ImageView ivClose, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivBigimage = ivBigimage;
    this.ivClose = ivClose;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root's LayoutParams fit
    // parent. Any attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bigimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigimageBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id still set to it: if iv_close and tv_select are
    // both absent, iv_close is named.
    missingId: {
      id = R.id.iv_bigimage;
      ImageView ivBigimage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigimage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed and for getRoot's narrowed
      // return type to hold.
      return new DialogBigimageBinding((RelativeLayout) rootView, ivBigimage, ivClose, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
