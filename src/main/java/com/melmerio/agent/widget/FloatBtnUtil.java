package com.melmerio.agent.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a bottom bar of buttons floating just above the soft keyboard while it is shown.
 */
public class FloatBtnUtil {
    private final Activity activity;

    public FloatBtnUtil(Activity activity) {
        this.activity = activity;
    }

    /** root: the screen's main layout; floatView: the bar that follows the keyboard. */
    public void setFloatView(final View root, final View floatView) {
        final Rect visible = new Rect();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            floatView.getLocationOnScreen(location);
            int barBottom = location[1] - (int) floatView.getTranslationY() + floatView.getHeight();
            // raise the bar by the part of it the keyboard would cover
            int covered = Math.max(0, barBottom - visible.bottom);
            if (floatView.getTranslationY() != -covered) {
                floatView.setTranslationY(-covered);
            }
        });
    }
}
