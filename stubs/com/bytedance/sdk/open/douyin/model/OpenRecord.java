// Stand-in for the Douyin open SDK's OpenRecord: the record-page request.
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class OpenRecord {
    public static class Request extends BaseReq {
    }
}
