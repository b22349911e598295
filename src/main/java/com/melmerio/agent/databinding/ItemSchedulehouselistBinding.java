/*
 * Gives typed access to the sixteen child views of R.layout.item_schedulehouselist under its
 * LinearLayout root: four ImageViews, one CheckBox, ten TextViews and one LinearLayout. inflate
 * builds the tree and passes its root to bind. bind looks each child up by ID in a fixed order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws, naming the first ID
 * not found. All fields are final and set once in the constructor.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ItemSchedulehouselistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeSchedule;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView houseAgent;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseRentAgent;

  @NonNull
  public final TextView houseSaleAgent;

  @NonNull
  public final TextView houseStatue;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgTx;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView ownername;

  @NonNull
  public final TextView scheduleDate;

  private ItemSchedulehouselistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeSchedule, @NonNull CheckBox checkbox, @NonNull TextView houseAgent,
      @NonNull TextView houseDetail, @NonNull TextView housePrice,
      @NonNull TextView housePriceUnit, @NonNull TextView houseRentAgent,
      @NonNull TextView houseSaleAgent, @NonNull TextView houseStatue, @NonNull TextView houseTitle,
      @NonNull ImageView imCollect, @NonNull ImageView image, @NonNull ImageView imgTx,
      @NonNull LinearLayout llContent, @NonNull TextView ownername,
      @NonNull TextView scheduleDate) {
    this.rootView = rootView;
    this.changeSchedule = changeSchedule;
    this.checkbox = checkbox;
    this.houseAgent = houseAgent;
    this.houseDetail = houseDetail;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseStatue = houseStatue;
    this.houseTitle = houseTitle;
    this.imCollect = imCollect;
    this.image = image;
    this.imgTx = imgTx;
    this.llContent = llContent;
    this.ownername = ownername;
    this.scheduleDate = scheduleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulehouselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulehouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, so bind gets this layout's
    // root. When attachToParent is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_schedulehouselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulehouselistBinding bind(@NonNull View rootView) {
    // The first missing required child is reported by its resource name.
    int id;
    // A failed lookup stores its ID and breaks to the throw after this block, while the success
    // path returns inside it, so the throw runs only on a missing view. Lookups run in the listed
    // order: if both checkbox and ownername are absent, the message names checkbox.
    missingId: {
      ImageView changeSchedule = ViewBindings.findChildViewById(rootView, R.id.changeSchedule);
      if (changeSchedule == null) {
        id = R.id.changeSchedule;
        break missingId;
      }
      // The generic result of findChildViewById is cast to CheckBox by this assignment. An ID that
      // names another kind of view therefore fails with ClassCastException rather than the
      // missing-view exception.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      TextView houseAgent = ViewBindings.findChildViewById(rootView, R.id.houseAgent);
      if (houseAgent == null) {
        id = R.id.houseAgent;
        break missingId;
      }
      TextView houseDetail = ViewBindings.findChildViewById(rootView, R.id.houseDetail);
      if (houseDetail == null) {
        id = R.id.houseDetail;
        break missingId;
      }
      TextView housePrice = ViewBindings.findChildViewById(rootView, R.id.housePrice);
      if (housePrice == null) {
        id = R.id.housePrice;
        break missingId;
      }
      TextView housePriceUnit = ViewBindings.findChildViewById(rootView, R.id.housePriceUnit);
      if (housePriceUnit == null) {
        id = R.id.housePriceUnit;
        break missingId;
      }
      TextView houseRentAgent = ViewBindings.findChildViewById(rootView, R.id.houseRentAgent);
      if (houseRentAgent == null) {
        id = R.id.houseRentAgent;
        break missingId;
      }
      TextView houseSaleAgent = ViewBindings.findChildViewById(rootView, R.id.houseSaleAgent);
      if (houseSaleAgent == null) {
        id = R.id.houseSaleAgent;
        break missingId;
      }
      TextView houseStatue = ViewBindings.findChildViewById(rootView, R.id.houseStatue);
      if (houseStatue == null) {
        id = R.id.houseStatue;
        break missingId;
      }
      TextView houseTitle = ViewBindings.findChildViewById(rootView, R.id.houseTitle);
      if (houseTitle == null) {
        id = R.id.houseTitle;
        break missingId;
      }
      // Lookups use the R.id constants, which mix camelCase and underscore names such as
      // im_collect and img_tx. Renaming an ID in the layout means changing both the lookup and the
      // reported ID here.
      ImageView imCollect = ViewBindings.findChildViewById(rootView, R.id.im_collect);
      if (imCollect == null) {
        id = R.id.im_collect;
        break missingId;
      }
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      ImageView imgTx = ViewBindings.findChildViewById(rootView, R.id.img_tx);
      if (imgTx == null) {
        id = R.id.img_tx;
        break missingId;
      }
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }
      TextView ownername = ViewBindings.findChildViewById(rootView, R.id.ownername);
      if (ownername == null) {
        id = R.id.ownername;
        break missingId;
      }
      TextView scheduleDate = ViewBindings.findChildViewById(rootView, R.id.scheduleDate);
      if (scheduleDate == null) {
        id = R.id.scheduleDate;
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, and throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemSchedulehouselistBinding((LinearLayout) rootView, changeSchedule, checkbox,
          houseAgent, houseDetail, housePrice, housePriceUnit, houseRentAgent, houseSaleAgent,
          houseStatue, houseTitle, imCollect, image, imgTx, llContent, ownername, scheduleDate);
    }
    // The missing ID is turned into its package:type/entry resource name and appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
