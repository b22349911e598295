/*
 * Binds the popuwimdow_remind layout, whose binding exposes only its root LinearLayout, so bind
 * does no child lookups and just checks and casts the view it is given.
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

public final class PopuwimdowRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopuwimdowRemindBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwimdowRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwimdowRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; addView then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popuwimdow_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwimdowRemindBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs that could fail first; a null rootView throws
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new PopuwimdowRemindBinding((LinearLayout) rootView);
  }
}
