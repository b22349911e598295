// Stand-in for haibin CalendarView's WeekBar: the row of weekday names above the month; subclasses fill and mark it.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** weekStart: 1 = Sunday first, 2 = Monday first, 7 = Saturday first. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The column (0 to 6) of the calendar's weekday when weeks begin on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.week - (weekStart - 1) + 7) % 7;
    }
}
