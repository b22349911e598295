/*
 * Turns a SwipeMenu into a horizontal strip of TextView buttons, in item order, once at
 * construction. SwipeMenuLayout registers itself through setLayout, which lets a click shut the
 * row and lets getPosition report the row's current adapter position to the listener.
 */
package com.melmerio.agent.widget.swipemenulistview;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of buttons behind a swiped row: one button per menu item; a click closes the row and
 * reports the item's index.
 */
public class SwipeMenuView extends LinearLayout {
    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    /**
     * Set by the SwipeMenuLayout that hosts this menu; until then a click only reports, and
     * getPosition returns -1.
     */
    private SwipeMenuLayout layout;
    private OnSwipeItemClickListener onItemClickListener;

    public SwipeMenuView(final SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        setOrientation(HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            // Copied because the lambda can capture only an effectively final local; each handler
            // keeps its own button's index.
            final int index = i;
            button.setOnClickListener(v -> {
                // Closing comes first, so the row shuts whatever the listener then does.
                if (layout != null) {
                    layout.smoothCloseMenu();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, menu, index);
                }
            });
            addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    /** Position of the row this menu belongs to. */
    public int getPosition() {
        return layout == null ? -1 : layout.getPosition();
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
