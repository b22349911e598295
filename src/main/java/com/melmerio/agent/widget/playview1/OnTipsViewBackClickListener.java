package com.melmerio.agent.widget.playview1;

/**
 * Called when the back button of {@link AliyunVodPlayerView}'s error tips is tapped.
 */
public interface OnTipsViewBackClickListener {
    void onBackClick();
}
