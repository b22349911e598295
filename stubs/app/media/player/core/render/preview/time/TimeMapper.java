// Stand-in for the camera SDK's TimeMapper: turns player source times back into file times.
package app.media.player.core.render.preview.time;

import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;

public class TimeMapper {
    /** Inverse of the trim applied for non-video sources: adds the trim start back. */
    public static double adjustSrcTime(IVideoParams params, double srcTimeMs) {
        return params.isVideo() ? srcTimeMs : srcTimeMs + params.getTrimStart();
    }
}
