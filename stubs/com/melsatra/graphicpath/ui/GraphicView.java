// Stand-in for the 360-camera SDK type GraphicView: the render surface, a TextureView or a SurfaceView filling the frame.
package com.melsatra.graphicpath.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

public class GraphicView extends FrameLayout {
    public GraphicView(Context context, boolean useTextureView) {
        super(context);
        addView(useTextureView ? new TextureView(context) : new SurfaceView(context),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        removeAllViews();
    }
}
