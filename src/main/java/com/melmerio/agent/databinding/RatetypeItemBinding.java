/*
 * Wraps the ratetype_item layout, whose root is itself a single TextView with no child lookups, so
 * the binding only exposes that root through getRoot.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class RatetypeItemBinding implements ViewBinding {
  private final TextView rootView;

  private RatetypeItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static RatetypeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RatetypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ratetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails at once with "rootView" as the message. A non-null root that is not a
   * TextView fails the cast below with a ClassCastException.
   */
  public static RatetypeItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatetypeItemBinding((TextView) rootView);
  }
}
