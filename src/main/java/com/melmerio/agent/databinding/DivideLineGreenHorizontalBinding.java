/*
 * Wraps layout divide_line_green_horizontal, which exposes no child fields; the binding only
 * carries the root view. inflate builds the view and optionally attaches it, and bind wraps
 * whatever view it is given without any lookup.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class DivideLineGreenHorizontalBinding implements ViewBinding {
  /**
   * Typed as a plain View, so the layout root can be any view class and bind never casts.
   */
  @NonNull
  private final View rootView;

  private DivideLineGreenHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DivideLineGreenHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivideLineGreenHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached, so inflate returns the root itself.
    View root = inflater.inflate(R.layout.divide_line_green_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivideLineGreenHorizontalBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit check throws a NullPointerException
    // with message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DivideLineGreenHorizontalBinding(rootView);
  }
}
