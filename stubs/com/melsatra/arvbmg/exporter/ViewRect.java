// Stand-in for the camera SDK's ViewRect: a crop rectangle in pixels.
package com.melsatra.arvbmg.exporter;

public class ViewRect {
    public int cropX, cropY, cropWidth, cropHeight;
}
