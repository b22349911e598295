/*
 * Binds layout_splash, whose RelativeLayout root is also exposed as splash and contains a
 * LinearLayout skip and TextViews time and tv. bind looks up skip, time and tv as children but
 * takes splash as the root itself, so rootView and splash refer to one object.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout skip;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv;

  private LayoutSplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout skip,
      @NonNull RelativeLayout splash, @NonNull TextView time, @NonNull TextView tv) {
    this.rootView = rootView;
    this.skip = skip;
    this.splash = splash;
    this.time = time;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through a break with id holding the last attempted ID; with skip present and
    // time absent, for example, the message names time.
    missingId: {
      id = R.id.skip;
      LinearLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // There is no lookup for splash: the root is cast and reused, since findChildViewById only
      // searches descendants. This step cannot break out, so a missing-ID error is always for
      // skip, time or tv.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter; both casts need a RelativeLayout
      // root.
      return new LayoutSplashBinding((RelativeLayout) rootView, skip, splash, time, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
