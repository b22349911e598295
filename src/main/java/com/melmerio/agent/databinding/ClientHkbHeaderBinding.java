/*
 * Wraps the client_hkb_header layout. No child views are looked up, so the binding exposes only
 * its ConstraintLayout root. inflate creates the layout, attaches it if asked, and hands it to
 * bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class ClientHkbHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ClientHkbHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientHkbHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientHkbHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching happens separately below. If
    // attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.client_hkb_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientHkbHeaderBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the cast, and it
    // reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ClientHkbHeaderBinding((ConstraintLayout) rootView);
  }
}
