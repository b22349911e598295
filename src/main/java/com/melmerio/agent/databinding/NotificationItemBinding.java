/*
 * Holds typed references to the children of one inflated item layout: four LinearLayouts and eight
 * TextViews under a LinearLayout root. Either inflate overload creates the tree and passes it to
 * bind, or callers bind an existing tree directly. bind checks all twelve ids in turn and throws
 * on the first one absent, so a returned binding has every reference filled.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll22;

  @NonNull
  public final LinearLayout ll33;

  @NonNull
  public final LinearLayout ll44;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text44;

  /**
   * Twelve child views plus the root are taken in the same order bind finds them; only bind calls
   * this private constructor.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll22, @NonNull LinearLayout ll33, @NonNull LinearLayout ll44,
      @NonNull TextView text1, @NonNull TextView text11, @NonNull TextView text2,
      @NonNull TextView text22, @NonNull TextView text3, @NonNull TextView text33,
      @NonNull TextView text4, @NonNull TextView text44) {
    this.rootView = rootView;
    this.ll11 = ll11;
    this.ll22 = ll22;
    this.ll33 = ll33;
    this.ll44 = ll44;
    this.text1 = text1;
    this.text11 = text11;
    this.text2 = text2;
    this.text22 = text22;
    this.text3 = text3;
    this.text33 = text33;
    this.text4 = text4;
    this.text44 = text44;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout, which keeps root pointing at the item layout
    // that bind expects rather than at parent.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // When attaching, the caller must pass a non-null parent; the view is appended as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ll_11 to ll_44, then text1, text11, text2, text22 and so on. If only text22
   * and text4 are absent, the checks stop at text22 and that name is reported.
   */
  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves behind the id of the view found
      // missing.
      id = R.id.ll_11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll_22;
      LinearLayout ll22 = ViewBindings.findChildViewById(rootView, id);
      if (ll22 == null) {
        break missingId;
      }

      id = R.id.ll_33;
      LinearLayout ll33 = ViewBindings.findChildViewById(rootView, id);
      if (ll33 == null) {
        break missingId;
      }

      id = R.id.ll_44;
      LinearLayout ll44 = ViewBindings.findChildViewById(rootView, id);
      if (ll44 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text44;
      TextView text44 = ViewBindings.findChildViewById(rootView, id);
      if (text44 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new NotificationItemBinding((LinearLayout) rootView, ll11, ll22, ll33, ll44, text1,
          text11, text2, text22, text3, text33, text4, text44);
    }
    // The numeric id becomes a resource name for the message, for example one ending in id/text33.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
