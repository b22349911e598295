// Stand-in for the 360-camera SDK type ExtraInfoLoader.
package app.media.player.internal.engine.core.video;

public class ExtraInfoLoader implements Runnable {
    public ExtraInfoLoader(android.view.View view, com.melsatra.insta360.basemedia.ui.player.video.IPlayVideoParams playParams1, int playId, Exception callStack, app.player.video.ProjectParams currentMediaSource, java.util.List<app.panorama.camera.ClipInfo> clipSources, java.util.List<app.panorama.camera.ProjectPreviewer> blendSources, java.util.List<app.panorama.camera.ExtraInfoItem> clipRenderInfos) {}
    public void run() {}
}
