// Stand-in for the Getui push SDK's PushManager: no push service here, so nothing registers and no client id is issued.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final String PREFS = "getui_push";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }

    /** No registration with a push server took place, so there is no client id. */
    public String getClientid(Context context) {
        return null;
    }

    /** The user's on/off choice is kept; push is on until turned off. */
    public boolean isPushTurnedOn(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("on", true);
    }

    public void turnOnPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("on", true).apply();
    }

    public void turnOffPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("on", false).apply();
    }

    // Privacy switches of the push SDK: nothing is collected here, so they have nothing to switch.
    public void setScenePush(Context context, boolean enable) {
    }

    public void setIndividuationPush(Context context, boolean enable) {
    }

    public void setEmergencyPush(Context context, boolean enable) {
    }

    public void setMacEnable(Context context, boolean enable) {
    }

    public void setIccIdEnable(Context context, boolean enable) {
    }

    public void setSerialNumberEnable(Context context, boolean enable) {
    }

    public void setCellInfoEnable(Context context, boolean enable) {
    }

    public void setIpEnable(Context context, boolean enable) {
    }

    public void setAdvertisingIdEnable(Context context, boolean enable) {
    }

    public void setImeiEnable(Context context, boolean enable) {
    }

    public void setImsiEnable(Context context, boolean enable) {
    }
}
