/*
 * Binds the record_camera_preview layout: a RelativeLayout root holding a SurfaceView found by id.
 * bind does that single lookup and throws naming camera_preview if it is absent. The inflate
 * methods inflate the layout and pass the root to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class RecordCameraPreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SurfaceView cameraPreview;

  public final RelativeLayout recordCameraLayout;

  private RecordCameraPreviewBinding(RelativeLayout rootView, SurfaceView cameraPreview,
      RelativeLayout recordCameraLayout) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.recordCameraLayout = recordCameraLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecordCameraPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to inflate without attaching, so the root takes its layout params from
   * it. addView then attaches the root, which means parent must be non-null whenever
   * attachToParent is true.
   */
  public static RecordCameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordCameraPreviewBinding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.camera_preview;
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // recordCameraLayout is not looked up: it is the root itself cast to RelativeLayout, so it
      // and getRoot return the same object.
      RelativeLayout recordCameraLayout = (RelativeLayout) rootView;

      return new RecordCameraPreviewBinding((RelativeLayout) rootView, cameraPreview,
          recordCameraLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
