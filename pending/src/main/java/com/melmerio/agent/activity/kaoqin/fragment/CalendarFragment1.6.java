package com.melmerio.agent.activity.kaoqin.fragment;

import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.Attendance;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.materialcalendarview.spans.DayBackgroundSpan;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tencent.map.geolocation.TencentLocationListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CalendarFragment1 extends BaseFragment implements View.OnClickListener, OnDateSelectedListener, TencentLocationListener, OnMonthChangedListener, PullToRefreshLayout.OnRefreshListener {
    private List<CalendarDay> mDataDays = new ArrayList<>();
    private CalendarDay mCurrentMonth;
    private Date start;
    private Date end;


    private class DayAttendanceAdapter extends BaseListAdapter<Attendance> {

        @Override
        public void updateUI(int i) {
        }

        class ViewHolder {
            @ViewInject(R.id.txt_click_time)
            TextView txt_click_time;
            @ViewInject(R.id.txt_click_type)
            TextView txt_click_type;
            @ViewInject(R.id.txt_click_address)
            TextView txt_click_address;
            @ViewInject(R.id.txt_status)
            TextView txt_status;
            @ViewInject(R.id.txt_attendance_unusual)
            TextView txt_attendance_unusual;
            @ViewInject(R.id.txt_attendance_unusual_time)
            TextView txt_attendance_unusual_time;
            @ViewInject(R.id.txt_waiqin)
            TextView txt_waiqin;
            @ViewInject(R.id.txt_lack)
            TextView txt_lack;
            @ViewInject(R.id.txt_work_time)
            TextView txt_work_time;
            @ViewInject(R.id.layout_supply_status)
            LinearLayout layout_supply_status;
            @ViewInject(R.id.txt_supply_status)
            TextView txt_supply_status;
            @ViewInject(R.id.txt_supply_status_title)
            TextView txt_supply_status_title;
            @ViewInject(R.id.txt_apply_supply)
            TextView txt_apply_supply;
            @ViewInject(R.id.txt_line)
            TextView txt_line;
            @ViewInject(R.id.vline)
            View vline;

            public ViewHolder(View view) {
                // The view is tagged with its holder so a recycled view can reuse the injected
                // fields.
                x.view().inject(this, view);
                view.setTag(this);
            }
        }

    }

    private class OtherDayDecorator implements DayViewDecorator {

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The mCurrentMonth field must be set before the calendar decorates, or this throws.
            return day.getMonth() != mCurrentMonth.getMonth();
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Returns without styling when the fragment is detached, since the spans need a
            // context.
            if (getContext() == null) {
                return;
            }
            view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_other_day_text));
        }
    }

    private class DaySelectDecorator implements DayViewDecorator {
        /**
         * This is captured when the decorator is built, so it stays fixed if the date rolls over.
         */
        CalendarDay toDay = CalendarDay.today();
        CalendarDay day;

        public DaySelectDecorator() {
            this.day = toDay;
        }

        public DaySelectDecorator(CalendarDay day) {
            this.day = day;
        }

        public void setDay(CalendarDay day) {
            this.day = day;
        }

        public CalendarDay getDay() {
            return day;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // A null day means nothing is selected, so no day matches.
            return this.day != null && this.day.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            if (getContext() == null) {
                return;
            }
            // Only a day before today that also has attendance data gets the plain white style.
            // Today, future days and past days without data fall through to the ring.
            if (toDay.isAfter(day)) {
                for (CalendarDay calendarDay : mDataDays) {
                    if (calendarDay.equals(day)) {
                        view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
                        view.addSpan(new TextAppearanceSpan(getContext(), R.style.calendar_day_text));
                        return;
                    }
                }
            }
            // Days that are not past with data get a 12dp coloured disc with an 11dp white disc
            // drawn over it, which leaves a 1dp ring. The larger span must be added first, or the
            // white disc would cover the ring.
            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.dhzjcolor), DisplayUtil.dip2px(getContext(), 12)));
            view.addSpan(new DayBackgroundSpan(getResources().getColor(R.color.white), DisplayUtil.dip2px(getContext(), 11)));
        }
    }

    private class DayDecorator1 implements DayViewDecorator {
        CalendarDay day;
        CalendarDay toDay = CalendarDay.today();
        AttendanceCalendar.Data data;

        /**
         * Unlike the data constructor, this one does not register the day in mDataDays.
         */
        public DayDecorator1(CalendarDay day) {
            super();
            this.day = day;

        }

        /**
         * The start and end fields must be set before this runs. The data.day value must parse as
         * an integer, or parseInt throws.
         */
        public DayDecorator1(AttendanceCalendar.Data data) {
            super();
            this.data = data;

            // Days after the 20th belong to the month of the end date, the rest to the month of the start date
            if (Integer.parseInt(data.day) > 20) {
                CalendarDay day = CalendarDay.from(end);
                // For example, the day "25" takes the year and month of end, while "5" takes those
                // of start.
                this.day = CalendarDay.from(day.getYear(), day.getMonth(), Integer.parseInt(data.day));
            } else {
                CalendarDay day = CalendarDay.from(start);
                this.day = CalendarDay.from(day.getYear(), day.getMonth(), Integer.parseInt(data.day));
            }
            // Every data-built decorator records its day here so DaySelectDecorator can tell data
            // days apart. Nothing shown clears this list, and repeated days are added again.
            mDataDays.add(this.day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(this.day);
        }

        @Override
        public void decorate(DayViewFacade view) {
        }

    }



}
