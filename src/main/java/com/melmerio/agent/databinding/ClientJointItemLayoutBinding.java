/*
 * Binds the client_joint_item_layout view tree: three TextViews below a LinearLayout root. inflate
 * creates and binds the layout in one step, and bind wraps a root that was inflated elsewhere.
 * Either way, each child is found once and then kept in a final field, so later changes to the
 * tree are not reflected in the binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ClientJointItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  private ClientJointItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvStore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientJointItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientJointItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.client_joint_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientJointItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    // The lookups run tv_name, tv_store, tv_time. If tv_store and tv_time are both absent, the
    // exception names tv_store and tv_time is never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ClientJointItemLayoutBinding((LinearLayout) rootView, tvName, tvStore, tvTime);
    }
    // Reached only after a break. getResourceName turns the failing integer id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
