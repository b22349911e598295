// Stand-in for the camera SDK's SkySegmentFilter: the render filter that draws a segmented sky.
package com.melsatra.arvbmg.render.filter;

public class SkySegmentFilter {
}
