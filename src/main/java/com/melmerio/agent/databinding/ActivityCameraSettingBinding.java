/*
 * Binds the views of the activity_camera_setting layout: two CheckBox children and two
 * RelativeLayout children under a LinearLayout root. inflate builds the tree and defers to bind,
 * which requires all four ids to be present. For the first one missing, bind throws a
 * NullPointerException; otherwise it returns a new holder with final fields. getRoot hands back
 * the root for the caller to attach.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityCameraSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox in360;

  @NonNull
  public final CheckBox liguang;

  @NonNull
  public final RelativeLayout r360;

  @NonNull
  public final RelativeLayout rliguang;

  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox in360,
      @NonNull CheckBox liguang, @NonNull RelativeLayout r360, @NonNull RelativeLayout rliguang) {
    this.rootView = rootView;
    this.in360 = in360;
    this.liguang = liguang;
    this.r360 = r360;
    this.rliguang = rliguang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding to parent is done explicitly below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.in360;
      CheckBox in360 = ViewBindings.findChildViewById(rootView, id);
      if (in360 == null) {
        break missingId;
      }

      id = R.id.liguang;
      CheckBox liguang = ViewBindings.findChildViewById(rootView, id);
      if (liguang == null) {
        break missingId;
      }

      id = R.id.r360;
      RelativeLayout r360 = ViewBindings.findChildViewById(rootView, id);
      if (r360 == null) {
        break missingId;
      }

      id = R.id.rliguang;
      RelativeLayout rliguang = ViewBindings.findChildViewById(rootView, id);
      if (rliguang == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout, which
      // fails with ClassCastException for any other root type.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, in360, liguang, r360,
          rliguang);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a number, for example ending in id/liguang when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
