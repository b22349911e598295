/*
 * Draws the fixed vertical axis of a bar chart: a light vertical line with right-aligned labels
 * for zero, a top value and a midpoint value. setData turns a maximum into the two upper labels,
 * widens the left padding so the widest label fits, and requests layout. onMeasure then reports
 * that padding as the view's width, and onDraw places the labels against the line. Height is half
 * the screen width, fixed at construction.
 */
package com.melmerio.agent.widget.cartogtramView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

import java.text.DecimalFormat;

public class AxisView extends View {

    private int width;
    private int height;
    /**
     * Serves as both the x position of the axis line and the measured width; it starts at 30dp and
     * only ever grows.
     */
    private int paddingLeft;
    private int baseLeftPadding;
    private int paddingTop;
    private int paddingBottom;
    private int rightTextPadding;
    private int textHeight;
    private Paint linePaint;
    private Paint textPaint;
    private String[] leftContent;

    public AxisView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        width = ScreenUtils.getScreenWidth(context);
        height = width / 2;
        baseLeftPadding = DisplayUtil.dip2px(context, 5);
        paddingLeft = DisplayUtil.dip2px(context, 30);
        paddingTop = DisplayUtil.dip2px(context, 30);
        paddingBottom = DisplayUtil.dip2px(context, 40);
        rightTextPadding = DisplayUtil.dip2px(context, 8);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        linePaint.setColor(Color.parseColor("#e9e9e9"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Rect scaleTextRect = new Rect();
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.getTextBounds("20", 0, "20".length(), scaleTextRect);
        // Measured from the sample text "20"; each label's baseline is shifted down by half of it
        // so the digits sit roughly centred on their y position.
        textHeight = scaleTextRect.height();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // Slot 0 is the top label and slot 1 the midpoint label; both stay null until setData, so
        // only "0" is drawn before then.
        leftContent = new String[2];
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the width is the current left padding and the height is half
        // the screen width.
        setMeasuredDimension(paddingLeft, height);
    }

    private void initLeftPadding(float maxValue) {
        String maxValueStr = new DecimalFormat("#.#").format(maxValue);
        Rect valueTextRect = new Rect();
        textPaint.getTextBounds(maxValueStr, 0, maxValueStr.length(), valueTextRect);
        // The needed width is the base margin plus the label width plus the gap before the line;
        // for example, 10 px + 40 px + 16 px gives 66.
        int padding = baseLeftPadding + valueTextRect.width() + rightTextPadding;
        paddingLeft = paddingLeft >= padding ? paddingLeft : padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(paddingLeft, 0, paddingLeft, height - paddingBottom, linePaint);
        // Labels are right-aligned, so x is their right edge, rightTextPadding to the left of the
        // line.
        canvas.drawText("0", paddingLeft - rightTextPadding, height - paddingBottom + textHeight / 2, textPaint);
        if (!TextUtils.isEmpty(leftContent[0]) && !TextUtils.isEmpty(leftContent[1])) {
            int axisHeight = height - paddingTop - paddingBottom;
            canvas.drawText(leftContent[0], paddingLeft - rightTextPadding, paddingTop + textHeight / 2, textPaint);
            canvas.drawText(leftContent[1], paddingLeft - rightTextPadding, paddingTop + axisHeight / 2 + textHeight / 2, textPaint);
        }
    }

    public void setData(float maxValue) {
        // A zero max shows placeholder labels 20 and 10. Below 2, the single-space midpoint label
        // still passes onDraw's emptiness check but prints nothing. Otherwise the midpoint is half
        // the max rounded half up; for example, 7 gives (int)(3.5 + 0.5) = 4.
        if (maxValue == 0) {
            leftContent[0] = "20";
            leftContent[1] = "10";
        } else if (maxValue < 2) {
            DecimalFormat df = new DecimalFormat("#.#");
            leftContent[0] = df.format(maxValue);
            leftContent[1] = " ";
        } else {
            DecimalFormat df = new DecimalFormat("#.#");
            leftContent[0] = df.format(maxValue);
            int left1 = (int) (maxValue / 2 + 0.5f);
            leftContent[1] = left1 + "";
        }
        // The padding is sized from maxValue, not from the midpoint label; requestLayout makes
        // onMeasure report the new width.
        initLeftPadding(maxValue);
        requestLayout();
    }
}
