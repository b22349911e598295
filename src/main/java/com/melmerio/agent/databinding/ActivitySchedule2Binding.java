/*
 * Binds the activity_schedule2 layout, rooted at a LinearLayout, which holds a DropDownMenu and an
 * included title section. bind finds filter_menu first, then layout_title, and wraps the latter in
 * its own CommonTitleBinding. Callers therefore reach the title's views through layoutTitle rather
 * than through a raw View.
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

public final class ActivitySchedule2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  /**
   * Holds the nested binding built from the layout_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivitySchedule2Binding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu filterMenu, @NonNull CommonTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedule2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      // Because filter_menu is checked first, a layout that lacks both views reports filter_menu.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Called only after layout_title is found and before the constructor, so anything it throws
      // propagates out of this bind with no ActivitySchedule2Binding created.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      return new ActivitySchedule2Binding((LinearLayout) rootView, filterMenu,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
