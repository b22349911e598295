/*
 * Gives typed references to the views of the dialog_house_type1 layout: two TextViews, two nested
 * LinearLayouts and ten WheelView widgets. The wheels form five pairs, each a wheel and its Suffix
 * partner. The inflate overloads inflate the layout and call bind, which looks each view up under
 * the root in a fixed order and builds the binding only if all are present. lyMyinfoChangeaddress
 * is not looked up; bind fills it with the root itself, so it refers to the same object that
 * getRoot returns.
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

public final class DialogHouseType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutSingleChoice;

  /**
   * Same object as rootView, so anything done through this field also acts on the view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  /**
   * Each wheel has a Suffix twin, and bind fails if either member of any pair is absent.
   */
  @NonNull
  public final WheelView wvChufang;

  @NonNull
  public final WheelView wvChufangSuffix;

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

  @NonNull
  public final WheelView wvYangtai;

  @NonNull
  public final WheelView wvYangtaiSuffix;

  private DialogHouseType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull LinearLayout layoutOther, @NonNull LinearLayout layoutSingleChoice,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull WheelView wvChufang,
      @NonNull WheelView wvChufangSuffix, @NonNull WheelView wvHall,
      @NonNull WheelView wvHallSuffix, @NonNull WheelView wvRoom, @NonNull WheelView wvRoomSuffix,
      @NonNull WheelView wvToilet, @NonNull WheelView wvToiletSuffix, @NonNull WheelView wvYangtai,
      @NonNull WheelView wvYangtaiSuffix) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.layoutOther = layoutOther;
    this.layoutSingleChoice = layoutSingleChoice;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.wvChufang = wvChufang;
    this.wvChufangSuffix = wvChufangSuffix;
    this.wvHall = wvHall;
    this.wvHallSuffix = wvHallSuffix;
    this.wvRoom = wvRoom;
    this.wvRoomSuffix = wvRoomSuffix;
    this.wvToilet = wvToilet;
    this.wvToiletSuffix = wvToiletSuffix;
    this.wvYangtai = wvYangtai;
    this.wvYangtaiSuffix = wvYangtaiSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params;
    // attachment happens through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_house_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseType1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the absent view; if wv_room were
    // absent, every lookup before it would have passed and the error would name wv_room.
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

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      // No search here, because findChildViewById looks only below rootView, so the root is cast
      // directly. id is not updated, which does no harm because the next step assigns it before
      // its own check.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.wv_chufang;
      WheelView wvChufang = ViewBindings.findChildViewById(rootView, id);
      if (wvChufang == null) {
        break missingId;
      }

      id = R.id.wv_chufang_suffix;
      WheelView wvChufangSuffix = ViewBindings.findChildViewById(rootView, id);
      if (wvChufangSuffix == null) {
        break missingId;
      }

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

      id = R.id.wv_yangtai;
      WheelView wvYangtai = ViewBindings.findChildViewById(rootView, id);
      if (wvYangtai == null) {
        break missingId;
      }

      id = R.id.wv_yangtai_suffix;
      WheelView wvYangtaiSuffix = ViewBindings.findChildViewById(rootView, id);
      if (wvYangtaiSuffix == null) {
        break missingId;
      }

      // All fourteen lookups passed; rootView is cast again for the root field, so both root
      // arguments are the same LinearLayout.
      return new DialogHouseType1Binding((LinearLayout) rootView, btnMyinfoCancel, btnMyinfoSure,
          layoutOther, layoutSingleChoice, lyMyinfoChangeaddress, wvChufang, wvChufangSuffix, wvHall,
          wvHallSuffix, wvRoom, wvRoomSuffix, wvToilet, wvToiletSuffix, wvYangtai,
          wvYangtaiSuffix);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // shows which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
