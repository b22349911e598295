/*
 * Draws a bar chart in which each entry has a background bar and a foreground bar rising from a
 * shared baseline, each scaled against that entry's max value, with one label above the taller bar
 * and one or two labels below. setData stores the list and requests layout. onMeasure then sizes
 * the view and sets scrollNum. onDraw reads scrollNum to choose between spreading bars evenly
 * across the screen width (draw) and placing them at a fixed pitch on a wider canvas
 * (drawWhenBigSize).
 */
package com.melmerio.agent.widget.cartogtramView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HistogramView extends View {

    private Context mContext;

    /**
     * Taken from the screen in init, not from the layout: width is the screen width and height is
     * half of it.
     */
    private int width;
    private int height;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int bottomTextPadding;
    private int topTextPadding;
    private int rightTextPadding;
    private int textTextPadding;
    /**
     * The plot area runs from paddingTop down to height - paddingBottom, and the space below the
     * baseline holds the bottom labels.
     */
    private int paddingBottom;
    private int leftMargin;
    private int rightMargin;
    private int histogramWidth;
    private int spaceWidth;
    /**
     * Set by onMeasure: the entry count when the bars overflow the screen width, otherwise 0, and
     * onDraw picks its drawing mode from it.
     */
    private int scrollNum;
    private int textHeight;
    private int baseLeftPadding;
    private List<HistogramData> list;

    private Paint linePaint;
    private Paint rectPaint;
    private Paint textPaint;
    private Paint rectBgPaint;
    private Rect textRect;

    public HistogramView(Context context) {
        super(context);
        init(context);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        this.width = ScreenUtils.getScreenWidth(context);
        this.height = ScreenUtils.getScreenWidth(context) / 2;

        baseLeftPadding = DisplayUtil.dip2px(mContext, 5.0f);
        paddingLeft = DisplayUtil.dip2px(mContext, 30.0f);
        paddingRight = DisplayUtil.dip2px(mContext, 30.0f);
        paddingTop = DisplayUtil.dip2px(mContext, 30.0f);
        paddingBottom = DisplayUtil.dip2px(mContext, 40.0f);
        leftMargin = DisplayUtil.dip2px(mContext, 20.0f);
        rightMargin = DisplayUtil.dip2px(mContext, 20.0f);
        histogramWidth = DisplayUtil.dip2px(mContext, 20.0f);
        bottomTextPadding = DisplayUtil.dip2px(mContext, 4.0f);
        topTextPadding = DisplayUtil.dip2px(mContext, 10.0f);
        rightTextPadding = DisplayUtil.dip2px(mContext, 8.0f);
        textTextPadding = DisplayUtil.dip2px(mContext, 2.0f);
        spaceWidth = DisplayUtil.dip2px(mContext, 50.0f);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 1));
        linePaint.setColor(Color.parseColor("#e9e9e9"));

        rectBgPaint = new Paint();
        rectBgPaint.setAntiAlias(true);
        rectBgPaint.setDither(true);
        rectBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width equals histogramWidth, so a thick vertical line drawn from the bar's
        // centre x forms a bar histogramWidth wide.
        rectBgPaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 20));
        rectBgPaint.setColor(Color.parseColor("#e9e9e9"));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setDither(true);
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rectPaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 20));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textRect = new Rect();
        textPaint.setTextSize(DisplayUtil.sp2px(mContext, 10.0f));
        textPaint.getTextBounds("图表", 0, "图表".length(), textRect);// 测量文字区域
        textHeight = textRect.height();// 文字高度

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no data the view still takes screen-width by half-screen-width, and onDraw draws
        // only the baseline.
        if (list == null || list.size() == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        initLeftPadding();
        // The width needed at fixed spacing, for example with 5 entries: paddings and margins plus
        // 5 bars of 20dp plus 4 gaps of 50dp.
        int measureWidth = paddingLeft + paddingRight + leftMargin + rightMargin + histogramWidth * list.size() + spaceWidth * (list.size() - 1);
        // The measure specs are not consulted: the view is either exactly the screen width or the
        // wider fixed-spacing width.
        if (measureWidth > width) {
            setMeasuredDimension(measureWidth, height);
            scrollNum = list.size();
            return;
        } else {
            setMeasuredDimension(width, height);
            scrollNum = 0;
            return;
        }
    }

    /**
     * Widens paddingLeft so that the first entry's max value, formatted with at most one decimal,
     * fits left of the plot. paddingLeft only ever grows across calls.
     */
    private void initLeftPadding() {
        float maxNumber = list.get(0).getMaxValue();
        DecimalFormat showFloat = new DecimalFormat("#.#");
        String showMaxNumber = showFloat.format(maxNumber);

        Rect textRect = new Rect();
        textPaint.getTextBounds(showMaxNumber, 0, showMaxNumber.length(), textRect);

        // The needed space is the base inset plus the measured text width plus the gap between the
        // text and the plot.
        int leftPadding = baseLeftPadding + textRect.width() + rightTextPadding;
        paddingLeft = paddingLeft >= leftPadding ? paddingLeft : leftPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list == null || list.size() == 0) {
            textPaint.setColor(Color.parseColor("#888888"));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The text paint settings here affect nothing, because only the baseline is drawn when
            // the list is empty.
            canvas.drawLine(paddingLeft, height - paddingBottom, width - paddingLeft, height - paddingBottom, linePaint);
        } else {
            if (scrollNum > 0) {
                drawWhenBigSize(canvas, list);
            } else {
                draw(canvas, list);
            }
        }
    }

    /**
     * Fits the bars inside the screen width, spacing them evenly from the left margin to the right
     * margin.
     */
    private void draw(Canvas canvas, List<HistogramData> list) {
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The baseline runs from paddingLeft to width - paddingLeft, so the left padding is
        // mirrored on the right.
        canvas.drawLine(paddingLeft, height - paddingBottom, width - paddingLeft, height - paddingBottom, linePaint);

        // 绘制Y坐标上的间隔
        float maxNumber = list.get(0).getMaxValue();
        DecimalFormat showFloat = new DecimalFormat("#.#");
        String showMaxNumber = showFloat.format(maxNumber);
        String topString = (int) (maxNumber / 2) + "";
        int space = (height - paddingTop - paddingBottom);
        // Draws the top and middle guide lines only; the baseline at height - paddingBottom is
        // drawn separately above.
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(paddingLeft, paddingTop + (space / 2) * i, width - paddingLeft, paddingTop + (space / 2) * i, linePaint);
        }

        // 绘制直方图
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The span left over for bar offsets once one bar width is removed, so the last bar's
        // right edge meets the right margin.
        int widthNum = width - paddingLeft - paddingRight - leftMargin - rightMargin - histogramWidth;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            // The integer division happens before the multiply: widthNum 601 with 4 entries gives
            // a step of 200, so the offsets are 0, 200, 400, 600. A single entry takes only the i
            // == 0 branch, which avoids dividing by count - 1 = 0.
            int dis = i == 0 ? 0 : widthNum / (count - 1) * i;

            // The background bar is drawn before the foreground bar so that the foreground paints
            // over it where they overlap.
            rectBgPaint.setColor(list.get(i).getBgColor());
            float bgHeight = getHistomgramHeight(list.get(i).getBgValue(), list.get(i).getMaxValue());
            canvas.drawLine(paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom,
                    paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom - bgHeight,
                    rectBgPaint);

            rectPaint.setColor(list.get(i).getForColor());
            float fontHeight = getHistomgramHeight(list.get(i).getForValue(), list.get(i).getMaxValue());
            canvas.drawLine(paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom,
                    paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom - fontHeight,
                    rectPaint);
            textPaint.setColor(Color.parseColor("#888888"));
            // The top label sits above whichever bar is taller, and topTextPadding lifts its
            // baseline clear of the bar end.
            float bottomY = Math.max(bgHeight, fontHeight);
            canvas.drawText(list.get(i).getTopText(), paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom - bottomY - topTextPadding,
                    textPaint);

            textPaint.setColor(Color.parseColor("#737373"));
            // The y passed to drawText is the text baseline, so adding textHeight puts the top of
            // the label about bottomTextPadding below the axis.
            canvas.drawText(list.get(i).getBottomText(), paddingLeft + leftMargin + histogramWidth / 2 + dis,
                    height - paddingBottom + bottomTextPadding + textHeight,
                    textPaint);

            // A second bottom line is drawn only when its text is non-empty, one text height plus
            // textTextPadding lower.
            if (!TextUtils.isEmpty(list.get(i).getBottomText2())) {
                canvas.drawText(list.get(i).getBottomText2(),
                        paddingLeft + leftMargin + histogramWidth / 2 + dis,
                        height - paddingBottom + bottomTextPadding + textHeight * 2 + textTextPadding,
                        textPaint);
            }
        }
    }

    /**
     * Used when onMeasure made the view wider than the screen. Bars sit at a fixed pitch of
     * histogramWidth + spaceWidth (20dp + 50dp = 70dp) instead of being stretched.
     */
    private void drawWhenBigSize(Canvas canvas, List<HistogramData> list) {
        int count = list.size();
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The right end equals the measured width minus paddingRight, so the lines stop where the
        // last bar's right margin ends.
        canvas.drawLine(paddingLeft, height - paddingBottom, paddingLeft + leftMargin + rightMargin + histogramWidth * count + spaceWidth * (count - 1),
                height - paddingBottom, linePaint);

        // 绘制Y坐标上的间隔
        float maxNumber = list.get(0).getMaxValue();
        DecimalFormat showFloat = new DecimalFormat("#.#");
        String showMaxNumber = showFloat.format(maxNumber);
        String topString = (int) (maxNumber / 2) + "";
        int space = (height - paddingTop - paddingBottom);
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(paddingLeft, paddingTop + (space / 2) * i,
                    paddingLeft + leftMargin + rightMargin + histogramWidth * count + spaceWidth * (count - 1),
                    paddingTop + (space / 2) * i, linePaint);
        }

        // 绘制直方图
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {

            rectBgPaint.setColor(list.get(i).getBgColor());
            float bgHeight = getHistomgramHeight(list.get(i).getBgValue(), list.get(i).getMaxValue());
            // The centre x of entry i is the left edge plus half a bar plus i pitches; for i = 2
            // that is paddingLeft + leftMargin + 10dp + 140dp.
            canvas.drawLine(paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom,
                    paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom - bgHeight,
                    rectBgPaint);

            rectPaint.setColor(list.get(i).getForColor());
            float fontHeight = getHistomgramHeight(list.get(i).getForValue(), list.get(i).getMaxValue());
            canvas.drawLine(paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom,
                    paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom - fontHeight,
                    rectPaint);
            textPaint.setColor(Color.parseColor("#888888"));

            float bottomY = Math.max(bgHeight, fontHeight);
            canvas.drawText(list.get(i).getTopText(), paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom - bottomY - topTextPadding,
                    textPaint);

            textPaint.setColor(Color.parseColor("#737373"));
            canvas.drawText(list.get(i).getBottomText(), paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                    height - paddingBottom + bottomTextPadding + textHeight,
                    textPaint);

            if (!TextUtils.isEmpty(list.get(i).getBottomText2())) {
                canvas.drawText(list.get(i).getBottomText2(),
                        paddingLeft + leftMargin + histogramWidth / 2 + (histogramWidth + spaceWidth) * i,
                        height - paddingBottom + bottomTextPadding + textHeight * 2 + textTextPadding,
                        textPaint);
            }
        }

    }

    /**
     * Maps a value to a pixel height proportional to the plot area: with a 100px plot, value 30
     * and max 60 give 50px. A max of 0 makes the float ratio Infinity or NaN.
     */
    private float getHistomgramHeight(float value, float maxValue) {
        return (height - paddingTop - paddingBottom) * (value / maxValue);
    }

    public void setData(List<HistogramData> list) {
        this.list = list;
        // requestLayout makes onMeasure run again, which recomputes paddingLeft and scrollNum for
        // the new list before the next draw.
        requestLayout();
    }

}
