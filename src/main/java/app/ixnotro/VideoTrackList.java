/*
 * Maps between timeline time and clip source time like ProjectTrackList, with an optional
 * correction when adjustTime is set. Forward mapping passes both source times through
 * TimeMapper.adjustSrcTime. Reverse mapping subtracts the trim start for non-video params, clamped
 * at zero.
 */
package app.ixnotro;

import app.media.player.core.render.preview.time.TimeMapper;

import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;

public class VideoTrackList extends ProjectTrackList {

    public IVideoParams videoParams;
    public boolean adjustTime;

    public VideoTrackList(IVideoParams videoParams, boolean adjustTime) {
        super();
        this.videoParams = videoParams;
        this.adjustTime = adjustTime;
    }

    @Override
    public SrcPosition mapMediaTimeToSrcTime(double mediaTimeMs) {
        if (adjustTime) {
            SrcPosition srcPosition = super.mapMediaTimeToSrcTime(mediaTimeMs);
            // The base mapping can return null, which is passed through without adjustment.
            if (srcPosition != null) {
                srcPosition.clipSrcTimeMs = TimeMapper.adjustSrcTime(videoParams, srcPosition.clipSrcTimeMs);
                srcPosition.clipSrcProgressTimeMs = TimeMapper.adjustSrcTime(videoParams, srcPosition.clipSrcProgressTimeMs);
            }
            return srcPosition;
        }

        return super.mapMediaTimeToSrcTime(mediaTimeMs);
    }

    @Override
    public MediaPosition mapSrcTimeToMediaTime(int srcIndex, double srcTimeMs) {

        if (adjustTime) {
            if (!videoParams.isVideo()) {
                // With trimStart 500, a source time of 1200 becomes 700, and 300 clamps to 0.
                srcTimeMs = Math.max(srcTimeMs - videoParams.getTrimStart(), 0);
            }
            return super.mapSrcTimeToMediaTime(srcIndex, srcTimeMs);
        }

        return super.mapSrcTimeToMediaTime(srcIndex, srcTimeMs);
    }
}
