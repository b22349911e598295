/*
 * Draws a filled circle behind a calendar day's text, as the line background, centred on the
 * line's box and drawn with the shared paint.
 */
package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A filled circle of the given colour and radius (px) behind a calendar day's number.
 */
public class DayBackgroundSpan implements LineBackgroundSpan {

    private final int color;
    private final float radius;

    public DayBackgroundSpan(int color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        // The paint is shared with the text drawing, so its colour is restored afterwards;
        // otherwise the day number would be drawn in the circle's colour.
        int oldColor = paint.getColor();
        paint.setColor(color);
        canvas.drawCircle((left + right) / 2f, (top + bottom) / 2f, radius, paint);
        paint.setColor(oldColor);
    }
}
