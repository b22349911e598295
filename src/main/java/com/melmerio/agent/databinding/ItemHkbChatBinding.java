/*
 * Holds typed references to the views of the item_hkb_chat layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up seven
 * child views by id in a fixed order and passes them to the private constructor, so every instance
 * comes from bind with all references set. If a lookup finds nothing, bind stops at that view and
 * throws instead of returning a partial binding.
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
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHkbChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final CircleImageView p1;

  @NonNull
  public final CircleImageView p2;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtContent01;

  @NonNull
  public final TextView txtTime01;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is null; the fields
   * are final and stay fixed for the life of the binding.
   */
  private ItemHkbChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull CircleImageView p1, @NonNull CircleImageView p2, @NonNull TextView status,
      @NonNull TextView txtContent01, @NonNull TextView txtTime01, @NonNull View view1) {
    this.rootView = rootView;
    this.line = line;
    this.p1 = p1;
    this.p2 = p2;
    this.status = status;
    this.txtContent01 = txtContent01;
    this.txtTime01 = txtTime01;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHkbChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHkbChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and attaching, if asked, happens in the next step. A true attachToParent needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_hkb_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHkbChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.p1;
      CircleImageView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      CircleImageView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_content01;
      TextView txtContent01 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent01 == null) {
        break missingId;
      }

      id = R.id.txt_time01;
      TextView txtTime01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime01 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemHkbChatBinding((LinearLayout) rootView, line, p1, p2, status, txtContent01,
          txtTime01, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
