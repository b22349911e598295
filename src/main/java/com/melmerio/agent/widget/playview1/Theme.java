package com.melmerio.agent.widget.playview1;

import com.melmerio.agent.R;

/**
 * Colour themes of {@link AliyunVodPlayerView}'s controls.
 */
public enum Theme {
    Blue(R.color.blue);

    final int colorRes;

    Theme(int colorRes) {
        this.colorRes = colorRes;
    }
}
