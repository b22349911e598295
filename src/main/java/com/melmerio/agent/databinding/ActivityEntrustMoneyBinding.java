/*
 * Ties the views of the activity_entrust_money layout to a DropDownMenu field and to a
 * CommonTitleBinding built from the included layout_title view. Both inflate methods end in bind,
 * which checks filter_menu and then layout_title. bind creates an instance only when both are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityEntrustMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivityEntrustMoneyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEntrustMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that it returns the layout root and not parent, then adds the
   * root by hand when asked. attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityEntrustMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entrust_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the failing id out of the block. If both views are missing, only filter_menu
    // is reported, because layout_title is never looked up.
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layout_title = ViewBindings.findChildViewById(rootView, id);
      if (layout_title == null) {
        break missingId;
      }
      CommonTitleBinding layoutTitle = CommonTitleBinding.bind(layout_title);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEntrustMoneyBinding((LinearLayout) rootView, filterMenu, layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
