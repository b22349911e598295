// Stand-in for the camera SDK's InstaMediaSDK: nothing to set up, no media engine.
package com.melsatra.sdkmedia;

import android.app.Application;

public class InstaMediaSDK {
    public static void init(Application application) {
    }
}
