/*
 * Binds the fragment_calendar1 layout, whose root is a DragContainerLayout, to typed fields for a
 * MaterialCalendarView, a PullToRefreshLayout, a ScrollView, two NoScrollListViews and several
 * LinearLayouts, TextViews and an ImageView. bind looks up seventeen child ids one after another
 * and fails on the first absent one; the root itself fills both getRoot and the root field. The
 * inflate overloads only produce a view and pass it to bind, so every instance, however obtained,
 * has all fields non-null.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentCalendar1Binding implements ViewBinding {
  @NonNull
  private final DragContainerLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView ceshi;

  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final LinearLayout layoutClick;

  @NonNull
  public final LinearLayout layoutClickButton;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout linepro;

  /**
   * Both list fields use NoScrollListView, and bind fails if either list_approve or list_record is
   * absent.
   */
  @NonNull
  public final NoScrollListView listApprove;

  @NonNull
  public final NoScrollListView listRecord;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Refers to the same DragContainerLayout as rootView; bind fills it by casting rather than by a
   * lookup.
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

  /**
   * Distinct from txttime below: the two are looked up under separate ids, txt_time and txttime,
   * which differ only in letter case.
   */
  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txttime;

  /**
   * Private; bind is the only caller and passes the fields in the order its lookups ran.
   */
  private FragmentCalendar1Binding(@NonNull DragContainerLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ImageView ceshi,
      @NonNull TextView imgAskForLeave, @NonNull LinearLayout layoutClick,
      @NonNull LinearLayout layoutClickButton, @NonNull LinearLayout layoutNormal,
      @NonNull LinearLayout linepro, @NonNull NoScrollListView listApprove,
      @NonNull NoScrollListView listRecord, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull DragContainerLayout root, @NonNull ScrollView scroll,
      @NonNull TextView txtAccessLocation, @NonNull TextView txtAccessStatus,
      @NonNull TextView txtClickSummary, @NonNull TextView txtClickType, @NonNull TextView txtTime,
      @NonNull TextView txttime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ceshi = ceshi;
    this.imgAskForLeave = imgAskForLeave;
    this.layoutClick = layoutClick;
    this.layoutClickButton = layoutClickButton;
    this.layoutNormal = layoutNormal;
    this.linepro = linepro;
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
    this.txttime = txttime;
  }

  @Override
  @NonNull
  public DragContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the flag alone decides attachment; with a parent, the new root
    // still gets that parent's layout params.
    View root = inflater.inflate(R.layout.fragment_calendar1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a DragContainerLayout, since both the root field and the returned
   * binding cast it.
   */
  @NonNull
  public static FragmentCalendar1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before looking it up, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Example: when calendar_view is found but ceshi is not, id is R.id.ceshi at the break and
      // the thrown message ends with id/ceshi.
      id = R.id.ceshi;
      ImageView ceshi = ViewBindings.findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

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

      id = R.id.linepro;
      LinearLayout linepro = ViewBindings.findChildViewById(rootView, id);
      if (linepro == null) {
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

      // No lookup for this field, so it cannot trigger the error path; a root that is not a
      // DragContainerLayout fails here with ClassCastException.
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
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txttime;
      // Last lookup; reaching the return below means all seventeen views were found.
      TextView txttime = ViewBindings.findChildViewById(rootView, id);
      if (txttime == null) {
        break missingId;
      }

      return new FragmentCalendar1Binding((DragContainerLayout) rootView, calendarView, ceshi,
          imgAskForLeave, layoutClick, layoutClickButton, layoutNormal, linepro, listApprove,
          listRecord, refreshLayout, root, scroll, txtAccessLocation, txtAccessStatus,
          txtClickSummary, txtClickType, txtTime, txttime);
    }
    // getResourceName gives the full name, such as com.melmerio.agent:id/txttime, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, naming only the first absent view even if later ones are
    // also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
