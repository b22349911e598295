package com.melmerio.agent.widget.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A see-through layer that repeats a text (the user's name and phone tail) slanted across the
 * whole screen. It takes no touches, so the screen below stays usable.
 */
public class WaterMarkView extends View {

    private static final float ROTATION = -30f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setClickable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float stepX = paint.measureText(text) * 2;
        float stepY = paint.getTextSize() * 6;
        // The text is drawn on a rotated canvas; the grid covers the diagonal so the corners are filled too.
        float diagonal = (float) Math.hypot(width, height);
        canvas.save();
        canvas.rotate(ROTATION, width / 2f, height / 2f);
        for (float y = (height - diagonal) / 2; y < (height + diagonal) / 2; y += stepY) {
            for (float x = (width - diagonal) / 2; x < (width + diagonal) / 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }
}
