/*
 * Binds the popwindow_bargain_time layout to a holder with its root and nine required children:
 * six text views, a nested LinearLayout and two plain views. The inflate overloads produce the
 * tree and pass it to bind, which resolves every child by id in declaration order before calling
 * the private constructor. A missing child halts bind at that id and raises a NullPointerException
 * with its resource name, so callers never receive a holder with a null field.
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

public final class PopwindowBargainTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView date;

  /**
   * A child LinearLayout distinct from the root; bind assigns it from its own id lookup, not from
   * the root cast.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  private PopwindowBargainTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView date, @NonNull LinearLayout line, @NonNull TextView msg,
      @NonNull TextView sure, @NonNull TextView title, @NonNull TextView type,
      @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.date = date;
    this.line = line;
    this.msg = msg;
    this.sure = sure;
    this.title = title;
    this.type = type;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBargainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBargainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_bargain_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBargainTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so if both date and msg are
    // missing only date is reported, and msg surfaces only once date is present.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // All nine lookups passed, so the constructor receives no null; the root must be a
      // LinearLayout or this cast throws ClassCastException.
      return new PopwindowBargainTimeBinding((LinearLayout) rootView, cancel, date, line, msg, sure,
          title, type, viewBlank, viewBlank1);
    }
    // For example, a layout without view_blank1 yields a message ending in id/view_blank1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
