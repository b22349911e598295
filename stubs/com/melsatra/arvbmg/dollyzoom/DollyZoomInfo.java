// Stand-in for the 360-camera SDK type DollyZoomInfo.
package com.melsatra.arvbmg.dollyzoom;

public interface DollyZoomInfo {
}
