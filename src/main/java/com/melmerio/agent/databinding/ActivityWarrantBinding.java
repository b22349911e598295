/*
 * Wraps the activity_warrant layout. bind finds a DropDownMenu and the layout_title section, wraps
 * that section in a CommonTitleBinding, and stores both with the LinearLayout root. Callers go
 * through layoutTitle for anything inside that section rather than through fields on this class.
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

public final class ActivityWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  /**
   * Holds a nested binding rather than a View. It is created in bind from the child with ID
   * layout_title.
   */
  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivityWarrantBinding(@NonNull LinearLayout rootView, @NonNull DropDownMenu filterMenu,
      @NonNull CommonTitleBinding layoutTitle) {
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
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root, not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.filter_menu;
      DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only its presence is checked here. The nested binding is
      // built from it on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never passes null to
      // CommonTitleBinding.bind. Any exception that call throws propagates unchanged instead of
      // producing this method's missing-ID message.
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      return new ActivityWarrantBinding((LinearLayout) rootView, filterMenu, binding_layoutTitle);
    }
    // If filter_menu is absent, the block exits on its first check, id holds R.id.filter_menu, and
    // the message ends in ":id/filter_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
