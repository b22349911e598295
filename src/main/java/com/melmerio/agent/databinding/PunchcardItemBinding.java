/*
 * Gives typed access to the punchcard_item layout: a LinearLayout root holding one image, a nested
 * LinearLayout and three labels. inflate builds the tree and hands its root to bind. bind resolves
 * the five children by id in a fixed order and returns a binding only if all are present. Both the
 * root and llContent are LinearLayouts, but only the root is returned by getRoot.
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

public final class PunchcardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  private PunchcardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddress, @NonNull TextView tvEmpty,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be given just so the root gets layout params suited to
    // it. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.punchcard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchcardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at that lookup's id. For example, if iv_checked and
    // ll_content resolve but tv_address does not, the message names tv_address and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new PunchcardItemBinding((LinearLayout) rootView, ivChecked, llContent, tvAddress,
          tvEmpty, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
