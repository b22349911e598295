/*
 * Inflates or wraps the pop_alert layout, whose root is a RelativeLayout, and holds typed
 * references to a nested RelativeLayout, an ImageView and a ListView. inflate creates the tree and
 * bind fills the fields. bind throws with the resource name of the first of the three ids it fails
 * to find.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class PopAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id lookup in bind, so it is a separate view from the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout announcementBody;

  @NonNull
  public final ImageView ivAlterClose;

  @NonNull
  public final ListView listAlert;

  private PopAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementBody, @NonNull ImageView ivAlterClose,
      @NonNull ListView listAlert) {
    this.rootView = rootView;
    this.announcementBody = announcementBody;
    this.ivAlterClose = ivAlterClose;
    this.listAlert = listAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is the view bind needs;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.pop_alert, parent, false);
    // parent is required to be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlertBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if this view and list_alert are both missing, the message names
      // announcement_body.
      id = R.id.announcement_body;
      RelativeLayout announcementBody = ViewBindings.findChildViewById(rootView, id);
      if (announcementBody == null) {
        break missingId;
      }

      id = R.id.iv_alter_close;
      ImageView ivAlterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlterClose == null) {
        break missingId;
      }

      id = R.id.list_alert;
      ListView listAlert = ViewBindings.findChildViewById(rootView, id);
      if (listAlert == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of any other type throws ClassCastException
      // here.
      return new PopAlertBinding((RelativeLayout) rootView, announcementBody, ivAlterClose,
          listAlert);
    }
    // The id still holds the value of the failed lookup, so the message names that exact view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
