// Stand-in for the Douyin open SDK's ShareToContact: the share-to-contact request.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class ShareToContact {
    public static class Request extends BaseReq {
    }
}
