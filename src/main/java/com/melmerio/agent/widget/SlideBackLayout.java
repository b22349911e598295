/*
 * Tracks a rightward swipe from the left edge over an activity's content. onInterceptTouchEvent
 * claims the gesture, and onTouchEvent moves the content by the finger's x travel. On release the
 * content either slides off and the activity finishes, or it slides back. bind() must come first,
 * because onTouchEvent ignores touches while content is null.
 */
package com.melmerio.agent.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-to-go-back for an activity: {@link #bind()} puts the window's content inside this layout;
 * a drag to the right that starts near the left edge moves the content along, and letting go
 * past a third of the width closes the activity (else the content slides back).
 */
public class SlideBackLayout extends FrameLayout {
    private final Activity activity;
    private final int edge;
    private final int touchSlop;
    private View content;
    private float downX, downY;
    private boolean dragging;

    public SlideBackLayout(Context context) {
        super(context);
        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) context;
        // Sets a 24 dp strip along the left edge, for example 72 px at density 3. Only a down
        // inside it can start a swipe.
        edge = (int) (24 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the activity's window content into this layout. */
    public void bind() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's first child as the content. This layout then replaces it as that
        // child, filling the window.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The swipe must start in the edge strip, pass the touch slop rightward, and be
                // more horizontal than vertical. This lets vertical scrolls in the content keep
                // working.
                if (downX < edge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return downX < edge;
            case MotionEvent.ACTION_MOVE:
                if (dragging || ev.getX() - downX > touchSlop) {
                    dragging = true;
                    // Clamped at 0, so moving left of the down point never shifts the content
                    // left.
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past a third of the width (over 360 px of a 1080 px view), the content slides
                // off and the activity finishes without an exit animation. Otherwise the content
                // slides back.
                if (content.getTranslationX() > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).setDuration(200).withEndAction(() -> {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    });
                } else {
                    content.animate().translationX(0).setDuration(200);
                }
                dragging = false;
                return true;
        }
        return true;
    }
}
