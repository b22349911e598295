// Stand-in for the Douyin open SDK's ShareToContactImpl: Douyin can't be reached from this build, so nothing is shared.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

public class ShareToContactImpl {
    public ShareToContactImpl(String clientKey) {
    }

    public boolean share(Activity activity, String localEntry, String packageName, String remoteActivity,
                         ShareToContact.Request request) {
        return false;
    }
}
