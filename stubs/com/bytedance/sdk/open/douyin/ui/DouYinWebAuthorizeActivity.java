// Stand-in for the Douyin open SDK's web sign-in screen: sign-in through Douyin isn't available in this build, so the screen closes at once.
package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;
import android.os.Bundle;

public class DouYinWebAuthorizeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
