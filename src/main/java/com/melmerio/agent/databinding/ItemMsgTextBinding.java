/*
 * Binds the item_msg_text layout, whose root is a FrameLayout, and exposes that root twice, as
 * rootView and as layoutIcon, plus one TextView child, name1. bind does a single child lookup and
 * throws if it fails.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemMsgTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final TextView name1;

  private ItemMsgTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutIcon,
      @NonNull TextView name1) {
    this.rootView = rootView;
    this.layoutIcon = layoutIcon;
    this.name1 = name1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, reaches bind. A true attachToParent adds it
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutIcon is the root view itself, not a searched child, since findChildViewById looks
      // only beneath the root. This cast runs before id is set and throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout layoutIcon = (FrameLayout) rootView;

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      return new ItemMsgTextBinding((FrameLayout) rootView, layoutIcon, name1);
    }
    // Only the name1 lookup can lead here, so the message always names R.id.name1's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
