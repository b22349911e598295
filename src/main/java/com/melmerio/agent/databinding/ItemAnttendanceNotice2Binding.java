/*
 * Binds the item_anttendance_notice2 layout by resolving eighteen required child views under a
 * LinearLayout root and keeping them in public final fields. Compared with the notice1 binding it
 * adds applyMan, the currentChecked CheckBox and the llDateNull container, and has no
 * SwipeMenuLayout. Either inflate overload inflates the layout and hands the root to bind, which
 * is the only path to the private constructor. A missing child stops the lookup and raises a
 * NullPointerException naming that ID; otherwise callers use the fields to fill the row and
 * getRoot to show it.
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

public final class ItemAnttendanceNotice2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it was given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCurrentStatus;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final LinearLayout applyLl;

  @NonNull
  public final TextView applyMan;

  @NonNull
  public final TextView applyOrg;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final LinearLayout beginLl;

  @NonNull
  public final TextView binginTime;

  /**
   * A CheckBox found by ID like the text views; this class only exposes it and sets no listener or
   * checked state.
   */
  @NonNull
  public final CheckBox currentChecked;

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
  public final ImageView imgIfRead;

  /**
   * llDateFull and the next field llDateNull are both required; bind fails if the layout lacks
   * either one.
   */
  @NonNull
  public final LinearLayout llDateFull;

  @NonNull
  public final LinearLayout llDateNull;

  @NonNull
  public final TextView noticeType;

  /**
   * Private, so instances exist only through bind, which passes it views already checked as
   * non-null.
   */
  private ItemAnttendanceNotice2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView applyCurrentStatus, @NonNull TextView applyDate,
      @NonNull LinearLayout applyLl, @NonNull TextView applyMan, @NonNull TextView applyOrg,
      @NonNull TextView applyTime, @NonNull LinearLayout beginLl, @NonNull TextView binginTime,
      @NonNull CheckBox currentChecked, @NonNull LinearLayout endLl, @NonNull TextView endTime,
      @NonNull TextView hintBeginTime, @NonNull TextView hintBuka, @NonNull TextView hintEndTime,
      @NonNull ImageView imgIfRead, @NonNull LinearLayout llDateFull,
      @NonNull LinearLayout llDateNull, @NonNull TextView noticeType) {
    this.rootView = rootView;
    this.applyCurrentStatus = applyCurrentStatus;
    this.applyDate = applyDate;
    this.applyLl = applyLl;
    this.applyMan = applyMan;
    this.applyOrg = applyOrg;
    this.applyTime = applyTime;
    this.beginLl = beginLl;
    this.binginTime = binginTime;
    this.currentChecked = currentChecked;
    this.endLl = endLl;
    this.endTime = endTime;
    this.hintBeginTime = hintBeginTime;
    this.hintBuka = hintBuka;
    this.hintEndTime = hintEndTime;
    this.imgIfRead = imgIfRead;
    this.llDateFull = llDateFull;
    this.llDateNull = llDateNull;
    this.noticeType = noticeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnttendanceNotice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the returned root has not been added to any
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnttendanceNotice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_anttendance_notice2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnttendanceNotice2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, set before each lookup and left unchanged by the break, so the
    // message after the block reports the right view.
    int id;
    missingId: {
      // Order matters only for which ID is reported: with both current_checked and notice_type
      // absent, the block breaks at current_checked, the ninth lookup, and notice_type is never
      // tried.
      id = R.id.apply_current_status;
      TextView applyCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyCurrentStatus == null) {
        break missingId;
      }

      id = R.id.apply_date;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.apply_ll;
      LinearLayout applyLl = ViewBindings.findChildViewById(rootView, id);
      if (applyLl == null) {
        break missingId;
      }

      id = R.id.apply_man;
      TextView applyMan = ViewBindings.findChildViewById(rootView, id);
      if (applyMan == null) {
        break missingId;
      }

      id = R.id.apply_org;
      TextView applyOrg = ViewBindings.findChildViewById(rootView, id);
      if (applyOrg == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.begin_ll;
      LinearLayout beginLl = ViewBindings.findChildViewById(rootView, id);
      if (beginLl == null) {
        break missingId;
      }

      id = R.id.bingin_time;
      TextView binginTime = ViewBindings.findChildViewById(rootView, id);
      if (binginTime == null) {
        break missingId;
      }

      id = R.id.current_checked;
      CheckBox currentChecked = ViewBindings.findChildViewById(rootView, id);
      if (currentChecked == null) {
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

      id = R.id.img_if_read;
      ImageView imgIfRead = ViewBindings.findChildViewById(rootView, id);
      if (imgIfRead == null) {
        break missingId;
      }

      id = R.id.ll_date_full;
      LinearLayout llDateFull = ViewBindings.findChildViewById(rootView, id);
      if (llDateFull == null) {
        break missingId;
      }

      id = R.id.ll_date_null;
      LinearLayout llDateNull = ViewBindings.findChildViewById(rootView, id);
      if (llDateNull == null) {
        break missingId;
      }

      id = R.id.notice_type;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      // All eighteen children were found. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ItemAnttendanceNotice2Binding((LinearLayout) rootView, applyCurrentStatus,
          applyDate, applyLl, applyMan, applyOrg, applyTime, beginLl, binginTime, currentChecked,
          endLl, endTime, hintBeginTime, hintBuka, hintEndTime, imgIfRead, llDateFull, llDateNull,
          noticeType);
    }
    // getResourceName gives "package:type/entry", e.g. "com.melmerio.agent:id/ll_date_null".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break; the NullPointerException carries the resource name computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
