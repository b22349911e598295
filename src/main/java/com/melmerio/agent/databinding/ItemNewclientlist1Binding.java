/*
 * Binds the item_newclientlist1 layout, which has a LinearLayout root. It finds four TextViews,
 * seven ImageViews and a FlexboxLayout by id and exposes them with the root as final fields.
 * itemLine is not looked up: it is the root itself, so itemLine and getRoot return the same
 * object. inflate creates the root and passes it to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one missing, so a binding that exists has every
 * child view present.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemNewclientlist1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientTitle;

  @NonNull
  public final TextView clientTraceDate;

  @NonNull
  public final TextView clientWeihuren;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final ImageView isFullmount;

  @NonNull
  public final ImageView isHeZuo;

  @NonNull
  public final ImageView isNotCheck;

  @NonNull
  public final ImageView isPublic;

  @NonNull
  public final ImageView isSchoolDistrict;

  @NonNull
  public final ImageView isSubway;

  @NonNull
  public final ImageView isUrgent;

  /**
   * Not a child view: bind assigns the root itself here, so changes made through itemLine affect
   * the whole row.
   */
  @NonNull
  public final LinearLayout itemLine;

  /**
   * A FlexboxLayout from the flexbox library, found by the id ll_tags; the view with that id must
   * be of this class.
   */
  @NonNull
  public final FlexboxLayout llTags;

  @NonNull
  public final TextView tvClientStage;

  @NonNull
  public final TextView yixiang;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private, so only bind constructs instances, always passing the root for both rootView and
   * itemLine.
   */
  private ItemNewclientlist1Binding(@NonNull LinearLayout rootView, @NonNull TextView clientTitle,
      @NonNull TextView clientTraceDate, @NonNull TextView clientWeihuren,
      @NonNull ImageView imgcheck, @NonNull ImageView isFullmount, @NonNull ImageView isHeZuo,
      @NonNull ImageView isNotCheck, @NonNull ImageView isPublic,
      @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSubway,
      @NonNull ImageView isUrgent, @NonNull LinearLayout itemLine,
      @NonNull FlexboxLayout llTags, @NonNull TextView tvClientStage, @NonNull TextView yixiang,
      @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.clientTitle = clientTitle;
    this.clientTraceDate = clientTraceDate;
    this.clientWeihuren = clientWeihuren;
    this.imgcheck = imgcheck;
    this.isFullmount = isFullmount;
    this.isHeZuo = isHeZuo;
    this.isNotCheck = isNotCheck;
    this.isPublic = isPublic;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSubway = isSubway;
    this.isUrgent = isUrgent;
    this.itemLine = itemLine;
    this.llTags = llTags;
    this.tvClientStage = tvClientStage;
    this.yixiang = yixiang;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewclientlist1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewclientlist1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params, and the
    // optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newclientlist1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewclientlist1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first failure ends the search.
      // Example: if clientTitle and yixiang are both missing, only clientTitle is reported.
      id = R.id.clientTitle;
      TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientTitle == null) {
        break missingId;
      }

      id = R.id.clientTraceDate;
      TextView clientTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (clientTraceDate == null) {
        break missingId;
      }

      // The id uses underscores, client_weihuren, while the field is clientWeihuren; ll_tags and
      // tv_client_stage below follow the same pattern.
      id = R.id.client_weihuren;
      TextView clientWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (clientWeihuren == null) {
        break missingId;
      }

      // The seven ImageView lookups from here on work the same way. Each must find an ImageView,
      // or the cast on assignment throws ClassCastException.
      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.isFullmount;
      ImageView isFullmount = ViewBindings.findChildViewById(rootView, id);
      if (isFullmount == null) {
        break missingId;
      }

      id = R.id.isHeZuo;
      ImageView isHeZuo = ViewBindings.findChildViewById(rootView, id);
      if (isHeZuo == null) {
        break missingId;
      }

      id = R.id.isNotCheck;
      ImageView isNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (isNotCheck == null) {
        break missingId;
      }

      id = R.id.isPublic;
      ImageView isPublic = ViewBindings.findChildViewById(rootView, id);
      if (isPublic == null) {
        break missingId;
      }

      id = R.id.isSchoolDistrict;
      ImageView isSchoolDistrict = ViewBindings.findChildViewById(rootView, id);
      if (isSchoolDistrict == null) {
        break missingId;
      }

      id = R.id.isSubway;
      ImageView isSubway = ViewBindings.findChildViewById(rootView, id);
      if (isSubway == null) {
        break missingId;
      }

      id = R.id.isUrgent;
      ImageView isUrgent = ViewBindings.findChildViewById(rootView, id);
      if (isUrgent == null) {
        break missingId;
      }

      // No id is set and nothing is looked up, so itemLine can never be the id named in the
      // exception. The root is cast here, before the later lookups, so a root that is not a
      // LinearLayout throws ClassCastException even when ll_tags or a later view is also missing.
      LinearLayout itemLine = (LinearLayout) rootView;

      // id is reassigned after the itemLine step, so a failure from here on still reports the
      // correct id and not isUrgent.
      id = R.id.ll_tags;
      FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The id tv_client_stage maps to the field tvClientStage, so searches by the field name will
      // not find the id in R.
      id = R.id.tv_client_stage;
      TextView tvClientStage = ViewBindings.findChildViewById(rootView, id);
      if (tvClientStage == null) {
        break missingId;
      }

      id = R.id.yixiang;
      TextView yixiang = ViewBindings.findChildViewById(rootView, id);
      if (yixiang == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through itemLine, as the same
      // object, so both fields point at one view.
      return new ItemNewclientlist1Binding((LinearLayout) rootView, clientTitle, clientTraceDate,
          clientWeihuren, imgcheck, isFullmount, isHeZuo, isNotCheck, isPublic, isSchoolDistrict,
          isSubway, isUrgent, itemLine, llTags, tvClientStage, yixiang, zhuangtai);
    }
    // Example: if only zhuangtai is missing, id was last set to R.id.zhuangtai, and
    // getResourceName gives its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
