package com.melmerio.agent.activity.vr;

import android.net.ConnectivityManager;

/**
 * The process's binding to the camera's Wi-Fi network (set by the VR capture screens).
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** Lets the process use the system's default network again. */
    public void clearBindProcess() {
        ConnectivityManager.setProcessDefaultNetwork(null);
    }
}
