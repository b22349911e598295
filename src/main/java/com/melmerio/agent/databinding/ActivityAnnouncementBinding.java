/*
 * Binds the activity_announcement layout: inflate creates the view tree, and bind pulls out a
 * DropDownMenu and an included title layout, which it wraps through CommonTitleBinding.bind. The
 * result exposes the menu directly and the title as a nested binding, under a LinearLayout root.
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

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included title is looked up as a plain View because its typed wrapper comes from
      // CommonTitleBinding.bind on the next line. That call runs only after the null check, and
      // anything it throws passes through uncaught.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      return new ActivityAnnouncementBinding((LinearLayout) rootView, filterMenu,
          binding_layoutTitle);
    }
    // Reached only via break, naming either filter_menu or layout_title as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
