/*
 * Binds the item_hkbfx_bl layout, a LinearLayout root holding one ProgressBar with id
 * firstProgress. inflate builds the view tree and passes its root to bind, which either wraps both
 * views in a new binding or throws naming the missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemHkbfxBlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar firstProgress;

  private ItemHkbfxBlBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar firstProgress) {
    this.rootView = rootView;
    this.firstProgress = firstProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbfxBlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbfxBlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the code adds the root
    // itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hkbfx_bl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbfxBlBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstProgress;
      // Assigning to ProgressBar means a view of another class at firstProgress throws
      // ClassCastException, not the missing-view exception.
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      return new ItemHkbfxBlBinding((LinearLayout) rootView, firstProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
