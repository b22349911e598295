/*
 * Binds the item_cygj layout: a LinearLayout root containing a LinearLayout line1, an ImageView sl
 * and a TextView txt. bind checks them in that order and builds the holder only when all three
 * exist.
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

public final class ItemCygjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final ImageView sl;

  @NonNull
  public final TextView txt;

  private ItemCygjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull ImageView sl, @NonNull TextView txt) {
    this.rootView = rootView;
    this.line1 = line1;
    this.sl = sl;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCygjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCygjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params at this point. Adding the view to it is
    // handled by the flag check just after.
    View root = inflater.inflate(R.layout.item_cygj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCygjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // line1 is a child found by ID, not the root, so it is a separate LinearLayout nested inside
      // rootView.
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sl;
      ImageView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Needs rootView itself to be a LinearLayout; any other root type throws ClassCastException
      // on this cast.
      return new ItemCygjBinding((LinearLayout) rootView, line1, sl, txt);
    }
    // Reached only through a break, with id set to whichever of line1, sl or txt was null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
