package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container used around a {@link ComboScrollLayout}: it refreshes when its scrolling child is at its top.
 */
public class ComboSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public ComboSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
