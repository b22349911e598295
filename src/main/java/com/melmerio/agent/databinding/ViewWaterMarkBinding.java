/*
 * Wraps the water-mark layout, whose root is itself a WaterMarkView, so the binding keeps only
 * that root and has no child fields. inflate inflates the resource, optionally adds it to the
 * parent and passes it to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.watermark.WaterMarkView;

public final class ViewWaterMarkBinding implements ViewBinding {
  @NonNull
  private final WaterMarkView rootView;

  private ViewWaterMarkBinding(@NonNull WaterMarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WaterMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterMarkBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this null check is the only test before the cast. A root
    // of any other type throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWaterMarkBinding((WaterMarkView) rootView);
  }
}
