/*
 * Binds the item_anttendance_notice1 layout: the view tree is inflated or handed in, bind looks up
 * sixteen required children by resource ID, and the private constructor stores them in public
 * final fields beside the LinearLayout root. Both inflate overloads funnel into bind, so every
 * instance comes from the same lookup path. If any lookup fails, no binding is created and a
 * NullPointerException names the missing ID. Callers read the fields directly and use getRoot as
 * the view to display.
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
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuLayout;

public final class ItemAnttendanceNotice1Binding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned by getRoot; because bind casts to this
   * type, the layout's outermost element has to be a LinearLayout.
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
  public final TextView applyOrg;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final LinearLayout beginLl;

  @NonNull
  public final TextView binginTime;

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

  @NonNull
  public final LinearLayout llDateFull;

  @NonNull
  public final TextView noticeType;

  /**
   * Found by ID beneath the root like the other children, so this SwipeMenuLayout is a descendant
   * of the LinearLayout rather than the root itself.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private ItemAnttendanceNotice1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView applyCurrentStatus, @NonNull TextView applyDate,
      @NonNull LinearLayout applyLl, @NonNull TextView applyOrg, @NonNull TextView applyTime,
      @NonNull LinearLayout beginLl, @NonNull TextView binginTime, @NonNull LinearLayout endLl,
      @NonNull TextView endTime, @NonNull TextView hintBeginTime, @NonNull TextView hintBuka,
      @NonNull TextView hintEndTime, @NonNull ImageView imgIfRead,
      @NonNull LinearLayout llDateFull, @NonNull TextView noticeType,
      @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.applyCurrentStatus = applyCurrentStatus;
    this.applyDate = applyDate;
    this.applyLl = applyLl;
    this.applyOrg = applyOrg;
    this.applyTime = applyTime;
    this.beginLl = beginLl;
    this.binginTime = binginTime;
    this.endLl = endLl;
    this.endTime = endTime;
    this.hintBeginTime = hintBeginTime;
    this.hintBuka = hintBuka;
    this.hintEndTime = hintEndTime;
    this.imgIfRead = imgIfRead;
    this.llDateFull = llDateFull;
    this.noticeType = noticeType;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnttendanceNotice1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnttendanceNotice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.item_anttendance_notice1, parent, false);
    // A null parent is only allowed when attachToParent is false; with true, addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnttendanceNotice1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a null triggers break, id holds exactly
      // that view's ID. Lookups run in a fixed order and stop at the first gap: if apply_date is
      // absent, apply_current_status has already been found, id is R.id.apply_date, and the
      // message names apply_date even if later views are missing too.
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

      id = R.id.notice_type;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      id = R.id.swipe_menu_layout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException rather
      // than this method's NullPointerException if the root is not a LinearLayout.
      return new ItemAnttendanceNotice1Binding((LinearLayout) rootView, applyCurrentStatus,
          applyDate, applyLl, applyOrg, applyTime, beginLl, binginTime, endLl, endTime,
          hintBeginTime, hintBuka, hintEndTime, imgIfRead, llDateFull, noticeType,
          swipeMenuLayout);
    }
    // Turns the numeric ID into its resource name, e.g. "com.melmerio.agent:id/apply_date", so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
