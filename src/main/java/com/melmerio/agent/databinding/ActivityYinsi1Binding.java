/*
 * Holds the activity_yinsi1 layout's LinearLayout root and its single webview child, typed as
 * X5WebView. Both inflate overloads end in bind, which fails fast when that child is absent.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.X5WebView;

public final class ActivityYinsi1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null for any instance, since bind refuses to construct one without it.
   */
  @NonNull
  public final X5WebView webview;

  private ActivityYinsi1Binding(@NonNull LinearLayout rootView, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinsi1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no LayoutParams from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinsi1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yinsi1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinsi1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      // A view with this id that is not an X5WebView causes a ClassCastException at this
      // assignment instead of the missing-view error.
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityYinsi1Binding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
