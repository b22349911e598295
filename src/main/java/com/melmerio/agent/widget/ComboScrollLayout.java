package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll container whose content (header, tabs, pager) scrolls as one, passing nested scrolls on, e.g. to a surrounding {@link ComboSwipeRefreshLayout}.
 */
public class ComboScrollLayout extends androidx.core.widget.NestedScrollView {
    public ComboScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
