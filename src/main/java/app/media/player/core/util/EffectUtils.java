/*
 * Converts between effect tag strings and effect objects or values. Filter tags have three
 * underscore-separated parts with the intensity last, so buildFilterTag and parseIntensity
 * round-trip, for example 0.5 to "Original_Filter_0.5" and back. Beauty levels use "none" for 0
 * and "Beautify" followed by the level otherwise. Malformed or empty input falls back to the
 * original filter, a LUT-off effect, 0.7 or 0.
 */
package app.media.player.core.util;

import android.text.TextUtils;

import app.motion.base.MotionBase;
import app.media.player.core.effect.filter.OriginalFilter;
import app.media.player.core.effect.lut.LutEffect;
import app.media.player.core.effect.lut.LutOffEffect;

import java.util.ArrayList;
import java.util.List;

public class EffectUtils {

    /**
     * Static and shared; the lookups below iterate them, and when a list is empty they return the
     * fallback instance.
     */
    public static List<MotionBase> originalFilters = new ArrayList<>();
    public static List<LutEffect> lutFilters = new ArrayList<>();

    public static MotionBase parseFilter(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return OriginalFilter.getInstance();
        }
        String[] split = tag.split("_");
        // Tags that split into anything but three parts are rejected, for example
        // "Original_Filter" gives two.
        if (split.length != 3) {
            return OriginalFilter.getInstance();
        }
        String compareTag = split[0] + "_" + split[1];
        for (MotionBase motionBase : originalFilters) {
            if (TextUtils.equals("Original", compareTag)) {
                return motionBase;
            }
        }
        return OriginalFilter.getInstance();
    }

    public static String buildFilterTag(MotionBase filter, float intensity) {
        return "Original_Filter_" + intensity;
    }

    public static int parseBeautifyLevel(String tag) {
        int intensity = 0;
        if (TextUtils.isEmpty(tag) || tag.equals("none")) {
            return intensity;
        }
        try {
            // "Beautify3" gives 3; text that does not parse as an integer is logged and 0 is
            // returned.
            intensity = Integer.valueOf(tag.replaceFirst("Beautify", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intensity;
    }

    public static String buildBeautifyTag(int intensity) {
        // Writes "none" for 0, which parseBeautifyLevel reads back as 0.
        if (intensity == 0) {
            return "none";
        }
        return "Beautify" + intensity;
    }

    public static float parseIntensity(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return 0.7f;
        }
        String[] split = tag.split("_");
        if (split.length != 3) {
            return 0.7f;
        }
        String intensity = split[2];
        try {
            // "Original_Filter_0.5" gives 0.5; a third part that is not a number falls through to
            // 0.7.
            return Float.parseFloat(intensity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.7f;
    }

    public static LutEffect findLutFilter(String tag) {

        if (TextUtils.isEmpty(tag)) {
            return LutOffEffect.getInstance();
        }
        for (LutEffect lutFilter : lutFilters) {
            if (tag.equals("LutOff")) {
                return lutFilter;
            }
        }
        return LutOffEffect.getInstance();
    }
}
