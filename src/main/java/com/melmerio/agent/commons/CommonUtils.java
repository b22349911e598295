package com.melmerio.agent.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks shared by the house screens.
 */
public class CommonUtils {
    /** Whether a picture url is the server's stand-in picture (its name contains "default"). */
    public static boolean isDefaultImage(String url) {
        return url != null && url.toLowerCase(java.util.Locale.ROOT).contains("default");
    }

    /** Whether a network connection is up. */
    public static boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
