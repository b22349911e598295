/*
 * Wraps a client type row made of a LinearLayout root and one TextView, baseinfo. Either inflate
 * overload inflates R.layout.adapter_guiji_client_type and passes the root to bind. bind looks up
 * baseinfo and, when it is absent, throws a NullPointerException naming R.id.baseinfo instead of
 * returning a binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class AdapterGuijiClientTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseinfo;

  private AdapterGuijiClientTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseinfo) {
    this.rootView = rootView;
    this.baseinfo = baseinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuijiClientTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuijiClientTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the row. The parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_guiji_client_type, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuijiClientTypeBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.baseinfo;
      TextView baseinfo = ViewBindings.findChildViewById(rootView, id);
      if (baseinfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterGuijiClientTypeBinding((LinearLayout) rootView, baseinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
