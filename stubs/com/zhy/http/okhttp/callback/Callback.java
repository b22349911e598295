// Stand-in for okhttputils (com.zhy) Callback: turns a response into a result; results, errors and progress arrive on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on a background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** progress runs from 0 to 1; total is the body length in bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
