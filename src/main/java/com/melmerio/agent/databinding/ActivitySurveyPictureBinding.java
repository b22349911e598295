/*
 * Binds the activity_survey_picture layout, whose LinearLayout root holds two RecyclerViews,
 * rv_image and rv_image_type. Both inflate overloads end in bind, which returns an instance only
 * when both lists are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySurveyPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvImageType;

  private ActivitySurveyPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvImageType) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvImageType = rvImageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; the parent is used
    // only to resolve layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_survey_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // rv_image is checked before rv_image_type, so when both are absent the error names
      // rv_image.
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so the private constructor never receives null.
      return new ActivitySurveyPictureBinding((LinearLayout) rootView, rvImage, rvImageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
