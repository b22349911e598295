/*
 * Keeps five wheels (year, month, day, hour, minute) so that together they can only show a time
 * between the builder's minimum and maximum. values holds the picked number of each wheel. low and
 * high take a wheel's range from a bound while every earlier wheel equals that bound, and from the
 * calendar otherwise. When the user turns a wheel, onChanged stores its number and refresh
 * recomputes that wheel and each later one, clamping its value; getCurrentMillis then builds the
 * time from values.
 */
package com.melmerio.agent.widget.timedialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.wheel.adapters.NumericWheelAdapter;
import com.melmerio.agent.widget.wheel.views.OnWheelChangedListener;
import com.melmerio.agent.widget.wheel.views.WheelView;

import java.util.Calendar;

/**
 * The year/month/day/hour/minute wheels of layout timepicker_layout, kept within the builder's
 * minimum and maximum: each wheel's range follows the values picked on the wheels before it.
 */
class TimeWheel implements OnWheelChangedListener {
    /**
     * Calendar field for each wheel index; this order decides which wheels count as earlier in
     * onBound.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final TimePickerDialog.Builder cfg;
    private final Context context;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[5];
    private final UnitAdapter[] adapters = new UnitAdapter[5];
    /** year, month (1-12), day, hour, minute */
    private final int[] values = new int[5];
    private final String[] units;
    /**
     * Set while refresh moves the wheels, so the onChanged calls fired by setCurrentItem are
     * ignored.
     */
    private boolean updating;

    TimeWheel(View root, TimePickerDialog.Builder cfg) {
        this.cfg = cfg;
        this.context = root.getContext();
        units = new String[]{cfg.yearText, cfg.monthText, cfg.dayText, cfg.hourText, cfg.minuteText};
        min.setTimeInMillis(cfg.minMillseconds);
        // max is raised to min if the builder gives a smaller maximum, so the year range is never
        // empty.
        max.setTimeInMillis(Math.max(cfg.minMillseconds, cfg.maxMillseconds));
        Calendar current = Calendar.getInstance();
        // The start time is clamped into min..max, so a current time past max starts on max.
        current.setTimeInMillis(Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), cfg.currentMillseconds)));
        for (int i = 0; i < 5; i++) {
            // field adds 1 to the month, so values holds months 1-12 while Calendar counts 0-11.
            values[i] = field(current, i);
        }
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.minute};
        for (int i = 0; i < 5; i++) {
            wheels[i] = root.findViewById(ids[i]);
            wheels[i].setCyclic(cfg.cyclic);
            wheels[i].addChangingListener(this);
            // Hidden wheels keep their values and ranges, and their numbers still go into
            // getCurrentMillis.
            wheels[i].setVisibility(shown(i) ? View.VISIBLE : View.GONE);
        }
        refresh(0);
    }

    private boolean shown(int i) {
        switch (cfg.type) {
            case YEAR_MONTH_DAY:
                return i <= 2;
            case YEAR_MONTH:
                return i <= 1;
            case HOURS_MINS:
                return i >= 3;
            default:
                return true;
        }
    }

    /**
     * Reads wheel i's number from a calendar, turning Calendar's 0-based month into 1-12.
     */
    private static int field(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** True when the wheels before i stand on the values of the given bound. */
    private boolean onBound(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (values[j] != field(bound, j)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With min 2015-06-20, year 2015 gives months 6-12, and month 6 then gives days from 20; the
     * year's low end is always the minimum's year, because onBound over no wheels is true.
     */
    private int low(int i) {
        if (onBound(min, i)) {
            return field(min, i);
        }
        return i == 1 || i == 2 ? 1 : 0;
    }

    private int high(int i) {
        if (onBound(max, i)) {
            return field(max, i);
        }
        switch (i) {
            case 1:
                return 12;
            case 2:
                // c.clear and day 1 keep today's day from rolling the date into the next month;
                // February 2024 gives 29.
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Recomputes the ranges of wheel from and of those after it, keeping each value in range. */
    private void refresh(int from) {
        updating = true;
        for (int i = from; i < 5; i++) {
            int lo = low(i), hi = high(i);
            // Clamping keeps the value in range, so moving the month from March to February turns
            // day 31 into 28 or 29.
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            if (adapters[i] == null) {
                adapters[i] = new UnitAdapter(context, lo, hi, units[i]);
                wheels[i].setViewAdapter(adapters[i]);
            } else {
                adapters[i].setMinValue(lo);
                adapters[i].setMaxValue(hi);
            }
            // The selected-item style and the wheel position both count from lo.
            adapters[i].setCurrentIndex(values[i] - lo);
            // Clears the wheel's view cache and pulls its currentItem inside the new count before
            // setCurrentItem below.
            adapters[i].notifyDataInvalidatedEvent();
            wheels[i].setCurrentItem(values[i] - lo);
        }
        updating = false;
    }

    @Override
    public void onChanged(com.melmerio.agent.widget.wheel.views.WheelView wheel, int oldValue, int newValue) {
        if (updating) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (wheels[i] == wheel) {
                // newValue is a position; getNumber adds the adapter's minimum to get the actual
                // number.
                values[i] = adapters[i].getNumber(newValue);
                // Only this wheel and the ones after it depend on the new value, so earlier wheels
                // stay as they are.
                refresh(i);
                return;
            }
        }
    }

    /** The picked time, seconds and milliseconds zero. */
    long getCurrentMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // values[1] - 1 puts the month back into Calendar's 0-based form.
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], 0);
        return c.getTimeInMillis();
    }

    /** Numbers with their unit ("2024年"), in the builder's text size and colours. */
    private class UnitAdapter extends NumericWheelAdapter {
        private final String unit;

        UnitAdapter(Context context, int minValue, int maxValue, String unit) {
            // "%02d" pads single digits, so month 3 shows as 03 before the unit.
            super(context, minValue, maxValue, "%02d");
            this.unit = unit == null ? "" : unit;
            setItemResource(R.layout.item_wheel_view);
            setItemTextResource(R.id.text);
        }

        @Override
        public CharSequence getItemText(int index) {
            CharSequence text = super.getItemText(index);
            return text == null ? null : text + unit;
        }

        @Override
        protected void configureTextView(TextView view, boolean current) {
            // Replaces the base style with the builder's size and colours; which item is current
            // comes from setCurrentIndex in refresh.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, cfg.wheelItemTextSize);
            view.setTextColor(current ? cfg.wheelItemTextSelectorColor : cfg.wheelItemTextNormalColor);
        }
    }
}
