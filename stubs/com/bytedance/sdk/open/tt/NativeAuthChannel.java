// Stand-in for the Douyin open SDK's channel to the Douyin app: it tells whether Douyin is installed, but speaks no protocol to it, so it supports no request.
package com.bytedance.sdk.open.tt;

import android.content.Context;
import android.content.pm.PackageManager;

public class NativeAuthChannel {
    private final Context context;
    private final String packageName;

    public NativeAuthChannel(Context context) {
        this(context, "com.ss.android.ugc.aweme");
    }

    NativeAuthChannel(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    /** No entry activity of the other app is known here. */
    public String getRemoteAuthEntryActivity() {
        return null;
    }

    public boolean isAppInstalled() {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppSupportAuthorization() {
        return false;
    }

    public boolean isAppSupportMixShare() {
        return false;
    }

    public boolean isAppSupportShare() {
        return false;
    }

    public boolean isSupportShareToContact() {
        return false;
    }

    public boolean isSupportShareToPublish() {
        return false;
    }

    public boolean isShareSupportFileProvider() {
        return false;
    }

    public boolean isSupportApi(int api, int minimumVersion) {
        return false;
    }

    public boolean isSupportCommonAbility(int type) {
        return false;
    }

    public boolean isSupportOpenRecordPage() {
        return false;
    }

    public boolean isSupportAuthSwitchAccount() {
        return false;
    }
}
