// Stand-in for okhttputils (com.zhy) GetBuilder: collects the URL and headers of a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetBuilder {
    private final OkHttpClient client;
    private final Request.Builder request = new Request.Builder();

    public GetBuilder(OkHttpClient client) {
        this.client = client;
    }

    public GetBuilder url(String url) {
        request.url(url);
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    /**
     * No params, tag or id are kept here, unlike the okhttputils GetBuilder.
     */
    public RequestCall build() {
        return new RequestCall(client, request.get().build());
    }
}
