// Stand-in for the camera SDK's PreviewStreamResolution: one preview stream size and frame rate.
package com.melsatra.sdkcamera.camera.resolution;

public class PreviewStreamResolution {
    public final int width;
    public final int height;
    public final int fps;

    public PreviewStreamResolution(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + fps;
    }
}
