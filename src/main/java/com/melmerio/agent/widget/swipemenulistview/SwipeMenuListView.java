package com.melmerio.agent.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.melmerio.agent.adapter.CallRecordeSwipeMenuAdapter;
import com.melmerio.agent.adapter.ScheduleSwipeMenuAdapter;
import com.melmerio.agent.entity.CallInfo1;
import com.melmerio.agent.entity.ScheduleInfo;
import com.melmerio.agent.widget.MyPullUpListView;

import java.util.List;

/**
 * A paging list ({@link MyPullUpListView}) whose rows slide sideways to show a menu of buttons:
 * the menus come from the {@link SwipeMenuCreator}, or from a row-aware swipe adapter
 * (setcallRecordeAdapter / setScheduleAdapter), or are a {@link SwipeMenuLayout} inside the row
 * (setSwipeMenuLayoutId). Button clicks go to the {@link OnMenuItemClickListener}.
 */
public class SwipeMenuListView extends MyPullUpListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int TOUCH_NONE = 0, TOUCH_X = 1, TOUCH_Y = 2, TOUCH_CLOSE = 3;

    private final Interpolator openInterpolator = new DecelerateInterpolator();
    private final Interpolator closeInterpolator = new DecelerateInterpolator();
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = 1;
    private int swipeMenuLayoutId;
    private SwipeMenuLayout touchLayout;
    private float downX, downY;
    private int touchState = TOUCH_NONE;

    private final OnMenuItemClickListener forwarder = (position, menu, index) ->
            onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, menu, index);

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /** 1: swipe left to show a menu on the right; -1: swipe right to show one on the left. */
    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    /** Rows carry their own SwipeMenuLayout under this id. */
    public void setSwipeMenuLayoutId(int id) {
        this.swipeMenuLayoutId = id;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    /** Rows get the menus of the menu creator (set before or after this). */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Call-record rows, each with the menu its record allows. */
    public void setcallRecordeAdapter(ListAdapter adapter, List<CallInfo1> list) {
        CallRecordeSwipeMenuAdapter wrapper = new CallRecordeSwipeMenuAdapter(getContext(), adapter, list);
        wrapper.setOnSwipeItemClickListener(forwarder);
        super.setAdapter(wrapper);
    }

    /** Schedule rows, each with the menu its schedule allows. */
    public void setScheduleAdapter(ListAdapter adapter, List<ScheduleInfo> list) {
        ScheduleSwipeMenuAdapter wrapper = new ScheduleSwipeMenuAdapter(getContext(), adapter, list);
        wrapper.setOnSwipeItemClickListener(forwarder);
        super.setAdapter(wrapper);
    }

    /** Follow-up rows: the menus of the menu creator, as with setAdapter. */
    public void setTrackAdapter(ListAdapter adapter, List<?> list) {
        setAdapter(adapter);
    }

    /** Closes the row menu that is open, if any. */
    public void smoothCloseMenu() {
        if (touchLayout != null && touchLayout.isOpen()) {
            touchLayout.smoothCloseMenu();
        }
    }

    /** Opens the menu of the row at the given position when that row is on screen, closing another open one. */
    public void smoothOpenMenu(int position) {
        SwipeMenuLayout layout = layoutOf(position);
        if (layout == null) {
            return;
        }
        if (touchLayout != null && touchLayout.isOpen() && touchLayout != layout) {
            touchLayout.smoothCloseMenu();
        }
        touchLayout = layout;
        touchLayout.setSwipeDirection(direction);
        touchLayout.smoothOpenMenu();
    }

    private SwipeMenuLayout layoutAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : layoutOf(position);
    }

    private SwipeMenuLayout layoutOf(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return null;
        }
        if (swipeMenuLayoutId != 0 && !(row instanceof SwipeMenuLayout)) {
            row = row.findViewById(swipeMenuLayoutId);
        }
        return row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
    }

    /** Down: remembers the row; returns true when the touch only closes another open menu. */
    private boolean touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        SwipeMenuLayout layout = layoutAt(downX, downY);
        if (touchLayout != null && touchLayout.isOpen() && layout != touchLayout) {
            touchLayout.smoothCloseMenu();
            touchLayout = null;
            touchState = TOUCH_CLOSE;
            return true;
        }
        touchLayout = layout;
        if (touchLayout != null) {
            touchLayout.setSwipeDirection(direction);
            touchLayout.onSwipe(ev);
        }
        return false;
    }

    /** Move: decides between a sideways swipe (taken here) and a list scroll. */
    private void touchMove(MotionEvent ev) {
        if (touchState != TOUCH_NONE) {
            return;
        }
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        if (dy > touchSlop) {
            touchState = TOUCH_Y;
        } else if (dx > touchSlop && touchLayout != null && touchLayout.canSwipe()) {
            touchState = TOUCH_X;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean consumed = touchDown(ev);
                return super.onInterceptTouchEvent(ev) || consumed;
            case MotionEvent.ACTION_MOVE:
                touchMove(ev);
                if (touchState == TOUCH_X) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            touchMove(ev);
        }
        if (touchState == TOUCH_CLOSE || touchState == TOUCH_X && touchLayout != null) {
            if (touchLayout != null) {
                touchLayout.onSwipe(ev);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchState = TOUCH_NONE;
            }
            // the list itself sees a cancelled touch: no scroll, no item click
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Wraps each row with the creator's menu; rows stay as they are without a creator. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View reuse = convertView instanceof SwipeMenuLayout && menuCreator != null
                    ? ((SwipeMenuLayout) convertView).getContentView() : convertView;
            View content = adapter.getView(position, reuse, parent);
            if (menuCreator == null) {
                return content;
            }
            SwipeMenuLayout layout;
            if (reuse != convertView && content == reuse) {
                // the row keeps its content, so it is reused whole (its menu shut) rather than emptied
                layout = (SwipeMenuLayout) convertView;
                layout.smoothCloseMenu();
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(adapter.getItemViewType(position));
                menuCreator.create(menu);
                SwipeMenuView menuView = new SwipeMenuView(menu, SwipeMenuListView.this);
                menuView.setOnSwipeItemClickListener((view, m, index) -> forwarder.onMenuItemClick(view.getPosition(), m, index));
                layout = new SwipeMenuLayout(content, menuView, closeInterpolator, openInterpolator);
            }
            layout.setPosition(position);
            if (adapter instanceof BaseSwipListAdapter) {
                layout.setSwipEnable(((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position));
            }
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
