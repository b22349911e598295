// Stand-in for the camera SDK's InstaVideoPlayerView: a plain view, nothing is played.
package com.melsatra.sdkmedia.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InstaVideoPlayerView extends View {
    public InstaVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
