/*
 * Binds the department_type_layout tree, whose only bound child is a ListView, to a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind either returns both views wrapped in
 * one object or throws naming the absent list ID.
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

public final class DepartmentTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child view this binding exposes, resolved by the ID departmenttypeList.
   */
  @NonNull
  public final ListView departmenttypeList;

  private DepartmentTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView departmenttypeList) {
    this.rootView = rootView;
    this.departmenttypeList = departmenttypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent for layout params only. The root is attached by addView below if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.department_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With a single lookup, leaving this block can only mean departmenttypeList was not found.
    missingId: {
      id = R.id.departmenttypeList;
      ListView departmenttypeList = ViewBindings.findChildViewById(rootView, id);
      if (departmenttypeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new DepartmentTypeLayoutBinding((LinearLayout) rootView, departmenttypeList);
    }
    // Resolves the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
