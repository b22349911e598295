/*
 * Runs pull-to-refresh as a small state machine: INIT, then PREPARE once a pull is taken over,
 * LOADING while refreshing, COMPLETE while the header closes, and INIT again. Touch interception
 * decides when a pull starts, and onTouchEvent turns finger movement into an offset. Every offset
 * change goes through setOffset, which shifts the content down by the offset and places the header
 * so its bottom edge meets the content's top. Animations move the offset to the header height or
 * to zero and run the next state step when they end; PtrUIHandlers are told of each step, and the
 * PtrHandler of the refresh start.
 */
package com.melmerio.agent.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container of the newer list screens: its content is the child from the layout,
 * its header is set with {@link #setHeaderView}. A downward pull (when the {@link PtrHandler}
 * allows it) past the header's height, or {@link #autoRefresh()}, starts a refresh;
 * {@link #refreshComplete()} ends it, not before the loading minimum time.
 */
public class PtrFrameLayout extends FrameLayout {
    private static final byte STATUS_INIT = 1;
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_LOADING = 3;
    private static final byte STATUS_COMPLETE = 4;

    /**
     * Notified in the order added; a handler added twice is notified twice.
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private View headerView;
    private PtrHandler ptrHandler;
    private byte status = STATUS_INIT;
    private boolean keepHeaderWhenRefresh = true;
    private boolean disableWhenHorizontalMove;
    /**
     * In milliseconds; with 500 and a refresh that completes after 200 ms, the header waits
     * another 300 ms before closing.
     */
    private int loadingMinTime = 500;
    private int durationToCloseHeader = 1000;
    /**
     * Uptime at the last refresh start, read by refreshComplete.
     */
    private long loadingStartTime;
    /**
     * How far, in pixels, the content is shifted down; 0 when the header is hidden.
     */
    private float offset;
    private float downX, downY, lastY;
    /**
     * True from the moment interception takes a pull until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean pulling;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // Replaces any earlier header and places the new one at the current offset.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOffset(offset);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public PtrHandler getPtrHandler() {
        return ptrHandler;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public void setLoadingMinTime(int time) {
        loadingMinTime = time;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public boolean isRefreshing() {
        return status == STATUS_LOADING;
    }

    /** Starts a refresh as if the user had pulled (after the pending layout pass). */
    public void autoRefresh() {
        // Posting lets a pending layout give the header its height before the offset animates to
        // it.
        post(this::startRefresh);
    }

    /** Ends the refresh: the header closes once the loading minimum time has passed. */
    public void refreshComplete() {
        // Before any refresh, loadingStartTime is 0, so the wait is negative and closeHeader runs
        // at once, returning because nothing is loading.
        long wait = loadingMinTime - (SystemClock.uptimeMillis() - loadingStartTime);
        if (wait > 0) {
            postDelayed(this::closeHeader, wait);
        } else {
            closeHeader();
        }
    }

    /**
     * The content is the first child that is not the header; null when there is none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        if (headerView == null) {
            return 0;
        }
        int h = headerView.getHeight();
        // Before the first layout the height is 0, so the header is measured directly, limited to
        // this view's width and free in height.
        if (h == 0) {
            headerView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = headerView.getMeasuredHeight();
        }
        return h;
    }

    private void startRefresh() {
        // A second start while loading is ignored, so handlers hear of only one refresh begin.
        if (status == STATUS_LOADING) {
            return;
        }
        status = STATUS_LOADING;
        loadingStartTime = SystemClock.uptimeMillis();
        // Holds the header open at its height during loading, or slides everything back when
        // keepHeaderWhenRefresh is false.
        animateTo(keepHeaderWhenRefresh ? headerHeight() : 0, 200, null);
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void closeHeader() {
        // Ignores completions outside loading, including a delayed one that arrives after another
        // completion.
        if (status != STATUS_LOADING) {
            return;
        }
        status = STATUS_COMPLETE;
        for (PtrUIHandler h : uiHandlers) {
            h.onUIRefreshComplete(this);
        }
        // reset runs only if this close animation ends without being cancelled.
        animateTo(0, durationToCloseHeader, this::reset);
    }

    private void reset() {
        status = STATUS_INIT;
        for (PtrUIHandler h : uiHandlers) {
            h.onUIReset(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (disableWhenHorizontalMove && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                // A pull is taken only from INIT, after the finger has moved down more than the
                // touch slop, with a header set and, if a PtrHandler is set, with its approval;
                // moving to PREPARE stops this branch from running again in the same pull.
                if (status == STATUS_INIT && dy > touchSlop && headerView != null
                        && (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, content(), headerView))) {
                    pulling = true;
                    status = STATUS_PREPARE;
                    // Resetting lastY here keeps the slop distance out of the offset, so the
                    // header starts moving from zero.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        // Otherwise the touches go to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down gets this layout the rest of the gesture when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    // Movement is damped by 1.7 and never goes above the top edge: 170 px of
                    // finger travel adds 100 px of offset, and moving up lowers the offset no
                    // further than 0.
                    setOffset(Math.max(0, offset + (ev.getY() - lastY) / 1.7f));
                    lastY = ev.getY();
                    for (PtrUIHandler h : uiHandlers) {
                        // Passes whether the offset has reached the header height, the point at
                        // which a release refreshes.
                        h.onUIPositionChange(this, true, offset >= headerHeight());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // At or past the header height the release refreshes; short of it, the offset
                    // animates back and status returns to INIT.
                    if (offset >= headerHeight()) {
                        startRefresh();
                    } else {
                        animateTo(0, 200, this::reset);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target, long duration, Runnable end) {
        // Only one animation runs at a time; starting another cancels the current one midway, and
        // the new one starts from the current offset.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(duration);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // superseded animation from snapping to its target or running its end step.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                setOffset(target);
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // At offset 0 the header sits fully above the top edge (translated by minus its
            // height), and at an offset equal to its height it is fully shown; the content always
            // moves by the offset.
            child.setTranslationY(child == headerView ? value - child.getHeight() : value);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can change the header's height, so the translations are applied again.
        setOffset(offset);
    }
}
