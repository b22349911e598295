/*
 * Turns a timestamp into a pixel crop rectangle for a frame of the given size. It uses the first
 * time-ranged ratio rectangle from the source that covers that time, falls back to the whole frame
 * when none covers it, and returns null when the list is empty.
 */
package app.panorama.camera;

import app.ixnotro.record.CropViewRect;
import app.panorama.camera.params.CropRectSource;
import com.melsatra.arvbmg.exporter.ViewRect;

public class CropRectResolver {
    public CropRectSource source;

    public ViewRect getCropRect(double timestamp, int[] size) {
        if (!source.getCropViewRectList().isEmpty()) {
            CropViewRect matched = null;
            for (CropViewRect candidate : source.getCropViewRectList()) {
                // Both bounds are inclusive, and the first covering entry in list order wins, so
                // overlapping ranges resolve to the earlier one.
                if (candidate.start <= timestamp && candidate.end >= timestamp) {
                    matched = candidate;
                    break;
                }
            }
            // Throughout this method size[0] is the frame width and size[1] is the frame height.
            if (matched == null) {
                ViewRect viewRect = new ViewRect();
                viewRect.cropX = 0;
                viewRect.cropY = 0;
                viewRect.cropWidth = size[0];
                viewRect.cropHeight = size[1];
                return viewRect;
            }
            ViewRect cropRect = new ViewRect();
            cropRect.cropX = (int) (matched.xRatio * size[0]);
            cropRect.cropY = (int) (matched.yRatio * size[1]);
            // width and height are rounded down to a multiple of 8
            cropRect.cropWidth = ((int) (matched.widthRatio * size[0])) / 8 * 8;
            cropRect.cropHeight = ((int) (matched.heightRatio * size[1])) / 8 * 8;
            return cropRect;
        }
        // An empty list yields null rather than a full-frame rectangle, so callers must handle the
        // two cases separately.
        return null;
    }

    // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams;
}
