// Stand-in for the Kuaishou open SDK's SinglePictureEdit: a request to edit and post pictures in the Kuaishou app.
package com.kwai.opensdk.sdk.model.postshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class SinglePictureEdit {
    public static class Req extends BaseReq {
        public PostShareMediaInfo mediaInfo;
    }
}
