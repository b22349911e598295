/*
 * Binds the prograss_dialog_custom layout, a RelativeLayout root holding a ProgressBar and a
 * TextView, to typed fields. inflate delegates to bind, which returns only when both ids are found
 * and otherwise throws NullPointerException naming the missing id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PrograssDialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingDialogProgressBar;

  @NonNull
  public final TextView loadingDialogText;

  private PrograssDialogCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingDialogProgressBar, @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.loadingDialogProgressBar = loadingDialogProgressBar;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrograssDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching LayoutParams, but never attaches through the
    // inflater, so the returned view is the layout root that bind expects. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.prograss_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssDialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // loading_dialog_progressBar is checked first, so if both ids are missing the message names
    // that one. The RelativeLayout cast runs only after both lookups succeed.
    missingId: {
      id = R.id.loading_dialog_progressBar;
      ProgressBar loadingDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_dialog_text;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      return new PrograssDialogCustomBinding((RelativeLayout) rootView, loadingDialogProgressBar,
          loadingDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
