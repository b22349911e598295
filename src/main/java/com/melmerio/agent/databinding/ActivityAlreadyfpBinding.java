/*
 * Binds the activity_alreadyfp layout to typed view fields: inflate builds the view tree and
 * passes its root to bind, and bind resolves ten required children by ID before calling the
 * private constructor. The fields cover seven TextViews, two LinearLayout containers and the
 * photolist NoScrollGridView, all final and non-null once construction succeeds. bind checks
 * children in a fixed order and throws on the first one missing, so no binding is returned for a
 * layout that lacks any of them.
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
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityAlreadyfpBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beizhu;

  @NonNull
  public final LinearLayout dline;

  @NonNull
  public final TextView dt;

  @NonNull
  public final TextView excuse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView person;

  @NonNull
  public final NoScrollGridView photolist;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtDebolock;

  @NonNull
  public final TextView type;

  private ActivityAlreadyfpBinding(@NonNull LinearLayout rootView, @NonNull TextView beizhu,
      @NonNull LinearLayout dline, @NonNull TextView dt, @NonNull TextView excuse,
      @NonNull LinearLayout llBottom, @NonNull TextView person,
      @NonNull NoScrollGridView photolist, @NonNull TextView time, @NonNull TextView txtDebolock,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.dline = dline;
    this.dt = dt;
    this.excuse = excuse;
    this.llBottom = llBottom;
    this.person = person;
    this.photolist = photolist;
    this.time = time;
    this.txtDebolock = txtDebolock;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyfpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container layout params are
    // applied and the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the optional addView below does the
    // attaching, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_alreadyfp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyfpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first, e.g. beizhu before type.
      id = R.id.beizhu;
      TextView beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.dline;
      LinearLayout dline = ViewBindings.findChildViewById(rootView, id);
      if (dline == null) {
        break missingId;
      }

      id = R.id.dt;
      TextView dt = ViewBindings.findChildViewById(rootView, id);
      if (dt == null) {
        break missingId;
      }

      id = R.id.excuse;
      TextView excuse = ViewBindings.findChildViewById(rootView, id);
      if (excuse == null) {
        break missingId;
      }

      // The resource name ll_bottom maps to the camel-case field llBottom, as txt_debolock maps to
      // txtDebolock.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.photolist;
      NoScrollGridView photolist = ViewBindings.findChildViewById(rootView, id);
      if (photolist == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_debolock;
      TextView txtDebolock = ViewBindings.findChildViewById(rootView, id);
      if (txtDebolock == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All ten locals are non-null here; the root must be a LinearLayout or the cast throws.
      return new ActivityAlreadyfpBinding((LinearLayout) rootView, beizhu, dline, dt, excuse,
          llBottom, person, photolist, time, txtDebolock, type);
    }
    // Reached only via break; the message carries the package:id/name form of the first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
