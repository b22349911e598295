// Stand-in for the camera SDK's BMGSequenceStabilizer: the native stabilizer over a clip sequence; no engine, so it holds its settings only.
package com.melsatra.arvbmg.render.gyro;

import com.melsatra.graphicpath.render.util.SequenceStabilizer;
import com.melsatra.insbase.nativeref.NativeBuffer;

public class BMGSequenceStabilizer extends BMGStabilizer {
    public SequenceStabilizerCallback callback;
    public SequenceStabilizer.DynamicConfigParam config;

    public interface SequenceStabilizerCallback {
        void onProgress(int progress, int total);
    }

    public void setSequenceStabilizerCallback(SequenceStabilizerCallback callback) {
        this.callback = callback;
    }

    @Override
    public int startLoadData() {
        if (callback != null) callback.onProgress(1, 1);
        return 0;
    }

    /** Nothing is ever read from a cache. */
    public boolean isLoadedFromSerializedStabilizerBuffer() {
        return false;
    }

    /** No native state, so nothing to serialize. */
    public NativeBuffer getSerializedStabilizerBuffer() {
        return null;
    }

    public NativeBuffer getSerializedStabilizerSecBuffer() {
        return null;
    }

    public NativeBuffer getSerializedBulletTimeBuffer() {
        return null;
    }

    public void updateDynamicConfigParam(SequenceStabilizer.DynamicConfigParam config) {
        this.config = config;
    }

    /** No automatic field of view is computed: 0. */
    public double getAutoHorizontalFovRad(int segIndex, double segTimeMs) {
        return 0;
    }
}
