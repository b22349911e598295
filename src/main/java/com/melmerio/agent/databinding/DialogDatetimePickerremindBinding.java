/*
 * Binds the dialog_datetime_pickerremind layout: a GridView, a RadioGroup with the rbKjdate and
 * rbZdydate buttons, cancel and confirm texts, a title, a single-choice container and three
 * WheelView widgets. The inflate overloads build the tree and then call bind, which resolves all
 * eleven children and throws on the first one absent. getRoot returns the LinearLayout that bind
 * was given.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.wheel.views.WheelView;

public final class DialogDatetimePickerremindBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView btnCancel;

  @NonNull public final TextView btnSure;

  @NonNull public final GridView gvDate;

  @NonNull public final LinearLayout layoutSingleChoice;

  /**
   * The group and its two buttons are looked up separately by id, so bind requires each of them to
   * exist beneath the root, whatever their nesting.
   */
  @NonNull public final RadioGroup radioGroup;

  @NonNull public final RadioButton rbKjdate;

  @NonNull public final RadioButton rbZdydate;

  @NonNull public final TextView txtTitle;

  @NonNull public final WheelView wvDate;

  @NonNull public final WheelView wvHour;

  @NonNull public final WheelView wvMinute;

  /**
   * Several of these parameters share a type, so only the order of the call in bind keeps each
   * field pointing at its own view.
   */
  private DialogDatetimePickerremindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull GridView gvDate,
      @NonNull LinearLayout layoutSingleChoice, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbKjdate, @NonNull RadioButton rbZdydate, @NonNull TextView txtTitle,
      @NonNull WheelView wvDate, @NonNull WheelView wvHour, @NonNull WheelView wvMinute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.gvDate = gvDate;
    this.layoutSingleChoice = layoutSingleChoice;
    this.radioGroup = radioGroup;
    this.rbKjdate = rbKjdate;
    this.rbZdydate = rbZdydate;
    this.txtTitle = txtTitle;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no container
   * and no parent layout params.
   */
  @NonNull
  public static DialogDatetimePickerremindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimePickerremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the next lines can do it and still finish through
    // bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_datetime_pickerremind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerremindBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs btn_cancel, btn_sure, gv_date, layout_single_choice, radioGroup,
    // rb_kjdate, rb_zdydate, txt_title, then the three wheels; for example, if gv_date and wv_hour
    // are both absent, the break at gv_date leaves id on gv_date and wv_hour is never checked.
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

      id = R.id.gv_date;
      GridView gvDate = ViewBindings.findChildViewById(rootView, id);
      if (gvDate == null) {
        break missingId;
      }

      id = R.id.layout_single_choice;
      LinearLayout layoutSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleChoice == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_kjdate;
      RadioButton rbKjdate = ViewBindings.findChildViewById(rootView, id);
      if (rbKjdate == null) {
        break missingId;
      }

      id = R.id.rb_zdydate;
      RadioButton rbZdydate = ViewBindings.findChildViewById(rootView, id);
      if (rbZdydate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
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

      return new DialogDatetimePickerremindBinding((LinearLayout) rootView, btnCancel, btnSure,
          gvDate, layoutSingleChoice, radioGroup, rbKjdate, rbZdydate, txtTitle, wvDate, wvHour,
          wvMinute);
    }
    // Only reached by a break, so id is one of the ids set inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
