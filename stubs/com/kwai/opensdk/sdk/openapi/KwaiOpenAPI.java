// Stand-in for the Kuaishou open SDK's KwaiOpenAPI: the Kuaishou app can't be reached from this build, so every request is answered at once as not sent.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.MultiPictureEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unlike the SDK, nothing here reaches the Kuaishou app: sendReq answers the listeners at once
 * with error -1 and returns false, and multi-picture support is always false.
 */
public class KwaiOpenAPI implements IKwaiOpenAPI {
    private final String sessionId = UUID.randomUUID().toString();
    private final List<IKwaiAPIEventListener> listeners = new ArrayList<>();

    public KwaiOpenAPI(Context context) {
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean isAppSupportEditMultiPicture(Context context, MultiPictureEdit.Req req) {
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req, Activity activity) {
        BaseResp resp = new BaseResp(req, -1, "Kuaishou app not reachable: nothing was sent");
        for (IKwaiAPIEventListener l : new ArrayList<>(listeners)) l.onRespResult(resp);
        return false;
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        listeners.clear();
    }
}
