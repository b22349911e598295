/*
 * Wraps the item_kfdglcyy row layout, which has four TextViews and an ImageView inside a
 * LinearLayout root. The inflate overloads produce the view and route it through bind. bind
 * resolves bj, data, sc, zd and zhiding in that order. It returns a binding only when none is
 * missing and otherwise throws with the missing id's resource name.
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

public final class ItemKfdglcyyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bj;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView sc;

  @NonNull
  public final TextView zd;

  @NonNull
  public final ImageView zhiding;

  private ItemKfdglcyyBinding(@NonNull LinearLayout rootView, @NonNull TextView bj,
      @NonNull TextView data, @NonNull TextView sc, @NonNull TextView zd,
      @NonNull ImageView zhiding) {
    this.rootView = rootView;
    this.bj = bj;
    this.data = data;
    this.sc = sc;
    this.zd = zd;
    this.zhiding = zhiding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKfdglcyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKfdglcyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and a parent is given, the view is added after inflation. Either
    // way the method returns the binding of the inflated root, not of the parent.
    View root = inflater.inflate(R.layout.item_kfdglcyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKfdglcyyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching so the code after the block can name whichever
      // view failed. For a layout lacking zd, the message names zd even if zhiding is also gone.
      id = R.id.bj;
      TextView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.sc;
      TextView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView zd = ViewBindings.findChildViewById(rootView, id);
      if (zd == null) {
        break missingId;
      }

      id = R.id.zhiding;
      ImageView zhiding = ViewBindings.findChildViewById(rootView, id);
      if (zhiding == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null views.
      return new ItemKfdglcyyBinding((LinearLayout) rootView, bj, data, sc, zd, zhiding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
