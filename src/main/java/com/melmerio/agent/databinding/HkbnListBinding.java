/*
 * Binds the hkbn_list layout, exposing its ListView and a plain View child as final fields next to
 * the LinearLayout root. Either inflate overload leads to bind. bind fails with a
 * NullPointerException naming the first child it cannot find, and otherwise returns the holder.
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

public final class HkbnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView statusList;

  @NonNull
  public final View viewBlank;

  private HkbnListBinding(@NonNull LinearLayout rootView, @NonNull ListView statusList,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.statusList = statusList;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent for layout params
    // while bind still receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.hkbn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbnListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.status_list;
      ListView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // viewBlank is typed only as View, so any widget type with this ID satisfies the lookup;
      // statusList must be a ListView or the assignment above throws ClassCastException.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      return new HkbnListBinding((LinearLayout) rootView, statusList, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
