/*
 * Binds the item_msg_common layout, exposing 26 of its descendant views as final fields: six
 * LinearLayout containers, two ImageViews and eighteen TextViews. Callers get an instance from
 * either inflate overload, or from bind with an existing root, and bind is the only path to the
 * private constructor. bind resolves every view in a fixed order and throws on the first absent
 * one, so a returned binding never has a null field. Because the fields are final, a binding stays
 * tied to the views found at bind time, and a different root needs its own bind call.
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

public final class ItemMsgCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyLl;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView barginPrice;

  @NonNull
  public final TextView barginType;

  @NonNull
  public final LinearLayout beginLl;

  @NonNull
  public final TextView binginTime;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout endLl;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView hintBeginTime;

  @NonNull
  public final TextView hintBuka;

  @NonNull
  public final TextView hintEndTime;

  @NonNull
  public final TextView houseUuid;

  /**
   * imgIfRead and isTop are the only ImageView fields; every other non-container view here is a
   * TextView.
   */
  @NonNull
  public final ImageView imgIfRead;

  @NonNull
  public final ImageView isTop;

  @NonNull
  public final LinearLayout linecj;

  @NonNull
  public final LinearLayout linesp;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView reportMobile;

  @NonNull
  public final TextView reportPerson;

  @NonNull
  public final TextView seeTime;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tjry;

  /**
   * Arguments are positional and most share the TextView type, so swapping two in the call from
   * bind still compiles but wires a field to the wrong view. The order must match bind's return
   * statement.
   */
  private ItemMsgCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout applyLl,
      @NonNull TextView applyTime, @NonNull TextView barginPrice, @NonNull TextView barginType,
      @NonNull LinearLayout beginLl, @NonNull TextView binginTime, @NonNull TextView detail,
      @NonNull LinearLayout endLl, @NonNull TextView endTime, @NonNull TextView hintBeginTime,
      @NonNull TextView hintBuka, @NonNull TextView hintEndTime, @NonNull TextView houseUuid,
      @NonNull ImageView imgIfRead, @NonNull ImageView isTop, @NonNull LinearLayout linecj,
      @NonNull LinearLayout linesp, @NonNull LinearLayout llReport, @NonNull TextView reportMobile,
      @NonNull TextView reportPerson, @NonNull TextView seeTime, @NonNull TextView signTime,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tjry) {
    this.rootView = rootView;
    this.applyLl = applyLl;
    this.applyTime = applyTime;
    this.barginPrice = barginPrice;
    this.barginType = barginType;
    this.beginLl = beginLl;
    this.binginTime = binginTime;
    this.detail = detail;
    this.endLl = endLl;
    this.endTime = endTime;
    this.hintBeginTime = hintBeginTime;
    this.hintBuka = hintBuka;
    this.hintEndTime = hintEndTime;
    this.houseUuid = houseUuid;
    this.imgIfRead = imgIfRead;
    this.isTop = isTop;
    this.linecj = linecj;
    this.linesp = linesp;
    this.llReport = llReport;
    this.reportMobile = reportMobile;
    this.reportPerson = reportPerson;
    this.seeTime = seeTime;
    this.signTime = signTime;
    this.status = status;
    this.time = time;
    this.title = title;
    this.tjry = tjry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so it is the view to add to a list or
    // parent when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemMsgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent, which bind
    // needs; the parent, if given, only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_msg_common, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so that case requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the 26 lookups. When a lookup fails and the block is left
    // by break, id holds exactly the view that was missing, and later views are never searched.
    missingId: {
      id = R.id.apply_ll;
      // findChildViewById searches beneath the root, not the root itself. Its generic result is
      // assigned straight to the declared type, so a view with this id but a different class fails
      // with ClassCastException rather than a missing-view error.
      LinearLayout applyLl = ViewBindings.findChildViewById(rootView, id);
      if (applyLl == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.bargin_price;
      TextView barginPrice = ViewBindings.findChildViewById(rootView, id);
      if (barginPrice == null) {
        break missingId;
      }

      id = R.id.bargin_type;
      TextView barginType = ViewBindings.findChildViewById(rootView, id);
      if (barginType == null) {
        break missingId;
      }

      id = R.id.begin_ll;
      LinearLayout beginLl = ViewBindings.findChildViewById(rootView, id);
      if (beginLl == null) {
        break missingId;
      }

      // The id is bingin_time, spelled unlike begin_ll above; renaming it in the layout to match
      // would make this constant fail to resolve.
      id = R.id.bingin_time;
      TextView binginTime = ViewBindings.findChildViewById(rootView, id);
      if (binginTime == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.end_ll;
      LinearLayout endLl = ViewBindings.findChildViewById(rootView, id);
      if (endLl == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.hint_begin_time;
      TextView hintBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (hintBeginTime == null) {
        break missingId;
      }

      id = R.id.hint_buka;
      TextView hintBuka = ViewBindings.findChildViewById(rootView, id);
      if (hintBuka == null) {
        break missingId;
      }

      id = R.id.hint_end_time;
      TextView hintEndTime = ViewBindings.findChildViewById(rootView, id);
      if (hintEndTime == null) {
        break missingId;
      }

      id = R.id.house_uuid;
      TextView houseUuid = ViewBindings.findChildViewById(rootView, id);
      if (houseUuid == null) {
        break missingId;
      }

      id = R.id.img_if_read;
      ImageView imgIfRead = ViewBindings.findChildViewById(rootView, id);
      if (imgIfRead == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is isTop, spelled exactly as the field is.
      // The R.id constant must keep this spelling for the lookup to compile.
      id = R.id.isTop;
      ImageView isTop = ViewBindings.findChildViewById(rootView, id);
      if (isTop == null) {
        break missingId;
      }

      id = R.id.linecj;
      LinearLayout linecj = ViewBindings.findChildViewById(rootView, id);
      if (linecj == null) {
        break missingId;
      }

      id = R.id.linesp;
      LinearLayout linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.report_mobile;
      TextView reportMobile = ViewBindings.findChildViewById(rootView, id);
      if (reportMobile == null) {
        break missingId;
      }

      id = R.id.report_person;
      TextView reportPerson = ViewBindings.findChildViewById(rootView, id);
      if (reportPerson == null) {
        break missingId;
      }

      id = R.id.see_time;
      TextView seeTime = ViewBindings.findChildViewById(rootView, id);
      if (seeTime == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = ViewBindings.findChildViewById(rootView, id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tjry;
      TextView tjry = ViewBindings.findChildViewById(rootView, id);
      if (tjry == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ItemMsgCommonBinding((LinearLayout) rootView, applyLl, applyTime, barginPrice,
          barginType, beginLl, binginTime, detail, endLl, endTime, hintBeginTime, hintBuka,
          hintEndTime, houseUuid, imgIfRead, isTop, linecj, linesp, llReport, reportMobile,
          reportPerson, seeTime, signTime, status, time, title, tjry);
    }
    // For example, if every view up to ll_report is found but report_mobile is absent, id is
    // R.id.report_mobile here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
