/*
 * Binds the approve_list_item layout and keeps its date, status and who TextViews, its plain View
 * line and its ImageView point as final fields. bind resolves the five ids in the order date,
 * line, point, status, who under a LinearLayout root and throws on the first one absent. The
 * inflate overloads just build the tree and defer to bind.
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

public final class ApproveListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as a plain View, so any widget type carrying the line id satisfies the lookup without
   * a cast failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView who;

  private ApproveListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull View line, @NonNull ImageView point, @NonNull TextView status, @NonNull TextView who) {
    this.rootView = rootView;
    this.date = date;
    this.line = line;
    this.point = point;
    this.status = status;
    this.who = who;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached to anything, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approve_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups, this one cannot fail on type, since every view is a View; it
      // breaks out only when the id is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      return new ApproveListItemBinding((LinearLayout) rootView, date, line, point, status, who);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
