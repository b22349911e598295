// Stand-in for the 360-camera SDK type PreviewerUtil.
package com.melsatra.arvbmg.util;

public interface PreviewerUtil {
}
