/*
 * Draws a label below a day's line on the shared paint, switching its colour, size and alignment
 * for the label and then putting all three back so the day number keeps its own look.
 */
package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A short status label (e.g. "缺") in the given colour and text size (px), centred under a
 * calendar day's number.
 */
public class DayLabelSpan implements LineBackgroundSpan {

    private final String label;
    private final int color;
    private final float textSize;

    public DayLabelSpan(String label, int color, float textSize) {
        this.label = label;
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centre alignment makes x the label's midpoint; the baseline sits one text size below the
        // line's bottom, e.g. bottom 40 and size 12 puts it at 52.
        canvas.drawText(label, (left + right) / 2f, bottom + textSize, paint);
        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
        paint.setTextAlign(oldAlign);
    }
}
