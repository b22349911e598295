/*
 * Wraps one inflated item_schedulenewclientlist row, whose root is a LinearLayout, and holds typed
 * references to its twenty-two child views so callers avoid repeated id lookups. Either inflate
 * overload builds the view tree and hands the root to bind. bind finds each child by id in a fixed
 * order and passes them all to the private constructor. If any child is absent, bind throws before
 * a binding exists, naming the first missing id.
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

/**
 * Instances can only be made through bind, because the constructor is private; inflate is a
 * shortcut that inflates the layout first and then calls bind.
 */
public final class ItemSchedulenewclientlistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeSchedule;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView clientArea;

  @NonNull
  public final TextView clientDetail;

  @NonNull
  public final TextView clientDistrict;

  @NonNull
  public final TextView clientPrice;

  @NonNull
  public final TextView clientPriceUnit;

  @NonNull
  public final TextView clientTitle;

  @NonNull
  public final TextView clientTraceDate;

  /**
   * Bound to the id client_weihuren; each field name is the camel-cased id, so img_tx, im_collect
   * and ll_bottom appear as imgTx, imCollect and llBottom.
   */
  @NonNull
  public final TextView clientWeihuren;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imgTx;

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
   * A nested LinearLayout found by id, a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView ownername;

  @NonNull
  public final TextView scheduleDate;

  /**
   * Stores the references exactly as given, with no checks of its own; non-null values are ensured
   * by bind, its only caller.
   */
  private ItemSchedulenewclientlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeSchedule, @NonNull CheckBox checkbox, @NonNull TextView clientArea,
      @NonNull TextView clientDetail, @NonNull TextView clientDistrict,
      @NonNull TextView clientPrice, @NonNull TextView clientPriceUnit,
      @NonNull TextView clientTitle, @NonNull TextView clientTraceDate,
      @NonNull TextView clientWeihuren, @NonNull ImageView imCollect, @NonNull ImageView imgTx,
      @NonNull ImageView isFullmount, @NonNull ImageView isHeZuo, @NonNull ImageView isNotCheck,
      @NonNull ImageView isPublic, @NonNull ImageView isSchoolDistrict, @NonNull ImageView isSubway,
      @NonNull ImageView isUrgent, @NonNull LinearLayout llBottom, @NonNull TextView ownername,
      @NonNull TextView scheduleDate) {
    this.rootView = rootView;
    this.changeSchedule = changeSchedule;
    this.checkbox = checkbox;
    this.clientArea = clientArea;
    this.clientDetail = clientDetail;
    this.clientDistrict = clientDistrict;
    this.clientPrice = clientPrice;
    this.clientPriceUnit = clientPriceUnit;
    this.clientTitle = clientTitle;
    this.clientTraceDate = clientTraceDate;
    this.clientWeihuren = clientWeihuren;
    this.imCollect = imCollect;
    this.imgTx = imgTx;
    this.isFullmount = isFullmount;
    this.isHeZuo = isHeZuo;
    this.isNotCheck = isNotCheck;
    this.isPublic = isPublic;
    this.isSchoolDistrict = isSchoolDistrict;
    this.isSubway = isSubway;
    this.isUrgent = isUrgent;
    this.llBottom = llBottom;
    this.ownername = ownername;
    this.scheduleDate = scheduleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object passed to bind, so adding it to a container shows the views held by these
    // fields.
    return rootView;
  }

  @NonNull
  public static ItemSchedulenewclientlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulenewclientlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for the root
    // from that parent without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_schedulenewclientlist, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulenewclientlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Leaving this block early skips the return, so control falls through to the error path with
    // id still set to the failed lookup.
    missingId: {
      // Lookups run in this order. If checkbox is absent, for example, id holds R.id.checkbox when
      // the block breaks, and the changeSchedule already found is dropped.
      id = R.id.changeSchedule;
      ImageView changeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (changeSchedule == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clientArea;
      TextView clientArea = ViewBindings.findChildViewById(rootView, id);
      if (clientArea == null) {
        break missingId;
      }

      id = R.id.clientDetail;
      TextView clientDetail = ViewBindings.findChildViewById(rootView, id);
      if (clientDetail == null) {
        break missingId;
      }

      id = R.id.clientDistrict;
      TextView clientDistrict = ViewBindings.findChildViewById(rootView, id);
      if (clientDistrict == null) {
        break missingId;
      }

      id = R.id.clientPrice;
      TextView clientPrice = ViewBindings.findChildViewById(rootView, id);
      if (clientPrice == null) {
        break missingId;
      }

      id = R.id.clientPriceUnit;
      TextView clientPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (clientPriceUnit == null) {
        break missingId;
      }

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

      // The id here is client_weihuren, while the local and field are clientWeihuren; the error
      // message shows the resource name.
      id = R.id.client_weihuren;
      TextView clientWeihuren = ViewBindings.findChildViewById(rootView, id);
      if (clientWeihuren == null) {
        break missingId;
      }

      id = R.id.im_collect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.img_tx;
      ImageView imgTx = ViewBindings.findChildViewById(rootView, id);
      if (imgTx == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ownername;
      TextView ownername = ViewBindings.findChildViewById(rootView, id);
      if (ownername == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      TextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind must be given the root of this layout.
      return new ItemSchedulenewclientlistBinding((LinearLayout) rootView, changeSchedule,
          checkbox, clientArea, clientDetail, clientDistrict, clientPrice, clientPriceUnit,
          clientTitle, clientTraceDate, clientWeihuren, imCollect, imgTx, isFullmount, isHeZuo,
          isNotCheck, isPublic, isSchoolDistrict, isSubway, isUrgent, llBottom, ownername,
          scheduleDate);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
