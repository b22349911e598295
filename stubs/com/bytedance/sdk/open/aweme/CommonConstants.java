// Stand-in for the Douyin open SDK's CommonConstants: how a request may reach Douyin.
package com.bytedance.sdk.open.aweme;

public class CommonConstants {
    public enum InvokeStrategy {
        AUTO
    }
}
