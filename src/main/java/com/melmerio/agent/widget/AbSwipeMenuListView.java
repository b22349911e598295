package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;

/**
 * A swipe-menu list as tall as all its rows, for use inside a scrolling parent.
 */
public class AbSwipeMenuListView extends SwipeMenuListView {
    public AbSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
