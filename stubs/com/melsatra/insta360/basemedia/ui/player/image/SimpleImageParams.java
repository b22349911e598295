// Stand-in for the camera SDK's SimpleImageParams: the image player's settings for one work.
package com.melsatra.insta360.basemedia.ui.player.image;

import android.media.ExifInterface;

import com.melsatra.insta360.basemedia.model.work.Work;

import java.io.IOException;

public class SimpleImageParams implements IImageParams {
    public final Work work;
    public String stabilizerCacheRootPath;
    public int index;

    public SimpleImageParams(Work work) {
        this.work = work;
    }

    @Override
    public void setStabilizerCacheRootPath(String path) {
        stabilizerCacheRootPath = path;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String getExifMetadata(String key) {
        try {
            // keys are written "Exif.Photo.ISOSpeedRatings"; ExifInterface names the tag by its last part
            return new ExifInterface(work.getUrls()[index]).getAttribute(key.substring(key.lastIndexOf('.') + 1));
        } catch (IOException e) {
            return null;
        }
    }
}
