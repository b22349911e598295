/*
 * Binds the activity_tc1 layout. It inflates the layout or accepts its root, finds eight child
 * views by id and exposes them as final fields alongside the LinearLayout root. bind checks the
 * ids in declaration order and either returns a complete holder or throws with the name of the
 * first absent id, so it never creates a partly filled holder.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.X5WebView;

public final class ActivityTc1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  @NonNull
  public final TextView data4;

  @NonNull
  public final ImageView ewm;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final X5WebView webview;

  private ActivityTc1Binding(@NonNull LinearLayout rootView, @NonNull TextView data1,
      @NonNull TextView data2, @NonNull TextView data3, @NonNull TextView data4,
      @NonNull ImageView ewm, @NonNull ImageView img, @NonNull FrameLayout line,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
    this.data4 = data4;
    this.ewm = ewm;
    this.img = img;
    this.line = line;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTc1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTc1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and attaching is done with addView below, so the returned
    // binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_tc1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTc1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as one failure exit: each null result breaks out to the code after
    // the block, where id still holds the id just tried. For example, if data1 through img are
    // found but line is not, id equals R.id.line and the message ends in that entry's resource
    // name.
    missingId: {
      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.data4;
      TextView data4 = ViewBindings.findChildViewById(rootView, id);
      if (data4 == null) {
        break missingId;
      }

      id = R.id.ewm;
      ImageView ewm = ViewBindings.findChildViewById(rootView, id);
      if (ewm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.webview;
      // The generic lookup casts its result to X5WebView at this assignment, so the view with this
      // id must be that class or a subclass, otherwise a ClassCastException is thrown here.
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-id error.
      return new ActivityTc1Binding((LinearLayout) rootView, data1, data2, data3, data4, ewm, img,
          line, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
