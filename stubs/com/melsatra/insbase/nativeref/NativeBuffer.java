// Stand-in for the camera SDK's NativeBuffer: a byte buffer handed out by the native engine.
package com.melsatra.insbase.nativeref;

public class NativeBuffer {
    public byte[] data;

    public NativeBuffer(byte[] data) {
        this.data = data;
    }

    public void free() {
        data = null;
    }
}
