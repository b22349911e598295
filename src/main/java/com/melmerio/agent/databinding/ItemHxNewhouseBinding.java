/*
 * Ties the item_hx_newhouse layout to typed fields: one ImageView img, seven text views and the
 * LinearLayout root. An inflate overload creates the tree and then calls bind, and bind can also
 * be used on a root inflated elsewhere. Either way, each of the eight ids must resolve, or the
 * call throws before any binding exists.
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

public final class ItemHxNewhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView housetype;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView ldxx;

  @NonNull
  public final TextView mj;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saletype;

  @NonNull
  public final TextView txtCommunityTitle;

  /**
   * Private so that no binding can exist with a null field; bind is the only caller.
   */
  private ItemHxNewhouseBinding(@NonNull LinearLayout rootView, @NonNull TextView direction,
      @NonNull TextView housetype, @NonNull ImageView img, @NonNull TextView ldxx,
      @NonNull TextView mj, @NonNull TextView price, @NonNull TextView saletype,
      @NonNull TextView txtCommunityTitle) {
    this.rootView = rootView;
    this.direction = direction;
    this.housetype = housetype;
    this.img = img;
    this.ldxx = ldxx;
    this.mj = mj;
    this.price = price;
    this.saletype = saletype;
    this.txtCommunityTitle = txtCommunityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHxNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHxNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below is the only way the root gets
    // attached.
    View root = inflater.inflate(R.layout.item_hx_newhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHxNewhouseBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run in field order, direction first and txtCommunityTitle last. The first
    // null ends the block, so when img and price are both absent the message names img.
    missingId: {
      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.housetype;
      TextView housetype = ViewBindings.findChildViewById(rootView, id);
      if (housetype == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ldxx;
      TextView ldxx = ViewBindings.findChildViewById(rootView, id);
      if (ldxx == null) {
        break missingId;
      }

      id = R.id.mj;
      TextView mj = ViewBindings.findChildViewById(rootView, id);
      if (mj == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.saletype;
      TextView saletype = ViewBindings.findChildViewById(rootView, id);
      if (saletype == null) {
        break missingId;
      }

      // The layout id txt_community_title maps to the camel-case field txtCommunityTitle.
      id = R.id.txt_community_title;
      TextView txtCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTitle == null) {
        break missingId;
      }

      return new ItemHxNewhouseBinding((LinearLayout) rootView, direction, housetype, img, ldxx,
          mj, price, saletype, txtCommunityTitle);
    }
    // Looked up only after a lookup has returned null, so the name is never resolved on the normal
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
