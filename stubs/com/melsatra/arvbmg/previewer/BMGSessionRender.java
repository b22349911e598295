// Stand-in for the camera SDK's BMGSessionRender: the native preview render session; nothing is rendered here.
package com.melsatra.arvbmg.previewer;

import com.melsatra.algorithm.SingleTargetTrackInfo;
import com.melsatra.algorithm.StapleTrackResult;
import com.melsatra.arvbmg.exporter.ViewRect;
import com.melsatra.arvbmg.render.filter.BlendImageInfo;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;
import org.joml.Matrix4f;

public class BMGSessionRender {
    public int gyroCountForRotation;

    public void setGyroCountForRotation(int count) {
        gyroCountForRotation = count;
    }

    /** Per-frame hooks of the renderer; each one a caller does not need does nothing. */
    public interface PreviewerRenderCallback {
        default void onRenderBefore() {
        }

        default void onFrameRender(int clipIndex, double mediaTime, double srcTime, double offset, double timeMs) {
        }

        default boolean onMultiviewFrameRender(int clipIndex, double mediaTime, double clipSrcTime, double frameTimestamp, double playerTimeMs) {
            return false;
        }

        default void onCutSceneFrameRender(int prevClipIndex, double prevMediaTime, double prevSrcTime, double offset, double timeMs,
                                           int nextClipIndex, double nextMediaTime, double nextSrcTime, double nextOffset, double nextTimeMs) {
        }

        default Matrix4f onSkyMirrorRender(int type, double time, double aspect, double former, double angle) {
            return null;
        }

        default ClipRenderInfo onGetClipRenderInfo(int clipIndex) {
            return null;
        }

        default void onTrackStart(String playerType, boolean useGimbal) {
        }

        default void onTrackUpdate(int result, long time, float score, float[] rect, float[] center, float[] size) {
        }

        default void onStopTrack(long time) {
        }

        default void onSubStreamFrameRender(int videoType, double playbackTimeUs, double currentProgressUs, double totalDurationUs, double renderProgress) {
        }

        default MultiViewRectInfo onUpdateMultiviewInfo(int index, double time, double aspect, double angle, double rotation) {
            return null;
        }

        default ViewRect onUpdateViewRect(int type, double videoTime, double angle, double offset, double fov) {
            return null;
        }

        default void onSingleTargetTrackResult(SingleTargetTrackInfo.TrackResult trackResult) {
        }

        default void onSingleTargetTrackStop(int code) {
        }

        default void onSingleTargetTrackError(int code) {
        }

        default BlendImageInfo onTrackFlash(int breadth, double videoTime, double angle, double progress) {
            return null;
        }

        default void onStapleTrackResult(StapleTrackResult result) {
        }

        default void onStapleTrackError(int code) {
        }

        default void onStapleTrackStop() {
        }

        default void onRenderNotify(int what, int arg1, int arg2) {
        }

        default LottieUpdateInfo onLottieUpdate(int clipIndex, int nextClipIndex, double timeMs) {
            return null;
        }

        default LottieSetupInfo onLottieSetup(int prevClipIndex, int nextClipIndex, double frameMediaTime) {
            return null;
        }
    }

    /** What a Lottie transition between two clips draws and where. */
    public static class LottieSetupInfo {
        public ClipRenderInfo[] mClipRenderInfos;
        public RenderRect mRenderRect;

        /** The render area (px) and where the outgoing and incoming contents lie in it (0..1). */
        public static class RenderRect {
            public int renderWidth;
            public int renderHeight;
            public float contentOutMinX, contentOutMaxX, contentOutMinY, contentOutMaxY;
            public float contentInMinX, contentInMaxX, contentInMinY, contentInMaxY;
        }
        // used by VideoPlayerView
        public Object mFilterInfos;
    }
    // used by VideoPlayerView
    public interface Callbacks {
        void onComplete(int id);
        void onDecodeReport(int decodeType, int bufferCount);
        void onFail(int errorCode, String domain, String desc);
        void onFpsNotify(double fps);
        void onPrepareCacheProgress(int progress);
        void onPrepared();
        void onReBuffer(int hint, int buffer);
        void onReload(int errorCode, int id);
        void onSeek(int errorCode, int id, String domain, String desc);
        void onStartLoading();
        void onStopLoading();
        void onSubReload(int errorCode, int id);
        void onSubStreamSeek(int errorCode, int id, String domain, String desc);
        void onSubPrepareCacheProgress(int progress);
        void onSubStreamDecodeReport(int decodeType, int bufferCount);
        void onSubStreamFail(int errorCode, String domain, String desc);
        void onSubStreamPrepared();
        void onSubStreamReBuffer(int hint, int buffer);
    }
}
