// Stand-in for MPAndroidChart's LargeValueFormatter: large values shortened with k, m, b, t, then the suffix.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] UNITS = {"", "k", "m", "b", "t"};
    private final String suffix;

    public LargeValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int unit = 0;
        while (Math.abs(v) >= 1000 && unit < UNITS.length - 1) {
            v /= 1000;
            unit++;
        }
        return new DecimalFormat("#.#").format(v) + UNITS[unit] + suffix;
    }
}
