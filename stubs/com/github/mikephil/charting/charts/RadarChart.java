// Stand-in for MPAndroidChart's RadarChart: draws a web with one spoke per value, the values as an outline (filled if asked) and the x-axis labels at the spokes' ends.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarChart extends Chart<RadarData> {
    private final XAxis xAxis = new XAxis();

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    private Path polygon(float cx, float cy, float[] radii) {
        Path path = new Path();
        for (int i = 0; i < radii.length; i++) {
            double a = Math.toRadians(-90 + 360.0 * i / radii.length);
            float x = cx + radii[i] * (float) Math.cos(a), y = cy + radii[i] * (float) Math.sin(a);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RadarDataSet set = data == null ? null : data.getDataSet();
        List<String> legendLabels = new ArrayList<>();
        List<Integer> legendColors = new ArrayList<>();
        if (set != null && set.getLabel() != null && !set.getLabel().isEmpty()) {
            legendLabels.add(set.getLabel());
            legendColors.add(set.getColor());
        }
        RectF area = contentArea(legendLabels, legendColors);
        int n = set == null ? 0 : set.getEntryCount();
        if (n == 0) {
            drawNoData(canvas);
            drawDecorations(canvas, legendLabels, legendColors, 0, 0);
            return;
        }
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? lineHeight(xAxis.getTextSize()) * 1.5f : 0;
        float radius = Math.min(area.width(), area.height()) / 2 - labelSpace, cx = area.centerX(), cy = area.centerY();
        float step = niceStep(Math.max(set.getYMax(), 0f) / 5f, 1e-6f);
        int rings = Math.max(1, (int) Math.ceil(Math.max(set.getYMax(), 0f) / step));
        float top = rings * step;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xFFCCCCCC);
        float[] radii = new float[n];
        for (int k = 1; k <= rings; k++) {
            java.util.Arrays.fill(radii, radius * k / rings);
            canvas.drawPath(polygon(cx, cy, radii), paint);
        }
        for (int i = 0; i < n; i++) {
            double a = Math.toRadians(-90 + 360.0 * i / n);
            canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), paint);
        }

        for (int i = 0; i < n; i++) radii[i] = Math.max(0, set.getEntryForIndex(i).getY()) / top * radius * phase;
        Path shape = polygon(cx, cy, radii);
        if (set.isDrawFilledEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(shape, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(set.getColor());
        canvas.drawPath(shape, paint);

        if (labelSpace > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                double a = Math.toRadians(-90 + 360.0 * i / n);
                float r = radius + labelSpace / 2;
                // This stub passes the spoke index to getFormattedValue, so a formatter that
                // overrides only getAxisLabel is bypassed here; MPAndroidChart builds radar x-axis
                // labels through getAxisLabel.
                String text = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(i) : String.valueOf(i);
                canvas.drawText(text, cx + r * (float) Math.cos(a) + dp(xAxis.getXOffset()),
                        cy + r * (float) Math.sin(a) - (paint.ascent() + paint.descent()) / 2 + dp(xAxis.getYOffset()), paint);
            }
        }
        drawDecorations(canvas, legendLabels, legendColors, 0, 0);
    }
}
