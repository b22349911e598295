// Stand-in for the Douyin open SDK's AppConfig: the app's Douyin client key.
package com.bytedance.sdk.open.tt;

public class AppConfig {
    final String clientKey;

    public AppConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
