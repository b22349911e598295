/*
 * Binds the two NoScrollGridView children of the activity_upload_nhfujian layout, gridmffj and
 * gridqtfj, to final fields. inflate builds the tree and delegates to bind. bind checks both ids
 * in order, then either constructs the binding around the root cast to LinearLayout or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityUploadNhfujianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridmffj;

  @NonNull
  public final NoScrollGridView gridqtfj;

  private ActivityUploadNhfujianBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridmffj, @NonNull NoScrollGridView gridqtfj) {
    this.rootView = rootView;
    this.gridmffj = gridmffj;
    this.gridqtfj = gridqtfj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadNhfujianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadNhfujianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent in the next step only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_upload_nhfujian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadNhfujianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If gridmffj is found but gridqtfj is not, id still holds R.id.gridqtfj at the break, and
    // that name is the one reported.
    missingId: {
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

      return new ActivityUploadNhfujianBinding((LinearLayout) rootView, gridmffj, gridqtfj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
