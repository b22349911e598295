/*
 * Provides typed handles for layout_operate: TextViews bianji, jyqy and shanchu inside a
 * LinearLayout root. inflate creates the tree from the resource and passes it to bind. bind can
 * also be used on its own with an existing tree, as long as that tree contains all three IDs.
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

public final class LayoutOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bianji;

  @NonNull
  public final TextView jyqy;

  @NonNull
  public final TextView shanchu;

  private LayoutOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView bianji,
      @NonNull TextView jyqy, @NonNull TextView shanchu) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.jyqy = jyqy;
    this.shanchu = shanchu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than passed to inflate, because inflate with
    // true returns the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found; the order is bianji, then jyqy, then shanchu.
    missingId: {
      id = R.id.bianji;
      TextView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.jyqy;
      TextView jyqy = ViewBindings.findChildViewById(rootView, id);
      if (jyqy == null) {
        break missingId;
      }

      id = R.id.shanchu;
      TextView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and happens only once every child lookup has
      // succeeded.
      return new LayoutOperateBinding((LinearLayout) rootView, bianji, jyqy, shanchu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
