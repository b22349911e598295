/*
 * Reads connectivity and Wi-Fi state from system services. getNetWorkType checks for a connection
 * first, then for Wi-Fi, then maps the mobile subtype to a fixed label. getSSID and getBSSID share
 * wifiInfo and return an empty string rather than null when nothing is known.
 */
package com.melmerio.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network state: the connection type as text, and the connected Wi-Fi's name and BSSID (used for
 * attendance clock-in).
 */
public class NetWorkUtils {
    /** "无网络", "WIFI", "2G网络", "3G网络", "4G网络", "5G网络" or "未知网络". */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected type that is neither Wi-Fi nor mobile gets the unknown label.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "未知网络";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G网络";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G网络";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G网络";
            default:
                // Every mobile subtype not listed above, including unknown ones, is reported with
                // the 3G label.
                return "3G网络";
        }
    }

    private static WifiInfo wifiInfo(Context context) {
        // The WifiManager is taken from the application context rather than from the caller's
        // context.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /** The connected Wi-Fi's name without quotes; "" when none. */
    public static String getSSID(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is the placeholder the system reports when it won't reveal the network
        // name; it is treated like having no network.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The system wraps a UTF-8 name in double quotes, so "\"Office\"" becomes Office.
        return ssid.replace("\"", "");
    }

    /** The connected access point's BSSID; "" when none. */
    public static String getBSSID(Context context) {
        WifiInfo info = wifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        return bssid == null ? "" : bssid;
    }
}
