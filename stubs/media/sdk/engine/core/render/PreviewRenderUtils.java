// Stand-in for the 360-camera SDK type PreviewRenderUtils.
package media.sdk.engine.core.render;

public class PreviewRenderUtils {
    public static com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] appendFilters(com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] clipFilters, com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] filterInfos) { return null; }
}
