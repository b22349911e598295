/*
 * Binds the item_warninghouselist layout, giving typed access to twenty-two required child views:
 * fourteen text views, six image views and two nested LinearLayouts. inflate creates the tree and
 * always passes it to bind. bind searches for each id in field order and builds the binding only
 * after all twenty-two are found. An absent view aborts with a NullPointerException carrying its
 * resource name, and no partial binding is returned. The root itself must be a LinearLayout, since
 * the constructor, getRoot and the final cast all use that type.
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

/**
 * Every view field is public and final, so callers read views directly. Each field refers to a
 * view inside the one tree passed to bind.
 */
public final class ItemWarninghouselistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView houseAgent;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceUnit;

  @NonNull
  public final TextView houseRentAgent;

  @NonNull
  public final TextView houseSaleAgent;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseTraceDate;

  @NonNull
  public final TextView houseUnitPriceOrArea;

  @NonNull
  public final TextView houseUuid;

  @NonNull
  public final ImageView imCollect;

  /**
   * The six image fields are looked up as ImageView. A view with a matching id but another type
   * fails in bind with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ImageView isImg;

  @NonNull
  public final ImageView isKey;

  @NonNull
  public final ImageView isSchoolDistrict;

  @NonNull
  public final ImageView isSingle;

  @NonNull
  public final ImageView isSubway;

  @NonNull
  public final TextView lastTraceTime;

  /**
   * llContent and llTags are typed as LinearLayout, so ll_content and ll_tags must be
   * LinearLayouts in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView lookTraceNum;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView toPublicTime;

  /**
   * There are twenty-three parameters including the root, in the same order bind finds them, which
   * is also the field order. Because most share the type TextView or ImageView, a reordering on
   * one side only would compile and bind the wrong views.
   */
  private ItemWarninghouselistBinding(@NonNull LinearLayout rootView, @NonNull TextView clickNum,
      @NonNull TextView houseAgent, @NonNull TextView housePrice, @NonNull TextView housePriceUnit,
      @NonNull TextView houseRentAgent, @NonNull TextView houseSaleAgent,
      @NonNull TextView houseTitle, @NonNull TextView houseTraceDate,
      @NonNull TextView houseUnitPriceOrArea, @NonNull TextView houseUuid,
      @NonNull ImageView imCollect, @NonNull ImageView isImg, @NonNull ImageView isKey,
      @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSingle, @NonNull ImageView isSubway,
      @NonNull TextView lastTraceTime, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTags, @NonNull TextView lookTraceNum, @NonNull TextView status,
      @NonNull TextView toPublicTime) {
    this.rootView = rootView;
    this.clickNum = clickNum;
    this.houseAgent = houseAgent;
    this.housePrice = housePrice;
    this.housePriceUnit = housePriceUnit;
    this.houseRentAgent = houseRentAgent;
    this.houseSaleAgent = houseSaleAgent;
    this.houseTitle = houseTitle;
    this.houseTraceDate = houseTraceDate;
    this.houseUnitPriceOrArea = houseUnitPriceOrArea;
    this.houseUuid = houseUuid;
    this.imCollect = imCollect;
    this.isImg = isImg;
    this.isKey = isKey;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSingle = isSingle;
    this.isSubway = isSubway;
    this.lastTraceTime = lastTraceTime;
    this.llContent = llContent;
    this.llTags = llTags;
    this.lookTraceNum = lookTraceNum;
    this.status = status;
    this.toPublicTime = toPublicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarninghouselistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller then places
    // getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarninghouselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the same bind call runs
    // whether or not the view ends up attached.
    View root = inflater.inflate(R.layout.item_warninghouselist, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. Callers that ask to attach must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarninghouselistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. If both houseAgent and status
    // are missing, only houseAgent is reported, because it is checked first.
    missingId: {
      id = R.id.clickNum;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.houseAgent;
      TextView houseAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseAgent == null) {
        break missingId;
      }

      id = R.id.housePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.housePriceUnit;
      TextView housePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (housePriceUnit == null) {
        break missingId;
      }

      id = R.id.houseRentAgent;
      TextView houseRentAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseRentAgent == null) {
        break missingId;
      }

      id = R.id.houseSaleAgent;
      TextView houseSaleAgent = ViewBindings.findChildViewById(rootView, id);
      if (houseSaleAgent == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.houseTraceDate;
      TextView houseTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (houseTraceDate == null) {
        break missingId;
      }

      id = R.id.houseUnitPriceOrArea;
      TextView houseUnitPriceOrArea = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPriceOrArea == null) {
        break missingId;
      }

      id = R.id.houseUuid;
      TextView houseUuid = ViewBindings.findChildViewById(rootView, id);
      if (houseUuid == null) {
        break missingId;
      }

      // The resource id is spelled im_collect while the field is imCollect. Error messages use the
      // resource form, as in com.melmerio.agent:id/im_collect.
      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.isImg;
      ImageView isImg = ViewBindings.findChildViewById(rootView, id);
      if (isImg == null) {
        break missingId;
      }

      id = R.id.isKey;
      ImageView isKey = ViewBindings.findChildViewById(rootView, id);
      if (isKey == null) {
        break missingId;
      }

      id = R.id.isSchoolDistrict;
      ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
      if (isSchoolDistrict == null) {
        break missingId;
      }

      id = R.id.isSingle;
      ImageView isSingle = ViewBindings.findChildViewById(rootView, id);
      if (isSingle == null) {
        break missingId;
      }

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
        break missingId;
      }

      id = R.id.lastTraceTime;
      TextView lastTraceTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTraceTime == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // ll_content and ll_tags are found by id like the leaf views. Any children they hold that
      // have no field here must be reached through these containers.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.lookTraceNum;
      TextView lookTraceNum = ViewBindings.findChildViewById(rootView, id);
      if (lookTraceNum == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toPublicTime;
      TextView toPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (toPublicTime == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups have succeeded. A root that is not a
      // LinearLayout therefore fails here with a ClassCastException and never with a missing-view
      // error.
      return new ItemWarninghouselistBinding((LinearLayout) rootView, clickNum, houseAgent,
          housePrice, housePriceUnit, houseRentAgent, houseSaleAgent, houseTitle, houseTraceDate,
          houseUnitPriceOrArea, houseUuid, imCollect, isImg, isKey, isSchoolDistrict, isSingle,
          isSubway, lastTraceTime, llContent, llTags, lookTraceNum, status, toPublicTime);
    }
    // This is reached only through a break, so id is always the missing view's id. For example, a
    // missing ll_tags gives "Missing required view with ID: com.melmerio.agent:id/ll_tags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
