package com.melmerio.agent.commons;

import android.os.Environment;

/**
 * Shared values: the app's folders on external storage (each ends with '/') and the Referer that
 * image and file downloads send (the tenant's base url, set at start from the "base_url" setting).
 */
public class CommonParameter {
    public static final String BASE_CACHE =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/melmerio_agent/";
    public static final String BASE_IMAGE_CACHE = BASE_CACHE + "image/";
    public static final String BASE_DOWNLOAD_CACHE = BASE_CACHE + "download/";
    public static final String AVATAR_DIR = BASE_CACHE + "avatar/";

    public static String SP_KEY_FANGDAOLIAN = "https://api.example/AppErp/erp/";
}
