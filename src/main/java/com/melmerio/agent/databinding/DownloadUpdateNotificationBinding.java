/*
 * Binds layout download_update_notification, a LinearLayout with an icon ImageView, a ProgressBar
 * and a notice TextView, to final fields. inflate builds the view tree, optionally attaches it,
 * and calls bind. bind looks up imgViewIcon, progBar and txt_notice in turn and throws a
 * NullPointerException naming the first that is absent, so a returned binding has all three views.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DownloadUpdateNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewIcon;

  /**
   * Exposed as a ProgressBar so callers can set progress without casting.
   */
  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private; only bind calls it, with views already checked.
   */
  private DownloadUpdateNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewIcon, @NonNull ProgressBar progBar, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.imgViewIcon = imgViewIcon;
    this.progBar = progBar;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the LinearLayout root.
    View root = inflater.inflate(R.layout.download_update_notification, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadUpdateNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If imgViewIcon is missing, the break fires before progBar or txt_notice is searched.
    missingId: {
      id = R.id.imgViewIcon;
      ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DownloadUpdateNotificationBinding((LinearLayout) rootView, imgViewIcon, progBar,
          txtNotice);
    }
    // The message carries the full resource name, ending in id/txt_notice when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
