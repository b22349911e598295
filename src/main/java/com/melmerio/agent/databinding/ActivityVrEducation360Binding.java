/*
 * Wraps the activity_vr_education360 layout, and the binding holds only its LinearLayout root.
 * inflate creates the view tree and hands it to bind, which wraps it without looking up any child
 * views.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class ActivityVrEducation360Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVrEducation360Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrEducation360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrEducation360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vr_education360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrEducation360Binding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, and getRoot would later
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVrEducation360Binding((LinearLayout) rootView);
  }
}
