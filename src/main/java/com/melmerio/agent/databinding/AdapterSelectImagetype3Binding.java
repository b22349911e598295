/*
 * Turns the adapter_select_imagetype3 layout, a RelativeLayout root with a RadioButton and a plain
 * View child, into a holder. Inflation feeds bind, which resolves rb_baseinfo and then view,
 * throwing a NullPointerException that names the first missing one. A returned binding therefore
 * has both fields non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterSelectImagetype3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbBaseinfo;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  private AdapterSelectImagetype3Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbBaseinfo, @NonNull View view) {
    this.rootView = rootView;
    this.rbBaseinfo = rbBaseinfo;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectImagetype3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectImagetype3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row root; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_imagetype3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectImagetype3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      // Checked after rb_baseinfo, so if both are absent the message names rb_baseinfo.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new AdapterSelectImagetype3Binding((RelativeLayout) rootView, rbBaseinfo, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
