// Stand-in for the camera SDK's Animation: an animation computed by a render applet.
package com.melsatra.arvbmg.common;

public class Animation {
}
