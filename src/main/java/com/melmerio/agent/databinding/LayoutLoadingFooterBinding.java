/*
 * Wraps the layout_loading_footer resource, whose RelativeLayout root is also exposed as end.
 * inflate creates the view tree and hands it to bind; bind performs no child lookups, so it cannot
 * fail for a missing ID.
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

public final class LayoutLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout end;

  private LayoutLoadingFooterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout end) {
    this.rootView = rootView;
    this.end = end;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingFooterBinding bind(@NonNull View rootView) {
    // This check makes a null root fail here, with the message rootView, instead of producing a
    // holder whose fields are null, since casting null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // end and rootView are the same object; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout end = (RelativeLayout) rootView;

    return new LayoutLoadingFooterBinding((RelativeLayout) rootView, end);
  }
}
