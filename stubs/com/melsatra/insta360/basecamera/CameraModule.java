// Stand-in for the camera SDK's CameraModule: holds the application the camera code runs in.
package com.melsatra.insta360.basecamera;

import android.app.Application;

public class CameraModule {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
