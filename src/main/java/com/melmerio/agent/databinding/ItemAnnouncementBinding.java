/*
 * Wraps the item_announcement layout: a RelativeLayout root holding a CircleImageView, a TextView
 * and a nested RelativeLayout. bind resolves these three children by id, in that order. Both
 * inflate overloads route through bind, so every field of a returned binding is non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.CircleImageView;

public final class ItemAnnouncementBinding implements ViewBinding {
  /**
   * This outer RelativeLayout is distinct from itemRl. findChildViewById searches only below the
   * root, so item_rl must belong to a descendant; if it were the root's own id, that lookup would
   * return null and bind would throw.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView agentAvatar;

  @NonNull
  public final TextView announceContent;

  @NonNull
  public final RelativeLayout itemRl;

  private ItemAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView agentAvatar, @NonNull TextView announceContent,
      @NonNull RelativeLayout itemRl) {
    this.rootView = rootView;
    this.agentAvatar = agentAvatar;
    this.announceContent = announceContent;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes no parent, so the root gets no layout params from a container and
   * is not attached.
   */
  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.agent_avatar;
      CircleImageView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }

      id = R.id.announce_content;
      TextView announceContent = ViewBindings.findChildViewById(rootView, id);
      if (announceContent == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemAnnouncementBinding((RelativeLayout) rootView, agentAvatar, announceContent,
          itemRl);
    }
    // For a missing item_rl, the message ends in id/item_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
