// Stand-in for the camera SDK's GPUUtil: no GPU is queried; answers the texture size every GLES device here supports.
package com.melsatra.insta360.basemedia.util;

public class GPUUtil {
    /** The largest texture side, in pixels. */
    public static int IL1Iii() {
        return 4096;
    }
}
