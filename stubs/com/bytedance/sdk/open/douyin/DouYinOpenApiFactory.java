// Stand-in for the Douyin open SDK's DouYinOpenApiFactory: builds the API object (the tree's DouYinOpenApiImpl) for an activity.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.tt.DouYinOpenApiImpl;

public class DouYinOpenApiFactory {
    /** The app registers no Douyin client key anywhere, so none is passed on. */
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApiImpl(activity, null);
    }
}
