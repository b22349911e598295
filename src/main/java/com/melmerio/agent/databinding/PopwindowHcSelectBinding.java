/*
 * Binds the popwindow_hc_select layout, exposing its root, one plain View, one nested LinearLayout
 * and three TextView fields. The inflate overloads build the tree and defer to bind. bind fetches
 * the five views by id and constructs the binding only if none is missing. The first absent id in
 * lookup order ends binding with a NullPointerException carrying that id's resource name.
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

public final class PopwindowHcSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  /**
   * A nested container found by its own id; it is a descendant of the root, not the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout linesx;

  @NonNull
  public final TextView txtAddClient;

  @NonNull
  public final TextView txtAddHouse;

  @NonNull
  public final TextView txtAddSx;

  private PopwindowHcSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull LinearLayout linesx, @NonNull TextView txtAddClient,
      @NonNull TextView txtAddHouse, @NonNull TextView txtAddSx) {
    this.rootView = rootView;
    this.blank = blank;
    this.linesx = linesx;
    this.txtAddClient = txtAddClient;
    this.txtAddHouse = txtAddHouse;
    this.txtAddSx = txtAddSx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowHcSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached anywhere, so getRoot()
    // has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowHcSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_hc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowHcSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.linesx;
      // The declared type is checked at assignment. If the layout's linesx element is not a
      // LinearLayout, a ClassCastException is thrown here instead of the missing-view error.
      LinearLayout linesx = ViewBindings.findChildViewById(rootView, id);
      if (linesx == null) {
        break missingId;
      }

      id = R.id.txt_add_client;
      TextView txtAddClient = ViewBindings.findChildViewById(rootView, id);
      if (txtAddClient == null) {
        break missingId;
      }

      id = R.id.txt_add_house;
      TextView txtAddHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtAddHouse == null) {
        break missingId;
      }

      id = R.id.txt_add_sx;
      TextView txtAddSx = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSx == null) {
        break missingId;
      }

      return new PopwindowHcSelectBinding((LinearLayout) rootView, blank, linesx, txtAddClient,
          txtAddHouse, txtAddSx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
