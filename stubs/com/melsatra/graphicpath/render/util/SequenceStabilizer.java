// Stand-in for the camera SDK's SequenceStabilizer: the settings of a sequence stabilizer.
package com.melsatra.graphicpath.render.util;

public class SequenceStabilizer {
    /** One update of the settings; a null field leaves that setting as it is. */
    public static class DynamicConfigParam {
        public Double sphereRadius;
        public Double distance;
        public Double camVerticalFovRad;
        public Double heightWidthRatio;
        public String offset;
        public Integer stabType;
        public Integer offlineType;
        public Integer onlineType;
        public Boolean enableNightMode;
        public int[] segmentIndex;
        public double[] segmentSrcTimeMs;
        public Double autoFovRange;
    }
}
