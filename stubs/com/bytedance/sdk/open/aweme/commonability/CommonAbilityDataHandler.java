// Stand-in for the Douyin open SDK's CommonAbilityDataHandler: no common-ability request is ever sent to Douyin from this build, so no answer of that kind is read.
package com.bytedance.sdk.open.aweme.commonability;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class CommonAbilityDataHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle extras, IApiEventHandler handler) {
        return false;
    }
}
