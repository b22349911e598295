/*
 * Base for the app's request classes: it holds the context, base URL and log tag, and wraps
 * OkHttpUtil in GET, POST, PUT and DELETE helpers. Subclasses build a URL from mBaseUrl, a body
 * with one of the body builders, and headers with getHeaders(getToken()), then call a helper. Most
 * helpers pass true as OkHttpUtil's last argument and the UnCheck variants pass false. The GET
 * helpers and body builders add the client version and system fields.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseEntityChange;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseNetRequest {


    protected Context mContext;
    public String mBaseUrl;
    protected String TAG;
    /**
     * getHeaders prefixes the token with this; getHkbHeaders sends the token without it.
     */
    public static final String TOKEN_PREFIX = "Bearer ";

    public BaseNetRequest(Context context) {
        mContext = context;
        // Read once per instance from the base_url preference with a built-in default, so a
        // changed preference affects only request objects created afterwards.
        mBaseUrl = PreferenceUtils.readStrConfig("base_url",mContext,
                "https://erp.example/AppErp/erp/");
        // For an AttendanceRequest this yields class com.melmerio.agent.http.AttendanceRequest.
        TAG = getClass().toString();

    }

    protected <T extends BaseEntity> void getRequest(String url, Map<String, String> params,
                                                     Class<T> t, OkHttpCallback<T> callback, Headers headers) {
        // A non-null map is changed in place, so the caller's map gains the three client keys and
        // loses any values it held under them; null is replaced by a new HashMap.
        Map<String, String> param = (null == params) ? new HashMap<String, String>() : params;
        param.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        param.put("current_system", "Android");
        param.put("device_category", "Android");
        OkHttpUtil.get(mContext, url, param, headers, t, callback, true);
    }

    protected <T extends BaseEntity> void getRequest1s(String url, Map<String, String> params,
                                                     Class<T> t, OkHttpCallback<T> callback, Headers headers) {
        Map<String, String> param = (null == params) ? new HashMap<String, String>() : params;
        param.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        param.put("current_system", "Android");
        param.put("device_category", "Android");
        // Same as getRequest but dispatches through OkHttpUtil.get1s.
        OkHttpUtil.get1s(mContext, url, param, headers, t, callback, true);
    }

    protected <T extends BaseEntity> void getRequestUnCheck(String url, Map<String, String> params,
                                                            Class<T> t, OkHttpCallback<T> callback, Headers headers) {
        Map<String, String> param = (null == params) ? new HashMap<String, String>() : params;
        param.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        param.put("current_system", "Android");
        param.put("device_category", "Android");
        // Same as getRequest except the final flag is false.
        OkHttpUtil.get(mContext, url, param, headers, t, callback,false);
    }

    protected <T extends BaseEntity> void postRequest(String url, RequestBody param,
                                                      Class<T> t, Headers headers, OkHttpCallback<T> callback) {
        // The body is forwarded untouched, so any client fields must already be in it.
        OkHttpUtil.post(mContext, url, param, headers, t, callback, true);
    }
    protected <T extends BaseEntity> void postRequest1(String url, RequestBody param,
                                                      Class<T> t, Headers headers, OkHttpFilesCallback<T> callback) {
        // Takes an OkHttpFilesCallback and dispatches through OkHttpUtil.post1.
        OkHttpUtil.post1(mContext, url, param, headers, t, callback, true);
    }
    /**
     * @param url 链接
     * @param param 参数
     * @param t 实体类
     * @param headers 头
     */
    protected <T extends BaseEntity> void postRequesthas(String url,
                                                                       RequestBody param, Class<T> t,
                                                                       Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.posthas(mContext, url, param, headers, t, callback, true);
    }


    protected <T extends BaseEntityChange> void postRequestChange(String url,
                                                                  RequestBody param, Class<T> t,
                                                                  Headers headers, OkHttpCallback<T> callback) {
        // The only helper bounded by BaseEntityChange rather than BaseEntity.
        OkHttpUtil.postBaseChange(mContext, url, param, headers, t, callback, true);
    }

    protected <T extends BaseEntity> void postRequestUnCheck(String url, RequestBody param,
                                                             Class<T> t, Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.post(mContext, url, param, headers, t, callback, false);
    }

    protected <T extends BaseEntity> void putRequest(String url, RequestBody param, Class<T> t,
                                                     Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.put(mContext, url, param, headers, t, callback, true);
    }

    protected <T extends BaseEntity> void putRequestUnCheck(String url, RequestBody param,
                                                            Class<T> t, Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.put(mContext, url, param, headers, t, callback, false);
    }

    protected <T extends BaseEntity> void deleteRequest(String url, RequestBody param, Class<T> t,
                                                        Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.delete(mContext, url, param, headers, t, callback, true);
    }

    protected <T extends BaseEntity> void deleteRequestUnCheck(String url, RequestBody param,
                                                               Class<T> t, Headers headers, OkHttpCallback<T> callback) {
        OkHttpUtil.delete(mContext, url, param, headers, t, callback, false);
    }

    protected <T> void getHTML(String url, Map<String, String> params, Headers headers, OkHttpCallback<String> callback) {
        // Adds the same client keys as getRequest, then uses the OkHttpUtil.get overload that
        // takes a String callback with no result class or flag.
        Map<String, String> param = (null == params) ? new HashMap<String, String>() : params;
        param.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        param.put("current_system", "Android");
        param.put("device_category", "Android");
        OkHttpUtil.get(mContext, url, param, headers,callback);

    }

    protected Headers getHeaders(String token) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Accept", "application/x..v2+json");
        // Accept is always sent; Authorization and Referer are added only for a non-null token.
        // With token abc, Authorization is Bearer abc.
        if (null != token) {
            builder.add("Authorization", TOKEN_PREFIX + token);
            builder.add("Referer", CommonParameter.SP_KEY_FANGDAOLIAN);

        }
        return builder.build();
    }

    protected Headers getHkbHeaders(String token) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Accept", "application/json");
        if (null != token) {
            // The raw token is used, and no Referer is sent.
            builder.add("Authorization", token);
        }
        return builder.build();
    }

    protected String getToken() {
       // The preference is read on every call, so headers reflect the latest stored token.
       return PreferenceUtils.readStrConfig("token", mContext, "");
    }

    RequestBody getFormBody(Map<String, String> params) {
        // Mutates a non-null map like getRequest does, but adds only version and system, not
        // device_category.
        Map<String, String> param = (null == params) ? new HashMap<String, String>() : params;
        param.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        param.put("current_system", "Android");

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            // Entries with a null key or value are skipped, so nulls never reach FormBody.Builder;
            // a null app version drops current_version too.
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }


    RequestBody getRequestBody(JsonObject jsonObject) {
        // A passed object gains the three properties in place, replacing any same-named members;
        // with null, the body holds only those three.
        JsonObject jsonObject1 = (null == jsonObject) ? new JsonObject() : jsonObject;

        jsonObject1.addProperty("current_version", AndroidBaseUtils.getAppVersion(mContext));
        jsonObject1.addProperty("current_system", "Android");
        jsonObject1.addProperty("device_category", "Android");

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        String param = jsonObject1.toString();

        return RequestBody.create(mediaType, param);
    }

    RequestBody getMultipartBody(MultipartBody.Builder builder) {
        // A supplied builder is extended in place; three parts are always added, so build never
        // meets an empty builder, which MultipartBody.Builder rejects.
        MultipartBody.Builder builder1 = (null == builder) ? new MultipartBody.Builder() : builder;

        builder1.addFormDataPart("current_version", AndroidBaseUtils.getAppVersion(mContext));
        builder1.addFormDataPart("current_system", "Android");
        builder1.addFormDataPart("device_category", "Android");
        return builder1.build();
    }

}
