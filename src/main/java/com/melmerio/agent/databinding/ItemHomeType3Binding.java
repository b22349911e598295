/*
 * Binds the item_home_type3 layout to typed views: a LinearLayout root, also exposed as llContent,
 * plus an image and two text views. Both inflate methods finish in bind, which walks the children
 * by id in a set order. It throws a NullPointerException naming the first missing one, and
 * otherwise returns an instance holding all of them. The fields and lookups match item_home_type1
 * and item_home_type; only the layout resource differs.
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

public final class ItemHomeType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Assigned the root itself in bind, so it never differs from getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView scheduleBadge;

  @NonNull
  public final TextView type;

  private ItemHomeType3Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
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
  public static ItemHomeType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment; the root keeps unresolved layout parameters until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeType3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before searching, so a failed search leaves id naming that view;
    // with img found and scheduleBadge absent, the error names scheduleBadge.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Root taken by cast because the child search skips the root; a root of another type throws
      // ClassCastException instead of the missing-view error.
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

      return new ItemHomeType3Binding((LinearLayout) rootView, img, llContent, scheduleBadge, type);
    }
    // Resolves the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
