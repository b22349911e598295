// Stand-in for the camera SDK's MaskPathUtils: turns a Lottie mask path into mask data for the renderer; no renderer, so no mask.
package com.melsatra.arvbmg.render.lottie.utils;

import com.melsatra.arvbmg.render.lottie.data.FloatBezierData;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;

public class MaskPathUtils {
    public static LottieUpdateInfo.LottieMaskData getLottieMaskData(float[] maskShape, FloatBezierData opacity, int width, int height) {
        return null;
    }
}
