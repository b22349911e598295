// Stand-in for MPAndroidChart's Legend: a row of coloured marks with the data set labels, centred under the chart, wrapping when too wide.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendForm {
        CIRCLE
    }

    private boolean wordWrap;
    private float maxSizePercent = 0.95f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float formToTextSpace = 5f;

    /** The legend always sits at the bottom, which is the only alignment used. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    /** The legend is always centred, which is the only alignment used. */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    /** Marks are always circles, the only form used. */
    public void setForm(LegendForm form) {
    }

    public void setWordWrapEnabled(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    public void setMaxSizePercent(float maxSizePercent) {
        this.maxSizePercent = maxSizePercent;
    }

    public float getMaxSizePercent() {
        return maxSizePercent;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }
}
