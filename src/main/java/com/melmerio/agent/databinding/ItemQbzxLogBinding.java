/*
 * Binds item_qbzx_log, exposing its LinearLayout root, the text views info, time and title, a
 * nested LinearLayout line, and plain View references line1, line2 and statusDot. The inflate
 * overloads create the views and bind resolves them. bind looks up the seven children in a fixed
 * order and stops at the first absent one.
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

public final class ItemQbzxLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * line is a child found by id, not the root, so rootView and line are separate views.
   */
  @NonNull
  public final LinearLayout line;

  /**
   * line1, line2 and statusDot are typed as plain View. Any view class at those ids is accepted,
   * but callers get only View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemQbzxLogBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout line, @NonNull View line1, @NonNull View line2,
      @NonNull View statusDot, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.statusDot = statusDot;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQbzxLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQbzxLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_qbzx_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQbzxLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if time and title are both missing, info through status_dot are found, the break
    // leaves id at time, and only time appears in the message.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children are non-null here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemQbzxLogBinding((LinearLayout) rootView, info, line, line1, line2, statusDot,
          time, title);
    }
    // Reached only through a break, so id holds the first child id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
