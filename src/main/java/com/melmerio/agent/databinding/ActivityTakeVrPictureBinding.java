/*
 * Binds the activity_take_vr_picture layout, a FrameLayout root holding an MJpegView live_view and
 * a takepicture ImageView. inflate builds the tree and passes it to bind, which returns a binding
 * only when both views are found and otherwise throws a NullPointerException naming the absent id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.vr.view.MJpegView;

public final class ActivityTakeVrPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MJpegView liveView;

  @NonNull
  public final ImageView takepicture;

  private ActivityTakeVrPictureBinding(@NonNull FrameLayout rootView,
      @NonNull MJpegView liveView, @NonNull ImageView takepicture) {
    this.rootView = rootView;
    this.liveView = liveView;
    this.takepicture = takepicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout so callers can use FrameLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityTakeVrPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVrPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_take_vr_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVrPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // live_view is checked first, so when both views are absent the error names live_view.
      id = R.id.live_view;
      // The layout must declare an MJpegView under this id; another view type fails with
      // ClassCastException on this assignment.
      MJpegView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.takepicture;
      ImageView takepicture = ViewBindings.findChildViewById(rootView, id);
      if (takepicture == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivityTakeVrPictureBinding((FrameLayout) rootView, liveView, takepicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
