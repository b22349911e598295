/*
 * Binds the gj_type_layout1 layout, whose single required child is the typelist1 ListView. inflate
 * builds the tree and may attach it to a parent, then bind looks the list up and stores it with
 * the LinearLayout root.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class GjTypeLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView typelist1;

  private GjTypeLayout1Binding(@NonNull LinearLayout rootView, @NonNull ListView typelist1) {
    this.rootView = rootView;
    this.typelist1 = typelist1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjTypeLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjTypeLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as this layout's root; passing parent
    // still lets the inflater apply its layout params.
    View root = inflater.inflate(R.layout.gj_type_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjTypeLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.typelist1;
      ListView typelist1 = ViewBindings.findChildViewById(rootView, id);
      if (typelist1 == null) {
        break missingId;
      }

      return new GjTypeLayout1Binding((LinearLayout) rootView, typelist1);
    }
    // Reached only via break, when typelist1 was not found; id still holds its value for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
