// Stand-in for the Kuaishou open SDK's MultiPictureEdit: a request to edit and post pictures in the Kuaishou app.
package com.kwai.opensdk.sdk.model.postshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class MultiPictureEdit {
    public static class Req extends BaseReq {
        public PostShareMediaInfo mediaInfo;
    }
}
