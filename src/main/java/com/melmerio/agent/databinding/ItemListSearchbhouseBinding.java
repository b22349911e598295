/*
 * Binds the item_list_searchbhouse layout, exposing three TextViews and a line field that is the
 * root LinearLayout itself. bind casts the root up front, then looks up name, shuxing and type in
 * order. It builds the binding when all exist and otherwise throws with the first missing id's
 * resource name.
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

public final class ItemListSearchbhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shuxing;

  @NonNull
  public final TextView type;

  private ItemListSearchbhouseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull TextView name, @NonNull TextView shuxing, @NonNull TextView type) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
    this.shuxing = shuxing;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchbhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchbhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater, so the returned view
    // is always the item root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_list_searchbhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchbhouseBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "line" view.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      // If both name and type are absent, the break at the first failed lookup means name is the
      // one reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shuxing;
      TextView shuxing = ViewBindings.findChildViewById(rootView, id);
      if (shuxing == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // root is passed for both rootView and line, so the two fields alias one view.
      return new ItemListSearchbhouseBinding(root, root, name, shuxing, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
