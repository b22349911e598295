// Stand-in for the Douyin open SDK's CommonAbility: a request for one of Douyin's other features.
package com.bytedance.sdk.open.aweme.commonability;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class CommonAbility {
    public static class Request extends BaseReq {
        public int commonType;
    }
}
