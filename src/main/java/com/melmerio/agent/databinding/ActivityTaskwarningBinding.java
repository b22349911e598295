/*
 * Gives callers typed fields for the views of the activity_taskwarning layout, so they need no
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up nine required ids in a fixed order and builds the holder, whose fields are final,
 * only when all of them are found. The first id that cannot be found ends the search and is
 * reported by resource name in a NullPointerException, so a layout edit that drops or renames one
 * of these ids fails at bind time rather than later, when the view is used.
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

import lecho.lib.hellocharts.view.PieChartView;

public final class ActivityTaskwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final PieChartView pcv;

  @NonNull
  public final TextView pending;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView real;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as plain View, so the layout may give this id to any kind of view.
   */
  @NonNull
  public final View unreach;

  @NonNull
  public final View warning;

  private ActivityTaskwarningBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull LinearLayout line, @NonNull PieChartView pcv, @NonNull TextView pending,
      @NonNull TextView plan, @NonNull TextView real, @NonNull TextView startTime,
      @NonNull View unreach, @NonNull View warning) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.line = line;
    this.pcv = pcv;
    this.pending = pending;
    this.plan = plan;
    this.real = real;
    this.startTime = startTime;
    this.unreach = unreach;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root element's layout_ attributes are not turned into layout
   * params until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityTaskwarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, because LayoutInflater returns the
    // parent rather than the new root when asked to attach. Adding the root by hand keeps root
    // pointing at the layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taskwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskwarningBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on any break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pcv;
      PieChartView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.real;
      TextView real = ViewBindings.findChildViewById(rootView, id);
      if (real == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.unreach;
      View unreach = ViewBindings.findChildViewById(rootView, id);
      if (unreach == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ActivityTaskwarningBinding((LinearLayout) rootView, endTime, line, pcv, pending,
          plan, real, startTime, unreach, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
