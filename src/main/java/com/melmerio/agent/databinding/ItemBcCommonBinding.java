/*
 * Binds the item_bc_common layout, a LinearLayout root with three TextViews, so callers can set
 * data1, data2 and type directly instead of searching by id. Both inflate overloads end in bind,
 * and bind can also be called on its own with a tree that was inflated elsewhere.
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

@SuppressWarnings("ALL")
public final class ItemBcCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView type;

  private ItemBcCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull TextView data2, @NonNull TextView type) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBcCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the layout's root element, so
    // the container that later receives the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBcCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bc_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBcCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in field order, and the first null leaves its id in id and skips the
    // constructor. The code after this block turns that id into a resource name for the exception,
    // in the form package:id/entry.
    missingId: {
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemBcCommonBinding((LinearLayout) rootView, data1, data2, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
