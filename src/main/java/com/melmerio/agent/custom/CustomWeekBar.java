/*
 * Week header for the calendar view, inflated from a layout whose children are TextViews, one per
 * weekday column. The calendar calls onWeekStartChange to relabel the columns and onDateSelected
 * to move the highlight to the column of the chosen date.
 */
package com.melmerio.agent.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    /**
     * Index of the child now highlighted; it starts at 0 and is unselected before the next child
     * is selected.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(com.haibin.calendarview.Calendar calendar, int weekStart, boolean isClick) {
        // Clearing the old child first keeps exactly one column highlighted.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = ((TextView) getChildAt(i));
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * Maps a column to an entry of the string array, using indices 0 to 6. With weekStart 1 the
     * position is used as is. With weekStart 2 labels shift left: position 0 gives entry 1, and
     * position 6 wraps to entry 0. Any other weekStart shifts right: position 0 gives entry 6, and
     * position 3 gives entry 2.
     */
    private String getWeekString(int position, int weekStart) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return weekArray[position];
        } else if (weekStart == 2) {
            if (position == 6) {
                return weekArray[0];
            } else {
                return weekArray[position + 1];
            }
        } else {
            if (position == 0) {
                return weekArray[6];
            } else {
                return weekArray[position - 1];
            }
        }
    }
}
