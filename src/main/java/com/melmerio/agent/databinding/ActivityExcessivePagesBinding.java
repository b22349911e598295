/*
 * Binds the activity_excessive_pages layout, whose LinearLayout root must contain one ImageView
 * under iv_user_icon. The inflate overloads load the layout and defer to bind, which either
 * returns a binding holding the root and that image or throws.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityExcessivePagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserIcon;

  private ActivityExcessivePagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserIcon) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcessivePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcessivePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_excessive_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcessivePagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_icon;
      // The search covers only views below rootView, not rootView itself. The result is cast to
      // ImageView on assignment, so a view of another class under this ID fails with a
      // ClassCastException rather than a null.
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      return new ActivityExcessivePagesBinding((LinearLayout) rootView, ivUserIcon);
    }
    // Reached only through the break above; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
