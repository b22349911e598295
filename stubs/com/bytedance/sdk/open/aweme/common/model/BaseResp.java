// Stand-in for the Douyin open SDK's BaseResp: an answer from the Douyin app, told apart by its type.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public abstract int getType();
}
