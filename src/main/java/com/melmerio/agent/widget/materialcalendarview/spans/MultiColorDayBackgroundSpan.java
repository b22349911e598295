/*
 * Draws a two-coloured disc behind a day's text as two filled half-circle wedges in one square
 * around the line box's centre, restoring the paint colour afterwards.
 */
package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

/**
 * A circle behind a calendar day's number, its left half in the morning colour and its right half
 * in the afternoon colour.
 */
public class MultiColorDayBackgroundSpan implements LineBackgroundSpan {

    private final int leftColor;
    private final int rightColor;
    private final float radius;

    public MultiColorDayBackgroundSpan(int leftColor, int rightColor, float radius) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.radius = radius;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        int oldColor = paint.getColor();
        paint.setColor(leftColor);
        // Angles run clockwise from 3 o'clock, so a 180-degree sweep from 90 (6 o'clock) covers
        // the left half and one from 270 (12 o'clock) covers the right half; useCenter true fills
        // each wedge to the centre.
        canvas.drawArc(oval, 90, 180, true, paint);
        paint.setColor(rightColor);
        canvas.drawArc(oval, 270, 180, true, paint);
        paint.setColor(oldColor);
    }
}
