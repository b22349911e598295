/*
 * Binds the gj_more_layout layout. inflate creates its tree and may attach it to a parent, and
 * bind fetches the typelist1 ListView under the LinearLayout root, storing both in this immutable
 * holder.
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

public final class GjMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView typelist1;

  private GjMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView typelist1) {
    this.rootView = rootView;
    this.typelist1 = typelist1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gj_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.typelist1;
      ListView typelist1 = ViewBindings.findChildViewById(rootView, id);
      if (typelist1 == null) {
        break missingId;
      }

      return new GjMoreLayoutBinding((LinearLayout) rootView, typelist1);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing list yields a
    // message ending in id/typelist1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
