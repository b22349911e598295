/*
 * Turns the adapter_select_imagetype2 layout, a RelativeLayout root holding one RadioButton, into
 * a holder. Both inflate overloads reach bind, which searches the root's descendants for
 * rb_baseinfo. When it is absent, bind throws a NullPointerException naming it.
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

public final class AdapterSelectImagetype2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbBaseinfo;

  private AdapterSelectImagetype2Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbBaseinfo) {
    this.rootView = rootView;
    this.rbBaseinfo = rbBaseinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectImagetype2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without layout params from a container and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectImagetype2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root instead of the parent, which bind needs.
    // addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_select_imagetype2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectImagetype2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_baseinfo;
      RadioButton rbBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseinfo == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterSelectImagetype2Binding((RelativeLayout) rootView, rbBaseinfo);
    }
    // Names the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
