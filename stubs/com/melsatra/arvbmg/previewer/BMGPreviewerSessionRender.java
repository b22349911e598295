// Stand-in for the 360-camera SDK type BMGPreviewerSessionRender.
package com.melsatra.arvbmg.previewer;

public class BMGPreviewerSessionRender {
    public BMGPreviewerSessionRender(android.content.Context context, app.media.core.lib.player.engine.render.SessionCallbackAdapter sessionCallbackAdapter, app.media.core.lib.player.engine.render.RenderCallbackAdapter previewerCallbackAdapter, android.os.Handler mainHandle) {}
    public boolean enableLottie;
    public Object nativeGlFilterListener;
    public boolean spatialAudio;
    public float volume;
    public boolean forceVideoKeyFrameOnly;
    public double playRate;
    public Object fps;
    public Object endBehaviour;
    public Object previewQueueMode;
    public Object panoDetectCallback;
    public com.melsatra.arvbmg.previewer.BMGPreviewerSession.PlayRange playRange;
    public void terminate() {}
    public void start() {}
    public com.melsatra.arvbmg.previewer.PlaybackProgress getPlaybackProgress() { return null; }
    public int seek(double seekTargetTime) { return 0; }
    public void setEnableLottie(boolean enableLottie) { this.enableLottie = enableLottie; }
    public com.melsatra.graphicpath.render.rendermodel.RenderModel getRootRenderModelForApp() { return null; }
    public Object setNativeGlFilterListener(Object nativeGlFilterListener) { this.nativeGlFilterListener = nativeGlFilterListener; return null; }
    public Object setClearColor(int red, int green, int blue, int alpha) { return null; }
    public void bindView(com.melsatra.graphicpath.ui.GraphicView graphicView) {}
    public void setSpatialAudio(boolean spatialAudio) { this.spatialAudio = spatialAudio; }
    public void enableBeamFormingAlgorithm(boolean arvAudioOn) {}
    public Object onUpdateMultiviewInfo(com.melsatra.arvbmg.previewer.MultiViewRectInfo multiViewRectInfo) { return null; }
    public void updateViewRect(com.melsatra.arvbmg.exporter.ViewRect viewRect) {}
    public void stopScreenRecord() {}
    public void pause() {}
    public Object getVolume() { return null; }
    public void setVolume(int volume) {}
    public void setSingleTargetTrack(com.melsatra.algorithm.SingleTargetTrackInfo.TrackInfo trackInfo, boolean p1) {}
    public int seekSubStream(double seekTo) { return 0; }
    public void stopSingleTargetTrack() {}
    public void setVolume(float volume) { this.volume = volume; }
    public void deInitDollyZoom() {}
    public float[] getFaceRect(float[] rect) { return null; }
    public boolean isPlaying() { return false; }
    public void updateRenderModelInRenderThread(com.melsatra.arvbmg.previewer.ClipRenderInfo clipRenderInfo, boolean p1) {}
    public Object startScreenCapture(int width, int height, String savePath, Object p3) { return null; }
    public void setForceVideoKeyFrameOnly(boolean forceVideoKeyFrameOnly) { this.forceVideoKeyFrameOnly = forceVideoKeyFrameOnly; }
    public void setPlayRate(double playRate) { this.playRate = playRate; }
    public void stopDollyZoom() {}
    public void stopStapleTrack() {}
    public void setFps(Object fps) { this.fps = fps; }
    public Object setEndBehaviour(Object endBehaviour) { this.endBehaviour = endBehaviour; return null; }
    public void setPreviewQueueMode(Object previewQueueMode) { this.previewQueueMode = previewQueueMode; }
    public void applySkySegment(Object p0) {}
    public void startPanoDetector(com.melsatra.algorithm.PanoDetector.PanoDetectorConfig config, com.melsatra.algorithm.PanoDetector.PanoDetectorRange range1) {}
    public void setStapleTrack(com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender.StapleTrackInfo trackInfo, boolean p1) {}
    public void startDetect(com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender.PreviewDetect previewDetect) {}
    public void initDollyZoom(com.melsatra.arvbmg.dollyzoom.DollyZoomInfo dollyZoomInfo, com.melsatra.arvbmg.dollyzoom.DollyZoom.IDollzoomInitCallback callback) {}
    public void startDollyZoom(float focalLength, float[] screenRect, com.melsatra.arvbmg.dollyzoom.DollyZoom.IDollyzoomRectCallback callback) {}
    public Object setPanoDetectCallback(Object panoDetectCallback) { this.panoDetectCallback = panoDetectCallback; return null; }
    public void onUpdatePlaneSphereRotation(org.joml.Matrix4f rotation) {}
    public int setPlayRange(com.melsatra.arvbmg.previewer.BMGPreviewerSession.PlayRange playRange) { this.playRange = playRange; return 0; }
    public static class PreviewDetect {
        public com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender.PreviewDetect.DetectInfo mDetectInfo;
        public com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender.PreviewDetect.RenderInfo mRenderInfo;
        public com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender.PreviewDetect.DetectCallback mDetectCallback;
        public interface DetectCallback {
            void onDetect(long p0, com.melsatra.algorithm.RoiDetect.DetectResult p1);
        }
        public static class DetectInfo {
            public String detectorPath;
            public Object ballDetectorPath;
            public Object detectType;
        }
        public interface PanoDetectCallback {
            void onPanoDetect(int index, float[] data);
        }
        public static class RenderInfo {
            public int offscreenWidth;
            public int offscreenHeight;
        }
    }
    public static class StapleTrackInfo {
        public Object currentFov;
        public int maxFov;
        public int minFov;
        public String detectorPath;
        public String namePath;
        public String roiPath;
        public int roiReIDCfgTask;
        public int offscreenHeight;
        public int offscreenWidth;
        public Object baseCameraController;
    }
    // used by VideoPlayerView
    public boolean cropEnabled;
    public void enableCrop(boolean enabled) { cropEnabled = enabled; }
    public void rebuildRenderWithSource(BMGPreviewerSource source, com.melsatra.graphicpath.insmedia.previewer2.Options options, double restorePositionMs, BMGPreviewerSource subSource, com.melsatra.graphicpath.insmedia.previewer2.Options subOptions) {}
    public int reloadAsync(BMGPreviewerSource source, com.melsatra.graphicpath.insmedia.previewer2.Previewer2.ReloadOptions options) { return 0; }
    public int reloadSubAsync(BMGPreviewerSource source, com.melsatra.graphicpath.insmedia.previewer2.Previewer2.ReloadOptions options) { return 0; }
    public void updateBeautyParam(ClipRenderInfo.Filters param, float value) {}
}
