/*
 * Binds the item_compute layout, which holds four TextViews named benjin, lixi, qishu and yuegong
 * under a LinearLayout root. The holder only stores references; setting their text is left to the
 * caller after inflate or bind returns.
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

public final class ItemComputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benjin;

  @NonNull
  public final TextView lixi;

  @NonNull
  public final TextView qishu;

  @NonNull
  public final TextView yuegong;

  private ItemComputeBinding(@NonNull LinearLayout rootView, @NonNull TextView benjin,
      @NonNull TextView lixi, @NonNull TextView qishu, @NonNull TextView yuegong) {
    this.rootView = rootView;
    this.benjin = benjin;
    this.lixi = lixi;
    this.qishu = qishu;
    this.yuegong = yuegong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComputeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a holder whose root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.item_compute fixes which layout is inflated; bind expects that layout's IDs and
    // would fail on a different layout.
    View root = inflater.inflate(R.layout.item_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComputeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets one shared throw serve all four lookups. Any null breaks out with id
    // already set to the failing view's ID.
    missingId: {
      id = R.id.benjin;
      TextView benjin = ViewBindings.findChildViewById(rootView, id);
      if (benjin == null) {
        break missingId;
      }

      id = R.id.lixi;
      TextView lixi = ViewBindings.findChildViewById(rootView, id);
      if (lixi == null) {
        break missingId;
      }

      id = R.id.qishu;
      TextView qishu = ViewBindings.findChildViewById(rootView, id);
      if (qishu == null) {
        break missingId;
      }

      id = R.id.yuegong;
      TextView yuegong = ViewBindings.findChildViewById(rootView, id);
      if (yuegong == null) {
        break missingId;
      }

      // Reached only when benjin, lixi, qishu and yuegong were all found.
      return new ItemComputeBinding((LinearLayout) rootView, benjin, lixi, qishu, yuegong);
    }
    // For example, if yuegong alone is missing, the three earlier checks pass and the message ends
    // in id/yuegong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
