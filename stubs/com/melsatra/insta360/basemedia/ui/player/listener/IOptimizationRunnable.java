// Stand-in for the 360-camera SDK type IOptimizationRunnable.
package com.melsatra.insta360.basemedia.ui.player.listener;

public interface IOptimizationRunnable {
    int run();
    boolean hasCache();
}
