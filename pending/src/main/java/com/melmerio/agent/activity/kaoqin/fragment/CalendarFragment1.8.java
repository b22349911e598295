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

public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener,
        TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Paints a day cell with background and label spans chosen from the
     * attendance status of that day.
     */
    private class DayDecorator implements DayViewDecorator {

        /**
         * The cell being painted. It is compared against toDay to pick a branch, so day, toDay and
         * data must all be set before decorate runs.
         */
        CalendarDay day;
        CalendarDay toDay;
        /**
         * Only data.status is read. A switch on a null String throws NullPointerException, so
         * status must not be null.
         */
        AttendanceCalendar.Data data;

        @Override
        public void decorate(DayViewFacade facade) {
            // Fragment.getResources() throws IllegalStateException when the fragment is not
            // attached. Returning here leaves the cell undecorated instead of crashing.
            if (getContext() == null)
                return;

            // Only days strictly before toDay get a filled status background. toDay itself takes
            // the second branch, and days after toDay match neither branch and get no spans at
            // all.
            if (toDay.isAfter(day)) {
                // Status strings are matched exactly, character for character. A value not listed
                // here falls to default and gets a plain background with no label.
                switch (data.status) {

                    // A normal past day gets only the background, with no letter label.
                    case "正常":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_normal), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                    case "休息":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "缺卡": {
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lack), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "外勤":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_waiqin), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_late), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_early), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.attendance_absent), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    // Split days use the form 上午X下午Y, with the morning status first. The label is
                    // always three characters, such as "假/缺". In colors, index 0 and 1 carry the
                    // morning colour and index 2 the afternoon colour, so the slash takes the
                    // morning colour. Keep colors at length 3 to match the label.
                    case "上午请假下午缺卡":
                    case "上午请假下午出差":
                    case "上午请假下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        String label = "假/";

                        // This inner switch only ever sees the three statuses of the enclosing
                        // case. Each one sets colors[2] and completes the label, so no default is
                        // needed. Adding a status to the outer case list without a branch here
                        // would leave a label of just "假/".
                        switch (data.status){
                            case "上午请假下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午请假下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午请假下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }

                        // The first colour is the morning half and the second the afternoon half.
                        // Keep them in step with colors[0] and colors[2].
                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_off),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This follows the same layout as the leave-first group, with the lieu-rest
                    // colour for the morning.
                    case "上午调休下午缺卡":
                    case "上午调休下午出差":
                    case "上午调休下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        String label = "调/";

                        switch (data.status){
                            case "上午调休下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午调休下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午调休下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                        }
                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lieu_rest),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This follows the same layout, with the missing-punch colour for the morning.
                    case "上午缺卡下午请假":
                    case "上午缺卡下午调休":
                    case "上午缺卡下午出差":{
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack)
                        };
                        String label = "缺/";

                        switch (data.status){
                            case "上午缺卡下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午缺卡下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                            case "上午缺卡下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                        }

                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_lack),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This follows the same layout, with the business-trip colour for the morning.
                    case "上午出差下午缺卡":
                    case "上午出差下午请假":
                    case "上午出差下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        String label = "差/";

                        switch (data.status){
                            case "上午出差下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午出差下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午出差下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }

                        facade.addSpan(new MultiColorDayBackgroundSpan(getResources().getColor(R.color.attendance_business_trip),
                                colors[2], DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // A half-day status leaves the other half normal. For "上午请假" the label is
                    // "假/班" and colors is {off, off, normal}. For "下午请假" the label is "班/假" and
                    // colors is {normal, normal, off}. The slash always takes the colour of the
                    // first half.
                    case "上午请假":
                    case "下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        // a morning status leaves a normal afternoon, and the other way round
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        // The background mirrors colors. When behindNormal is true, the first half
                        // is the status colour and the second half is normal, and the reverse when
                        // it is false.
                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_off) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_off), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "假/班" : "班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This is the same half-day layout as the leave case, using the lieu-rest
                    // colour and "调".
                    case "上午调休":
                    case "下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_lieu_rest) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "调/班" : "班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This is the same half-day layout as the leave case, using the business-trip
                    // colour and "差".
                    case "上午出差":
                    case "下午出差": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayBackgroundSpan(behindNormal ? getResources().getColor(R.color.attendance_business_trip) :
                                getResources().getColor(R.color.attendance_normal),
                                behindNormal ? getResources().getColor(R.color.attendance_normal) :
                                        getResources().getColor(R.color.attendance_business_trip), DisplayUtil.dip2px(getContext(), 12)));
                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "差/班" : "班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // An unknown or empty status still gets a background, in money_font_color, but
                    // no label.
                    default:
                        facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.money_font_color), DisplayUtil.dip2px(getContext(), 12)));
                        break;
                }

                // This is added after every past-day case, including default, so all past cells
                // share this text style.
                facade.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text_decorate));
            } else if (toDay.equals(day)) {
                switch (data.status) {
                    case "休息":
                        facade.addSpan(new DayLabelSpan("休", getResources().getColor(R.color.attendance_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "缺卡": {
                        facade.addSpan(new DayLabelSpan("缺", getResources().getColor(R.color.attendance_lack), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "外勤":
                        facade.addSpan(new DayLabelSpan("外", getResources().getColor(R.color.attendance_waiqin), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "请假":
                        facade.addSpan(new DayLabelSpan("假", getResources().getColor(R.color.attendance_off), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "出差":
                        facade.addSpan(new DayLabelSpan("差", getResources().getColor(R.color.attendance_business_trip), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "迟到":
                        facade.addSpan(new DayLabelSpan("迟", getResources().getColor(R.color.attendance_late), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "调休":
                        facade.addSpan(new DayLabelSpan("调", getResources().getColor(R.color.attendance_lieu_rest), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "早退":
                        facade.addSpan(new DayLabelSpan("退", getResources().getColor(R.color.attendance_early), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    case "旷工":
                        facade.addSpan(new DayLabelSpan("旷", getResources().getColor(R.color.attendance_absent), DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    // These are the same combined statuses as in the past-day branch, with the
                    // same colour and label rules, but with the label only.
                    case "上午请假下午缺卡":
                    case "上午请假下午出差":
                    case "上午请假下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        String label = "假/";

                        switch (data.status){
                            case "上午请假下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午请假下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午请假下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休下午缺卡":
                    case "上午调休下午出差":
                    case "上午调休下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        String label = "调/";

                        switch (data.status){
                            case "上午调休下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午调休下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                            case "上午调休下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午缺卡下午请假":
                    case "上午缺卡下午调休":
                    case "上午缺卡下午出差":{
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack),
                                getResources().getColor(R.color.attendance_lack)
                        };
                        String label = "缺/";

                        switch (data.status){
                            case "上午缺卡下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午缺卡下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                            case "上午缺卡下午出差":
                                colors[2] = getResources().getColor(R.color.attendance_business_trip);
                                label += "差";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差下午缺卡":
                    case "上午出差下午请假":
                    case "上午出差下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        String label = "差/";

                        switch (data.status){
                            case "上午出差下午缺卡":
                                colors[2] = getResources().getColor(R.color.attendance_lack);
                                label += "缺";
                                break;
                            case "上午出差下午请假":
                                colors[2] = getResources().getColor(R.color.attendance_off);
                                label += "假";
                                break;
                            case "上午出差下午调休":
                                colors[2] = getResources().getColor(R.color.attendance_lieu_rest);
                                label += "调";
                                break;
                        }
                        facade.addSpan(new MultiColorDayLabelSpan(label, colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    // This is the same half-day rule as the past-day branch. For example, "下午请假"
                    // gives "班/假" with colors {normal, normal, off}.
                    case "上午请假":
                    case "下午请假": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off),
                                getResources().getColor(R.color.attendance_off)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "假/班" : "班/假", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午调休":
                    case "下午调休": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest),
                                getResources().getColor(R.color.attendance_lieu_rest)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "调/班" : "班/调", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                    case "上午出差":
                    case "下午出差": {
                        int[] colors = {
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip),
                                getResources().getColor(R.color.attendance_business_trip)
                        };
                        boolean behindNormal = data.status.startsWith("上午");

                        if (behindNormal)
                            colors[2] = getResources().getColor(R.color.attendance_normal);
                        else
                            colors[0] = colors[1] = getResources().getColor(R.color.attendance_normal);

                        facade.addSpan(new MultiColorDayLabelSpan(behindNormal ? "差/班" : "班/差", colors, DisplayUtil.sp2px(getContext(), 8)));
                        break;
                    }
                }
                // The ring is added for every status today, after any label. The white disc is 1dp
                // smaller than the green one (11dp against 12dp), so if it covers the green one it
                // leaves a thin green rim. Changing either radius or their order changes that rim.
                facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.light_green), DisplayUtil.dip2px(getContext(), 12)));
                facade.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
            }
        }

    }
}
