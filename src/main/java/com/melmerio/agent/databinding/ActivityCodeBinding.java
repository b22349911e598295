/*
 * Inflates the activity_code layout and holds an ImageView and a WebView beside the LinearLayout
 * root. Both inflate overloads end in bind, which requires both views to be present. Otherwise it
 * throws with the resource name of the first one absent, checking loadFail before webView.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadFail;

  @NonNull
  public final WebView webView;

  private ActivityCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadFail,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadFail = loadFail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    // Attachment is done here, after inflating without attaching, so root stays the layout's own
    // top view. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadFail;
      ImageView loadFail = ViewBindings.findChildViewById(rootView, id);
      if (loadFail == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // webView is searched only after loadFail is found, and the instance keeps the same view
      // objects the lookups returned.
      return new ActivityCodeBinding((LinearLayout) rootView, loadFail, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
