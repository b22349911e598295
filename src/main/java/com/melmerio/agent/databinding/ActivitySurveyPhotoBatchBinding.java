/*
 * Gives typed access to the views of the activity_survey_photo_batch layout: two text views, two
 * grid views and a RecyclerView. inflate() builds the view tree and hands its root to bind(),
 * which finds each child by ID in ID name order. It returns a binding only when all five are
 * present, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivitySurveyPhotoBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchDelete;

  @NonNull
  public final TextView batchSetType;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final GridView gvImage1;

  @NonNull
  public final RecyclerView rvImageType;

  /**
   * Private, so instances come only from bind(). This keeps every field non-null after
   * construction.
   */
  private ActivitySurveyPhotoBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchDelete, @NonNull TextView batchSetType, @NonNull GridView gvImage,
      @NonNull GridView gvImage1, @NonNull RecyclerView rvImageType) {
    this.rootView = rootView;
    this.batchDelete = batchDelete;
    this.batchSetType = batchSetType;
    this.gvImage = gvImage;
    this.gvImage1 = gvImage1;
    this.rvImageType = rvImageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPhotoBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPhotoBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root bound below is the layout's own root. Parent, if
    // given, only shapes its layout params; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_photo_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPhotoBatchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and a null result breaks out at once. For example, if
    // batch_delete and batch_set_type are found but gv_image is missing, id is gv_image when the
    // block exits, and gv_image1 and rv_image_type are never looked up.
    missingId: {
      id = R.id.batch_delete;
      TextView batchDelete = ViewBindings.findChildViewById(rootView, id);
      if (batchDelete == null) {
        break missingId;
      }

      id = R.id.batch_set_type;
      TextView batchSetType = ViewBindings.findChildViewById(rootView, id);
      if (batchSetType == null) {
        break missingId;
      }

      id = R.id.gv_image;
      GridView gvImage = ViewBindings.findChildViewById(rootView, id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.gv_image1;
      GridView gvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gvImage1 == null) {
        break missingId;
      }

      id = R.id.rv_image_type;
      RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
      if (rvImageType == null) {
        break missingId;
      }

      // gvImage and gvImage1 are both GridViews, so swapping them here would compile yet bind each
      // field to the other grid. Argument order must follow the constructor. The root cast fails
      // with ClassCastException unless the root is a LinearLayout.
      return new ActivitySurveyPhotoBatchBinding((LinearLayout) rootView, batchDelete,
          batchSetType, gvImage, gvImage1, rvImageType);
    }
    // The resource name is resolved only on failure, so a successful bind never calls
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
