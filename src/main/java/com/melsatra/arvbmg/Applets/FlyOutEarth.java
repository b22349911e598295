/*
 * Native-backed fly-out-earth applet: init first pushes the model states through the inherited
 * inputModelState, then passes the fly-out settings and video asset to native code, and
 * getAnimation reads animation data from the native side.
 */
package com.melsatra.arvbmg.Applets;

import com.melsatra.arvbmg.common.Animation;
import com.melsatra.arvbmg.common.ModelState;
import com.melsatra.graphicpath.render.source.VideoAsset;

import java.util.List;

public class FlyOutEarth extends NativeBaseApplet {

    public static class FlyOutInfo{
        public float xFov = 75;
        public float distance = 1;
        public float fps = 30;
        public int halfCicleRotateTime = 4;
    }

    public FlyOutEarth() {
        super(nativeCreateFlayObject(), "FlyOutEarth");
    }

    public int init(FlyOutInfo flyOutInfo, VideoAsset asset, List<ModelState> modelStates) {
        // Native data setup runs only when the model-state step returns 0; otherwise that nonzero
        // code is returned as is.
        int state = inputModelState(modelStates, true);
        if (state == 0) {
            state = nativeInitData(flyOutInfo, asset);
        }
        return state;
    }

    @Override
    public int getAnimation(Animation animation) {
        return nativeGetAnimation(animation);
    }

    private native int nativeGetAnimation(Animation animation);

    private native int nativeInitData(FlyOutInfo flyOutInfo, VideoAsset videoAsset);

    private static  native long nativeCreateFlayObject();

}
