// Stand-in for the 360-camera SDK type BgmConfigBuilder.
package media.sdk.core.base.player.preview.util;

public class BgmConfigBuilder {
    public static Object build(Object bgmPath, Object bgmStartMs, Object bgmVolume) { return null; }
    public static Object buildClipConfigs(Object bgmClips) { return null; }
}
