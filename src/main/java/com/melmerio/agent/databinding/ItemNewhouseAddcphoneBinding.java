/*
 * Binds a LinearLayout row with three text children, looking each one up once in bind and exposing
 * them as final fields. The inflate overloads create the row, optionally add it to a parent, and
 * always finish in bind.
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

public final class ItemNewhouseAddcphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView xiugai;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemNewhouseAddcphoneBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView role, @NonNull TextView xiugai) {
    this.rootView = rootView;
    this.name = name;
    this.role = role;
    this.xiugai = xiugai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseAddcphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the row is inflated with
   * attachToRoot false and then added with addView.
   */
  @NonNull
  public static ItemNewhouseAddcphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_addcphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseAddcphoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // Order decides which id is reported: if role and xiugai are both absent, id holds R.id.role
      // at the break.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.xiugai;
      TextView xiugai = ViewBindings.findChildViewById(rootView, id);
      if (xiugai == null) {
        break missingId;
      }

      // This cast is where a root that is not a LinearLayout fails, with ClassCastException.
      return new ItemNewhouseAddcphoneBinding((LinearLayout) rootView, name, role, xiugai);
    }
    // The numeric id is turned into its resource name for the message; the method ends by throwing
    // and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
