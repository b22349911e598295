/*
 * Binds the item_home_type1 layout, whose LinearLayout root is also exposed as llContent, to an
 * image and two text views. inflate builds the views and hands the root to bind. bind finds each
 * child by id in order, throws naming the first absent one, and otherwise returns an instance
 * holding the root and all four references.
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

public final class ItemHomeType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Filled in bind by casting the root, so it and getRoot are one object.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView scheduleBadge;

  @NonNull
  public final TextView type;

  private ItemHomeType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llContent, @NonNull TextView scheduleBadge, @NonNull TextView type) {
    this.rootView = rootView;
    this.img = img;
    this.llContent = llContent;
    this.scheduleBadge = scheduleBadge;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeType1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so if img exists but scheduleBadge does not, id is left on
    // scheduleBadge and type is never checked.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup and no id change here: the child search looks below the root, so the root is
      // taken directly by cast.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.scheduleBadge;
      TextView scheduleBadge = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBadge == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemHomeType1Binding((LinearLayout) rootView, img, llContent, scheduleBadge, type);
    }
    // Converts the id left by the break into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
