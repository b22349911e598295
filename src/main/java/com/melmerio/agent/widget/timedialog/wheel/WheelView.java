package com.melmerio.agent.widget.timedialog.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The time picker's wheel (layout timepicker_layout): the app's wheel view under the name that
 * layout uses.
 */
public class WheelView extends com.melmerio.agent.widget.wheel.views.WheelView {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
