/*
 * Receives callbacks from the DouYin open SDK. onCreate builds the API and passes the launching
 * intent to handleIntent together with this activity as handler, so the SDK reports back through
 * onReq, onResp or onErrorIntent. Requests are ignored. A response of type 4, a share result,
 * closes the activity, and an intent the SDK cannot read shows a toast.
 */
package com.melmerio.agent.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API has to exist before handleIntent, which is the call that dispatches to the
        // handlers below.
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        return;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 4：分享结果回调
        if(baseResp.getType() == 4) {
            Share.Response response = (Share.Response) baseResp;
            //TODO：判断分享是否成功
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }
}
