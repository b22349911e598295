// Stand-in for the camera SDK's InstaImagePlayerView: a plain view, nothing is played.
package com.melsatra.sdkmedia.player.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InstaImagePlayerView extends View {
    public InstaImagePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
