package com.melmerio.agent.activity.kaoqin.fragment;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.materialcalendarview.spans.DayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.DayLabelSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayBackgroundSpan;
import com.melmerio.agent.widget.materialcalendarview.spans.MultiColorDayLabelSpan;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocationListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Calendar screen for attendance. The decorators are inner classes because they read
 * mCurrentMonth, append to mDataDays, and need this fragment's context and resources.
 */
public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, TencentLocationListener
        , OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Supplies the year and month for every day built from attendance data. It must be set before
     * DayDecorator(AttendanceCalendar.Data) runs, or that constructor throws a
     * NullPointerException.
     */
    private CalendarDay mCurrentMonth;
    /**
     * Every DayDecorator built from data appends its day here, and nothing in these classes
     * removes entries. Building decorators twice for the same month therefore leaves each day in
     * the list twice.
     */
    private List<CalendarDay> mDataDays = new ArrayList<>();

    /**
     * Matches exactly one calendar cell, the one held in day.
     */
    private class DayDecorator implements DayViewDecorator {

        CalendarDay toDay;
        AttendanceCalendar.Data data;
        CalendarDay day;

        /**
         * For a day with no attendance record: data stays null.
         */
        public DayDecorator(CalendarDay day) {
            this.day = day;
            toDay = CalendarDay.today();
        }

        /**
         * For one attendance record. The cell is placed in mCurrentMonth's year and month, and the
         * record only gives the day of the month.
         */
        public DayDecorator(AttendanceCalendar.Data data) {
            toDay = CalendarDay.today();
            this.data = data;
            // data.day must be a decimal day number. For example, "9" or "09" both give day 9 of
            // mCurrentMonth's month. A null, empty or non-numeric value throws
            // NumberFormatException before the day is recorded.
            day = CalendarDay.from(mCurrentMonth.getYear(), mCurrentMonth.getMonth(), Integer.parseInt(this.data.day));
            // Side effect of construction: the day is recorded for the whole fragment, not just
            // this decorator.
            mDataDays.add(day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The parameter shadows the field, so this.day is the decorator's own cell. equals
            // compares year, month and day, so one decorator paints one cell.
            return day.equals(this.day);
        }

    }

    /**
     * Paints one day's attendance status. toDay, day and data must all be non-null before decorate
     * is called, and data.status must be non-null, because a String switch on null throws
     * NullPointerException.
     */
    private class DayDecorator1 implements DayViewDecorator {

        CalendarDay toDay;
        AttendanceCalendar.Data data;
        CalendarDay day;

        @Override
        public void decorate(DayViewFacade facade) {
            // getResources() needs an attached fragment. While detached, getContext() is null, so
            // the cell is left undecorated instead of throwing.
            if (getContext() != null) {
                // Past days: coloured background plus status label
                if (toDay.isAfter(day)) {
                    // Case labels must match the server's status text exactly. Any other string,
                    // including one with extra spaces, falls to default.
                    switch (data.status) {
                        case "缺卡":
                            // Disc radius is 12 dp converted to pixels, about 36 px on a density-3
                            // screen. Every status uses the same radius so cells line up.
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            // Label text size is 8 sp in pixels, about 24 px at scale 3 with
                            // default font size. It scales with the user's font setting, unlike
                            // the dp radius.
                            facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "迟到":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_late), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "早退":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_early), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        // A normal day gets the normal-colour disc but no label, unlike every
                        // other single status here.
                        case "正常":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            break;
                        case "外勤":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_waiqin), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "调休":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "请假":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "旷工":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_absent), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "出差":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "休息":
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        // Half-day combinations: the first character is the morning status, the
                        // second the afternoon status. The colour array has three entries for the
                        // three-character label: the morning colour twice, then the afternoon
                        // colour.
                        case "上午缺卡下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            // Morning colour is passed first and afternoon colour second, in the
                            // same order as the label.
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Morning-only status: the afternoon half uses the normal colour, shown as
                        // "班" in the label.
                        case "上午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Afternoon-only status: here the normal colour comes first, since the
                        // morning was a normal working half.
                        case "下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip)
                            };
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest)
                            };
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // The business-trip-first combinations sit after the single half-day
                        // cases. Case order has no effect on matching, because every label is
                        // distinct.
                        case "上午出差下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                            facade.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Unrecognised status: a disc in money_font_color with no label, so the
                        // day still reads as having a record.
                        default:
                            facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.money_font_color), DisplayUtil.dip2px(getContext(), 12)));
                            break;
                    }
                    // Applied after the switch, so every past day gets this text style, including
                    // the default case. Today's cell never gets it.
                    facade.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text_decorate));

                } else if (toDay.equals(day)) {
                    // Today: status label only, inside a green ring
                    switch (data.status) {
                        // Same labels and colours as past days, but with no disc. The normal
                        // status and unrecognised strings have no case here, so those days show
                        // only the ring.
                        case "缺卡":
                            facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "迟到":
                            facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "早退":
                            facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "外勤":
                            facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "调休":
                            facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "请假":
                            facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "旷工":
                            facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "出差":
                            facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        case "休息":
                            facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        // Same three-entry colour array as the past-day case: morning colour
                        // twice, then afternoon. Only the label is drawn, with no two-colour disc.
                        case "上午缺卡下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午缺卡下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lack),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("缺/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_business_trip)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Morning-only status for today: the afternoon half is labelled "班" in the
                        // normal colour.
                        case "上午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_off),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("假/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_lieu_rest),
                                    getResources().getColor(R.color.attendance_normal)};
                            facade.addSpan(new MultiColorDayLabelSpan("调/班", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        // Afternoon-only status for today: "班" comes first, in the normal colour.
                        case "下午出差": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_business_trip)
                            };
                            facade.addSpan(new MultiColorDayLabelSpan("班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_normal),
                                    getResources().getColor(R.color.attendance_lieu_rest)
                            };
                            facade.addSpan(new MultiColorDayLabelSpan("班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午缺卡": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lack)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/缺", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午请假": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_off)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                        case "上午出差下午调休": {
                            int[] colors = {getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_business_trip),
                                    getResources().getColor(R.color.attendance_lieu_rest)};
                            facade.addSpan(new MultiColorDayLabelSpan("差/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                            break;
                        }
                    }
                    // Green disc, 12 dp, the same radius as the past-day discs.
                    facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.light_green), DisplayUtil.dip2px(getContext(), 12)));
                    // White disc 1 dp smaller, added after the green one so it covers the middle
                    // and leaves a 1 dp green rim. At density 3 that is 36 px against 33 px.
                    // Adding the white disc first would let the green one cover it.
                    facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
                }

            }
        }
    }
}
