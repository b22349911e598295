/*
 * Inflates the activity_qudao_list layout, or wraps an already inflated copy of it, and exposes
 * its LinearLayout root together with the filter_menu and searchqd children as final fields. Both
 * inflate overloads end in bind, which looks up each child by id and is the only path to the
 * private constructor, so a returned binding always holds non-null views.
 */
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

public final class ActivityQudaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenuBargain filterMenu;

  @NonNull
  public final TextView searchqd;

  private ActivityQudaoListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenuBargain filterMenu, @NonNull TextView searchqd) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.searchqd = searchqd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQudaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQudaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the view;
    // attaching is left to the addView call below so it happens only when requested.
    View root = inflater.inflate(R.layout.activity_qudao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQudaoListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first child that was not found.
    missingId: {
      id = R.id.filter_menu;
      DropDownMenuBargain filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.searchqd;
      TextView searchqd = ViewBindings.findChildViewById(rootView, id);
      if (searchqd == null) {
        break missingId;
      }

      return new ActivityQudaoListBinding((LinearLayout) rootView, filterMenu, searchqd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
