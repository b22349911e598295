// Stand-in for the camera SDK's DiskCacheSetting: the media engine's disk cache; there is none here.
package com.melsatra.graphicpath.insmedia.utils;

public class DiskCacheSetting {
    public static void RemoveLocalCache(String cacheDir, int type, String filePath, boolean all) {
    }
}
