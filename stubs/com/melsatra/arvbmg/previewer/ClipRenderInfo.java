// Stand-in for the camera SDK's ClipRenderInfo: how the native renderer draws one clip (model type, stitch offsets, stabilizer, filters).
package com.melsatra.arvbmg.previewer;

import com.melsatra.graphicpath.render.util.Stabilizer;

public class ClipRenderInfo {
    public int modelType;
    public String offset;
    public String offset2;
    public String offset3;
    public Stabilizer stabilizer;
    public Integer stabilizingType;

    public int getModelType() {
        return modelType;
    }

    public String getOffset() {
        return offset;
    }

    public String getOffset2() {
        return offset2;
    }

    public String getOffset3() {
        return offset3;
    }

    public Stabilizer getStabilizer() {
        return stabilizer;
    }

    public Integer getStabilizingType() {
        return stabilizingType;
    }

    /** Multi-view settings of the clip. */
    public static class MultiViewInfo {
        public SkyMirrorInfo mSkyMirrorInfo;

        /** The sky-mirror effect of a multi-view clip. */
        public static class SkyMirrorInfo {
        }
    }

    /** One filter the renderer applies to the clip. */
    public static class FilterInfo {
    }
}
