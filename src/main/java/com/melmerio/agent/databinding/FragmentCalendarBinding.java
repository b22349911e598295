/*
 * Binds the fragment_calendar layout, rooted in a DragContainerLayout, to typed fields for its
 * calendar, pull-to-refresh container, scroll view, two NoScrollListViews, three LinearLayouts and
 * six TextViews. bind checks fourteen child ids in a fixed order and throws on the first one
 * absent, while the root field reuses the root view itself. Both inflate overloads inflate and
 * then defer to bind, so instances exist only with every field filled.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final LinearLayout layoutClick;

  @NonNull
  public final LinearLayout layoutClickButton;

  @NonNull
  public final LinearLayout layoutNormal;

  /**
   * Each list is a NoScrollListView; bind requires both list_approve and list_record to exist.
   */
  @NonNull
  public final NoScrollListView listApprove;

  @NonNull
  public final NoScrollListView listRecord;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Same instance as rootView and getRoot, exposed under a second name.
   */
  @NonNull
  public final DragContainerLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtAccessLocation;

  @NonNull
  public final TextView txtAccessStatus;

  @NonNull
  public final TextView txtClickSummary;

  @NonNull
  public final TextView txtClickType;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind constructs instances, and only after each looked-up view proved non-null.
   */
  private FragmentCalendarBinding(@NonNull DragContainerLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView imgAskForLeave,
      @NonNull LinearLayout layoutClick, @NonNull LinearLayout layoutClickButton,
      @NonNull LinearLayout layoutNormal, @NonNull NoScrollListView listApprove,
      @NonNull NoScrollListView listRecord, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull DragContainerLayout root, @NonNull ScrollView scroll,
      @NonNull TextView txtAccessLocation, @NonNull TextView txtAccessStatus,
      @NonNull TextView txtClickSummary, @NonNull TextView txtClickType,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imgAskForLeave = imgAskForLeave;
    this.layoutClick = layoutClick;
    this.layoutClickButton = layoutClickButton;
    this.layoutNormal = layoutNormal;
    this.listApprove = listApprove;
    this.listRecord = listRecord;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.scroll = scroll;
    this.txtAccessLocation = txtAccessLocation;
    this.txtAccessStatus = txtAccessStatus;
    this.txtClickSummary = txtClickSummary;
    this.txtClickType = txtClickType;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment is controlled by the flag; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // Runs only for a true flag, with the parent that supplied the layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a DragContainerLayout, and with
   * NullPointerException naming the first absent child id.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it pointing at the view that
    // failed to resolve.
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Example: with calendar_view present but img_ask_for_leave absent, the break happens here
      // and the message ends with id/img_ask_for_leave.
      id = R.id.img_ask_for_leave;
      TextView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.layout_click;
      LinearLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.layout_click_button;
      LinearLayout layoutClickButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickButton == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.list_approve;
      NoScrollListView listApprove = ViewBindings.findChildViewById(rootView, id);
      if (listApprove == null) {
        break missingId;
      }

      id = R.id.list_record;
      NoScrollListView listRecord = ViewBindings.findChildViewById(rootView, id);
      if (listRecord == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so it never takes the error path and leaves id at
      // R.id.refresh_layout until the next step.
      DragContainerLayout root = (DragContainerLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_access_location;
      TextView txtAccessLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessLocation == null) {
        break missingId;
      }

      id = R.id.txt_access_status;
      TextView txtAccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessStatus == null) {
        break missingId;
      }

      id = R.id.txt_click_summary;
      TextView txtClickSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtClickSummary == null) {
        break missingId;
      }

      id = R.id.txt_click_type;
      TextView txtClickType = ViewBindings.findChildViewById(rootView, id);
      if (txtClickType == null) {
        break missingId;
      }

      id = R.id.txt_time;
      // Final lookup; getting past it means all fourteen ids resolved.
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so it and the root field end up as the same
      // object.
      return new FragmentCalendarBinding((DragContainerLayout) rootView, calendarView,
          imgAskForLeave, layoutClick, layoutClickButton, layoutNormal, listApprove, listRecord,
          refreshLayout, root, scroll, txtAccessLocation, txtAccessStatus, txtClickSummary,
          txtClickType, txtTime);
    }
    // The resource name, such as com.melmerio.agent:id/scroll, is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are not checked once one is missing, so only one name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
