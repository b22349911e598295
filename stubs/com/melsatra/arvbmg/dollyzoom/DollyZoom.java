// Stand-in for the 360-camera SDK type DollyZoom.
package com.melsatra.arvbmg.dollyzoom;

public interface DollyZoom {
    public interface IDollyzoomRectCallback {
    }
    public interface IDollzoomInitCallback {
    }
}
