/*
 * Binds the hkb_gl_header layout, whose root LinearLayout is also exposed as linetxt. bind needs
 * to find only one child, txtxzky, and throws a NullPointerException naming it when it is absent.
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

/**
 * rootView and linetxt refer to the same object in every instance, since bind passes the root for
 * both.
 */
public final class HkbGlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linetxt;

  @NonNull
  public final TextView txtxzky;

  private HkbGlHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linetxt,
      @NonNull TextView txtxzky) {
    this.rootView = rootView;
    this.linetxt = linetxt;
    this.txtxzky = txtxzky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkbGlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkbGlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which bind then uses directly
    // as linetxt.
    View root = inflater.inflate(R.layout.hkb_gl_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkbGlHeaderBinding bind(@NonNull View rootView) {
    // The root layout itself is the linetxt view.
    LinearLayout linetxt = (LinearLayout) rootView;

    // Only txtxzky is searched. linetxt is taken from the root above, so it needs no lookup and
    // can never be reported missing.
    int id;
    missingId: {
      id = R.id.txtxzky;
      TextView txtxzky = ViewBindings.findChildViewById(rootView, id);
      if (txtxzky == null) {
        break missingId;
      }

      return new HkbGlHeaderBinding((LinearLayout) rootView, linetxt, txtxzky);
    }
    // Example: a root without a txtxzky child leaves id at R.id.txtxzky, so that name appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
