// Stand-in for the camera SDK's BMGNativeObjectRef: a handle on an object of the native render engine.
package com.melsatra.arvbmg.render.rendermodel;

import com.melsatra.insbase.nativeref.NativeObjectRef;

public class BMGNativeObjectRef extends NativeObjectRef {
    public BMGNativeObjectRef(long nativeObjPtr, String name) {
        super(nativeObjPtr, name);
    }
}
