/*
 * Binds the three views of the popwindow_huxingtu_select layout under a LinearLayout root. The
 * inflate overloads create the layout and pass its root to bind. bind looks up blank,
 * shoujixiangce and xuanzetuku in that order and fails on the first one absent.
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

public final class PopwindowHuxingtuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView shoujixiangce;

  @NonNull
  public final TextView xuanzetuku;

  /**
   * Only bind calls this, after it has confirmed that all three views exist.
   */
  private PopwindowHuxingtuSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView shoujixiangce, @NonNull TextView xuanzetuku) {
    this.rootView = rootView;
    this.blank = blank;
    this.shoujixiangce = shoujixiangce;
    this.xuanzetuku = xuanzetuku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHuxingtuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHuxingtuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that the value passed to bind is the layout root and not
    // the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popwindow_huxingtu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHuxingtuSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is updated before each search, breaking out here carries the missing view's id to
    // the error path.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.shoujixiangce;
      TextView shoujixiangce = ViewBindings.findChildViewById(rootView, id);
      if (shoujixiangce == null) {
        break missingId;
      }

      id = R.id.xuanzetuku;
      TextView xuanzetuku = ViewBindings.findChildViewById(rootView, id);
      if (xuanzetuku == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout.
      return new PopwindowHuxingtuSelectBinding((LinearLayout) rootView, blank, shoujixiangce,
          xuanzetuku);
    }
    // Example: if xuanzetuku is absent, blank and shoujixiangce are found, and id ends as
    // R.id.xuanzetuku, whose resource name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
