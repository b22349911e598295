/*
 * Keeps the menu outside the row's bounds and reveals it by scrolling the whole layout sideways:
 * scrollX 0 is closed, direction times the menu width is open. Touches come in through onSwipe,
 * which drags between those limits and, on release, starts one of two Scrollers; computeScroll
 * then steps the scroll each frame from the Scroller the open flag selects. onMeasure and onLayout
 * size the row by its content alone and park the menu just past one edge.
 */
package com.melmerio.agent.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row that slides sideways to show its menu: the content fills the row and the menu sits
 * beside it (right for direction 1, left for -1). Made by a swipe adapter around a row's content
 * and menu view, or in a layout, where its first child is the content and a second one the menu.
 */
public class SwipeMenuLayout extends FrameLayout {
    private View contentView;
    private View menuView;
    private int position;
    private boolean swipEnable = true;
    /**
     * 1 puts the menu past the right edge and opens at a positive scrollX; -1 puts it left of 0
     * and opens at a negative scrollX.
     */
    private int direction = 1;
    /**
     * True from the start of an open animation until a close starts; it also selects the Scroller
     * that computeScroll follows.
     */
    private boolean open;
    private float downX;
    /**
     * Scroll position at the down event, so a drag continues from where a half-open or open row
     * already was.
     */
    private int downScrollX;
    private final Scroller openScroller;
    private final Scroller closeScroller;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
                           Interpolator openInterpolator) {
        super(contentView.getContext());
        openScroller = new Scroller(getContext(), openInterpolator);
        closeScroller = new Scroller(getContext(), closeInterpolator);
        // A view can have only one parent, and addView would throw if the content were still
        // attached elsewhere.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        this.contentView = contentView;
        this.menuView = menuView;
        // Lets the menu's buttons close this row and read its position.
        menuView.setLayout(this);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        openScroller = new Scroller(context);
        closeScroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
            menuView = getChildCount() > 1 ? getChildAt(1) : null;
        }
    }

    View getContentView() {
        return contentView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSwipEnable(boolean swipEnable) {
        this.swipEnable = swipEnable;
    }

    boolean canSwipe() {
        // A menu that is absent or not yet measured has width 0, so the row cannot be swiped.
        return swipEnable && menuWidth() > 0;
    }

    void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    boolean isOpen() {
        return open;
    }

    private int menuWidth() {
        return menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    /** Follows a touch on the row: drags the menu out and, on release, opens or closes it. */
    void onSwipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScrollX = getScrollX();
                openScroller.forceFinished(true);
                closeScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: menu 200 px, direction 1, down at scrollX 0, finger now 80 px left of
                // the start: x = 0 - (-80) = 80; dragging right past the start gives a negative x
                // that the clamp turns into 0.
                int x = downScrollX - (int) (event.getX() - downX);
                int width = menuWidth();
                x = direction == 1 ? Math.max(0, Math.min(width, x)) : Math.max(-width, Math.min(0, x));
                scrollTo(x, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the menu width decides: with 200 px, a release at 120 opens and one at 90
                // closes; the absolute value serves both directions.
                if (Math.abs(getScrollX()) > menuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                break;
        }
    }

    void smoothOpenMenu() {
        open = true;
        closeScroller.forceFinished(true);
        // startScroll takes a distance, not a target: from scrollX 120 to an open 200 it is 80,
        // covered in 300 ms.
        openScroller.startScroll(getScrollX(), 0, direction * menuWidth() - getScrollX(), 0, 300);
        postInvalidateOnAnimation();
    }

    public void smoothCloseMenu() {
        open = false;
        openScroller.forceFinished(true);
        closeScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Only the Scroller matching the last requested state drives the scroll; the other was
        // force-finished when this one started.
        Scroller scroller = open ? openScroller : closeScroller;
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        // The row is as wide as the parent allows, falling back to the content's width only when
        // the parent leaves the width unbounded; the menu's width is not added.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentView.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        if (menuView != null) {
            // Unbounded width lets the menu take the sum of its buttons' widths; the exact height
            // makes it as tall as the content.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        if (menuView != null) {
            int menuWidth = menuView.getMeasuredWidth();
            if (direction == 1) {
                // Example: row 1080 px, menu 200 px: the menu sits at 1080..1280, and an open
                // scrollX of 200 brings it to 880..1080 on screen.
                menuView.layout(width, 0, width + menuWidth, height);
            } else {
                menuView.layout(-menuWidth, 0, 0, height);
            }
        }
    }
}
