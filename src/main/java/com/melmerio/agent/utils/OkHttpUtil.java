/*
 * Wraps OkHttp for the app's REST calls. Each request method first checks connectivity, builds a
 * Request on one lazily created shared client, and enqueues it so the network work runs off the
 * main thread. Typed variants read the body as a string, create an instance of the given entity
 * class to parse it, and wrap the parsed result with the raw Response in an HttpResponse. The
 * outcome is posted to the main thread through MainThreadExecutor. Before a typed result reaches
 * the caller, most variants pass it through checkCode, which can redirect to login, and optionally
 * through check1001, which only shows a toast. The shared client, the static flags and the
 * main-thread handler are process-wide state used by all callers.
 */
package com.melmerio.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.activity.LoginActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseEntityChange;
import com.melmerio.agent.http.CountingRequestBody;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.http.ProgressRequestBody;
import com.melmerio.agent.service.NetworkService;
import com.melmerio.agent.widget.LoadingDialog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {

    /**
     * Set to true by get1s when a response body contains the text if_update_level_button. get1s
     * only ever sets it to true, and nothing in this class sets it back to false.
     */
    public static boolean isHasUpdateLevelButton = false;
    /**
     * Follows the same pattern as the flag above, keyed on the text isSafety appearing anywhere in
     * a get1s response body.
     */
    public static boolean isHasSafety = false;
    /**
     * Built on first use by getOkHttpClient and then reused, so every request shares its
     * connection pool and timeouts.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Threshold of 10 * 1024 * 1024 = 10,485,760 bytes. post1 switches to a longer-timeout client
     * when a body is larger than this.
     */
    private static final long LARGE_UPLOAD_SIZE = 10 * 1024 * 1024;

    /**
     * Synchronized so that concurrent first calls cannot each build a client, because the
     * check-then-assign runs under the class lock. The timeout setting is read only here, when the
     * client is first built, so changing the network_configuration preference later does not
     * affect the cached client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // The default "0" is used when the preference is absent, and it lands on the 40-second
            // branch.
            String setting = PreferenceUtils.readStrConfig("network_configuration", ProjectApp.getApplication(), "0");
            long second = 40;
            // Only the exact value "1" selects 1000-second read and write timeouts. Any other
            // stored value, such as "2" or "", keeps 40 seconds.
            if (setting.equals("1")) {
                second = 1000;
            } else {
                second = 40;
            }

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // The connect timeout stays fixed at 15 seconds whatever the setting; only read and
            // write use the chosen value. Stetho is added as a network interceptor, so it sees
            // requests as they go on the wire, after redirects and retries. post1 uses this client
            // as the base for its large-upload client.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(second, TimeUnit.SECONDS)
                    .writeTimeout(second, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Executor that runs tasks on the Android main thread by posting them to a Handler bound to
     * the main Looper. The request callbacks use it so callers can touch views and show toasts
     * from onResponse and onFailure.
     */
    public static class MainThreadExecutor implements Executor {

        /**
         * Static, so every instance and every request posts to the same handler.
         */
        private static final Handler handler = new Handler(Looper.getMainLooper());
        private static MainThreadExecutor executor;

        /**
         * @return 执行在主线程的执行器
         */
        public static MainThreadExecutor getInstance() {
            // Lazy creation without locking. The class only holds the static handler, so even two
            // racing instances would post to the same queue.
            if (executor == null) {
                executor = new MainThreadExecutor();
            }
            return executor;
        }

        @Override
        public void execute(Runnable r) {
            // Tasks run in posting order on the main thread, after the current main-thread work
            // returns, not synchronously inside execute.
            handler.post(r);
        }

        /**
         * 可在页面退出时调用此方法移除所有回调
         */
        public void removeAllCallbacks() {
            // A null token removes every pending runnable and message on this shared handler. That
            // also drops queued results of other requests, not only those of the calling page.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Typed GET. Params become query parameters via appendParams, and the body is parsed into a
     * new instance of clazz. The result is delivered on the main thread only if checkCode accepts
     * it. When ifCheck1001 is true, a code 1001 with a message also shows a toast before the
     * callback runs.
     */
    public static <T extends BaseEntity> void get(final Context context, final String url, Map<String, String> params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        // With no connected network, the callback is invoked at once, on the caller's thread, with
        // a null Call, and no request is made. Callers must therefore handle a null Call in
        // onFailure.
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        String urlPar = appendParams(url, params);
        LogUtil.i(clazz.getSimpleName(), urlPar);
        // headers() replaces the builder's whole header set with the given Headers object, so
        // every header must be supplied in it.
        Request request = new Request.Builder().get().url(urlPar).headers(headers).build();
        // enqueue runs the request on OkHttp's dispatcher thread, and both Callback methods below
        // are invoked there. That is why each result is re-posted to the main thread.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                // The IOException is forwarded unchanged, together with the failed Call, on the
                // main thread.
                MainThreadExecutor.getInstance().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(call, e);
                            }
                        });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    // string() reads the entire body into memory and closes it, and it can be
                    // called only once. The Response stored below still carries the status code
                    // and headers, but its body can no longer be read.
                    String result = response.body().string();
                    // Requires clazz to have an accessible no-argument constructor; otherwise
                    // newInstance throws and the catch below reports it as a data error. The fresh
                    // instance is used only as a parser: parserTChecked returns the object that is
                    // cast to T.
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    // The Response is kept next to the parsed result so the callback can still
                    // read the HTTP status and headers.
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // A false result stops delivery: the loading dialog is
                                    // dismissed and the callback gets neither onResponse nor
                                    // onFailure. This also happens when the parsed entity is null.
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    // check1001 only shows a toast and never blocks, so the
                                    // callback still runs afterwards with the same result.
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e) {
                    e.printStackTrace();
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onFailure(call, new IOException("数据错误:" + e.getMessage()));
                                }
                            });

                }
            }
        });
    }

    /**
     * Same flow as the typed get. It also logs the raw body under the HttpLog tag and raises the
     * static flags from plain substring checks on that body before parsing.
     */
    public static <T extends BaseEntity> void get1s(final Context context, final String url, Map<String, String> params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        String urlPar = appendParams(url, params);
        LogUtil.i(clazz.getSimpleName(), urlPar);
        Request request = new Request.Builder().get().url(urlPar).headers(headers).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(call, e);
                            }
                        });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                String result = null;
                try {
                    result = response.body().string();
                    LogUtil.i("HttpLog", "result=" + result);
                    // contains is a plain text match on the whole body. The flag is set whenever
                    // the name appears anywhere, whether as a key, inside another value, or next
                    // to a false value.
                    if (result.contains("if_update_level_button")) {
                        isHasUpdateLevelButton = true;
                    }
                    if (result.contains("isSafety")) {
                        isHasSafety = true;
                    }
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e) {
                    e.printStackTrace();
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onFailure(call, new IOException("数据错误:" + e.getMessage()));
                                }
                            });

                }
            }
        });
    }

    /**
     * Untyped GET. The raw body string is returned as the result with no parsing and without
     * checkCode or check1001, so a 401 or 10001 status in the body is left to the caller.
     */
    public static void get(final Context context, final String url, Map<String, String> params, Headers headers, final OkHttpCallback<String> callBack) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        String urlPar = appendParams(url, params);
        Request request = new Request.Builder().get().url(urlPar).headers(headers).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(call, e);
                            }
                        });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    // The body is logged under HttpLog; this variant does not log the URL.
                    String result = response.body().string();
                    LogUtil.i("HttpLog", result);
                    final HttpResponse<String> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = result;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e) {
                    e.printStackTrace();
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onFailure(call, new IOException("数据错误:" + e.getMessage()));
                                }
                            });

                }
            }
        });
    }

    /**
     * Typed POST with a RequestBody built by the caller. Unlike the GET variants, read or parse
     * errors go through this Callback's own onFailure. They arrive as a plain IOException carrying
     * only the original message, without the 数据错误: prefix.
     */
    public static <T extends BaseEntity> void post(final Context context, final String url, final RequestBody params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        Request request = new Request.Builder().post(params).url(url).headers(headers).build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    // Calls the enclosing anonymous Callback's onFailure, which cancels the call,
                    // checks context and re-posts to the main thread. As a result, the caller's
                    // callback still runs on the main thread rather than on the OkHttp thread.
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }

    /**
     * Same as post, except that the raw response body is logged under HttpLog before parsing.
     */
    public static <T extends BaseEntity> void posthas(final Context context, final String url, final RequestBody params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        Request request = new Request.Builder().post(params).url(url).headers(headers).build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    LogUtil.i("HttpLog", result);
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }

    /**
     * 上传使用，带上传进度回调
     */
    public static <T extends BaseEntity> void post1(final Context context, final String url, final RequestBody params, Headers headers, final Class<T> clazz, final OkHttpFilesCallback<T> callBack, final boolean ifCheck1001) {
        // Upload POST that reports progress through onUploading, followed by the same typed
        // response handling as post.
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        // Stays 0 if contentLength throws. OkHttp's contentLength returns -1 for a body of unknown
        // length. In both cases the value is not above the threshold, so the shared client is used
        // below.
        long contentLength = 0;
        try {
            contentLength = params.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // CountingRequestBody wraps the caller's body and reports bytes written to this listener
        // while the body is sent.
        CountingRequestBody requestBody = new CountingRequestBody(params, new ProgressRequestBody.OnProgressListener() {
            @Override
            public void OnProgress(long progress, long total) {
                // Integer percent of bytes written. For example, 5,242,880 of 20,971,520 bytes
                // gives 524,288,000 / 20,971,520 = 25. The multiplication is done in long
                // arithmetic before dividing, and the fraction is truncated, so 99.9% reports 99.
                long value = (progress * 100) / total;
                callBack.onUploading(value);
            }
        });
        Request request = new Request.Builder().post(requestBody).url(url).headers(headers).build();

        OkHttpClient client = getOkHttpClient();
        // The comparison is strictly greater, so a body of exactly 10,485,760 bytes still uses the
        // shared client and its configured timeouts.
        if (contentLength > LARGE_UPLOAD_SIZE) {
            // newBuilder starts from the shared client's settings and connection pool but produces
            // a separate client. Raising both timeouts to 120 seconds here leaves the shared
            // client unchanged.
            OkHttpClient.Builder builder = client.newBuilder().writeTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS);
            // 大文件上传时不经过拦截器
            builder.networkInterceptors().clear();
            // Clearing the builder's interceptor lists removes the Stetho network interceptor for
            // this one client only; the shared client keeps its own lists.
            builder.interceptors().clear();
            client = builder.build();
        }

        // From here the handling matches post, including routing parse errors through this
        // Callback's onFailure.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }

    /**
     * POST for BaseEntityChange results. It parses and delivers the result without calling
     * checkCode or check1001, so status codes in the body are left to the caller. Parse errors go
     * through this Callback's onFailure, as in post.
     */
    public static <T extends BaseEntityChange> void postBaseChange(final Context context, final String url, final RequestBody params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        Request request = new Request.Builder().post(params).url(url).headers(headers).build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    // Logged with the entity class's simple name as the tag.
                    LogUtil.i(clazz.getSimpleName(), result);
                    final BaseEntityChange baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }

    /**
     * Typed DELETE that carries a request body. The status checks and error routing are the same
     * as in post, and the raw body is logged under the entity class name.
     */
    public static <T extends BaseEntity> void delete(final Context context, final String url, RequestBody params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        Request request = new Request.Builder().delete(params).url(url).headers(headers).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(call, e);
                            }
                        });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    LogUtil.i(clazz.getSimpleName(), result);
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }

    /**
     * Typed PUT. OkHttp rejects a PUT without a body while the request is being built, so params
     * must be non-null or the call throws on the caller's thread. The response body and then the
     * URL are logged under the entity class name; the rest follows post.
     */
    public static <T extends BaseEntity> void put(final Context context, final String url, RequestBody params, Headers headers, final Class<T> clazz, final OkHttpCallback<T> callBack, final boolean ifCheck1001) {
        if (!checkNet(context)) {
            callBack.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        checkNetAndShow(context);
        Request request = new Request.Builder().put(params).url(url).headers(headers).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                if (context == null) {
                    return;
                }
                MainThreadExecutor.getInstance().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(call, e);
                            }
                        });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (context == null) {
                    return;
                }
                try {
                    final int code = response.code();
                } catch (Exception e) {
                }
                try {
                    String result = response.body().string();
                    LogUtil.i(clazz.getSimpleName(), result);
                    LogUtil.i(clazz.getSimpleName(), url);
                    final BaseEntity baseEntity = clazz.newInstance();
                    final T obj = (T) baseEntity.parserTChecked(result);
                    final HttpResponse<T> tHttpResponse = new HttpResponse<>();
                    tHttpResponse.result = obj;
                    tHttpResponse.response = response;
                    MainThreadExecutor.getInstance().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!checkCode(tHttpResponse.result, context)) {
                                        LoadingDialog.dismissLoadingDialog();
                                        return;
                                    }
                                    if (ifCheck1001) {
                                        check1001(tHttpResponse.result, context);
                                    }
                                    try {
                                        callBack.onResponse(tHttpResponse);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (final Exception e1) {
                    LogUtil.e("exception", e1.getMessage());
                    e1.printStackTrace();
                    onFailure(call, new IOException(e1.getMessage()));
                }
            }
        });
    }


    /**
     * Adds each map entry as an encoded query parameter and keeps any existing query. For example,
     * "/list?type=a" with {page: "2"} becomes "/list?type=a&page=2", and a space in a value is
     * encoded as %20. A null url, null map or empty map returns url unchanged. Parameter order
     * follows the map's key iteration order.
     */
    public static String appendParams(String url, Map<String, String> params) {
        String newWebUrl = url;
        if (null != url && null != params && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
            newWebUrl = builder.build().toString();
        }
        return newWebUrl;
    }

    /**
     * Returns true only when there is an active network that is both available and connected. Any
     * exception is caught and yields false, including the NullPointerException from a null
     * context. A null context therefore makes every request method fail early through onFailure.
     */
    public static boolean checkNet(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // 检查是否为2G网络，是则返回false
    public static boolean checkNetAndShow(Context context) {
        try {
            // Compares against the exact label NetWorkUtils gives for 2G, and any other label
            // returns true. An exception during the lookup returns false, the same result as 2G.
            String checkStr = NetWorkUtils.getNetWorkType(context);
            if (checkStr.equals("2G网络")) {
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts NetworkService only when given an Activity, so a null or non-Activity context does
     * nothing. Exceptions from startService are printed and swallowed.
     */
    private static void checkNetSpeed(Context context) {
        try {
            if (context != null && context instanceof Activity) {
                Intent netIntent = new Intent(context, NetworkService.class);
                context.startService(netIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a parsed result may be passed to the caller. It returns false without any
     * redirect when either argument is null. It returns false after sending the user to login for
     * status_code 401 or code 10001, and true otherwise. 401 is checked first, so an entity
     * carrying both values takes the 401 path.
     */
    public static boolean checkCode(BaseEntity baseEntity, Context context) {
        if (baseEntity == null || context == null) {
            return false;
        }

        if (baseEntity.status_code == 401) {
            AlertToast("登录状态失效，请重新登录", context);
            // For 401 the stored token is removed every time, so the next login does not reuse the
            // rejected token.
            PreferenceUtils.RemoveConfig("token", context);
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            // The login screen is started first and every other activity is then finished, which
            // leaves the user on the login page.
            ProjectApp.getApplication().finishOtherActivity(LoginActivity.class);
            return false;
        }

        if (baseEntity.code == 10001) {
            AlertToast(baseEntity.message, context);
            // For 10001 the token is removed only when the message contains the password-changed
            // text. Otherwise the user is still sent to login, but the token is kept.
            if (baseEntity.message != null && baseEntity.message.contains("该账号密码已被修改，请重新登录")) {
                PreferenceUtils.RemoveConfig("token", context);
            }
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            ProjectApp.getApplication().finishOtherActivity(LoginActivity.class);
            return false;
        }

        return true;
    }

    /**
     * Shows the server message as a toast when code is 1001 and the message is non-empty. It
     * returns nothing and has no effect on whether the callback runs.
     */
    public static void check1001(BaseEntity baseEntity, Context context) {
        if (baseEntity == null || context == null) {
            return;
        }

        if (baseEntity.code == 1001 && !TextUtils.isEmpty(baseEntity.message)) {
            AlertToast(baseEntity.message, context);
        }
    }

    /**
     * Shows a short toast centred on screen and ignores a null context. Toast.makeText needs a
     * thread with a Looper, which the request methods satisfy by calling this only from runnables
     * posted to the main thread.
     */
    public static void AlertToast(String msg, Context context) {
        if (context == null)
            return;
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
