// Stand-in for the 360-camera SDK type BMGPreviewerSourceBuilder.
package com.melsatra.arvbmg.previewer;

public class BMGPreviewerSourceBuilder {
    public static com.melsatra.arvbmg.previewer.BMGPreviewerSource buildPreviwerSouce(com.melsatra.arvbmg.previewer.BMGSourceClip[] sourceClips, Object bgmConfig, double p2, Object sourceMode) { return null; }
}
