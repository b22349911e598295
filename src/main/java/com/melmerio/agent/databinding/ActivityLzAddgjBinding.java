/*
 * Binds the activity_lz_addgj layout to typed final fields. Either inflate overload inflates the
 * layout and calls bind. bind resolves each child by ID, then passes them with the LinearLayout
 * root to the private constructor. The first ID not found aborts binding with a
 * NullPointerException naming it.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityLzAddgjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bz;

  @NonNull
  public final TextView bznum;

  @NonNull
  public final TextView cyy;

  @NonNull
  public final TextView gjlx;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView remindtime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txtbz;

  @NonNull
  public final TextView txtfj;

  /**
   * Declared as plain View, so any widget under vgjlx is accepted; its lookup can fail only
   * because the view is absent, never because of a type cast.
   */
  @NonNull
  public final View vgjlx;

  private ActivityLzAddgjBinding(@NonNull LinearLayout rootView, @NonNull EditText bz,
      @NonNull TextView bznum, @NonNull TextView cyy, @NonNull TextView gjlx,
      @NonNull NoScrollGridView gridview, @NonNull TextView remindtime, @NonNull TextView submit,
      @NonNull TextView txtbz, @NonNull TextView txtfj, @NonNull View vgjlx) {
    this.rootView = rootView;
    this.bz = bz;
    this.bznum = bznum;
    this.cyy = cyy;
    this.gjlx = gjlx;
    this.gridview = gridview;
    this.remindtime = remindtime;
    this.submit = submit;
    this.txtbz = txtbz;
    this.txtfj = txtfj;
    this.vgjlx = vgjlx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzAddgjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzAddgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned object the inflated root rather than parent, which bind needs for
    // its cast. Attaching is done below and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_lz_addgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzAddgjBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bz;
      // bz must be an EditText or a subclass. Another type under this ID throws ClassCastException
      // from the implicit generic cast, not the missing-view error.
      EditText bz = ViewBindings.findChildViewById(rootView, id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.bznum;
      TextView bznum = ViewBindings.findChildViewById(rootView, id);
      if (bznum == null) {
        break missingId;
      }

      id = R.id.cyy;
      TextView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.gjlx;
      TextView gjlx = ViewBindings.findChildViewById(rootView, id);
      if (gjlx == null) {
        break missingId;
      }

      id = R.id.gridview;
      NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.remindtime;
      TextView remindtime = ViewBindings.findChildViewById(rootView, id);
      if (remindtime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtbz;
      TextView txtbz = ViewBindings.findChildViewById(rootView, id);
      if (txtbz == null) {
        break missingId;
      }

      id = R.id.txtfj;
      TextView txtfj = ViewBindings.findChildViewById(rootView, id);
      if (txtfj == null) {
        break missingId;
      }

      id = R.id.vgjlx;
      View vgjlx = ViewBindings.findChildViewById(rootView, id);
      if (vgjlx == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of another type fails only once
      // every child has been found.
      return new ActivityLzAddgjBinding((LinearLayout) rootView, bz, bznum, cyy, gjlx, gridview,
          remindtime, submit, txtbz, txtfj, vgjlx);
    }
    // id holds the ID of the failed lookup; for example, R.id.submit when bz through remindtime
    // were found but submit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
