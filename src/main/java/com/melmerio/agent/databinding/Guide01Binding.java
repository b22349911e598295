/*
 * Wraps the guide_01 layout, which has no required child views, so bind only checks and casts the
 * RelativeLayout root that inflate produces.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class Guide01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Guide01Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide01Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass silently into
    // the binding; here it fails with message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException.
    return new Guide01Binding((RelativeLayout) rootView);
  }
}
