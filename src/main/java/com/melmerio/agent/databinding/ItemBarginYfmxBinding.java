/*
 * Gives typed access to the four TextViews of the item_bargin_yfmx layout. inflate builds the tree
 * and passes its root to bind, which finds each view by ID and throws a NullPointerException with
 * the resource name of the first one missing.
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

public final class ItemBarginYfmxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ce;

  @NonNull
  public final TextView sfje;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView yfje;

  private ItemBarginYfmxBinding(@NonNull LinearLayout rootView, @NonNull TextView ce,
      @NonNull TextView sfje, @NonNull TextView type, @NonNull TextView yfje) {
    this.rootView = rootView;
    this.ce = ce;
    this.sfje = sfje;
    this.type = type;
    this.yfje = yfje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarginYfmxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarginYfmxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, which calls addView on parent and so needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bargin_yfmx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarginYfmxBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    // A break exits with id still holding the ID just searched, so the first missing view in the
    // order ce, sfje, type, yfje is the one reported.
    missingId: {
      id = R.id.ce;
      TextView ce = ViewBindings.findChildViewById(rootView, id);
      if (ce == null) {
        break missingId;
      }

      id = R.id.sfje;
      TextView sfje = ViewBindings.findChildViewById(rootView, id);
      if (sfje == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.yfje;
      TextView yfje = ViewBindings.findChildViewById(rootView, id);
      if (yfje == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException rather than
      // the missing-view error.
      return new ItemBarginYfmxBinding((LinearLayout) rootView, ce, sfje, type, yfje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
