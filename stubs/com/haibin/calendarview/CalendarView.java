// Stand-in for haibin CalendarView: a month of days (swipe for the next or previous month), a year of months to pick from, and the chosen day reported to a listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn imitation of the library's calendar: one Board view paints a 6-by-7 grid of days or a
 * 3-by-4 grid of months, with fixed colours, row height and week start where the library reads
 * these from its styling attributes.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called here: this stub has no date range, whereas the library calls it when a day
         * outside the range set on it is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Fixed at Sunday first; the library lets the week start be set from attributes or from code,
     * which this stub cannot do.
     */
    private static final int WEEK_START = 1;
    private static final int SELECTED_COLOR = 0xFF2B7BF6;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private WeekBar weekBar;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private int shownYear = today.get(java.util.Calendar.YEAR);
    private int shownMonth = today.get(java.util.Calendar.MONTH);
    private boolean yearMode;
    private Calendar selected = new Calendar(today);
    private final List<Calendar> cells = new ArrayList<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                try {
                    weekBar = (WeekBar) Class.forName(attrs.getAttributeValue(i)).getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("week_bar_view " + attrs.getAttributeValue(i), e);
                }
            }
        }
        if (weekBar != null) {
            addView(weekBar);
            weekBar.onWeekStartChange(WEEK_START);
            weekBar.onDateSelected(selected, WEEK_START, false);
        }
        addView(new Board(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillMonth();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Shows the twelve months of year; tapping one goes back to that month's days. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        shownYear = year;
        if (weekBar != null) weekBar.setVisibility(GONE);
        invalidateBoard();
    }

    private void invalidateBoard() {
        getChildAt(getChildCount() - 1).invalidate();
    }

    private void fillMonth() {
        cells.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
        for (int i = 0; i < 42; i++) {
            cells.add(new Calendar(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidateBoard();
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (weekBar != null) weekBar.onDateSelected(day, WEEK_START, isClick);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    /** Shows another month (year, month 0 to 11) and, as on paging, selects today there or else its first day. */
    private void showMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        boolean yearChanged = c.get(java.util.Calendar.YEAR) != shownYear;
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH);
        yearMode = false;
        if (weekBar != null) weekBar.setVisibility(VISIBLE);
        fillMonth();
        if (yearChanged && yearListener != null) yearListener.onYearChange(shownYear);
        boolean thisMonth = shownYear == today.get(java.util.Calendar.YEAR) && shownMonth == today.get(java.util.Calendar.MONTH);
        select(thisMonth ? new Calendar(today) : new Calendar(c), false);
    }

    private final class Board extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector gestures;

        Board(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    // Months change on a fling with no sliding page, unlike the library's paged
                    // month view.
                    if (Math.abs(vx) < Math.abs(vy)) return false;
                    int step = vx < 0 ? 1 : -1;
                    if (yearMode) {
                        shownYear += step;
                        if (yearListener != null) yearListener.onYearChange(shownYear);
                        invalidate();
                    } else {
                        showMonth(shownYear, shownMonth + step);
                    }
                    return true;
                }
            });
        }

        private float dp(float v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
        }

        private float header() {
            return weekBar == null && !yearMode ? dp(32) : 0;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) ((weekBar == null ? dp(32) : 0) + 6 * dp(52)));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event);
        }

        private void tap(float x, float y) {
            if (yearMode) {
                int col = (int) (x / (getWidth() / 3f)), row = (int) (y / (getHeight() / 4f));
                if (col >= 0 && col < 3 && row >= 0 && row < 4) showMonth(shownYear, row * 3 + col);
                return;
            }
            float cellH = dp(52);
            int col = (int) (x / (getWidth() / 7f)), row = (int) ((y - header()) / cellH);
            if (y < header() || col < 0 || col > 6 || row < 0 || row > 5) return;
            Calendar day = cells.get(row * 7 + col);
            if (day.getMonth() - 1 != shownMonth) {
                shownYear = day.getYear();
                shownMonth = day.getMonth() - 1;
                fillMonth();
            }
            select(day, true);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            if (yearMode) {
                float cw = w / 3f, ch = getHeight() / 4f;
                paint.setTextSize(dp(18));
                for (int m = 0; m < 12; m++) {
                    float cx = (m % 3 + 0.5f) * cw, cy = (m / 3 + 0.5f) * ch;
                    boolean chosen = selected.getYear() == shownYear && selected.getMonth() == m + 1;
                    paint.setColor(chosen ? SELECTED_COLOR : Color.DKGRAY);
                    canvas.drawText((m + 1) + "月", cx, cy + dp(6), paint);
                }
                return;
            }
            float cw = w / 7f, ch = dp(52), top = header();
            if (top > 0) {
                paint.setTextSize(dp(13));
                paint.setColor(Color.GRAY);
                for (int i = 0; i < 7; i++) canvas.drawText(WEEK_NAMES[(i + WEEK_START - 1) % 7], (i + 0.5f) * cw, dp(21), paint);
            }
            for (int i = 0; i < cells.size(); i++) {
                Calendar day = cells.get(i);
                float cx = (i % 7 + 0.5f) * cw, cy = top + (i / 7) * ch;
                boolean inMonth = day.getMonth() - 1 == shownMonth;
                boolean chosen = day.sameDay(selected);
                if (chosen) {
                    paint.setColor(SELECTED_COLOR);
                    canvas.drawCircle(cx, cy + ch / 2, Math.min(cw, ch) / 2 - dp(2), paint);
                }
                int color = chosen ? Color.WHITE : !inMonth ? Color.LTGRAY : day.isCurrentDay() ? SELECTED_COLOR : Color.BLACK;
                paint.setColor(color);
                paint.setTextSize(dp(16));
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + ch / 2, paint);
                paint.setTextSize(dp(10));
                canvas.drawText(day.getLunar(), cx, cy + ch / 2 + dp(14), paint);
            }
        }
    }
}
