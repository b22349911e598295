/*
 * Binds layout_remind: a ListView pincilist and two plain Views, viewBlank and viewBlank1, under a
 * LinearLayout root. An instance can only be obtained through inflate or bind. bind verifies that
 * all three children exist before handing back the holder, and throws otherwise.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class LayoutRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView pincilist;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private LayoutRemindBinding(@NonNull LinearLayout rootView, @NonNull ListView pincilist,
      @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.pincilist = pincilist;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pincilist, view_blank, view_blank1; the first null result breaks out
    // with id left at that entry, e.g. R.id.view_blank1 when only the last one is missing.
    missingId: {
      id = R.id.pincilist;
      ListView pincilist = ViewBindings.findChildViewById(rootView, id);
      if (pincilist == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // viewBlank and viewBlank1 are typed as plain View, so any widget class carrying these IDs
      // is accepted; only a missing view fails.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      return new LayoutRemindBinding((LinearLayout) rootView, pincilist, viewBlank, viewBlank1);
    }
    // The message is built from the resource name of id, so it reads like id/view_blank rather
    // than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
