/*
 * Binds the fragment_sale_house layout, a LinearLayout root with a DropDownMenu1 under filter_menu
 * and a TextView searchlp. bind checks filter_menu and then searchlp, and throws naming the first
 * one absent. The inflate overloads only build the tree and delegate to bind.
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
import com.melmerio.agent.widget.DropDownMenu1;

public final class FragmentSaleHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu1 filterMenu;

  @NonNull
  public final TextView searchlp;

  private FragmentSaleHouseBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu1 filterMenu, @NonNull TextView searchlp) {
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
  public static FragmentSaleHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached, so that the root, not
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_sale_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleHouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.filter_menu;
      // Here filter_menu is typed DropDownMenu1, unlike the DropDownMenuHouse in the rent and
      // sale1 bindings. A layout with another class under this id throws ClassCastException at
      // this assignment.
      DropDownMenu1 filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentSaleHouseBinding((LinearLayout) rootView, filterMenu, searchlp);
    }
    // id is whichever of filter_menu or searchlp was tried last, that is, the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
