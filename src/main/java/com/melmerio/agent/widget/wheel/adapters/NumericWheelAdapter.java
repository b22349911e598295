/*
 * Maps wheel positions to consecutive integers: position p stands for minValue + p. Item count,
 * item text and getNumber all follow the two bounds, so they shift together when setMinValue or
 * setMaxValue moves the range. The setters only store a bound; a wheel sees the change after a
 * notify event from the base class.
 */
package com.melmerio.agent.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel items for the whole numbers from a minimum to a maximum, each written with an optional
 * String.format pattern (e.g. "%02d").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private int minValue;
    private int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /** The number shown at the given position. */
    public int getNumber(int position) {
        // With minimum 20, position 3 gives 23.
        return minValue + position;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getItemsCount() {
        // Zero when the maximum is below the minimum, which leaves the wheel with no items.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    protected Object getItemObject(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : null;
    }

    @Override
    protected int getItemIndex(Object obj) {
        // Returns -1 for anything that is not an Integer.
        return obj instanceof Integer ? (Integer) obj - minValue : -1;
    }
}
