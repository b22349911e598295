/*
 * Inflates or wraps the filter_type layout, checks that it holds a ListView with id type_list, and
 * exposes that list plus the root LinearLayout. Both inflate overloads delegate to bind, so both
 * paths apply the same check.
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

public final class FilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView typeList;

  /**
   * Only bind calls this, after confirming typeList is non-null.
   */
  private FilterTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the flag alone decides attachment; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_list;
      ListView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FilterTypeBinding((LinearLayout) rootView, typeList);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
