// Stand-in for the camera SDK's GPUUtil: no GPU is queried; answers the texture size every GLES device here supports.
package com.melsatra.insta360.basemedia.util;

public class GPUUtil {
    /** The largest texture side, in pixels. */
    public static int IL1Iii() {
        return 4096;
    }
    // used by VideoPlayerView
    public static Object getMaxWidth(app.player.video.ProjectParams mediaSource) { return null; }
    public static Object getMaxHeight(app.player.video.ProjectParams mediaSource) { return null; }
    public static boolean isGpuProcessingSupported() { return false; }
    public static int detectGPUSupport(Object p0, Object p1) { return 0; }
}
