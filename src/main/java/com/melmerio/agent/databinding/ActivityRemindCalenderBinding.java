/*
 * Provides typed references into the activity_remind_calender layout: a MaterialCalendarView, the
 * included layout_title section as a CommonTitleBinding, a NoScrollListView under list_record, a
 * ScrollView, a DragContainerLayout found under R.id.root and two TextViews. inflate turns the
 * layout resource into views and calls bind. bind locates all seven children in field order and
 * passes them to the private constructor, or throws, naming the first id it could not find.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivityRemindCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView imgAskForLeave;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final NoScrollListView listRecord;

  /**
   * This is a child found by R.id.root, distinct from the rootView returned by getRoot(); bind
   * searches for it beneath rootView like any other child.
   */
  @NonNull
  public final DragContainerLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView seeAll;

  private ActivityRemindCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView imgAskForLeave,
      @NonNull CommonTitleBinding layoutTitle, @NonNull NoScrollListView listRecord,
      @NonNull DragContainerLayout root, @NonNull ScrollView scroll, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imgAskForLeave = imgAskForLeave;
    this.layoutTitle = layoutTitle;
    this.listRecord = listRecord;
    this.root = root;
    this.scroll = scroll;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated tree's top view, unrelated to the root field,
    // which bind fills in later.
    View root = inflater.inflate(R.layout.activity_remind_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.img_ask_for_leave;
      TextView imgAskForLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForLeave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title is looked up as a plain View because it is an included layout; the next line
      // wraps it in its own binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.list_record;
      NoScrollListView listRecord = ViewBindings.findChildViewById(rootView, id);
      if (listRecord == null) {
        break missingId;
      }

      id = R.id.root;
      DragContainerLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Both rootView, cast to LinearLayout, and the separately found root child go into the
      // constructor, so the binding keeps two different views under similar names.
      return new ActivityRemindCalenderBinding((LinearLayout) rootView, calendarView, imgAskForLeave,
          binding_layoutTitle, listRecord, root, scroll, seeAll);
    }
    // Only reached after a break, with id holding the first missing one of the seven ids; for
    // example, if scroll is absent, list_record and root were already found and see_all is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
