/*
 * Wraps layout divide_line_horizontal and exposes its root twice: through getRoot and through the
 * public field line. bind performs no child lookup and only rejects null, so it never fails on a
 * missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class DivideLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as the root, since bind passes rootView for both arguments.
   */
  @NonNull
  public final View line;

  private DivideLineHorizontalBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DivideLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivideLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than parent, which is what bind stores.
    View root = inflater.inflate(R.layout.divide_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivideLineHorizontalBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with message rootView, since the annotation alone does not
    // stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // line is not looked up among the children; it is the root view itself.
    View line = rootView;
    return new DivideLineHorizontalBinding(rootView, line);
  }
}
