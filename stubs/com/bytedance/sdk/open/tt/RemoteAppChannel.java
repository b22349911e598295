// Stand-in for the Douyin open SDK's channel to the Douyin Lite app: like the Douyin channel, it supports no request.
package com.bytedance.sdk.open.tt;

import android.app.Activity;

public class RemoteAppChannel extends NativeAuthChannel {
    public RemoteAppChannel(Activity activity, AppConfig config) {
        super(activity, "com.ss.android.ugc.aweme.lite");
    }
}
