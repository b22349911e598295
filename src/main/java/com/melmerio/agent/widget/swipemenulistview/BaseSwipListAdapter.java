package com.melmerio.agent.widget.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * A list adapter that can turn the swipe menu off for single rows.
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {
    /** Whether the row at position may be swiped open; every row by default. */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
