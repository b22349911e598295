package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.fenxianghaibao.entity.SimpleData;

/**
 * The bottom layer of the single-house poster (258 by 460 dp): the loading placeholder until the
 * template data is set, then the base image stretched over the whole poster. The template's
 * texts, stickers and pictures are views the screen lays over this one.
 */
public class NSingleDrawView extends View {
    private Paint mpaint;
    private Bitmap bbitmap;
    private SimpleData htData;

    public NSingleDrawView(Context context) {
        super(context);
        init();
    }

    public NSingleDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NSingleDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mpaint = new Paint();
        mpaint.setAntiAlias(true);
        mpaint.setFilterBitmap(true);
    }

    /**
     * Sets the template data and redraws. The N templates have a single layout, so the template
     * index is not needed for drawing.
     */
    public void setHtData(SimpleData htData, int index) {
        this.htData = htData;
        requestLayout();
        invalidate();
    }

    /**
     * Stores the base image without redrawing; it shows on the redraw that setHtData asks for.
     */
    public void setBBitmap(Bitmap bbitmap) {
        this.bbitmap = bbitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (htData == null) {
            drawFull(canvas, BitmapFactory.decodeResource(getResources(), R.mipmap.loading1));
        } else if (bbitmap != null) {
            drawFull(canvas, bbitmap);
        }
    }

    private void drawFull(Canvas canvas, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Rect dst = new Rect(0, 0, dpTpPx(258), dpTpPx(460));
        canvas.drawBitmap(bitmap, null, dst, mpaint);
    }

    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }
}
