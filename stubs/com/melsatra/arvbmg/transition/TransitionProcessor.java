// Stand-in for the camera SDK's TransitionProcessor: the native camera-move animator of a transition; without it the camera keeps its start state.
package com.melsatra.arvbmg.transition;

import org.json.JSONException;
import org.json.JSONObject;

public class TransitionProcessor {
    private final TransState start;

    public TransitionProcessor(TransState start, TransitionInfo.LayerInfo layerInfo, long startTimeMs, long durationMs) {
        this.start = start;
    }

    public boolean isOpen() {
        return true;
    }

    public TransState getTransitionState(long timeMs) {
        return start;
    }

    /** Reads the frame count of a Lottie transition (out point - in point); 1 when the JSON has none. */
    public static TransitionInfo readTransitionJsonStr(String json) {
        TransitionInfo info = new TransitionInfo();
        try {
            JSONObject object = new JSONObject(json);
            info.frameCount = Math.max(1, object.optInt("op") - object.optInt("ip"));
        } catch (JSONException e) {
            info.frameCount = 1;
        }
        return info;
    }
}
