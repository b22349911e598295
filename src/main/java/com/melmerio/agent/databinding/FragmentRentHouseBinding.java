/*
 * Maps the fragment_rent_house layout onto four typed fields under a LinearLayout root: a
 * DropDownMenuHouse, a LinearLayout and two TextViews. inflate creates the tree, and bind looks up
 * filter_menu, ll_selectedNum, searchlp and selectedNum in that order. bind builds the binding
 * only when all four exist; otherwise it throws naming the first one missing.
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
import com.melmerio.agent.widget.DropDownMenuHouse;

public final class FragmentRentHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenuHouse filterMenu;

  @NonNull
  public final LinearLayout llSelectedNum;

  @NonNull
  public final TextView searchlp;

  @NonNull
  public final TextView selectedNum;

  /**
   * The constructor is private and bind is its only caller, so every argument has already been
   * checked for null.
   */
  private FragmentRentHouseBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenuHouse filterMenu, @NonNull LinearLayout llSelectedNum,
      @NonNull TextView searchlp, @NonNull TextView selectedNum) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.llSelectedNum = llSelectedNum;
    this.searchlp = searchlp;
    this.selectedNum = selectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent while still
    // applying parent's layout params. Attaching happens manually below, only when requested.
    View root = inflater.inflate(R.layout.fragment_rent_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentHouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.filter_menu;
      DropDownMenuHouse filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      // R.id.ll_selectedNum is a separate id from R.id.selectedNum, which is checked two steps
      // later; a layout with only one of them still fails.
      id = R.id.ll_selectedNum;
      LinearLayout llSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedNum == null) {
        break missingId;
      }

      id = R.id.searchlp;
      TextView searchlp = ViewBindings.findChildViewById(rootView, id);
      if (searchlp == null) {
        break missingId;
      }

      id = R.id.selectedNum;
      TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedNum == null) {
        break missingId;
      }

      return new FragmentRentHouseBinding((LinearLayout) rootView, filterMenu, llSelectedNum,
          searchlp, selectedNum);
    }
    // For example, if filter_menu and ll_selectedNum exist but searchlp does not, id is
    // R.id.searchlp here and selectedNum is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
