/*
 * Binds the one ImageView, empty, of empty_view_layout1 to a typed field on a binding whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind.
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

public final class EmptyViewLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  private EmptyViewLayout1Binding(@NonNull LinearLayout rootView, @NonNull ImageView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayout1Binding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the failure is thrown right here, and
    // the message names the ID as a resource name.
    int id = R.id.empty;
    ImageView empty = ViewBindings.findChildViewById(rootView, id);
    if (empty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null empty; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new EmptyViewLayout1Binding((LinearLayout) rootView, empty);
  }
}
