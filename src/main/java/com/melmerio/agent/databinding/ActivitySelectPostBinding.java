/*
 * Binds activity_select_post, whose LinearLayout root holds a NoScrollGridView and an included
 * title section. The included section is found like any other child and then handed to
 * CommonTitleBinding.bind, so layoutTitle holds a nested CommonTitleBinding rather than a raw
 * view. Both inflate overloads route through bind, which throws on the first required id it cannot
 * find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivitySelectPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvPosition;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  private ActivitySelectPostBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvPosition, @NonNull CommonTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.gvPosition = gvPosition;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_position;
      NoScrollGridView gvPosition = ViewBindings.findChildViewById(rootView, id);
      if (gvPosition == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved afterwards by CommonTitleBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      return new ActivitySelectPostBinding((LinearLayout) rootView, gvPosition,
          binding_layoutTitle);
    }
    // Turns the numeric id left in id into a resource name of the form package:id/gv_position, so
    // the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
