/*
 * Gives typed, non-null access to the views of layout dialog_view_phone_number, so callers need no
 * findViewById calls or casts. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view the caller already inflated. bind looks up eight
 * child views by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class DialogViewPhoneNumberBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind casts the given view to LinearLayout, so
   * binding a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBuildingLocation;

  @NonNull
  public final TextView tvBuildingLocation;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvViewTotal;

  @NonNull
  public final View viewPhone;

  /**
   * Private so that every instance goes through bind, which has already checked that each argument
   * was found.
   */
  private DialogViewPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBuildingLocation, @NonNull TextView tvBuildingLocation,
      @NonNull TextView tvCall, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvViewTotal, @NonNull View viewPhone) {
    this.rootView = rootView;
    this.llBuildingLocation = llBuildingLocation;
    this.tvBuildingLocation = tvBuildingLocation;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvViewTotal = tvViewTotal;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_view_phone_number, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was missing; only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_building_location;
      LinearLayout llBuildingLocation = ViewBindings.findChildViewById(rootView, id);
      if (llBuildingLocation == null) {
        break missingId;
      }

      id = R.id.tv_building_location;
      TextView tvBuildingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingLocation == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_view_total;
      TextView tvViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTotal == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      return new DialogViewPhoneNumberBinding((LinearLayout) rootView, llBuildingLocation,
          tvBuildingLocation, tvCall, tvCancel, tvName, tvPhone, tvViewTotal, viewPhone);
    }
    // getResourceName gives the full name in the form package:id/entry, so a failed tv_call lookup
    // produces a message ending in id/tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
