/*
 * Gives typed references to the dialog_house_type layout: two TextViews, one nested LinearLayout
 * and six WheelView widgets forming three wheel-and-Suffix pairs. inflate creates the tree and
 * hands it to bind, which finds each view below the root in declaration order. bind constructs the
 * binding only when no view is absent; otherwise it throws naming the first absent ID.
 * lyMyinfoChangeaddress is filled with the root itself rather than a found child.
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
import com.melmerio.agent.widget.wheel.views.WheelView;

public final class DialogHouseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final LinearLayout layoutSingleChoice;

  /**
   * Alias of rootView; reading this field or calling getRoot yields the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final WheelView wvHall;

  @NonNull
  public final WheelView wvHallSuffix;

  @NonNull
  public final WheelView wvRoom;

  @NonNull
  public final WheelView wvRoomSuffix;

  @NonNull
  public final WheelView wvToilet;

  @NonNull
  public final WheelView wvToiletSuffix;

  private DialogHouseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull LinearLayout layoutSingleChoice, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull WheelView wvHall, @NonNull WheelView wvHallSuffix, @NonNull WheelView wvRoom,
      @NonNull WheelView wvRoomSuffix, @NonNull WheelView wvToilet,
      @NonNull WheelView wvToiletSuffix) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.layoutSingleChoice = layoutSingleChoice;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.wvHall = wvHall;
    this.wvHallSuffix = wvHallSuffix;
    this.wvRoom = wvRoom;
    this.wvRoomSuffix = wvRoomSuffix;
    this.wvToilet = wvToilet;
    this.wvToiletSuffix = wvToiletSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so attaching is left to the addView below; a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseTypeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Since id is assigned right before each search, the value left in id after a break is the ID
    // of the view that was not found, for example R.id.wv_hall_suffix if that is the first one
    // absent.
    missingId: {
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which checks only its children, so it is
      // cast here, and this is where a root that is not a LinearLayout throws ClassCastException.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.wv_hall;
      WheelView wvHall = ViewBindings.findChildViewById(rootView, id);
      if (wvHall == null) {
        break missingId;
      }

      id = R.id.wv_hall_suffix;
      WheelView wvHallSuffix = ViewBindings.findChildViewById(rootView, id);
      if (wvHallSuffix == null) {
        break missingId;
      }

      id = R.id.wv_room;
      WheelView wvRoom = ViewBindings.findChildViewById(rootView, id);
      if (wvRoom == null) {
        break missingId;
      }

      id = R.id.wv_room_suffix;
      WheelView wvRoomSuffix = ViewBindings.findChildViewById(rootView, id);
      if (wvRoomSuffix == null) {
        break missingId;
      }

      id = R.id.wv_toilet;
      WheelView wvToilet = ViewBindings.findChildViewById(rootView, id);
      if (wvToilet == null) {
        break missingId;
      }

      id = R.id.wv_toilet_suffix;
      WheelView wvToiletSuffix = ViewBindings.findChildViewById(rootView, id);
      if (wvToiletSuffix == null) {
        break missingId;
      }

      // All nine lookups passed; both root arguments are the same object.
      return new DialogHouseTypeBinding((LinearLayout) rootView, btnMyinfoCancel, btnMyinfoSure,
          layoutSingleChoice, lyMyinfoChangeaddress, wvHall, wvHallSuffix, wvRoom, wvRoomSuffix,
          wvToilet, wvToiletSuffix);
    }
    // Reached only after a break; the message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
