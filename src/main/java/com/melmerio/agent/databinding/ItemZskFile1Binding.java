/*
 * Binds the item_zsk_file1 layout: two image views and a name text view under a LinearLayout root.
 * Inflating goes through bind, which finds the children in the order delete, img, name. It builds
 * the holder only when all three exist. Because the fields are final and non-null, code that uses
 * the holder can read them directly.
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

public final class ItemZskFile1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private ItemZskFile1Binding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZskFile1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZskFile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for layout parameters. It is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zsk_file1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZskFile1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a lookup fails, the remaining lookups and the constructor are skipped, and execution
    // continues after this block. For example, a missing img leaves name unchecked.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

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

      // Casting the root assumes item_zsk_file1 has a LinearLayout at its top. Any other root type
      // causes ClassCastException here.
      return new ItemZskFile1Binding((LinearLayout) rootView, delete, img, name);
    }
    // The exception message appends the resource name of the id that failed, so a layout and
    // binding that disagree can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
