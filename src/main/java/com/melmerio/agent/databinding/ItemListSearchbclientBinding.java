/*
 * Provides the views of the item_list_searchbclient layout: four TextViews and the LinearLayout
 * root, which is stored both as rootView and as line. bind resolves gender first, casts the root,
 * then resolves name, shuxing and type. It returns a binding only when all are found and otherwise
 * throws with the missing id's name.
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

public final class ItemListSearchbclientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gender;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shuxing;

  @NonNull
  public final TextView type;

  private ItemListSearchbclientBinding(@NonNull LinearLayout rootView, @NonNull TextView gender,
      @NonNull LinearLayout line, @NonNull TextView name, @NonNull TextView shuxing,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.gender = gender;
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
  public static ItemListSearchbclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchbclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_searchbclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root cast follows the gender lookup, so a missing gender is reported before a
   * non-LinearLayout root would raise ClassCastException.
   */
  @NonNull
  public static ItemListSearchbclientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The root layout doubles as the "line" view.
      LinearLayout root = (LinearLayout) rootView;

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

      // The argument order matches the constructor: root fills rootView, then gender, then root
      // again for line.
      return new ItemListSearchbclientBinding(root, gender, root, name, shuxing, type);
    }
    // id still holds the last value assigned, which is one of gender, name, shuxing or type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
