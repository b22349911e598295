/*
 * Turns the preview screen's layout into one object that holds each of its views in a final field,
 * so callers look each view up only once. inflate builds the view tree from
 * R.layout.activity_preview and passes the root to bind. bind looks up every required child by id
 * in a fixed order and builds the binding only when all of them are found. Otherwise it throws
 * with the resource name of the first id that was not found. getRoot returns the same root that
 * bind was given, and layoutContent points at that root too.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsatra.sdkmedia.player.capture.InstaCapturePlayerView;
import com.melmerio.agent.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same FrameLayout
   * object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * A player view class from the capture SDK; the binding only keeps the reference and sets
   * nothing on it.
   */
  @NonNull
  public final InstaCapturePlayerView playerCapture;

  @NonNull
  public final RadioButton rbFisheye;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbPerspective;

  @NonNull
  public final RadioButton rbPlane;

  @NonNull
  public final RadioGroup rgPreviewMode;

  @NonNull
  public final Spinner spinnerResolution;

  @NonNull
  public final Spinner spinnerStabType;

  @NonNull
  public final ImageView takepicture;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout layoutContent, @NonNull InstaCapturePlayerView playerCapture,
      @NonNull RadioButton rbFisheye, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbPerspective, @NonNull RadioButton rbPlane,
      @NonNull RadioGroup rgPreviewMode, @NonNull Spinner spinnerResolution,
      @NonNull Spinner spinnerStabType, @NonNull ImageView takepicture) {
    this.rootView = rootView;
    this.back = back;
    this.layoutContent = layoutContent;
    this.playerCapture = playerCapture;
    this.rbFisheye = rbFisheye;
    this.rbNormal = rbNormal;
    this.rbPerspective = rbPerspective;
    this.rbPlane = rbPlane;
    this.rgPreviewMode = rgPreviewMode;
    this.spinnerResolution = spinnerResolution;
    this.spinnerStabType = spinnerStabType;
    this.takepicture = takepicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without adding the view; the view is added by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout that lacks a view fails exactly
    // as bind does.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block
    // it still names the view that was not found.
    int id;
    // Each failed lookup jumps past the return to the throw below; reaching the return means all
    // ten lookups succeeded.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.player_capture;
      InstaCapturePlayerView playerCapture = ViewBindings.findChildViewById(rootView, id);
      if (playerCapture == null) {
        break missingId;
      }

      id = R.id.rb_fisheye;
      RadioButton rbFisheye = ViewBindings.findChildViewById(rootView, id);
      if (rbFisheye == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_perspective;
      RadioButton rbPerspective = ViewBindings.findChildViewById(rootView, id);
      if (rbPerspective == null) {
        break missingId;
      }

      id = R.id.rb_plane;
      RadioButton rbPlane = ViewBindings.findChildViewById(rootView, id);
      if (rbPlane == null) {
        break missingId;
      }

      id = R.id.rg_preview_mode;
      RadioGroup rgPreviewMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPreviewMode == null) {
        break missingId;
      }

      id = R.id.spinner_resolution;
      Spinner spinnerResolution = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolution == null) {
        break missingId;
      }

      id = R.id.spinner_stab_type;
      Spinner spinnerStabType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStabType == null) {
        break missingId;
      }

      id = R.id.takepicture;
      ImageView takepicture = ViewBindings.findChildViewById(rootView, id);
      if (takepicture == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityPreviewBinding((FrameLayout) rootView, back, layoutContent, playerCapture,
          rbFisheye, rbNormal, rbPerspective, rbPlane, rgPreviewMode, spinnerResolution,
          spinnerStabType, takepicture);
    }
    // getResourceName gives the full package:type/entry form, so a missing back button produces a
    // message ending in ":id/back" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
