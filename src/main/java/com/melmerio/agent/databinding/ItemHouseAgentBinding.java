/*
 * Binds the item_house_agent layout, whose root is a LinearLayout, to four child views: a nested
 * LinearLayout, an image and two text views. The inflate methods inflate the layout and call bind.
 * bind resolves line1, sl, txtagent and zw in that order and throws with the name of the first one
 * absent. Unlike the home-type layouts, the root is exposed only through getRoot, and line1 is a
 * separate child.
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

public final class ItemHouseAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the line1 id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final ImageView sl;

  @NonNull
  public final TextView txtagent;

  @NonNull
  public final TextView zw;

  private ItemHouseAgentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull ImageView sl, @NonNull TextView txtagent, @NonNull TextView zw) {
    this.rootView = rootView;
    this.line1 = line1;
    this.sl = sl;
    this.txtagent = txtagent;
    this.zw = zw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_house_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the view being searched, so when line1 and sl exist but txtagent does not, id ends
    // on txtagent and zw is never looked up.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sl;
      ImageView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.txtagent;
      TextView txtagent = ViewBindings.findChildViewById(rootView, id);
      if (txtagent == null) {
        break missingId;
      }

      id = R.id.zw;
      TextView zw = ViewBindings.findChildViewById(rootView, id);
      if (zw == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new ItemHouseAgentBinding((LinearLayout) rootView, line1, sl, txtagent, zw);
    }
    // Reached only through a break; names the missing view by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
