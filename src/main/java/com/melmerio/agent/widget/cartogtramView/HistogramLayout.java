/*
 * Stacks a horizontally scrolling HistogramView beneath an AxisView in a FrameLayout, so the axis
 * stays fixed at the left while the bars scroll. setData passes the list to the chart and the
 * first item's maximum to the axis.
 */
package com.melmerio.agent.widget.cartogtramView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.List;

public class HistogramLayout extends FrameLayout {

    private HorizontalScrollView horizontalScrollView;
    private AxisView axisView;
    private HistogramView histogramView;

    public HistogramLayout(Context context) {
        super(context);
        init(context);
    }

    public HistogramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistogramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        histogramView = new HistogramView(context);
        horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.addView(histogramView);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // Added before the axis, so the axis is drawn over the scroll view's left edge.
        addView(horizontalScrollView);
        axisView = new AxisView(context);
        addView(axisView);
    }

    public void setData(List<HistogramData> histogramDatas) {
        // A null or empty list is ignored, and the previous data stays shown.
        if (histogramDatas != null && histogramDatas.size() > 0) {
            histogramView.setData(histogramDatas);
            axisView.setData(histogramDatas.get(0).getMaxValue());
        }
    }

    public void scrollToStart() {
        // The scroll runs about 300 ms later from the view's message queue, not immediately.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        }, 300);
    }

}
