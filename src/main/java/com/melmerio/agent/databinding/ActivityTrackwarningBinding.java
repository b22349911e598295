/*
 * Binds the activity_trackwarning layout's five TextViews to final fields. inflate creates the
 * view tree from the layout and passes its root to bind. bind checks name, planPercent,
 * realPercent, total and valid in that order and constructs the binding only when all five exist.
 * The first absent one ends in a NullPointerException naming its id.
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

public final class ActivityTrackwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planPercent;

  @NonNull
  public final TextView realPercent;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView valid;

  /**
   * Private; reached only from bind after every lookup has succeeded, so it stores the views
   * without checking them.
   */
  private ActivityTrackwarningBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView planPercent, @NonNull TextView realPercent, @NonNull TextView total,
      @NonNull TextView valid) {
    this.rootView = rootView;
    this.name = name;
    this.planPercent = planPercent;
    this.realPercent = realPercent;
    this.total = total;
    this.valid = valid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackwarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the returned root; parent, when given, only shapes
    // its layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_trackwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackwarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.planPercent;
      TextView planPercent = ViewBindings.findChildViewById(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.realPercent;
      TextView realPercent = ViewBindings.findChildViewById(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // Every TextView argument here is non-null by the checks above; the root must be a
      // LinearLayout or the cast throws.
      return new ActivityTrackwarningBinding((LinearLayout) rootView, name, planPercent,
          realPercent, total, valid);
    }
    // If realPercent were the first missing view, id would equal R.id.realPercent at this point,
    // and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
