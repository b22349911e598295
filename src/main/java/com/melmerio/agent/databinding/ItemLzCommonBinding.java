/*
 * Binds the item_lz_common layout: a LinearLayout root with ImageViews copy and eye and TextViews
 * type and value. The inflate overloads build the tree from the layout, optionally add it to a
 * parent, and call bind. bind searches for the four children in a fixed order and fails on the
 * first one it cannot find. A successful bind yields a holder whose fields never change, so
 * callers can keep it alongside the root view and reuse the found views.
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

public final class ItemLzCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, after proving every view non-null; keeping it private stops holders from
   * being built with unchecked views.
   */
  private ItemLzCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView eye, @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.copy = copy;
    this.eye = eye;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLzCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLzCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so that layout parameters come from it while the view
    // stays detached; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_lz_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLzCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is copy, eye, type, value, and that order decides which ID the
    // exception names when several are absent.
    missingId: {
      ImageView copy = ViewBindings.findChildViewById(rootView, R.id.copy);
      if (copy == null) {
        id = R.id.copy;
        break missingId;
      }

      ImageView eye = ViewBindings.findChildViewById(rootView, R.id.eye);
      if (eye == null) {
        id = R.id.eye;
        break missingId;
      }

      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        id = R.id.type;
        break missingId;
      }

      // value is the last lookup; reaching the return below means all four views were found.
      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }

      return new ItemLzCommonBinding((LinearLayout) rootView, copy, eye, type, value);
    }
    // Example: if eye and value are both missing, copy is found, eye fails first, and the message
    // carries only eye's resource name; value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
