/*
 * Binds the popwindow_kfdjr layout: a LinearLayout root with five required children, reached
 * through public final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind checks blank, cancle, list, txtkfd and xj in that order. It throws for the first
 * missing view instead of returning a partly filled binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowKfdjrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView txtkfd;

  @NonNull
  public final TextView xj;

  /**
   * Reachable only from bind, so every field is set exactly once from a view already found.
   */
  private PopwindowKfdjrBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull ListView list, @NonNull TextView txtkfd,
      @NonNull TextView xj) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.list = list;
    this.txtkfd = txtkfd;
    this.xj = xj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowKfdjrBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowKfdjrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.popwindow_kfdjr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowKfdjrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Setting id before each search lets the code after this block report exactly which lookup
    // failed.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtkfd;
      TextView txtkfd = ViewBindings.findChildViewById(rootView, id);
      if (txtkfd == null) {
        break missingId;
      }

      id = R.id.xj;
      TextView xj = ViewBindings.findChildViewById(rootView, id);
      if (xj == null) {
        break missingId;
      }

      // All five views were found; the root still has to be a LinearLayout, or the cast throws.
      return new PopwindowKfdjrBinding((LinearLayout) rootView, blank, cancle, list, txtkfd, xj);
    }
    // Example: if txtkfd is absent, blank, cancle and list are found first, so id is R.id.txtkfd
    // when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
