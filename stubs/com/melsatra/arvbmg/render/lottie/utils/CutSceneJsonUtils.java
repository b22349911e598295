// Stand-in for the camera SDK's CutSceneJsonUtils: reads a cut scene's Lottie JSON; without a Lottie evaluator the composition carries no data.
package com.melsatra.arvbmg.render.lottie.utils;

import com.melsatra.arvbmg.render.lottie.data.CompositionData;

public class CutSceneJsonUtils {
    public static CompositionData parseCutSceneJson(String json) {
        return new CompositionData();
    }
}
