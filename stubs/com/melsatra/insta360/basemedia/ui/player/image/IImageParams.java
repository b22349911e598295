// Stand-in for the camera SDK's IImageParams: the parameters of an image player.
package com.melsatra.insta360.basemedia.ui.player.image;

public interface IImageParams {
    void setStabilizerCacheRootPath(String path);

    void setIndex(int index);

    /** A metadata value (EXIF tag) of the shown picture, or null. */
    String getExifMetadata(String key);
}
