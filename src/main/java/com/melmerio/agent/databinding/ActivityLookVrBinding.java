/*
 * Holds typed references to the views of the activity_look_vr layout. Both inflate overloads build
 * that tree and pass its root to bind. bind looks up the required children by id in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.X5WebView;

public final class ActivityLookVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout linedata;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView title1;

  @NonNull
  public final X5WebView webview;

  /**
   * Private, so only bind creates instances, and only once all five children were found.
   */
  private ActivityLookVrBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull LinearLayout linedata, @NonNull ProgressBar pb, @NonNull TextView title1,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.data = data;
    this.linedata = linedata;
    this.pb = pb;
    this.title1 = title1;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, so root is always the layout's own root. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_look_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookVrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With both data and pb missing, id holds R.id.data at the break, because data is checked
    // first.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.linedata;
      LinearLayout linedata = ViewBindings.findChildViewById(rootView, id);
      if (linedata == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view under this id must be an X5WebView, or this assignment throws ClassCastException.
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass.
      return new ActivityLookVrBinding((LinearLayout) rootView, data, linedata, pb, title1,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/webview when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
