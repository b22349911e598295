/*
 * Binds the item_vr_photo1 layout. inflate builds the tree, then bind resolves checkmark, image
 * and text by id in that order. It stops at the first absent view with a NullPointerException
 * naming it. The line field is the root itself, so line and getRoot() return the same
 * LinearLayout.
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

public final class ItemVrPhoto1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView text;

  private ItemVrPhoto1Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkmark,
      @NonNull ImageView image, @NonNull LinearLayout line, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.image = image;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrPhoto1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrPhoto1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it without adding
    // the view. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vr_photo1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrPhoto1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup happens here, so line can never cause a missing-view error. It fails only when
      // the root is not a LinearLayout.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemVrPhoto1Binding((LinearLayout) rootView, checkmark, image, line, text);
    }
    // id still holds the last id tried, which is the one that came back null. For a missing text
    // view the message ends in com.melmerio.agent:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
