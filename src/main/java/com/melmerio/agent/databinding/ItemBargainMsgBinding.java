/*
 * Binds the item_bargain_msg layout, whose views include a SwipeMenuLayout, to typed fields.
 * inflate builds the tree from the layout and passes its root to bind; bind finds eight child
 * views by id, checking each for null in turn, and only then calls the private constructor. The
 * first view not found aborts binding with a NullPointerException carrying its resource name.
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
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuLayout;

public final class ItemBargainMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainTime;

  @NonNull
  public final TextView barginPrice;

  @NonNull
  public final TextView barginType;

  @NonNull
  public final TextView houseUuid;

  @NonNull
  public final ImageView imgIfRead;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * Takes views already checked by bind; nothing here validates them again.
   */
  private ItemBargainMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView bargainTime,
      @NonNull TextView barginPrice, @NonNull TextView barginType, @NonNull TextView houseUuid,
      @NonNull ImageView imgIfRead, @NonNull TextView orgName, @NonNull TextView signTime,
      @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.bargainTime = bargainTime;
    this.barginPrice = barginPrice;
    this.barginType = barginType;
    this.houseUuid = houseUuid;
    this.imgIfRead = imgIfRead;
    this.orgName = orgName;
    this.signTime = signTime;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  /**
   * Returns the LinearLayout that bind received and cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemBargainMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, since addView is called on it; otherwise the parent
   * is used only for layout params.
   */
  @NonNull
  public static ItemBargainMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bargain_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: bargain_time is tried first and swipe_menu_layout last, so
   * a layout lacking both reports bargain_time. A root that is not a LinearLayout passes every
   * lookup but fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemBargainMsgBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.bargain_time;
      TextView bargainTime = ViewBindings.findChildViewById(rootView, id);
      if (bargainTime == null) {
        break missingId;
      }

      id = R.id.bargin_price;
      TextView barginPrice = ViewBindings.findChildViewById(rootView, id);
      if (barginPrice == null) {
        break missingId;
      }

      id = R.id.bargin_type;
      TextView barginType = ViewBindings.findChildViewById(rootView, id);
      if (barginType == null) {
        break missingId;
      }

      id = R.id.house_uuid;
      TextView houseUuid = ViewBindings.findChildViewById(rootView, id);
      if (houseUuid == null) {
        break missingId;
      }

      id = R.id.img_if_read;
      ImageView imgIfRead = ViewBindings.findChildViewById(rootView, id);
      if (imgIfRead == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = ViewBindings.findChildViewById(rootView, id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.swipe_menu_layout;
      // If the view with this id exists but is not a SwipeMenuLayout, the assignment throws
      // ClassCastException rather than breaking out.
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      return new ItemBargainMsgBinding((LinearLayout) rootView, bargainTime, barginPrice,
          barginType, houseUuid, imgIfRead, orgName, signTime, swipeMenuLayout);
    }
    // getResourceName gives the package-qualified name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
