// Stand-in for the Douyin open SDK's ContactDataHandler: no share-to-contact request is ever sent to Douyin from this build, so no answer of that kind is read.
package com.bytedance.sdk.open.tt;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class ContactDataHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle extras, IApiEventHandler handler) {
        return false;
    }
}
