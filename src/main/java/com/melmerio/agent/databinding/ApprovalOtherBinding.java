/*
 * Binds the approval_other layout, whose RelativeLayout root holds a TextView approvalName and an
 * ImageView ivIcon. bind looks both up, approval_name first, and either returns an instance or
 * throws naming the missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ApprovalOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approvalName;

  @NonNull
  public final ImageView ivIcon;

  private ApprovalOtherBinding(@NonNull RelativeLayout rootView, @NonNull TextView approvalName,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.approvalName = approvalName;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, so adding it to a container moves
    // the very views these fields point to.
    return rootView;
  }

  @NonNull
  public static ApprovalOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only once the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ApprovalOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.approval_name;
      TextView approvalName = ViewBindings.findChildViewById(rootView, id);
      if (approvalName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // approval_name is checked before iv_icon, so if both are absent the exception names
      // approval_name.
      return new ApprovalOtherBinding((RelativeLayout) rootView, approvalName, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
