/*
 * Binds the selector-item layout: a LinearLayout root holding one TextView found by the
 * alivc_tv_name id. Both inflate overloads create the tree and return bind's result. bind throws
 * if that text view is absent, so alivcTvName is never null on a returned binding.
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

public final class AlivcCommonDialogRvSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view reference; bind will not build a binding without it.
   */
  @NonNull
  public final TextView alivcTvName;

  private AlivcCommonDialogRvSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alivcTvName) {
    this.rootView = rootView;
    this.alivcTvName = alivcTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCommonDialogRvSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcCommonDialogRvSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the row's root comes back rather than the parent; attaching, if
    // requested, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.alivc_common_dialog_rv_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCommonDialogRvSelectorItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // One lookup only, so a failure always reports alivc_tv_name.
      id = R.id.alivc_tv_name;
      TextView alivcTvName = ViewBindings.findChildViewById(rootView, id);
      if (alivcTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout here or the cast throws ClassCastException.
      return new AlivcCommonDialogRvSelectorItemBinding((LinearLayout) rootView, alivcTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
