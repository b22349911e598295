/*
 * Wraps the activity_waringmsg_detail layout. bind maps snake_case IDs such as img_right and
 * txt_error_detail onto camel-case fields, checks that each view is present in a fixed order, and
 * passes the five children with the root to the private constructor. After that, callers reach
 * these views only through getRoot and the public final fields.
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

public final class ActivityWaringmsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout rlHouse;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView txtErrorDetail;

  @NonNull
  public final TextView txtRight;

  /**
   * Private, so every instance comes from bind with all five children already found non-null.
   */
  private ActivityWaringmsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRight, @NonNull LinearLayout rlHouse, @NonNull TextView tvText,
      @NonNull TextView txtErrorDetail, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.rlHouse = rlHouse;
    this.tvText = tvText;
    this.txtErrorDetail = txtErrorDetail;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaringmsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and takes no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaringmsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root. A given parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_waringmsg_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaringmsgDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID constants use the layout's snake_case names (img_right, rl_house, tv_text and so
      // on), while the fields use camel case, so a field name will not appear as written in the
      // layout.
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.rl_house;
      // rlHouse is typed as LinearLayout, so the view with ID rl_house must be a LinearLayout, or
      // this assignment throws ClassCastException.
      LinearLayout rlHouse = ViewBindings.findChildViewById(rootView, id);
      if (rlHouse == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txt_error_detail;
      TextView txtErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDetail == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // here.
      return new ActivityWaringmsgDetailBinding((LinearLayout) rootView, imgRight, rlHouse, tvText,
          txtErrorDetail, txtRight);
    }
    // If the first three lookups succeed but txt_error_detail is missing, id holds
    // R.id.txt_error_detail and the message ends in ":id/txt_error_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
