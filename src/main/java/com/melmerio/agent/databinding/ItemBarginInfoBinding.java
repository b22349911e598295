/*
 * Binds the item_bargin_info layout to four typed child views named go, line, type and value.
 * inflate builds the tree and passes its root to bind. bind resolves all four ids before building
 * an instance and otherwise throws a NullPointerException with the first missing id's resource
 * name.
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

/**
 * Fields are final and non-null once an instance exists.
 */
public final class ItemBarginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView go;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private ItemBarginInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView go,
      @NonNull LinearLayout line, @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.go = go;
    this.line = line;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true, in which case it
   * must be non-null for addView.
   */
  @NonNull
  public static ItemBarginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bargin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks go, line, type and value in that order; with line and value both missing, the message
   * names line. A root that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static ItemBarginInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemBarginInfoBinding((LinearLayout) rootView, go, line, type, value);
    }
    // Converts the integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
