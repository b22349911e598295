// Stand-in for MPAndroidChart's PieChart: draws the slices in proportion, with an optional hole, and labels and values inside the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    /** No centre text is ever set, so there is nothing to draw there. */
    public void setDrawCenterText(boolean draw) {
    }

    public void setDrawHoleEnabled(boolean draw) {
        drawHole = draw;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Turning the pie by hand isn't offered here. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = data == null ? null : data.getDataSet();
        List<String> legendLabels = new ArrayList<>();
        List<Integer> legendColors = new ArrayList<>();
        float sum = 0;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY());
            if (set.getEntryForIndex(i).getLabel() != null) {
                legendLabels.add(set.getEntryForIndex(i).getLabel());
                legendColors.add(set.getColor(i));
            }
        }
        RectF area = contentArea(legendLabels, legendColors);
        if (set == null || set.getEntryCount() == 0 || sum == 0) {
            drawNoData(canvas);
            drawDecorations(canvas, legendLabels, legendColors, 0, 0);
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 2, cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        float[] mids = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * phase;
            paint.setColor(set.getColor(i));
            if (sweep - gap > 0) canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
            mids[i] = angle + sweep / 2;
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100 : 0;
        if (drawHole) {
            paint.setColor(0x64FFFFFF);
            if (transparentCircleRadius > holeRadius) canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = drawHole ? (radius + hole) / 2 : radius * 0.6f;
        for (int i = 0; i < set.getEntryCount() && phase >= 1f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float tx = cx + textRadius * (float) Math.cos(Math.toRadians(mids[i]));
            float ty = cy + textRadius * (float) Math.sin(Math.toRadians(mids[i]));
            boolean label = drawEntryLabels && e.getLabel() != null;
            if (label) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(13));
                canvas.drawText(e.getLabel(), tx, ty, paint);
            }
            if (set.isDrawValuesEnabled()) {
                float v = usePercentValues ? Math.abs(e.getY()) / sum * 100f : e.getY();
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(v) : new DecimalFormat("#.#").format(v);
                // When both a label and a value are drawn, this stub puts the label at the slice
                // point and the value one line below it, the reverse of MPAndroidChart, which
                // draws the value there and the entry label a line below.
                canvas.drawText(text, tx, label ? ty + paint.getTextSize() * 1.2f : ty, paint);
            }
        }
        drawDecorations(canvas, legendLabels, legendColors, 0, 0);
    }
}
