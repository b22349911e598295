/*
 * Exposes the activity_bargain_list layout, whose root is a RelativeLayout, as typed fields: the
 * click Button, a DropDownMenuBargain, and the staus_title include wrapped in a
 * CommonTitleBinding. inflate builds the tree and calls bind. bind finds the three ids in order
 * and throws a NullPointerException naming the first one missing.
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

public final class ActivityBargainListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the neighbouring bindings. bind casts
   * to this type, so changing the layout's root element requires changing this type too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button click;

  @NonNull
  public final DropDownMenuBargain filterMenu;

  @NonNull
  public final CommonTitleBinding stausTitle;

  private ActivityBargainListBinding(@NonNull RelativeLayout rootView, @NonNull Button click,
      @NonNull DropDownMenuBargain filterMenu, @NonNull CommonTitleBinding stausTitle) {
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
  public static ActivityBargainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBargainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bargain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBargainListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.click;
      Button click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      // DropDownMenuBargain is the app's own widget. The view with id filter_menu must be that
      // class for this assignment to succeed.
      DropDownMenuBargain filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.staus_title;
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      // Only the wrapped binding is kept; the raw staus_title View is not stored in any field.
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      return new ActivityBargainListBinding((RelativeLayout) rootView, click, filterMenu,
          binding_stausTitle);
    }
    // Reached from any of the three breaks. id names whichever lookup failed first, for example
    // staus_title when only the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
