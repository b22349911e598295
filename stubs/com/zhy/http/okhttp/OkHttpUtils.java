// Stand-in for okhttputils (com.zhy) OkHttpUtils: GET requests over OkHttp with main-thread callbacks.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder(CLIENT);
    }
}
