// Stand-in for the camera SDK's ImagePlayerView: a plain view; no image is rendered.
package com.melsatra.insta360.basemedia.ui.player.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;

public class ImagePlayerView extends View {
    public IBasePlayerViewListener basePlayerListener;

    public ImagePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is held: no renderer. */
    public void destroyResources(boolean releaseAll) {
    }
}
