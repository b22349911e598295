// Stand-in for the camera SDK's ImageAsset: an image file; no engine, so metadata are not written.
package com.melsatra.graphicpath.render.source;

public class ImageAsset extends Asset {
    public ImageAsset(String filePath, String cacheDir) {
        super(filePath, cacheDir);
    }

    public void setExifMetadata(String key, String value) {
    }

    public void setXmpMetadata(String key, String value) {
    }
}
