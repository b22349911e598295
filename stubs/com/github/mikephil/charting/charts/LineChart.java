// Stand-in for MPAndroidChart's LineChart: draws its lines with axes, grid, labels and values; a tap or drag marks the nearest point (with the marker), a pinch or zoom() widens the x range and a drag then pans it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int GRID_COLOR = 0xFFDDDDDD;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean highlightPerDrag = true;
    private float zoomX = 1f;
    private float panX;
    private RectF content;
    private float xMin, xMax, yBottom, yTop;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Highlight h = nearest(e.getX(), e.getY());
                boolean same = h != null && highlight != null && h.getDataSetIndex() == highlight.getDataSetIndex() && h.getX() == highlight.getX();
                highlight = same ? null : h;
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (Math.abs(dx) > Math.abs(dy) && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (dragEnabled && zoomX > 1f) {
                    panX += dx;
                } else if (highlightPerDrag) {
                    highlight = nearest(e2.getX(), e2.getY());
                }
                invalidate();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(d.getScaleFactor(), 1f, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getLineData() {
        return data;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Only x scaling is switched by this call in the stub, while MPAndroidChart's setScaleEnabled
     * turns scaling on or off for both axes.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    // Only the x range zooms here (by pinch or zoom()), and a drag stops where the finger stops:
    // y zoom, pinch mode, double-tap zoom and fling have nothing to switch.
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Takes the zoom and pan back to the whole x range. */
    public void fitScreen() {
        zoomX = 1f;
        panX = 0;
        invalidate();
    }

    /** Multiplies the x zoom by scaleX around the pixel x; y stays unzoomed. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float newZoom = Math.max(1f, zoomX * scaleX);
        float cx = x - (content == null ? 0 : content.left);
        panX = (panX + cx) * (newZoom / zoomX) - cx;
        zoomX = newZoom;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        if (scaleXEnabled) scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) sets.add((LineDataSet) data.getDataSetByIndex(i));
        return sets;
    }

    private float px(float x) {
        float full = content.width() * zoomX;
        return content.left - panX + (xMax == xMin ? full / 2 : (x - xMin) / (xMax - xMin) * full);
    }

    private float py(float y) {
        return content.bottom - (y - yBottom) / (yTop - yBottom) * content.height();
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter();
        return f != null ? f.getAxisLabel(value, axis) : new DecimalFormat("#.##").format(value);
    }

    private Highlight nearest(float x, float y) {
        if (content == null) return null;
        List<LineDataSet> sets = sets();
        Highlight best = null;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry closest = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (closest == null || Math.abs(px(e.getX()) - x) < Math.abs(px(closest.getX()) - x)) closest = e;
            }
            float dy = Math.abs(py(closest.getY()) - y);
            if (dy < bestDy) {
                bestDy = dy;
                best = new Highlight(closest.getX(), closest.getY(), s);
            }
        }
        return best;
    }

    private void strokeStyle(int color, float widthDp, float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
    }

    private void textStyle(int color, float sizeDp, Paint.Align align) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LineDataSet> sets = sets();
        List<String> legendLabels = new ArrayList<>();
        List<Integer> legendColors = new ArrayList<>();
        int count = 0;
        for (LineDataSet set : sets) {
            count += set.getEntryCount();
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                legendLabels.add(set.getLabel());
                legendColors.add(set.getColor());
            }
        }
        content = contentArea(legendLabels, legendColors);
        if (count == 0) {
            drawNoData(canvas);
            drawDecorations(canvas, legendLabels, legendColors, 0, 0);
            return;
        }
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Both y axes share one range here, built from every data set and stepped by the left
        // axis's granularity, while MPAndroidChart scales each y axis to the data sets that depend
        // on it.
        float yStep = niceStep((yMax - yMin) / 5f, axisLeft.getGranularity());
        yBottom = (float) Math.floor(yMin / yStep) * yStep;
        yTop = (float) Math.ceil(yMax / yStep) * yStep;
        if (yTop - yBottom < yStep * 0.5f) yTop = yBottom + yStep;

        // Room for the axis labels, then for the values and dots above the highest point.
        float labelHeight = lineHeight(xAxis.getTextSize());
        // The x labels always sit below the chart in this stub, while MPAndroidChart's XAxis draws
        // them on top unless its position is changed.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) content.bottom -= labelHeight + dp(xAxis.getYOffset());
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            paint.setTextSize(dp(axis.getTextSize()));
            float w = 0;
            for (float v = yBottom; v <= yTop + yStep / 2; v += yStep) w = Math.max(w, paint.measureText(label(axis, v)));
            if (axis == axisLeft) content.left += w + dp(axis.getXOffset());
            else content.right -= w + dp(axis.getXOffset());
        }
        content.top += lineHeight(10);
        panX = Math.max(0, Math.min(panX, content.width() * (zoomX - 1)));

        // Grid and axis lines.
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                strokeStyle(GRID_COLOR, 1, axis.getGridDash());
                for (float v = yBottom; v <= yTop + yStep / 2; v += yStep) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            }
            if (axis.isDrawZeroLineEnabled() && yBottom < 0 && yTop > 0) {
                strokeStyle(0xFF888888, 1, null);
                canvas.drawLine(content.left, py(0), content.right, py(0), paint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                strokeStyle(axis.getAxisLineColor(), 1, null);
                float x = axis == axisLeft ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textStyle(axis.getTextColor(), axis.getTextSize(), axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = axis == axisLeft ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
                for (float v = yBottom; v <= yTop + yStep / 2; v += yStep) {
                    canvas.drawText(label(axis, v), x, py(v) - (paint.ascent() + paint.descent()) / 2, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            float gran = Math.max(xAxis.getGranularity(), 1e-3f);
            float first = xMax == xMin ? xMin : (float) Math.ceil(xMin / gran) * gran;
            paint.setTextSize(dp(xAxis.getTextSize()));
            float widest = 0;
            float probe = gran * Math.max(1, (float) Math.floor((xMax - xMin) / gran / 50));
            for (float x = first; x <= xMax + gran / 1000; x += probe) widest = Math.max(widest, paint.measureText(label(xAxis, x)));
            float pxPerStep = xMax == xMin ? Float.MAX_VALUE : gran / (xMax - xMin) * content.width() * zoomX;
            float step = gran * Math.max(1, (float) Math.ceil((widest + dp(6)) / pxPerStep));
            for (float x = first; x <= xMax + gran / 1000; x += step) {
                float p = px(x);
                if (p < content.left - 1 || p > content.right + 1) continue;
                if (xAxis.isDrawGridLinesEnabled()) {
                    strokeStyle(GRID_COLOR, 1, xAxis.getGridDash());
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textStyle(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
                    canvas.drawText(label(xAxis, x), p, content.bottom + dp(xAxis.getYOffset()) - paint.ascent(), paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                strokeStyle(xAxis.getAxisLineColor(), 1, null);
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }

        // The lines, with their fill, dots and values, clipped to the chart area.
        int save = canvas.save();
        canvas.clipRect(content.left - dp(6), 0, content.right + dp(6), content.bottom + dp(6));
        for (LineDataSet set : sets) {
            int n = Math.max(1, (int) Math.ceil(phase * set.getEntryCount()));
            if (set.getEntryCount() == 0) continue;
            PointF[] pts = new PointF[n];
            for (int i = 0; i < n; i++) pts[i] = new PointF(px(set.getEntryForIndex(i).getX()), py(set.getEntryForIndex(i).getY()));
            Path path = new Path();
            path.moveTo(pts[0].x, pts[0].y);
            for (int i = 1; i < n; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    PointF pp = pts[Math.max(i - 2, 0)], p = pts[i - 1], c = pts[i], nx = pts[Math.min(i + 1, n - 1)];
                    path.cubicTo(p.x + (c.x - pp.x) * 0.2f, p.y + (c.y - pp.y) * 0.2f,
                            c.x - (nx.x - p.x) * 0.2f, c.y - (nx.y - p.y) * 0.2f, c.x, c.y);
                } else {
                    path.lineTo(pts[i].x, pts[i].y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(pts[n - 1].x, content.bottom);
                fill.lineTo(pts[0].x, content.bottom);
                fill.close();
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour at alpha 0x55 here, while MPAndroidChart fills
                // with the set's own fill colour, a light blue by default, at the set's fill
                // alpha.
                paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            strokeStyle(set.getColor(), set.getLineWidth(), null);
            canvas.drawPath(path, paint);
            for (int i = 0; i < n; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                // Dots are solid discs in this stub, while MPAndroidChart draws each circle with a
                // white hole by default.
                canvas.drawCircle(pts[i].x, pts[i].y, dp(set.getCircleRadius()), paint);
                // Values are drawn whenever the set allows it here, while MPAndroidChart also
                // hides them once the chart holds too many entries for the current zoom, 100 by
                // default.
                if (set.isDrawValuesEnabled()) {
                    textStyle(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
                    float v = set.getEntryForIndex(i).getY();
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(v) : new DecimalFormat("#.#").format(v);
                    canvas.drawText(text, pts[i].x, pts[i].y - dp(set.getCircleRadius()) - dp(4), paint);
                }
            }
        }
        canvas.restoreToCount(save);

        // The marked point: cross lines, then the marker over everything.
        float markX = 0, markY = 0;
        if (highlight != null && highlight.getDataSetIndex() < sets.size()) {
            LineDataSet set = sets.get(highlight.getDataSetIndex());
            Entry marked = null;
            for (int i = 0; i < set.getEntryCount() && marked == null; i++) {
                if (set.getEntryForIndex(i).getX() == highlight.getX()) marked = set.getEntryForIndex(i);
            }
            if (marked == null) {
                highlight = null;
            } else {
                markX = px(marked.getX());
                markY = py(marked.getY());
                strokeStyle(set.getHighLightColor(), set.getHighlightLineWidth(), set.getHighlightDash());
                canvas.drawLine(markX, content.top, markX, content.bottom, paint);
                canvas.drawLine(content.left, markY, content.right, markY, paint);
                paint.setPathEffect(null);
                if (marker != null) marker.refreshContent(marked, highlight);
            }
        }
        drawDecorations(canvas, legendLabels, legendColors, markX, markY);
    }
}
