/*
 * Inflates the community_houselist_header layout and keeps direct references to its RelativeLayout
 * root and four TextViews for address, price and their titles. Both inflate overloads pass the new
 * root to bind. bind looks up each child by id in a fixed order. It either builds the holder or
 * throws with the first id it could not find. The fields are final and set only in the private
 * constructor, so callers get an instance only through inflate or bind.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
   * A view binding object for views in the layout.
   */
public final class CommunityHouselistHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtAddrTitle;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceTitle;

  private CommunityHouselistHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAddr, @NonNull TextView txtAddrTitle, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceTitle) {
    this.rootView = rootView;
    this.txtAddr = txtAddr;
    this.txtAddrTitle = txtAddrTitle;
    this.txtPrice = txtPrice;
    this.txtPriceTitle = txtPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHouselistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHouselistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done by the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_houselist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHouselistHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing one.
    // For example, if txt_price is absent, both address views are found, the third lookup breaks
    // out, and the message names txt_price.
    missingId: {
      id = R.id.txt_addr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txt_addr_title;
      TextView txtAddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddrTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      TextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommunityHouselistHeaderBinding((RelativeLayout) rootView, txtAddr, txtAddrTitle,
          txtPrice, txtPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
