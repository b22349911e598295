/*
 * Draws a vertical wheel of adapter items and turns it by touch. currentItem and scrollingOffset
 * together give the column's position: onDraw places each row relative to the centre slot and
 * shifts all of them by the offset. Drags pass pixel deltas to doScroll, which moves whole items
 * into currentItem and keeps the remainder as offset. A fling or justify drives the Scroller, and
 * computeScroll feeds its deltas to the same doScroll until justify lands on offset zero.
 * Listeners hear each currentItem change and the start and end of each scroll.
 */
package com.melmerio.agent.widget.wheel.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.melmerio.agent.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the adapter's item views are drawn in a column with the current item in the
 * middle between two lines; dragging or flinging turns it, and it always comes to rest on an item.
 */
public class WheelView extends View {
    /**
     * NONE means no animation, FLING a momentum scroll, and JUSTIFY a short roll to the nearest
     * item; computeScroll does nothing in NONE.
     */
    private static final int MODE_NONE = 0, MODE_FLING = 1, MODE_JUSTIFY = 2;

    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * Rows the height is sized for when the parent does not fix it; onDraw draws one extra row
     * beyond each half.
     */
    private int visibleItems = 5;
    /**
     * Set in onMeasure from the current item's view, or 40dp when that gives no height.
     */
    private int itemHeight;
    private boolean cyclic;
    /** Pixels the column is moved up from resting on currentItem (negative: moved down). */
    private int scrollingOffset;
    private boolean scrolling;
    private int mode = MODE_NONE;
    /**
     * The Scroller's previous Y, used to turn its absolute position into deltas; reset to 0 before
     * each fling or justify.
     */
    private int lastScrollerY;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint();
    /** Unattached parent the item views are inflated against. */
    private final LinearLayout itemsParent;
    /**
     * Item views indexed by draw slot, reused as convertView; emptied when the adapter
     * invalidates.
     */
    private final List<View> itemCache = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A data change keeps the cached views, while invalidation below drops them so they
            // are rebuilt.
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xFFE0E0E0);
        // At least one pixel, otherwise the device density.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Clears the cache and remeasures even when the new adapter is null.
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item at once; listeners are told when it changes. Ignored without items. */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Cyclic wheels wrap, so with 12 items index -1 becomes 11; non-cyclic wheels ignore
            // out-of-range indexes.
            index = ((index % count) + count) % count;
        }
        // Resets the offset even when the index is unchanged; doScroll saves and restores it
        // around this call.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void invalidateWheel(boolean clearCache) {
        if (clearCache) {
            itemCache.clear();
        }
        int count = itemsCount();
        // Pulls currentItem inside a smaller count without telling the listeners.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    /** The view for item index (empty item outside the range), laid out one item high. */
    private View itemView(int slot, int index, int width) {
        // slot is a draw position, not an item, so a cached view is refilled for whichever item
        // lands in that slot.
        View cached = slot < itemCache.size() ? itemCache.get(slot) : null;
        int count = itemsCount();
        if (cyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        // Outside the range the adapter's empty item is used; AbstractWheelTextAdapter subclasses
        // return null, so that row stays blank.
        View view = index >= 0 && index < count
                ? adapter.getItem(index, cached, itemsParent)
                : adapter.getEmptyItem(cached, itemsParent);
        while (itemCache.size() <= slot) {
            itemCache.add(null);
        }
        itemCache.set(slot, view);
        if (view != null) {
            // Items are measured to the wheel's width and, once known, to the row height, so every
            // row matches.
            int wSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int hSpec = itemHeight > 0 ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(wSpec, hSpec);
            // Laid out at 0,0; onDraw positions the rows by translating the canvas.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact width, the current item's measured width is used below.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : 0;
        if (itemsCount() > 0) {
            // Reset so the current item is measured without a height limit and its height becomes
            // the row height.
            itemHeight = 0;
            View view = itemView(0, currentItem, width);
            if (view != null) {
                itemHeight = view.getMeasuredHeight();
                if (width == 0) {
                    width = view.getMeasuredWidth();
                }
            }
        }
        if (itemHeight <= 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // With 40px rows and 5 visible items this asks for 200px, unless the parent fixes or caps
        // the height.
        int height = itemHeight * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() > 0 && itemHeight > 0) {
            int centerTop = (getHeight() - itemHeight) / 2;
            // One extra row on each side covers rows partly scrolled into view; with 5 visible,
            // half is 3 and 7 rows are drawn.
            int half = visibleItems / 2 + 1;
            int slot = 0;
            for (int i = currentItem - half; i <= currentItem + half; i++, slot++) {
                View view = itemView(slot, i, getWidth());
                if (view == null) {
                    continue;
                }
                canvas.save();
                // Row i sits (i - currentItem) rows from the centre row, and every row is moved up
                // by scrollingOffset.
                canvas.translate(0, centerTop + (i - currentItem) * itemHeight - scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        int top = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or justify at once.
                scroller.forceFinished(true);
                mode = MODE_NONE;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which moves the column up toward
                // later items.
                int delta = (int) (lastTouchY - event.getY());
                if (delta != 0) {
                    lastTouchY = event.getY();
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    startScrolling();
                    lastScrollerY = 0;
                    // Velocity is negated to match that sign rule; the wide bounds leave ending
                    // the fling to doScroll at a non-cyclic end or to the Scroller itself.
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                    mode = MODE_FLING;
                    invalidate();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    /** Moves the column up by delta pixels, stepping the current item as whole items pass. */
    private void doScroll(int delta) {
        startScrolling();
        int count = itemsCount();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so offset 130 with 50px rows steps 2 items and
        // keeps 30.
        int steps = scrollingOffset / itemHeight;
        int newItem = currentItem + steps;
        boolean atEnd = false;
        if (cyclic) {
            newItem = ((newItem % count) + count) % count;
        } else if (newItem < 0) {
            // At a non-cyclic end only the steps that still fit are taken.
            steps = -currentItem;
            newItem = 0;
            atEnd = true;
        } else if (newItem >= count) {
            steps = count - 1 - currentItem;
            newItem = count - 1;
            atEnd = true;
        }
        scrollingOffset -= steps * itemHeight;
        // setCurrentItem zeroes the offset, so it is saved here and put back after the call.
        int offset = scrollingOffset;
        setCurrentItem(newItem);
        scrollingOffset = offset;
        // Beyond the first or last item the column is not allowed to move further out.
        if (!cyclic && ((newItem == 0 && scrollingOffset < 0) || (newItem == count - 1 && scrollingOffset > 0))) {
            scrollingOffset = 0;
            atEnd = true;
        }
        // A fling that reaches an end is stopped, and computeScroll then justifies.
        if (atEnd && mode == MODE_FLING) {
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    /** Rolls to the nearest item, then ends the scroll. */
    private void justify() {
        // An offset past half a row rolls on to the next item: with 50px rows, 30 rolls 20 forward
        // and 20 rolls 20 back.
        int target = -scrollingOffset;
        if (scrollingOffset > itemHeight / 2) {
            target = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            target = -itemHeight - scrollingOffset;
        }
        if (target == 0) {
            mode = MODE_NONE;
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        // A 300 ms roll that computeScroll steps through doScroll.
        scroller.startScroll(0, 0, 0, target, 300);
        mode = MODE_JUSTIFY;
        invalidate();
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_NONE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Keeps animation frames coming while the Scroller runs.
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            // A finished fling can still stop between items, so it is justified.
            justify();
        } else {
            mode = MODE_NONE;
            // At the end of a justify the offset is reset, so the wheel rests exactly on
            // currentItem.
            scrollingOffset = 0;
            finishScrolling();
        }
    }
}
