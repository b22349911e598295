/*
 * Inflates or wraps the pop_announcement1 layout and binds a nested RelativeLayout, an ImageView
 * and a ListView beneath a RelativeLayout root. Both inflate paths hand the new tree to bind. bind
 * checks three ids in sequence and builds the binding only if all are present. Otherwise it throws
 * an exception naming the first id that failed.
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

public final class PopAnnouncement1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout announcementBody;

  @NonNull
  public final ImageView ivAnnouncementClose;

  @NonNull
  public final ListView listAnnouncement;

  private PopAnnouncement1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementBody, @NonNull ImageView ivAnnouncementClose,
      @NonNull ListView listAnnouncement) {
    this.rootView = rootView;
    this.announcementBody = announcementBody;
    this.ivAnnouncementClose = ivAnnouncementClose;
    this.listAnnouncement = listAnnouncement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAnnouncement1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAnnouncement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; a true
    // value would make it return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.pop_announcement1, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static PopAnnouncement1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order announcement_body, iv_announcement_close, list_announcement fixes which id is
      // reported. If only list_announcement is absent, the first two lookups succeed and the error
      // names list_announcement.
      id = R.id.announcement_body;
      RelativeLayout announcementBody = ViewBindings.findChildViewById(rootView, id);
      if (announcementBody == null) {
        break missingId;
      }

      id = R.id.iv_announcement_close;
      ImageView ivAnnouncementClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementClose == null) {
        break missingId;
      }

      id = R.id.list_announcement;
      // The assignment casts to ListView, so a view of a non-ListView class under this id throws
      // ClassCastException instead of reaching the check below.
      ListView listAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (listAnnouncement == null) {
        break missingId;
      }

      // Succeeds only when the root passed in is a RelativeLayout; any other type fails this cast.
      return new PopAnnouncement1Binding((RelativeLayout) rootView, announcementBody,
          ivAnnouncementClose, listAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
