// Stand-in for the camera SDK's BlendImageInfo: an image the renderer blends over a frame.
package com.melsatra.arvbmg.render.filter;

public class BlendImageInfo {
    // used by VideoPlayerView
    public com.melsatra.arvbmg.render.filter.BlendImageInfo.ImageInfo imageInfo;
    public void setImageInfo(com.melsatra.arvbmg.render.filter.BlendImageInfo.ImageInfo imageInfo) { this.imageInfo = imageInfo; }
    public static class ImageInfo {
    }
}
