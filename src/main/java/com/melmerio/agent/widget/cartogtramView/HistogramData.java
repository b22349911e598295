/*
 * Holds one chart bar's data: a foreground value against a background value, a maximum, a top
 * label and up to two bottom labels. The first three constructors build the top label as
 * "forValue/bgValue" and use a fixed background colour. The last constructor takes every field as
 * given. The setters replace single fields without rebuilding the top label.
 */
package com.melmerio.agent.widget.cartogtramView;

import android.graphics.Color;

import java.text.DecimalFormat;

public class HistogramData {
    /**
     * Most constructors derive this from the values; later calls to setForValue or setBgValue do
     * not rebuild it.
     */
    private String topText;
    private String bottomText;
    /**
     * Stays null unless the third or fourth constructor supplies it.
     */
    private String bottomText2;
    private float maxValue;
    private float bgValue;
    private float forValue;
    private int bgColor;
    private int forColor;

    public HistogramData(String bottomText, float maxValue, float bgValue, float forValue, int forColor) {
        // For example, forValue 3.5 and bgValue 10 give "3.5/10".
        this.topText = formatDate(forValue) + "/" + formatDate(bgValue);
        this.bottomText = bottomText;
        this.maxValue = maxValue;
        this.bgValue = bgValue;
        this.forValue = forValue;
        this.bgColor = Color.parseColor("#e9e9e9");
        this.forColor = forColor;
    }
    public HistogramData(String bottomText, float maxValue, float bgValue, float forValue,int youxing, int forColor) {
        this.topText = formatDate(forValue) + "/" + formatDate(bgValue);
        this.bottomText = bottomText;
        this.maxValue = maxValue;
        this.bgValue = bgValue;
        this.forValue = forValue;
        this.bgColor = Color.parseColor("#e9e9e9");
        this.forColor = forColor;
    }
    public HistogramData(String bottomText,String bottomText2, float maxValue, float bgValue, float forValue, int forColor) {
        this.topText = formatDate(forValue) + "/" + formatDate(bgValue);
        this.bottomText = bottomText;
        this.bottomText2 = bottomText2;
        this.maxValue = maxValue;
        this.bgValue = bgValue;
        this.forValue = forValue;
        this.bgColor = Color.parseColor("#e9e9e9");
        this.forColor = forColor;
    }

    private String formatDate(float value) {
        // The pattern "#.#" keeps at most one fractional digit and drops a zero fraction. For
        // example, 2.0 gives "2", and 1.25 gives "1.2" under DecimalFormat's default half-even
        // rounding.
        return new DecimalFormat("#.#").format(value);
    }

    /**
     * The only constructor that takes topText and bgColor directly, with no formatting.
     */
    public HistogramData(String topText, String bottomText, String bottomText2,float maxValue, float bgValue, float forValue, int bgColor, int forColor) {
        this.topText = topText;
        this.bottomText = bottomText;
        this.bottomText2 = bottomText2;
        this.maxValue = maxValue;
        this.bgValue = bgValue;
        this.forValue = forValue;
        this.bgColor = bgColor;
        this.forColor = forColor;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomText2() {
        return bottomText2;
    }

    public void setBottomText2(String bottomText2) {
        this.bottomText2 = bottomText2;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getBgValue() {
        return bgValue;
    }

    public void setBgValue(float bgValue) {
        this.bgValue = bgValue;
    }

    public float getForValue() {
        return forValue;
    }

    public void setForValue(float forValue) {
        this.forValue = forValue;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getForColor() {
        return forColor;
    }

    public void setForColor(int forColor) {
        this.forColor = forColor;
    }
}
