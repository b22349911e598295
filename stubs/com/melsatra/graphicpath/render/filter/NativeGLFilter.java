// Stand-in for the 360-camera SDK type NativeGLFilter.
package com.melsatra.graphicpath.render.filter;

public interface NativeGLFilter {
    public static class TextureInfo {
        public int id;
    }
}
