/*
 * Wraps the bussiness_type_layout view tree, whose LinearLayout root must contain a ListView with
 * id businesstypeList. inflate creates the tree, and bind looks the list up, returning the binding
 * or throwing NullPointerException when the list is absent.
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

public final class BussinessTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView businesstypeList;

  private BussinessTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView businesstypeList) {
    this.rootView = rootView;
    this.businesstypeList = businesstypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value stays the inflated root that bind needs.
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bussiness_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.businesstypeList;
      ListView businesstypeList = ViewBindings.findChildViewById(rootView, id);
      if (businesstypeList == null) {
        break missingId;
      }

      // With a single required view, the labelled block has only one exit. The cast requires the
      // layout's root to be a LinearLayout.
      return new BussinessTypeLayoutBinding((LinearLayout) rootView, businesstypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
