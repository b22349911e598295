/*
 * Holds the two children of the toast1 layout, an ImageView and a TextView under a LinearLayout
 * root. inflate creates the tree from R.layout.toast1, and bind finds image and then tips by id.
 * bind throws a NullPointerException naming the first absent child, so a returned binding never
 * has a null field.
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

public final class Toast1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tips;

  private Toast1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toast1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so nothing is attached and the root's
    // layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toast1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new Toast1Binding((LinearLayout) rootView, image, tips);
    }
    // If tips is missing, id still holds R.id.tips from the line before its lookup, so the message
    // names tips and not image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
