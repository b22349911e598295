/*
 * Wraps layout item_nhbbfz, a LinearLayout row with a TextView, an ImageView and an
 * AppCompatCheckBox, and exposes them with the root as fields. inflate builds the tree and passes
 * it to bind. bind resolves the three children in order and throws at the first one it cannot
 * find, naming its id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemNhbbfzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView imgmm;

  /**
   * Same object as rootView; it is not a separate child looked up by id.
   */
  @NonNull
  public final LinearLayout line;

  /**
   * Held as AppCompatCheckBox, so bind fails with a ClassCastException if the view with id type is
   * another kind of view.
   */
  @NonNull
  public final AppCompatCheckBox type;

  private ItemNhbbfzBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull ImageView imgmm, @NonNull LinearLayout line,
      @NonNull AppCompatCheckBox type) {
    this.rootView = rootView;
    this.data = data;
    this.imgmm = imgmm;
    this.line = line;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhbbfzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhbbfzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nhbbfz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhbbfzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.imgmm;
      ImageView imgmm = ViewBindings.findChildViewById(rootView, id);
      if (imgmm == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout fails with a
      // ClassCastException after data and imgmm were found but before type is searched. id still
      // holds R.id.imgmm at this point, but it is read only if a later lookup fails.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.type;
      AppCompatCheckBox type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemNhbbfzBinding((LinearLayout) rootView, data, imgmm, line, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
