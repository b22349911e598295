/*
 * Binds the gj_type_layout layout. inflate creates its views and may attach them to a parent, then
 * bind locates the typelist ListView and keeps it alongside the LinearLayout root for callers.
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

public final class GjTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView typelist;

  private GjTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView typelist) {
    this.rootView = rootView;
    this.typelist = typelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gj_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.typelist;
      ListView typelist = ViewBindings.findChildViewById(rootView, id);
      if (typelist == null) {
        break missingId;
      }

      // Built only once typelist was found, so the field is never null; a root that is not a
      // LinearLayout throws ClassCastException.
      return new GjTypeLayoutBinding((LinearLayout) rootView, typelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing list raises NullPointerException rather than returning null, so callers need no
    // null checks on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
