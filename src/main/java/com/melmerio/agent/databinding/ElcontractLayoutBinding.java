/*
 * Binds the elcontract_layout view tree, a LinearLayout root holding a ListView and a plain View,
 * to typed final fields. Both inflate overloads end in bind, which resolves contractstatusList
 * first and view_blank second, then builds the instance through the private constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ElcontractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contractstatusList;

  @NonNull
  public final View viewBlank;

  private ElcontractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contractstatusList, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.contractstatusList = contractstatusList;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElcontractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcontractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned View is always
    // the layout's own root, which bind then expects.
    View root = inflater.inflate(R.layout.elcontract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcontractLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.contractstatusList;
      ListView contractstatusList = ViewBindings.findChildViewById(rootView, id);
      if (contractstatusList == null) {
        break missingId;
      }

      // Only reached once contractstatusList was found; if view_blank is missing, the error names
      // view_blank.
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ElcontractLayoutBinding((LinearLayout) rootView, contractstatusList, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
