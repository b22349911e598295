// Stand-in for the Douyin open SDK's OpenRecordImpl: Douyin can't be reached from this build, so its camera page isn't opened.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class OpenRecordImpl {
    public OpenRecordImpl(String clientKey) {
    }

    public boolean open(Activity activity, String localEntry, String packageName, String remoteActivity,
                        OpenRecord.Request request, String sdkName, String sdkVersion) {
        return false;
    }
}
