package com.melmerio.agent.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's window and tells when the soft keyboard appears or goes (the visible
 * part of the window shrinks by more than 100dp while it is shown).
 */
public class KeyBoardShowListener {
    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private final Context context;

    public KeyBoardShowListener(Context context) {
        this.context = context;
    }

    /** Watches the given activity's window. */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity.findViewById(android.R.id.content);
        final int threshold = (int) (100 * context.getResources().getDisplayMetrics().density);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                boolean nowShown = root.getRootView().getHeight() - visible.height() > threshold;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onVisibilityChanged(nowShown);
                }
            }
        });
    }
}
