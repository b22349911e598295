/*
 * Binds the activity_glphoto layout, which holds a GLPhotoView, a LogView, a progress bar and two
 * TextViews under a LinearLayout root. The container reference is not looked up like the children;
 * it is the root view itself, so container and getRoot return the same object. inflate passes the
 * new tree to bind, which throws naming the first missing child id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.vr.glview.GLPhotoView;
import com.melmerio.agent.vr.view.LogView;

public final class ActivityGlphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ProgressBar loadingPhotoProgressBar;

  @NonNull
  public final GLPhotoView photoImage;

  @NonNull
  public final LogView photoInfo;

  @NonNull
  public final TextView restart;

  @NonNull
  public final TextView save;

  private ActivityGlphotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout line, @NonNull ProgressBar loadingPhotoProgressBar,
      @NonNull GLPhotoView photoImage, @NonNull LogView photoInfo, @NonNull TextView restart,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.loadingPhotoProgressBar = loadingPhotoProgressBar;
    this.photoImage = photoImage;
    this.photoInfo = photoInfo;
    this.restart = restart;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_glphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlphotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below rootView. This
      // cast runs before any id is set, so a non-LinearLayout root throws ClassCastException,
      // never the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_photo_progress_bar;
      ProgressBar loadingPhotoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhotoProgressBar == null) {
        break missingId;
      }

      id = R.id.photo_image;
      // GLPhotoView and LogView are project classes; the views with these ids must be of those
      // types.
      GLPhotoView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_info;
      LogView photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as container.
      return new ActivityGlphotoBinding((LinearLayout) rootView, container, line,
          loadingPhotoProgressBar, photoImage, photoInfo, restart, save);
    }
    // Only a break leads here, and every break follows an id assignment, so id names the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
