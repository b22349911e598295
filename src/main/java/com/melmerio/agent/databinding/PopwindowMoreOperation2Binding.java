/*
 * Wraps the popwindow_more_operation2 layout, a LinearLayout root with five required child views,
 * in one object of typed final fields. Either inflate overload builds the view tree and passes it
 * to bind, and bind can also take a tree inflated elsewhere. bind looks up each id in turn and
 * calls the private constructor only when all five are found; otherwise it throws, so a returned
 * instance never holds a null field.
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

public final class PopwindowMoreOperation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LinearLayout cliento;

  @NonNull
  public final TextView huifang1;

  @NonNull
  public final TextView huifang2;

  private PopwindowMoreOperation2Binding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull TextView cancle, @NonNull LinearLayout cliento, @NonNull TextView huifang1,
      @NonNull TextView huifang2) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.cliento = cliento;
    this.huifang1 = huifang1;
    this.huifang2 = huifang2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMoreOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMoreOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout root rather
    // than parent, and that root is what bind needs; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.popwindow_more_operation2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMoreOperation2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.cliento;
      LinearLayout cliento = ViewBindings.findChildViewById(rootView, id);
      if (cliento == null) {
        break missingId;
      }

      id = R.id.huifang1;
      TextView huifang1 = ViewBindings.findChildViewById(rootView, id);
      if (huifang1 == null) {
        break missingId;
      }

      id = R.id.huifang2;
      TextView huifang2 = ViewBindings.findChildViewById(rootView, id);
      if (huifang2 == null) {
        break missingId;
      }

      return new PopwindowMoreOperation2Binding((LinearLayout) rootView, blank, cancle, cliento,
          huifang1, huifang2);
    }
    // Reached only by a break, since the block above ends in a return; e.g. if both cancle and
    // huifang2 are absent, only cancle is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
