// Stand-in for the camera SDK's InstaCameraSDK: nothing to set up (the camera manager connects over Wi-Fi).
package com.melsatra.sdkcamera;

import android.app.Application;

public class InstaCameraSDK {
    public static void init(Application application) {
    }
}
