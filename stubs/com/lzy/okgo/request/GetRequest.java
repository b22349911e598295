// Stand-in for OkGo's GetRequest: runs a GET on OkHttp's threads; the callback hears back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Unlike OkGo, the callback gets no onStart or onFinish, and no headers, params, tag or cache mode
 * can be set on the request.
 */
public class GetRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String url;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public void execute(final Callback<T> callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<T>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T body = callback.convertResponse(response);
                    MAIN.post(() -> callback.onSuccess(new Response<T>(body, null)));
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<T>(null, e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
