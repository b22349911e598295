/*
 * Draws a circular progress ring. A full track circle comes first, then a colored arc from the top
 * sweeping clockwise, then the rounded percentage in the middle. Each setter stores its value,
 * updates the matching Paint where needed and calls invalidate, and onDraw recomputes the geometry
 * from the current size on every pass.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class CirclePercentView extends View {

    /**
     * 进度描边的颜色
     */
    private int percentColor = 0xFF02C353;
    /**
     * 背景色
     */
    private int backgroundColor = 0xFFDEE1E8;

    private int textColor = 0xFF444A55;
    /**
     * 当前进度
     */
    private float percent = 0;
    /**
     * 描边的宽度
     */
    private int strokeWidth = 10;
    /**
     * 画圆弧的画笔
     */
    private Paint arcPaint;
    /**
     * 画文字的画笔
     */
    private TextPaint textPaint;
    /**
     * 圆弧所在矩形的上下左右坐标
     */
    private RectF rectF;

    public CirclePercentView(Context context) {
        super(context);
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(sp2px(12));

        rectF = new RectF();

    }

    /**
     * For a 200 by 100 view, cR is 50 and, with stroke 10, r is 40, so the bounds span 10 to 90.
     * The circle sits at (cR, cR), which is centered only in square views. The text baseline drops
     * a third of the text size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //计算中心点、半径及圆弧所在的矩形
        float cR = Math.min(getWidth(), getHeight()) / 2f;
        //需要减去描边的宽度
        float r = cR - strokeWidth;
        rectF.set(
                cR - r, cR - r,
                cR + r, cR + r
        );

        //step1: 画背景色的整圆
        arcPaint.setColor(backgroundColor);
        canvas.drawArc(rectF, 0, 360f, false, arcPaint);

        // The sweep is percent × 3.6 degrees, so 25 gives 90, a quarter ring; at 0 only the track
        // shows.
        if (percent > 0f) {
            //step2: 画上*%的百分比描边(带颜色)
            arcPaint.setColor(percentColor);
            canvas.drawArc(rectF, -90, percent * 3.6f, false, arcPaint);
        }

        //step3:  显示当前的百分比
        canvas.drawText(String.format("%.0f%%", percent), cR, cR + textPaint.getTextSize() / 3, textPaint);
    }

    /**
     * 设置进度
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    
    public void setPercentColor(int percentColor) {
        this.percentColor = percentColor;
        invalidate();
    }

    
    /**
     * Does not call super, so only the track color changes and the view's own background is left
     * untouched.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        arcPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    /**
     * Adds 0.5 before truncating to round: 12sp at scaledDensity 1.33 is 15.96, then 16.46, cast
     * to 16.
     */
    private int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
