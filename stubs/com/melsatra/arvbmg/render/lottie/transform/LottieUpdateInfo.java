// Stand-in for the camera SDK's LottieUpdateInfo: the state of a Lottie transition at one frame.
package com.melsatra.arvbmg.render.lottie.transform;

import com.melsatra.arvbmg.render.rendermodel.TransitionEffect;
import com.melsatra.arvbmg.render.rendermodel.TransitionTransform;

public class LottieUpdateInfo {
    public int type;
    public float progress;
    public TransitionTransform transform;
    public TransitionEffect effect;
    public LottieMaskData maskData;

    public LottieUpdateInfo(int type, float progress, TransitionTransform transform, TransitionEffect effect, LottieMaskData maskData) {
        this.type = type;
        this.progress = progress;
        this.transform = transform;
        this.effect = effect;
        this.maskData = maskData;
    }

    /** A mask drawn over the incoming layer. */
    public static class LottieMaskData {
    }
}
