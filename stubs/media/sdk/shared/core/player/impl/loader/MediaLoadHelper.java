// Stand-in for the 360-camera SDK type MediaLoadHelper.
package media.sdk.shared.core.player.impl.loader;

public class MediaLoadHelper {
    public static int loadExtraData(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, boolean p1, boolean p2, String p3, int p4) { return 0; }
    public static int prepareProxy(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, app.panorama.camera.CropRectResolver p1, String p2, int p3) { return 0; }
    public static media.sdk.shared.core.player.impl.loader.MediaLoadHelper.StabilizerInfo initStabilizer(app.player.video.ProjectParams projectParams, com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams) { return null; }
    public static int loadGpsData(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, String p1, int p2) { return 0; }
    public static int loadStabilizer(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, media.sdk.shared.core.player.impl.params.StabilizerLoadListener p1, String p2, int p3, int p4) { return 0; }
    public static class StabilizerInfo {
        public boolean shared;
        public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParamsList;
        public int[] clipIndexes;
    }
}
