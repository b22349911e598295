/*
 * Maps the item_newhouselist33 layout onto seventeen typed child fields plus the LinearLayout
 * root. Both inflate overloads create the tree from that layout resource and finish in bind. bind
 * walks the required ids in a fixed order and fails on the first one not found. When every child
 * is present, bind passes them all to the private constructor, which assigns each final field
 * once. Callers then read the views straight from the public fields and get the row from getRoot.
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

public final class ItemNewhouselist33Binding implements ViewBinding {
  /**
   * Stores the view given to bind after its cast to LinearLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressinfo;

  @NonNull
  public final TextView gjsj;

  @NonNull
  public final TextView houseDetail;

  @NonNull
  public final TextView houseDetail1;

  @NonNull
  public final TextView houseTitle;

  /**
   * Filled from the id im_collect: the underscore is dropped and the following letter capitalised
   * to form the field name.
   */
  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imgvr;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  /**
   * Filled from the id ll_content, named by the same underscore-to-capital rule as imCollect.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView rprice;

  @NonNull
  public final TextView runit;

  @NonNull
  public final TextView sprice;

  @NonNull
  public final TextView sunit;

  @NonNull
  public final ImageView swipeleft;

  /**
   * Takes each child in the order bind found them; the argument order has to match this parameter
   * list exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ItemNewhouselist33Binding(@NonNull LinearLayout rootView,
      @NonNull TextView addressinfo, @NonNull TextView gjsj, @NonNull TextView houseDetail,
      @NonNull TextView houseDetail1, @NonNull TextView houseTitle, @NonNull ImageView imCollect,
      @NonNull ImageView imgvideo, @NonNull ImageView imgvr, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout llContent, @NonNull ImageView photo,
      @NonNull TextView rprice, @NonNull TextView runit, @NonNull TextView sprice,
      @NonNull TextView sunit, @NonNull ImageView swipeleft) {
    this.rootView = rootView;
    this.addressinfo = addressinfo;
    this.gjsj = gjsj;
    this.houseDetail = houseDetail;
    this.houseDetail1 = houseDetail1;
    this.houseTitle = houseTitle;
    this.imCollect = imCollect;
    this.imgvideo = imgvideo;
    this.imgvr = imgvr;
    this.line1 = line1;
    this.line2 = line2;
    this.llContent = llContent;
    this.photo = photo;
    this.rprice = rprice;
    this.runit = runit;
    this.sprice = sprice;
    this.sunit = sunit;
    this.swipeleft = swipeleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouselist33Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouselist33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that container.
    // The addView below then attaches it only on request, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_newhouselist33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouselist33Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are seventeen lookups, from addressinfo down to swipeleft, and each assigns id before
    // it searches. A null result breaks out at once, so later ids are never checked. For example,
    // if the first eleven views are found but photo is not, the block exits with id equal to
    // R.id.photo. Field types must match the layout: lookups here expect a TextView, an ImageView
    // or a LinearLayout depending on the field.
    missingId: {
      id = R.id.addressinfo;
      TextView addressinfo = ViewBindings.findChildViewById(rootView, id);
      if (addressinfo == null) {
        break missingId;
      }

      id = R.id.gjsj;
      TextView gjsj = ViewBindings.findChildViewById(rootView, id);
      if (gjsj == null) {
        break missingId;
      }

      id = R.id.houseDetail;
      TextView houseDetail = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail == null) {
        break missingId;
      }

      id = R.id.houseDetail1;
      TextView houseDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (houseDetail1 == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      // The lookup uses the layout id im_collect, while the local variable and field use the
      // camel-case form.
      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      id = R.id.imgvr;
      ImageView imgvr = ViewBindings.findChildViewById(rootView, id);
      if (imgvr == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The lookup is keyed by ll_content and stored under llContent.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rprice;
      TextView rprice = ViewBindings.findChildViewById(rootView, id);
      if (rprice == null) {
        break missingId;
      }

      id = R.id.runit;
      TextView runit = ViewBindings.findChildViewById(rootView, id);
      if (runit == null) {
        break missingId;
      }

      id = R.id.sprice;
      TextView sprice = ViewBindings.findChildViewById(rootView, id);
      if (sprice == null) {
        break missingId;
      }

      id = R.id.sunit;
      TextView sunit = ViewBindings.findChildViewById(rootView, id);
      if (sunit == null) {
        break missingId;
      }

      id = R.id.swipeleft;
      ImageView swipeleft = ViewBindings.findChildViewById(rootView, id);
      if (swipeleft == null) {
        break missingId;
      }

      // Runs only after all seventeen children were found; the cast additionally requires the root
      // view to be a LinearLayout.
      return new ItemNewhouselist33Binding((LinearLayout) rootView, addressinfo, gjsj, houseDetail,
          houseDetail1, houseTitle, imCollect, imgvideo, imgvr, line1, line2, llContent, photo,
          rprice, runit, sprice, sunit, swipeleft);
    }
    // Converts the id left by the break into a name of the form package:type/entry, so the
    // exception states which view is missing, such as id/photo in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
