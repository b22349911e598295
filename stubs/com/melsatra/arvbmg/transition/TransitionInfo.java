// Stand-in for the camera SDK's TransitionInfo: a transition's length in frames and the camera moves of its two layers.
package com.melsatra.arvbmg.transition;

public class TransitionInfo {
    public int frameCount;
    public LayerInfo layerInfo1 = new LayerInfo();
    public LayerInfo layerInfo2 = new LayerInfo();

    /** The camera move of one layer. */
    public static class LayerInfo {
    }
}
