/*
 * Works out the lunar text once, in the constructor, from an ICU ChineseCalendar built on the
 * day's date. It then draws that text under the line at 60% of the paint's text size with centre
 * alignment, and restores the size and alignment afterwards.
 */
package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.util.ChineseCalendar;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Writes the Chinese lunar date under a calendar day's number: the day (初一 … 三十), or the
 * lunar month's name on its first day.
 */
public class LunarSpan implements LineBackgroundSpan {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final String lunar;

    public LunarSpan(CalendarDay day) {
        ChineseCalendar calendar = new ChineseCalendar(day.getDate());
        int lunarDay = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            // ICU's MONTH field is zero-based, so 0 picks 正月; a leap month gets the 闰 prefix.
            String month = MONTHS[calendar.get(ChineseCalendar.MONTH)];
            lunar = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + month : month;
        } else {
            lunar = dayName(lunarDay);
        }
    }

    /**
     * Maps a lunar day from 1 to 30 to its name: 1 gives 初一, 10 gives 初十, 15 gives 十五 via
     * DIGITS[4], 20 gives 二十, 25 gives 廿五 and 30 gives 三十.
     */
    private static String dayName(int day) {
        if (day <= 10) return "初" + DIGITS[day - 1];
        if (day < 20) return "十" + DIGITS[day - 11];
        if (day == 20) return "二十";
        if (day < 30) return "廿" + DIGITS[day - 21];
        return "三十";
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        float oldSize = paint.getTextSize();
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTextSize(oldSize * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is read after shrinking, so the baseline drops by the smaller size below the
        // line's bottom.
        canvas.drawText(lunar, (left + right) / 2f, bottom + paint.getTextSize(), paint);
        paint.setTextSize(oldSize);
        paint.setTextAlign(oldAlign);
    }
}
