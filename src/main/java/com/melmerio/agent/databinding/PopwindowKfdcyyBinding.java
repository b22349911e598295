/*
 * Binds the five views of the popwindow_kfdcyy layout, a LinearLayout holding an ImageView, a
 * ListView and text views among others. Either inflate overload creates the layout and delegates
 * to bind. bind resolves blank, cancle, gl, list and xjcyy in that order. It builds the binding
 * only if all of them are found; otherwise it throws, naming the first missing id.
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

public final class PopwindowKfdcyyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView gl;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView xjcyy;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private PopwindowKfdcyyBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView cancle, @NonNull TextView gl, @NonNull ListView list,
      @NonNull TextView xjcyy) {
    this.rootView = rootView;
    this.blank = blank;
    this.cancle = cancle;
    this.gl = gl;
    this.list = list;
    this.xjcyy = xjcyy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowKfdcyyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowKfdcyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because attaching there would make it return
    // the parent, while bind needs the layout root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popwindow_kfdcyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowKfdcyyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id of the current lookup, so a break exits with the id that was not
    // found.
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

      id = R.id.gl;
      TextView gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.xjcyy;
      TextView xjcyy = ViewBindings.findChildViewById(rootView, id);
      if (xjcyy == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopwindowKfdcyyBinding((LinearLayout) rootView, blank, cancle, gl, list, xjcyy);
    }
    // Example: with xjcyy missing, the four earlier lookups pass, id holds R.id.xjcyy, and the
    // message gives that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
