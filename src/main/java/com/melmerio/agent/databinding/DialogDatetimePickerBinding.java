/*
 * Binds the dialog_datetime_picker layout: cancel and confirm texts, a single-choice container, a
 * title, a warn text, and three WheelView widgets for date, hour and minute. inflate creates the
 * tree and bind resolves all eight children in a fixed order, so a binding either carries every
 * view or is never made. If a view under one of the wheel ids is some other type, its assignment
 * in bind throws ClassCastException rather than returning null.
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

public final class DialogDatetimePickerBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so getRoot returns it with its LinearLayout type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView btnCancel;

  @NonNull public final TextView btnSure;

  @NonNull public final LinearLayout layoutSingleChoice;

  @NonNull public final TextView txtTitle;

  @NonNull public final TextView warn;

  @NonNull public final WheelView wvDate;

  @NonNull public final WheelView wvHour;

  @NonNull public final WheelView wvMinute;

  private DialogDatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout layoutSingleChoice,
      @NonNull TextView txtTitle, @NonNull TextView warn, @NonNull WheelView wvDate,
      @NonNull WheelView wvHour, @NonNull WheelView wvMinute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.layoutSingleChoice = layoutSingleChoice;
    this.txtTitle = txtTitle;
    this.warn = warn;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; with attachToParent true, parent must be non-null
   * for the addView that follows.
   */
  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order from btn_cancel to wv_minute; each sets id first, so a break
    // reports exactly the view that stopped the chain, and views after it are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.wv_date;
      WheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two views of the same type, such as the
      // three WheelViews, would still compile but point the fields at the wrong widgets.
      return new DialogDatetimePickerBinding((LinearLayout) rootView, btnCancel, btnSure,
          layoutSingleChoice, txtTitle, warn, wvDate, wvHour, wvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
