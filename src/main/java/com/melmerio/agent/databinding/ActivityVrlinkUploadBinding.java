/*
 * Wraps the activity_vrlink_upload layout. bind finds six required children, among them the
 * ClearEditText ljdz and the two ImageViews img and upload, and the private constructor stores
 * them with the LinearLayout root. bind either returns a binding with every field filled or
 * throws, so callers never see a partly filled one.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.ClearEditText;

public final class ActivityVrlinkUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ClearEditText ljdz;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ImageView upload;

  /**
   * img and upload are both ImageViews, and data, submit and title1 are all TextViews. The
   * argument order in bind is the only thing that ties each field to its own ID.
   */
  private ActivityVrlinkUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull ImageView img, @NonNull ClearEditText ljdz, @NonNull TextView submit,
      @NonNull TextView title1, @NonNull ImageView upload) {
    this.rootView = rootView;
    this.data = data;
    this.img = img;
    this.ljdz = ljdz;
    this.submit = submit;
    this.title1 = title1;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrlinkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrlinkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of the parent. A
    // true attachToParent requires parent to be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_vrlink_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrlinkUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ljdz;
      // ljdz must be a ClearEditText. Any other view class with this ID throws ClassCastException
      // at this assignment and is not reported through the missing-ID message.
      ClearEditText ljdz = ViewBindings.findChildViewById(rootView, id);
      if (ljdz == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Only reached when all six views were found. The cast of rootView to LinearLayout throws
      // for a root of another class.
      return new ActivityVrlinkUploadBinding((LinearLayout) rootView, data, img, ljdz, submit,
          title1, upload);
    }
    // For example, if data, img and ljdz are found but submit is not, id holds R.id.submit and the
    // message ends in ":id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
