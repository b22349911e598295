/*
 * Binds the record_view_small layout: a RelativeLayout root with five TextViews, one ImageView and
 * two LinearLayouts reached by id. bind looks these eight children up one by one in a fixed order
 * and builds the binding only when all are present. The first absent child stops the search, and
 * its id is named in the thrown NullPointerException. Both inflate methods inflate the layout and
 * pass the resulting root to bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class RecordViewSmallBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView back;

  public final TextView camera;

  public final ImageView go;

  public final TextView mic;

  public final TextView mix;

  public final LinearLayout operaLinear;

  public final TextView privacy;

  public final RelativeLayout recordWindowLayout;

  public final LinearLayout recordingLinear;

  private RecordViewSmallBinding(RelativeLayout rootView, TextView back, TextView camera,
      ImageView go, TextView mic, TextView mix, LinearLayout operaLinear, TextView privacy,
      RelativeLayout recordWindowLayout, LinearLayout recordingLinear) {
    this.rootView = rootView;
    this.back = back;
    this.camera = camera;
    this.go = go;
    this.mic = mic;
    this.mix = mix;
    this.operaLinear = operaLinear;
    this.privacy = privacy;
    this.recordWindowLayout = recordWindowLayout;
    this.recordingLinear = recordingLinear;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecordViewSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while not attaching lets the root take layout params from it. The
   * root is then attached by addView, so parent must be non-null whenever attachToParent is true.
   */
  public static RecordViewSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordViewSmallBinding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The lookup order decides which id is reported. For example, with both mic and privacy
    // absent, id is R.id.mic when the block is left, so only mic appears in the message.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.mic;
      TextView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.mix;
      TextView mix = ViewBindings.findChildViewById(rootView, id);
      if (mix == null) {
        break missingId;
      }

      id = R.id.opera_linear;
      LinearLayout operaLinear = ViewBindings.findChildViewById(rootView, id);
      if (operaLinear == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // recordWindowLayout needs no lookup because it is the root itself. It sits between the
      // privacy and recording_linear checks without touching id, so a later failure still reports
      // recording_linear.
      RelativeLayout recordWindowLayout = (RelativeLayout) rootView;

      id = R.id.recording_linear;
      LinearLayout recordingLinear = ViewBindings.findChildViewById(rootView, id);
      if (recordingLinear == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // eight children were found.
      return new RecordViewSmallBinding((RelativeLayout) rootView, back, camera, go, mic, mix,
          operaLinear, privacy, recordWindowLayout, recordingLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
