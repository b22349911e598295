/*
 * Wraps the activity_dhzj_list layout so callers reach its filter menu, image and included blue
 * title bar through typed final fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves all three required views and the
 * nested title binding, or throws naming the first id it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenuBargain;

public final class ActivityDhzjListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenuBargain filterMenu;

  @NonNull
  public final ImageView imgdhzj;

  @NonNull
  public final CommonTitleBlueBinding stausTitle;

  private ActivityDhzjListBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenuBargain filterMenu, @NonNull ImageView imgdhzj,
      @NonNull CommonTitleBlueBinding stausTitle) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.imgdhzj = imgdhzj;
    this.stausTitle = stausTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDhzjListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDhzjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout params; attaching happens on the next line only when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dhzj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDhzjListBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that just failed; with filter_menu found and imgdhzj
    // absent, the exception message ends in the resource name of imgdhzj.
    missingId: {
      id = R.id.filter_menu;
      DropDownMenuBargain filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.imgdhzj;
      ImageView imgdhzj = ViewBindings.findChildViewById(rootView, id);
      if (imgdhzj == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBlueBinding binding_stausTitle = CommonTitleBlueBinding.bind(stausTitle);

      return new ActivityDhzjListBinding((LinearLayout) rootView, filterMenu, imgdhzj,
          binding_stausTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
