/*
 * Runnable that shows or hides the view's loading indicator: visible only when the first selected
 * clip is in power pano mode, gone otherwise.
 */
package app.player.video;

import android.view.View;

import com.melsatra.insta360.basemedia.ui.player.video.VideoPlayerView;

public class PanoModeUpdater implements Runnable {

    public final VideoPlayerView view;

    public PanoModeUpdater(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // If the view is not prepared, the indicator is left as it is.
        if (!view.isPrepared())
            return;

        // Only the first entry of clipIndexList is checked, so at least one index must be present.
        int clipIndex = view.clipIndexList.get(0);
        // The cast throws ClassCastException unless mediaSource is a VideoMediaSource.
        VideoMediaSource source = (VideoMediaSource) view.mediaSource;
        boolean isPowerPanoMode = source.items.get(clipIndex).isPowerPanoMode();
        if (isPowerPanoMode) {
            view.loadingView.setVisibility(View.VISIBLE);
        } else {
            view.loadingView.setVisibility(View.GONE);
        }
    }
}
