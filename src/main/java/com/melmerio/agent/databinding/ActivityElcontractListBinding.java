/*
 * Ties the views of the activity_elcontract_list layout to typed final fields: a Button, a
 * DropDownMenuBargain and an included title wrapped in CommonTitle1Binding. Both inflate methods
 * end in bind, which looks up each id under the root in turn and builds an instance only when all
 * three are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenuBargain;

public final class ActivityElcontractListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button click;

  @NonNull
  public final DropDownMenuBargain filterMenu;

  /**
   * Holds a nested binding built from the staus_title view, not the view itself.
   */
  @NonNull
  public final CommonTitle1Binding stausTitle;

  private ActivityElcontractListBinding(@NonNull RelativeLayout rootView, @NonNull Button click,
      @NonNull DropDownMenuBargain filterMenu, @NonNull CommonTitle1Binding stausTitle) {
    this.rootView = rootView;
    this.click = click;
    this.filterMenu = filterMenu;
    this.stausTitle = stausTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElcontractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root for bind. The root is
   * added by hand when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityElcontractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elcontract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElcontractListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null check leaves the block with id set to the id that failed. If filter_menu is
    // absent, for example, the staus_title lookup never runs and the exception names filter_menu.
    missingId: {
      id = R.id.click;
      Button click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      DropDownMenuBargain filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View staus_title = ViewBindings.findChildViewById(rootView, id);
      if (staus_title == null) {
        break missingId;
      }
      CommonTitle1Binding stausTitle = CommonTitle1Binding.bind(staus_title);

      // The given view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityElcontractListBinding((RelativeLayout) rootView, click, filterMenu,
          stausTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
