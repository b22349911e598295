/*
 * Wraps a view tree inflated from R.layout.activity_whzt_house, or a tree passed in already built,
 * in an object whose fields point straight at fourteen of its child views. Both inflate methods
 * build the tree and then hand it to bind, which finds each child by id, checks that it exists and
 * calls the private constructor. Lookups run in a fixed order and stop at the first absent id,
 * which is reported by resource name in a NullPointerException, so callers get either a fully
 * bound object or an exception.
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

public final class ActivityWhztHouseBinding implements ViewBinding {
  /**
   * The top of the tree: the same object bind received, cast to LinearLayout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ggwhr;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView houseTypeXing;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lingqu;

  @NonNull
  public final LinearLayout llHouseType;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView pt1;

  @NonNull
  public final TextView qxwh;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView whr;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind, because most parameters share the type TextView and a swap would still compile.
   */
  private ActivityWhztHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView ggwhr,
      @NonNull TextView houseType, @NonNull TextView houseTypeXing, @NonNull ImageView img,
      @NonNull TextView lingqu, @NonNull LinearLayout llHouseType, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView pt1, @NonNull TextView qxwh,
      @NonNull TextView unit1, @NonNull TextView unit2, @NonNull TextView whr,
      @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.ggwhr = ggwhr;
    this.houseType = houseType;
    this.houseTypeXing = houseTypeXing;
    this.img = img;
    this.lingqu = lingqu;
    this.llHouseType = llHouseType;
    this.price1 = price1;
    this.price2 = price2;
    this.pt1 = pt1;
    this.qxwh = qxwh;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.whr = whr;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhztHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhztHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent only supplies matching layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_whzt_house, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhztHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup, so at a break it still names the view that was not found.
      // For example, if houseType is absent, the block exits with id equal to R.id.houseType and
      // no later id is tried.
      id = R.id.ggwhr;
      TextView ggwhr = ViewBindings.findChildViewById(rootView, id);
      if (ggwhr == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.houseTypeXing;
      TextView houseTypeXing = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeXing == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lingqu;
      TextView lingqu = ViewBindings.findChildViewById(rootView, id);
      if (lingqu == null) {
        break missingId;
      }

      id = R.id.ll_houseType;
      LinearLayout llHouseType = ViewBindings.findChildViewById(rootView, id);
      if (llHouseType == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.pt1;
      TextView pt1 = ViewBindings.findChildViewById(rootView, id);
      if (pt1 == null) {
        break missingId;
      }

      id = R.id.qxwh;
      TextView qxwh = ViewBindings.findChildViewById(rootView, id);
      if (qxwh == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.whr;
      TextView whr = ViewBindings.findChildViewById(rootView, id);
      if (whr == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ActivityWhztHouseBinding((LinearLayout) rootView, ggwhr, houseType, houseTypeXing,
          img, lingqu, llHouseType, price1, price2, pt1, qxwh, unit1, unit2, whr, zhuangtai);
    }
    // getResourceName turns the int id into package:type/entry form, so the message names the
    // failing view, for example ending in id/zhuangtai when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
