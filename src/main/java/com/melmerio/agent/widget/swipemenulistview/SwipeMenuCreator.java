package com.melmerio.agent.widget.swipemenulistview;

/**
 * Fills the swipe menu of a row (called for each row a {@link SwipeMenuListView} shows).
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
