// Stand-in for the 360-camera SDK type NativeGlListner.
package com.melsatra.arvbmg.render.filter;

public interface NativeGlListner {
    void onCreateGlResource();
    void onDestoryGlResource();
    int onDrawToTexture(com.melsatra.graphicpath.render.filter.NativeGLFilter.TextureInfo[] textureInfos);
    void updateFilterParams(int filterType, Object params);
}
