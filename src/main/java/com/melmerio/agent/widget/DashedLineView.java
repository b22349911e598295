/*
 * Draws one grey vertical line down the horizontal centre of the view. drawDashedLine stores
 * whether it is solid or dashed and triggers a redraw.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical timeline segment through the middle of the view, drawn solid or dashed.
 */
public class DashedLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DashPathEffect dash;
    private boolean dashed;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        // The stroke is one dp wide but never less than one pixel.
        paint.setStrokeWidth(Math.max(1, density));
        // Each dash is 4dp followed by a 3dp gap, scaled by density; at density 2 that is 8px on
        // and 6px off.
        dash = new DashPathEffect(new float[]{4 * density, 3 * density}, 0);
    }

    /** true: dashed; false: solid. */
    public void drawDashedLine(boolean dashed) {
        this.dashed = dashed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path effect is set on every draw because the shared paint keeps whichever effect was
        // applied last.
        paint.setPathEffect(dashed ? dash : null);
        path.reset();
        path.moveTo(getWidth() / 2f, 0);
        path.lineTo(getWidth() / 2f, getHeight());
        canvas.drawPath(path, paint);
    }
}
