package com.melmerio.agent.vr.glview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * OpenGL surface of the photo screen (the 360 photo viewer).
 */
public class GLPhotoView extends GLSurfaceView {
    public GLPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
