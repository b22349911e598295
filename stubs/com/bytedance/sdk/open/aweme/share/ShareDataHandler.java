// Stand-in for the Douyin open SDK's ShareDataHandler: Douyin's answer to a share (type 4) goes to the handler's onResp.
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class ShareDataHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle extras, IApiEventHandler handler) {
        if (type != 4) return false;
        handler.onResp(new Share.Response());
        return true;
    }
}
