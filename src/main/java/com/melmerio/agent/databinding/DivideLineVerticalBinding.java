/*
 * Wraps layout divide_line_vertical, which has no child fields, so the binding holds only its root
 * view. inflate creates the view and optionally adds it to parent, and bind stores it after a null
 * check.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class DivideLineVerticalBinding implements ViewBinding {
  /**
   * A plain View type, so no cast is needed whatever the root's class.
   */
  @NonNull
  private final View rootView;

  private DivideLineVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DivideLineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivideLineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root itself.
    View root = inflater.inflate(R.layout.divide_line_vertical, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivideLineVerticalBinding bind(@NonNull View rootView) {
    // Rejects null at run time with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DivideLineVerticalBinding(rootView);
  }
}
