/*
 * Binds item_attendance_details, a LinearLayout root with eight required children: text for name,
 * time, currentStatus and suges, a statusDot image, the lineSuges container and two DashedLineView
 * lines. inflate creates the tree and passes its root to bind, which looks up each child by ID and
 * builds the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing one.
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
import com.melmerio.agent.widget.DashedLineView;

public final class ItemAttendanceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentStatus;

  /**
   * line1 and line2 are custom DashedLineView widgets; bind assigns each lookup result to that
   * type, so a view of another class at these IDs fails with a ClassCastException.
   */
  @NonNull
  public final DashedLineView line1;

  @NonNull
  public final DashedLineView line2;

  @NonNull
  public final LinearLayout lineSuges;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusDot;

  @NonNull
  public final TextView suges;

  @NonNull
  public final TextView time;

  private ItemAttendanceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStatus, @NonNull DashedLineView line1, @NonNull DashedLineView line2,
      @NonNull LinearLayout lineSuges, @NonNull TextView name, @NonNull ImageView statusDot,
      @NonNull TextView suges, @NonNull TextView time) {
    this.rootView = rootView;
    this.currentStatus = currentStatus;
    this.line1 = line1;
    this.line2 = line2;
    this.lineSuges = lineSuges;
    this.name = name;
    this.statusDot = statusDot;
    this.suges = suges;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; attaching, if asked for,
    // follows via addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_attendance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceDetailsBinding bind(@NonNull View rootView) {
    // The ID of the current lookup; when a child is null, break leaves the block with id still
    // naming it, e.g. id = R.id.status_dot if the first five lookups succeeded and status_dot is
    // missing.
    int id;
    missingId: {
      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      DashedLineView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      DashedLineView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_suges;
      LinearLayout lineSuges = ViewBindings.findChildViewById(rootView, id);
      if (lineSuges == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.suges;
      TextView suges = ViewBindings.findChildViewById(rootView, id);
      if (suges == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast requires a LinearLayout
      // root.
      return new ItemAttendanceDetailsBinding((LinearLayout) rootView, currentStatus, line1, line2,
          lineSuges, name, statusDot, suges, time);
    }
    // The message uses the resource name, e.g. "com.melmerio.agent:id/line_suges", not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
