// Stand-in for the Douyin open SDK's CommonAbilityImpl: Douyin can't be reached from this build, so nothing is opened.
package com.bytedance.sdk.open.aweme.commonability;

import android.app.Activity;
import android.content.Context;

public class CommonAbilityImpl {
    public CommonAbilityImpl(Context context, String clientKey) {
    }

    public boolean open(Activity activity, String localEntry, String packageName, String remoteActivity,
                        CommonAbility.Request request, String sdkName, String sdkVersion) {
        return false;
    }
}
