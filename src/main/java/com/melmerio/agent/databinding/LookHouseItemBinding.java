/*
 * Binds a list item layout with a LinearLayout root, an ImageView, a nested LinearLayout, five
 * TextViews and a lineHouse field. The inflate overloads inflate the layout, optionally attach it,
 * and delegate to bind. bind finds seven views by id in order and throws NullPointerException
 * naming the first missing one. lineHouse is not looked up; bind takes the root view itself for
 * it. As a result, lineHouse and getRoot() return the same object.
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

public final class LookHouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final TextView houseDetail;

  /**
   * A LinearLayout found by id below the root, unlike lineHouse, which is the root.
   */
  @NonNull
  public final LinearLayout houseDetailLayout;

  @NonNull
  public final TextView houseTitle;

  /**
   * Holds the same LinearLayout as the private rootView, so changing it changes the whole item
   * view.
   */
  @NonNull
  public final LinearLayout lineHouse;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView uuid;

  private LookHouseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy1,
      @NonNull TextView houseDetail, @NonNull LinearLayout houseDetailLayout,
      @NonNull TextView houseTitle, @NonNull LinearLayout lineHouse, @NonNull TextView see,
      @NonNull TextView tvComment, @NonNull TextView uuid) {
    this.rootView = rootView;
    this.copy1 = copy1;
    this.houseDetail = houseDetail;
    this.houseDetailLayout = houseDetailLayout;
    this.houseTitle = houseTitle;
    this.lineHouse = lineHouse;
    this.see = see;
    this.tvComment = tvComment;
    this.uuid = uuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the item detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item root; attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.look_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookHouseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so id names the failed view after a break. The root step for
    // lineHouse leaves id unchanged, because it cannot fail.
    missingId: {
      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseDetailLayout;
      LinearLayout houseDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailLayout == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      // Taken by casting the root rather than by ViewBindings.findChildViewById. That method
      // searches only below the root, so it could not return the root. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lineHouse = (LinearLayout) rootView;

      id = R.id.see;
      TextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field, so the same object fills both
      // rootView and lineHouse.
      return new LookHouseItemBinding((LinearLayout) rootView, copy1, houseDetail,
          houseDetailLayout, houseTitle, lineHouse, see, tvComment, uuid);
    }
    // For example, an item missing tv_comment stops with id equal to R.id.tv_comment, and uuid is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
