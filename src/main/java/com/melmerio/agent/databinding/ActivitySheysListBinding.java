package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenuBargain;

/**
 * Binds activity_sheys_list: a LinearLayout root with a required DropDownMenuBargain under
 * filter_menu and a required TextView searchlp.
 */
public final class ActivitySheysListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenuBargain filterMenu;

  @NonNull
  public final TextView searchlp;

  private ActivitySheysListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenuBargain filterMenu, @NonNull TextView searchlp) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.searchlp = searchlp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. Parent only supplies layout params and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sheys_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheysListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_menu;
      // In this layout filter_menu must be a DropDownMenuBargain. ActivitySkBinding binds the same
      // id as a DropDownMenu, so the two widgets are not interchangeable.
      DropDownMenuBargain filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      return new ActivitySheysListBinding((LinearLayout) rootView, filterMenu, searchlp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
