// Stand-in for the Kuaishou open SDK's IKwaiOpenAPI: sends share requests to the Kuaishou app.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.MultiPictureEdit;

public interface IKwaiOpenAPI {
    String getOpenAPISessionId();

    boolean isAppSupportEditMultiPicture(Context context, MultiPictureEdit.Req req);

    boolean sendReq(BaseReq req, Activity activity);

    void setOpenSdkConfig(OpenSdkConfig config);

    void addKwaiAPIEventListerer(IKwaiAPIEventListener listener);

    void removeKwaiAPIEventListerer();
}
