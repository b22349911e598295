/*
 * Binds the fragment_schedule2 layout, a LinearLayout root holding a single required DropDownMenu
 * with id filter_menu. inflate builds the tree and calls bind, which returns a binding or throws a
 * NullPointerException naming filter_menu.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenu;

public final class FragmentSchedule2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  private FragmentSchedule2Binding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu filterMenu) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root rather than parent. The manual addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedule2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.filter_menu;
      // This is the only lookup, so reaching the throw means filter_menu is absent below the root,
      // or the view under that id is not a DropDownMenu and the assignment throws
      // ClassCastException.
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSchedule2Binding((LinearLayout) rootView, filterMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
