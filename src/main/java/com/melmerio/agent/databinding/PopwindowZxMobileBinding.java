/*
 * Binds the popwindow_zx_mobile layout: a LinearLayout root with a blank view, call, cancle and
 * see images, and phone and select text views. inflate builds the view tree and passes its root to
 * bind. bind finds each of the six ids in turn and returns an instance only when all exist.
 * Otherwise it throws, naming the first id that was missing, so callers can use every public field
 * without null checks.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopwindowZxMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView see;

  @NonNull
  public final TextView select;

  /**
   * The three ImageView parameters share a type, so their order must match the call in bind; a
   * swap would compile and cross the call, cancle and see fields.
   */
  private PopwindowZxMobileBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView call, @NonNull ImageView cancle, @NonNull TextView phone,
      @NonNull ImageView see, @NonNull TextView select) {
    this.rootView = rootView;
    this.blank = blank;
    this.call = call;
    this.cancle = cancle;
    this.phone = phone;
    this.see = see;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowZxMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowZxMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popwindow_zx_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowZxMobileBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // The six lookups follow the order blank, call, cancle, phone, see, select; the first null
    // breaks out with id on that view, so later ones are never searched.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.call;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment instead of being treated as missing.
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopwindowZxMobileBinding((LinearLayout) rootView, blank, call, cancle, phone, see,
          select);
    }
    // getResourceName gives the package:type/entry form, so a missing phone view produces a
    // message ending in id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
