// Stand-in for the Douyin open SDK's ShareImpl: Douyin can't be reached from this build, so nothing is shared.
package com.bytedance.sdk.open.aweme.share;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.open.tt.AppConfig;

public class ShareImpl {
    public ShareImpl(Context context, AppConfig config) {
    }

    public boolean share(Activity activity, String localEntry, String packageName, String remoteActivity,
                         Share.Request request, String remoteAuthEntry, String sdkName, String sdkVersion) {
        return false;
    }
}
