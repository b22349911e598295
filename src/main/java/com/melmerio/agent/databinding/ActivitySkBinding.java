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

/**
 * Binds activity_sk: a LinearLayout root with one required DropDownMenu under filter_menu.
 */
public final class ActivitySkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu filterMenu;

  private ActivitySkBinding(@NonNull LinearLayout rootView, @NonNull DropDownMenu filterMenu) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed. A missing view raises the same message the
    // other bindings use.
    int id = R.id.filter_menu;
    DropDownMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
    if (filterMenu == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivitySkBinding((LinearLayout) rootView, filterMenu);
  }
}
