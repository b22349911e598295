// Stand-in for the camera SDK's NativeBaseApplet: base of the native render applets.
package com.melsatra.arvbmg.Applets;

import com.melsatra.arvbmg.common.Animation;
import com.melsatra.arvbmg.common.ModelState;
import com.melsatra.arvbmg.render.rendermodel.BMGNativeObjectRef;

import java.util.List;

public abstract class NativeBaseApplet extends BMGNativeObjectRef {
    public NativeBaseApplet(long nativeObjPtr, String name) {
        super(nativeObjPtr, name);
    }

    /** No engine to hand the states to: accepted as is (0). */
    public int inputModelState(List<ModelState> modelStates, boolean reset) {
        return 0;
    }

    public abstract int getAnimation(Animation animation);
}
