/*
 * Holds typed references to the child views of the item_house_ai_chat layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each required child by ID in field order and returns an
 * instance only when every child is found. Otherwise it throws, naming the first missing ID. The
 * constructor is private, so bind is the only place an instance is made.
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
import com.melmerio.agent.widget.CircleImageView;

public final class ItemHouseAiChatBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts the view it is given to
   * LinearLayout, so a root of another type fails with a ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linetxt;

  @NonNull
  public final CircleImageView p1;

  @NonNull
  public final CircleImageView p2;

  @NonNull
  public final TextView scz;

  @NonNull
  public final TextView txtContent01;

  @NonNull
  public final View view1;

  private ItemHouseAiChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull LinearLayout line, @NonNull LinearLayout linetxt, @NonNull CircleImageView p1,
      @NonNull CircleImageView p2, @NonNull TextView scz, @NonNull TextView txtContent01,
      @NonNull View view1) {
    this.rootView = rootView;
    this.copy = copy;
    this.line = line;
    this.linetxt = linetxt;
    this.p1 = p1;
    this.p2 = p2;
    this.scz = scz;
    this.txtContent01 = txtContent01;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is built without any container to supply its layout params,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by the addView below. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_house_ai_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseAiChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // not found. For example, if copy is found but line is not, id is still R.id.line when the
    // exception is built.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linetxt;
      LinearLayout linetxt = ViewBindings.findChildViewById(rootView, id);
      if (linetxt == null) {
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

      id = R.id.scz;
      TextView scz = ViewBindings.findChildViewById(rootView, id);
      if (scz == null) {
        break missingId;
      }

      id = R.id.txt_content01;
      TextView txtContent01 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent01 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemHouseAiChatBinding((LinearLayout) rootView, copy, line, linetxt, p1, p2, scz,
          txtContent01, view1);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
