/*
 * Wraps the item_msg_content layout, whose root is a LinearLayout, and exposes only that root, so
 * no child views are looked up.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmerio.agent.R;

public final class ItemMsgContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMsgContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent. addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgContentBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else here touches rootView before the cast, and casting
    // null succeeds, so a null would otherwise be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMsgContentBinding((LinearLayout) rootView);
  }
}
