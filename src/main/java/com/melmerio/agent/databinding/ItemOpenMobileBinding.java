/*
 * Binds the item_open_mobile layout, which contains an ImageView, a nested LinearLayout and three
 * TextViews. Rows are created through the inflate overloads, which pass the inflated root to bind.
 * bind finds each child by ID in a fixed order and throws, naming the ID, at the first one that is
 * absent. The root itself must also be a LinearLayout.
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

public final class ItemOpenMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mobile;

  /**
   * openCall is a LinearLayout nested inside the root, separate from rootView. It is found by ID
   * like the other children.
   */
  @NonNull
  public final LinearLayout openCall;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvUsername;

  private ItemOpenMobileBinding(@NonNull LinearLayout rootView, @NonNull ImageView mobile,
      @NonNull LinearLayout openCall, @NonNull TextView tvCategory, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.mobile = mobile;
    this.openCall = openCall;
    this.tvCategory = tvCategory;
    this.tvPhoneNum = tvPhoneNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. The root is added to the parent below, and
    // only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_open_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id unchanged since its own assignment, so the message after
    // the block names that view.
    missingId: {
      id = R.id.mobile;
      ImageView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.open_call;
      // Inferred as LinearLayout from the target. A view with this ID of another class raises
      // ClassCastException, not the missing-view error.
      LinearLayout openCall = ViewBindings.findChildViewById(rootView, id);
      if (openCall == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_phoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reached when all five children exist. The root cast assumes a LinearLayout at the top
      // of the layout.
      return new ItemOpenMobileBinding((LinearLayout) rootView, mobile, openCall, tvCategory,
          tvPhoneNum, tvUsername);
    }
    // Example: if tv_phoneNum is the only child absent, the first three checks pass and the
    // message names tv_phoneNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
