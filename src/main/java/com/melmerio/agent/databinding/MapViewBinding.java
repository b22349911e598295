/*
 * Binds a small layout with a LinearLayout root holding an ImageView with id img and a TextView
 * with id name. Callers inflate it through either inflate overload, or pass an existing view to
 * bind. bind requires both views, checking the image first, and throws NullPointerException naming
 * the missing id otherwise.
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

public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any ImageView or subclass under R.id.img satisfies bind.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private MapViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view detached, with no parent layout params; the caller places getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives this layout's own root. When attachToParent is true,
    // the root is attached through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the name text, so if both are missing, the exception reports
    // img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view exception.
      return new MapViewBinding((LinearLayout) rootView, img, name);
    }
    // id holds either R.id.img or R.id.name, whichever lookup returned null, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
