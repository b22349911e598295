// Stand-in for the 360-camera SDK type Previewer2.
package com.melsatra.graphicpath.insmedia.previewer2;

public interface Previewer2 {
    public static class ReloadOptions {
        public Object fallbackMediaTimeMs;
        public boolean discardFirstVideoSample;
    }
}
