/*
 * Binds the activity_version_detail layout's three TextView fields and an X5WebView, all final and
 * non-null once bound. Either inflate overload inflates the tree and calls bind, which looks up
 * bottom, title1, top and webview in that order. The first missing view aborts binding with a
 * NullPointerException naming its id. Otherwise, the root cast to LinearLayout and the four views
 * go to the private constructor.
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
import com.melmerio.agent.utils.X5WebView;

public final class ActivityVersionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView top;

  /**
   * Typed as X5WebView, so the view under id webview must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final X5WebView webview;

  private ActivityVersionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
      @NonNull TextView title1, @NonNull TextView top, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.title1 = title1;
    this.top = top;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below attaches it when requested, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_version_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If bottom and title1 are present but top is missing, the break at the check for top leaves
    // id equal to R.id.top, and webview is never looked up.
    missingId: {
      id = R.id.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityVersionDetailBinding((LinearLayout) rootView, bottom, title1, top, webview);
    }
    // Reached only through a break; the name comes from the id stored just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
