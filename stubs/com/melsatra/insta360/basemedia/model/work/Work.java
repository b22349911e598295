// Stand-in for the camera SDK's Work: one shot on the camera, as its file(s); size read from the first file.
package com.melsatra.insta360.basemedia.model.work;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.melsatra.graphicpath.insmedia.common.IdxTimed;
import com.melsatra.insta360.basemedia.model.FileType;

public class Work {
    private final String[] urls;
    private final int width;
    private final int height;

    public Work(String... urls) {
        this.urls = urls;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (isPhoto()) BitmapFactory.decodeFile(urls[0], options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public String[] getUrls() {
        return urls;
    }

    public boolean isPhoto() {
        String name = urls[0].toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".insp") || name.endsWith(".png");
    }

    public int getWidthOrigin() {
        return width;
    }

    public int getHeightOrigin() {
        return height;
    }

    public String[] getUrlsForPlay() {
        return urls;
    }

    /** Files of the 360 camera (.insp / .insv) are 360 panoramas. */
    public FileType getFileType() {
        String name = urls[0].toLowerCase();
        return name.endsWith(".insp") || name.endsWith(".insv") ? FileType.VR360 : FileType.UNPANORAMA;
    }

    /** A time (ms) of the whole work as (file index, time in that file); the files play one after another. */
    public IdxTimed mapClipSrcTimeToSegmentSrcTime(double timeMs) {
        for (int i = 0; i < urls.length - 1; i++) {
            double duration = durationMs(urls[i]);
            if (timeMs < duration) return new IdxTimed(i, timeMs);
            timeMs -= duration;
        }
        return new IdxTimed(urls.length - 1, timeMs);
    }

    private static double durationMs(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Double.parseDouble(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
