// Stand-in for MPAndroidChart's AxisBase: how an axis draws its line, grid and labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private int axisLineColor = Color.GRAY;
    private ValueFormatter valueFormatter;
    private float gridDashLength;
    private float gridDashSpace;

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Grid lines are dashed when both lengths are above zero. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // This stub ignores the phase argument, unlike MPAndroidChart, which passes it to the dash
        // path effect as the offset where the dash pattern starts.
        gridDashLength = lineLength;
        gridDashSpace = spaceLength;
    }

    public float[] getGridDash() {
        return gridDashLength > 0 && gridDashSpace > 0 ? new float[]{gridDashLength, gridDashSpace} : null;
    }
}
