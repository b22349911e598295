/*
 * Binds the views of layout dialog_weixin, whose root is a FrameLayout, to final fields. inflate
 * builds the layout without attaching it, optionally adds it to parent, then calls bind. bind
 * resolves seven children by id and either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first child it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogWeixinBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; the field is private, so callers reach the root only
   * through that getter.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView times;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private DialogWeixinBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView mobile, @NonNull TextView name,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView times) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mobile = mobile;
    this.name = name;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.times = times;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, and nothing is attached.
   */
  @NonNull
  public static DialogWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the FrameLayout root itself; with
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_weixin, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeixinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run ll_1, ll_2, mobile, name, negativeButton, positiveButton, times; if mobile and
    // times are both absent, only mobile is named in the exception.
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogWeixinBinding((FrameLayout) rootView, ll1, ll2, mobile, name, negativeButton,
          positiveButton, times);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
