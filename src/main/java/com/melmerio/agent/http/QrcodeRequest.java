/*
 * Sends the three QR-code steps, scan, auth and cancel, to their paths under mBaseUrl. Each one
 * posts the ScanCodeParam serialized to JSON with token headers and reports back through the
 * caller's callback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ScanCodeParam;
import com.melmerio.agent.utils.GsonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QrcodeRequest extends BaseNetRequest {
    public QrcodeRequest(Context c) {
        super(c);
    }

    /**
     * The three methods differ only in path. The body is built directly as a UTF-8 JSON
     * RequestBody rather than through a shared body helper.
     */
    public void scancode(ScanCodeParam param, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "qrcode-scan";
        String json = GsonUtil.MyobjectToJson(param);
        postRequest(url, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json), r,
                getHeaders(getToken()), callback);
    }

    public void toLogin(ScanCodeParam param, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "qrcode-auth";
        String json = GsonUtil.MyobjectToJson(param);
        postRequest(url, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json), r,
                getHeaders(getToken()), callback);
    }

    public void toCancle(ScanCodeParam param, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "qrcode-cancle";
        String json = GsonUtil.MyobjectToJson(param);
        postRequest(url, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json), r,
                getHeaders(getToken()), callback);
    }
}
