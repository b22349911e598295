package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A paging list whose own scrolling can be switched off (while its panel is being dragged):
 * then drags are left to the parent, taps still reach the rows.
 */
public class ScrollDisableListView extends MyPullUpListView {
    private boolean scrollAble = true;

    public ScrollDisableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollAble && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
