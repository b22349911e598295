/*
 * Draws a label under a day's line one character at a time, each in its own colour, on the shared
 * paint, whose colour, size and alignment are restored at the end.
 */
package com.melmerio.agent.widget.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A status label centred under a calendar day's number, each character in its own colour
 * (colors holds one entry per character; missing entries reuse the last colour).
 */
public class MultiColorDayLabelSpan implements LineBackgroundSpan {

    private final String label;
    private final int[] colors;
    private final float textSize;

    public MultiColorDayLabelSpan(String label, int[] colors, float textSize) {
        this.label = label;
        this.colors = colors;
        this.textSize = textSize;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // Left alignment makes x the start of each character; the first start is the midpoint
        // minus half the whole label's width, so the row comes out centred.
        float x = (left + right) / 2f - paint.measureText(label) / 2f;
        float y = bottom + textSize;
        for (int i = 0; i < label.length(); i++) {
            String ch = label.substring(i, i + 1);
            // The index is clamped to the last entry, e.g. three characters with two colours draw
            // the third in colors[1]; colors must hold at least one entry.
            paint.setColor(colors[Math.min(i, colors.length - 1)]);
            canvas.drawText(ch, x, y, paint);
            // Advances by the measured width of the character just drawn.
            x += paint.measureText(ch);
        }
        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
        paint.setTextAlign(oldAlign);
    }
}
