/*
 * Gives typed access to the adapter_building_number layout: a LinearLayout root holding a
 * TextView, tv_name, and a plain view, view_selections. inflate builds the tree and optionally
 * attaches it, and bind resolves both children, throwing NullPointerException that names the first
 * one missing.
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

public final class AdapterBuildingNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSelections;

  private AdapterBuildingNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull View viewSelections) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewSelections = viewSelections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuildingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuildingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the addView below attaches the root,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_building_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuildingNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the absent child; tv_name is
    // reported first when both are missing.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_selections;
      View viewSelections = ViewBindings.findChildViewById(rootView, id);
      if (viewSelections == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterBuildingNumberBinding((LinearLayout) rootView, tvName, viewSelections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
