package com.melmerio.agent.widget.wheel.views;

/**
 * Told when a {@link WheelView} starts scrolling and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
