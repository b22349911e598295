// Stand-in for the 360-camera SDK type ClipInfo.
package app.panorama.camera;

public class ClipInfo {
    public static Object Companion;
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams;
    public Object player;
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams mediaInfo;
    public media.base.core.lib.player.impl.cutscene.CutScene cutScene;
    public java.util.function.BooleanSupplier readyChecker;
    public boolean supportsProxy() { return false; }
    public String[] getOriginPaths() { return null; }
    public boolean isCached(String[] originPaths) { return false; }
    public void release() {}
    public String[] getUrls() { return null; }
    public boolean isReady() { return false; }
    public double getFps() { return 0.0; }
    public int getWidth() { return 0; }
}
