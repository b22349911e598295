/*
 * Runnable that shuts down a VideoPlayerView: it reports a failure to the view's listener, if one
 * is set, then queues destroyResources(true) through view.post.
 */
package app.player.video;

import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.video.VideoPlayerView;

public class VideoViewReleaser implements Runnable {

    public final VideoPlayerView view;

    public VideoViewReleaser(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        IBasePlayerViewListener listener = view.basePlayerListener;
        if (listener != null) {
            // The listener is told before the teardown is queued, with a fixed code and the view's
            // class name.
            listener.onFail(-10001, view.getClass().getSimpleName(), "terminated by work reference releasable");
        }
        // post 到 UI 线程销毁资源
        view.post(() -> view.destroyResources(true));
    }

}
