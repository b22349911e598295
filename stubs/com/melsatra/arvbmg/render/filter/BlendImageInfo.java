// Stand-in for the camera SDK's BlendImageInfo: an image the renderer blends over a frame.
package com.melsatra.arvbmg.render.filter;

public class BlendImageInfo {
}
