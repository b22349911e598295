/*
 * Gives typed access to the views of the activity_slfy layout. inflate() builds the tree, and
 * bind() finds five required children by ID, turning the included title view into a nested
 * CommonTitleBinding. The result is returned only if every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DropDownMenuHouse;

public final class ActivitySlfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenuHouse filterMenu;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout linesearch;

  @NonNull
  public final CommonTitleBinding tl;

  @NonNull
  public final TextView txt;

  private ActivitySlfyBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenuHouse filterMenu, @NonNull GridView grid,
      @NonNull LinearLayout linesearch, @NonNull CommonTitleBinding tl, @NonNull TextView txt) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.grid = grid;
    this.linesearch = linesearch;
    this.tl = tl;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done by hand below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlfyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in ID name order (filter_menu, grid, linesearch, tl, txt), and each one
    // stops at its first null. Because id is updated before each lookup, a break always reports
    // the view that was not found.
    missingId: {
      id = R.id.filter_menu;
      DropDownMenuHouse filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.linesearch;
      LinearLayout linesearch = ViewBindings.findChildViewById(rootView, id);
      if (linesearch == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The nested binding is created before txt is checked, so it is built even when the txt
      // lookup then fails.
      CommonTitleBinding binding_tl = CommonTitleBinding.bind(tl);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySlfyBinding((LinearLayout) rootView, filterMenu, grid, linesearch,
          binding_tl, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
