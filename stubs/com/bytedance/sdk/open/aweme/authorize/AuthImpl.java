// Stand-in for the Douyin open SDK's AuthImpl: sign-in through Douyin isn't available in this build; every attempt reports not started.
package com.bytedance.sdk.open.aweme.authorize;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class AuthImpl {
    public AuthImpl(String clientKey) {
    }

    public boolean authorizeNative(Activity activity, Authorization.Request request, String packageName,
                                   String remoteEntry, String localEntry, String sdkName, String sdkVersion) {
        return false;
    }

    public boolean authorizeWeb(Activity activity, Class<?> webActivity, Authorization.Request request) {
        return false;
    }
}
