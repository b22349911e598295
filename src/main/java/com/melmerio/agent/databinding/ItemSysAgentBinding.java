/*
 * Gives typed access to the three views of the item_sys_agent layout under its LinearLayout root:
 * img, person and zt. inflate inflates the layout, attaching it when asked, and passes the root to
 * bind. bind finds each view by id and builds the binding only if all three exist; otherwise it
 * throws a NullPointerException that names the first missing id.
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

public final class ItemSysAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView zt;

  private ItemSysAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView person, @NonNull TextView zt) {
    this.rootView = rootView;
    this.img = img;
    this.person = person;
    this.zt = zt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in ItemSwipeNewhouselistBinding, false is passed so that the inflated root, not parent,
    // comes back for bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sys_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = ViewBindings.findChildViewById(rootView, id);
      if (zt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all three lookups succeed.
      return new ItemSysAgentBinding((LinearLayout) rootView, img, person, zt);
    }
    // With both img and zt missing, id holds R.id.img, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
