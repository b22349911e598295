// Stand-in for MPAndroidChart's Chart: the base of the chart views (data, description, legend, marker, offsets, draw-in animation).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    protected Highlight highlight;
    protected MarkerView marker;
    protected boolean touchEnabled = true;
    /** 0 to 1: how much of the data an animation has drawn so far. */
    protected float phase = 1f;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * This stub keeps only the first highlight in the array, while MPAndroidChart keeps and marks
     * every highlight it is given.
     */
    public void highlightValues(Highlight[] highlights) {
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis);
    }

    /**
     * Both durations drive one reveal phase here, which runs for the longer of the two, and values
     * never grow upward, while MPAndroidChart's animateXY runs separate x and y phases, each with
     * its own duration.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(Math.max(durationMillisX, durationMillisY));
    }

    private void animatePhase(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** A round step (1, 2 or 5 times a power of ten), at least minStep, near rough. */
    protected static float niceStep(float rough, float minStep) {
        if (rough <= 0) return Math.max(minStep, 1f);
        double pow = Math.pow(10, Math.floor(Math.log10(rough)));
        double f = rough / pow;
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * pow;
        return (float) Math.max(step, minStep);
    }

    protected void drawNoData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF7BD33);
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The area left for the chart itself inside padding, extra offsets and (at the bottom) the legend. */
    protected RectF contentArea(List<String> legendLabels, List<Integer> legendColors) {
        float legendHeight = legend.isEnabled() && !legendLabels.isEmpty() ? legendRows(legendLabels) * legendRowHeight() : 0;
        return new RectF(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom) - legendHeight);
    }

    protected float lineHeight(float textSizeDp) {
        paint.setTextSize(dp(textSizeDp));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + dp(2);
    }

    private float legendRowHeight() {
        return lineHeight(legend.getTextSize()) + dp(legend.getYEntrySpace());
    }

    private float entryWidth(String label) {
        paint.setTextSize(dp(legend.getTextSize()));
        return dp(8) + dp(legend.getFormToTextSpace()) + paint.measureText(label) + dp(legend.getXEntrySpace());
    }

    private int legendRows(List<String> labels) {
        float max = getWidth() * legend.getMaxSizePercent(), x = 0;
        int rows = 1;
        for (String label : labels) {
            float w = entryWidth(label);
            if (legend.isWordWrapEnabled() && x > 0 && x + w > max) {
                rows++;
                x = 0;
            }
            x += w;
        }
        return rows;
    }

    /** Draws the legend, the description and the marker; subclasses call this after drawing their data. */
    protected void drawDecorations(Canvas canvas, List<String> legendLabels, List<Integer> legendColors, float markerX, float markerY) {
        // Legend forms are always circles here, set in centred rows at the bottom, while
        // MPAndroidChart draws square forms aligned to the left by default and follows the
        // legend's form and alignment settings.
        if (legend.isEnabled() && !legendLabels.isEmpty()) {
            float rowHeight = legendRowHeight();
            float max = getWidth() * legend.getMaxSizePercent();
            float y = getHeight() - getPaddingBottom() - dp(extraBottom) - legendRows(legendLabels) * rowHeight;
            int start = 0;
            while (start < legendLabels.size()) {
                int end = start;
                float rowWidth = 0;
                while (end < legendLabels.size() && (end == start || !legend.isWordWrapEnabled() || rowWidth + entryWidth(legendLabels.get(end)) <= max)) {
                    rowWidth += entryWidth(legendLabels.get(end++));
                }
                float x = (getWidth() - rowWidth) / 2, cy = y + rowHeight / 2;
                for (int i = start; i < end; i++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(legendColors.get(i));
                    canvas.drawCircle(x + dp(4), cy, dp(4), paint);
                    paint.setColor(legend.getTextColor());
                    paint.setTextSize(dp(legend.getTextSize()));
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(legendLabels.get(i), x + dp(8) + dp(legend.getFormToTextSpace()), cy - (paint.ascent() + paint.descent()) / 2, paint);
                    x += entryWidth(legendLabels.get(i));
                }
                y += rowHeight;
                start = end;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), paint);
        }
        if (marker != null && highlight != null) marker.draw(canvas, markerX, markerY);
    }
}
