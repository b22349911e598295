/*
 * Binds the mis_list_item_camera1 layout, whose FrameLayout root is the only view it exposes, so
 * no child lookups take place. Inflation follows the same path as the other bindings: inflate,
 * optionally attach, then bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class MisListItemCamera1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MisListItemCamera1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mis_list_item_camera1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemCamera1Binding bind(@NonNull View rootView) {
    // With no children to look up, the only checks on the passed view are this null test and the
    // FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MisListItemCamera1Binding((FrameLayout) rootView);
  }
}
