// Stand-in for the camera SDK's InstaCameraSDK: nothing to set up, no camera is ever connected.
package com.melsatra.sdkcamera;

import android.app.Application;

public class InstaCameraSDK {
    public static void init(Application application) {
    }
}
