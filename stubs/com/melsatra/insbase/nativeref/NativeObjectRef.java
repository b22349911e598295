// Stand-in for the camera SDK's NativeObjectRef: a handle on an object of the native engine.
package com.melsatra.insbase.nativeref;

public class NativeObjectRef {
    protected long nativeObjPtr;
    protected final String name;

    public NativeObjectRef(long nativeObjPtr, String name) {
        this.nativeObjPtr = nativeObjPtr;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The owner calls free() itself. */
    public void setRequireFreeManually() {
        // nothing frees it automatically here either
    }

    /** Drops the handle. */
    public void free() {
        nativeObjPtr = 0;
    }
}
