// Stand-in for the Douyin open SDK's Authorization: the sign-in request.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class Authorization {
    public static class Request extends BaseReq {
    }
}
