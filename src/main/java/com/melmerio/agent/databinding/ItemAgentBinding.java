/*
 * Binds the item_agent layout, a LinearLayout root holding one CircleImageView, two ImageViews and
 * four TextViews, to final fields. Both inflate overloads feed the inflated root into bind. bind
 * resolves the seven children in a fixed order and throws on the first one that is absent, so a
 * returned binding always has every field set.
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

public final class ItemAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView talk;

  /**
   * Private and reached only from bind, after each child has been found non-null.
   */
  private ItemAgentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView call, @NonNull TextView catalog, @NonNull TextView department,
      @NonNull TextView name, @NonNull TextView role, @NonNull ImageView talk) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.call = call;
    this.catalog = catalog;
    this.department = department;
    this.name = name;
    this.role = role;
    this.talk = talk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs; the
    // parent only supplies layout params. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported: if both call and talk were missing, the message
    // names call, because it is checked first.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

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

      id = R.id.talk;
      ImageView talk = ViewBindings.findChildViewById(rootView, id);
      if (talk == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemAgentBinding((LinearLayout) rootView, avatar, call, catalog, department, name,
          role, talk);
    }
    // The message carries the full resource name; for example, one ending in id/avatar when the
    // CircleImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
