/*
 * Holds five beauty-filter strengths with value equality, hashing, cloning and a short text form,
 * plus a check for whether any of them is active. The extra face fields below are carried
 * alongside but play no part in equality, hashing, cloning checks or hasEffect.
 */
package app.ixnotro.record;

import java.util.Objects;

public class BeautyParams implements Cloneable {
    public float whitening = 0.0f;
    public float smoothing = 0.0f;
    public float tone = 0.0f;
    public float brightness = 0.0f;
    public float sharpen = 0.0f;

    @Override
    public Object clone() {
        BeautyParams params = null;
        try {
            // Object.clone copies every field, and all fields are primitive floats, so the copy
            // shares no state with the original.
            params = (BeautyParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return params;
    }

    public boolean hasEffect() {
        // Only strictly positive strengths count; with brightness at -0.2 and the rest at 0 this
        // returns false.
        return brightness > 0 || smoothing > 0 || tone > 0 || sharpen > 0 || whitening > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != BeautyParams.class) return false;
        BeautyParams that = (BeautyParams) o;
        // Compares just the five original strengths, matching hashCode, so faceWhitening and the
        // other face fields never affect equality.
        return Float.compare(that.whitening, whitening) == 0 && Float.compare(that.smoothing, smoothing) == 0
                && Float.compare(that.tone, tone) == 0 && Float.compare(that.brightness, brightness) == 0
                && Float.compare(that.sharpen, sharpen) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(whitening, smoothing, tone, brightness, sharpen);
    }

    @Override
    public String toString() {
        return "MeituBeautyParams:" + "W" + whitening + ",M" + smoothing + ",T" + tone + ",B" + brightness
                + ",N" + sharpen;
    }

    // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
    public float faceWhitening;
    public float skinRetouch;
    public float faceTrans;
    public float eyeTrans;
    public float shrinkNose;
}
