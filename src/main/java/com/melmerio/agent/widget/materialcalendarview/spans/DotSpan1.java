package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * An event dot of the given radius (px) and colour above a calendar day's number (the space
 * below it holds the lunar date).
 */
public class DotSpan1 implements LineBackgroundSpan {

    private final float radius;
    private final int color;

    public DotSpan1(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        paint.setColor(color);
        canvas.drawCircle((left + right) / 2f, top - radius, radius, paint);
        paint.setColor(oldColor);
    }
}
