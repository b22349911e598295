/*
 * Binds the three NoScrollGridView children of the activity_upload_bargain layout to final fields.
 * Both inflate overloads end in bind. bind resolves gridmaiffj, gridmffj and gridqtfj in that
 * order, then either builds the binding around the root cast to LinearLayout or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityUploadBargainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridmaiffj;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  private ActivityUploadBargainBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridmaiffj, @NonNull NoScrollGridView gridmffj,
      @NonNull NoScrollGridView gridqtfj) {
    this.rootView = rootView;
    this.gridmaiffj = gridmaiffj;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBargainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, while false stops the inflater from
    // attaching it. The explicit addView below attaches only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_bargain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBargainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The three ids are checked in order, so a layout lacking both gridmffj and gridqtfj reports
    // only gridmffj, because the first failed check breaks out.
    missingId: {
      id = R.id.gridmaiffj;
      NoScrollGridView gridmaiffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmaiffj == null) {
        break missingId;
      }

      id = R.id.gridmffj;
      NoScrollGridView gridmffj = ViewBindings.findChildViewById(rootView, id);
      if (gridmffj == null) {
        break missingId;
      }

      id = R.id.gridqtfj;
      NoScrollGridView gridqtfj = ViewBindings.findChildViewById(rootView, id);
      if (gridqtfj == null) {
        break missingId;
      }

      // Reached only if all three grids were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityUploadBargainBinding((LinearLayout) rootView, gridmaiffj, gridmffj,
          gridqtfj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
