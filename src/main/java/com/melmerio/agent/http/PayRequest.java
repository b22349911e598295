/*
 * Builds token-authenticated requests for share-package payment, poster pictures and share orders,
 * and hands each to the inherited getRequest or postRequest helper with the caller's result class
 * and callback. Most paths hang off URL, which joins mBaseUrl and the "payment" segment once per
 * instance. The two poster calls instead target fixed absolute addresses and post JSON bodies.
 * Every method attaches headers built from getToken(), and results reach the caller only through
 * the callback passed in.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;

import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PayBackEntity;
import com.melmerio.agent.entity.VrDEntity;
import com.melmerio.agent.entity.YxhbEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PayRequest extends BaseNetRequest {

    private static final String FINAL_DOMAIN = "payment";
    /**
     * Initialized after super(c) returns, so it captures whatever mBaseUrl holds at that point;
     * later changes to mBaseUrl do not reach it. No separator is added, so mBaseUrl must already
     * end where "payment" can follow.
     */
    String URL = mBaseUrl + FINAL_DOMAIN;

    public PayRequest(Context c) {
        super(c);
    }

    /**
     * GET with no query parameters; r tells the helper which type to parse the response into.
     */
    public void getPayment(final Class<MoneyTypeBean> r, final OkHttpCallback<MoneyTypeBean> callback) {
        String url = URL + "/share_package";
        LogUtil.i("netlog", "url=" + url);
        getRequest(
                url,
                null,
                r,
                callback,
                getHeaders(getToken())
        );
    }

    public void getPics(final Class<YxhbEntity> r, final OkHttpCallback<YxhbEntity> callback) {

        String url = URL + "/get_share_pics";
        LogUtil.i("netlog", "url=" + url);
        getRequest(
                url,
                null,
                r,
                callback,
                getHeaders(getToken())
        );
    }

    public void getNewPics(final Class<HbPicEntity> r, final OkHttpCallback<HbPicEntity> callback) {

        String url = URL + "/get_new_share_pics";
        getRequest(
                url,
                null,
                r,
                callback,
                getHeaders(getToken())
        );
    }

    public void getVrPics(final Class<VrDEntity> r, final OkHttpCallback<VrDEntity> callback) {
        final String url = URL + "/get_best_new_share_pics";
        LogUtil.i("netlog", "url=" + url);
        getRequest(
                url,
                null,
                r,
                callback,
                getHeaders(getToken())
        );
    }

    /**
     * Posts an empty JSON object to a fixed absolute address rather than to URL, but still sends
     * the token headers.
     */
    public void getVrPics1(final Class<VrDEntity> r, final OkHttpCallback<VrDEntity> callback) {
        final String url1 = "https://poster.example/api/erp/erpAppGetPosterInfo";
        LogUtil.i("netlog", "url=" + url1);
        postRequest(
                url1,
                getRequestBody(new JsonObject()),
                r,
                getHeaders(getToken()),
                callback
        );
    }

    public void getVrPic2(String id, String category, String density, String width, String height, final Class<HbEntity> r, final OkHttpCallback<HbEntity> callback) {
        final String url2 = "https://poster.example/api/erp/erpAppGetPoster";
        LogUtil.i("netlog", "url=" + url2);
        JsonObject json = new JsonObject();

        // id and category are left out when null or empty, while density, width and height are
        // always added; a null among those three is stored as a JSON null. For example, id "" and
        // category "a" give a body with category, density, width and height but no id.
        if (!TextUtils.isEmpty(id))
            json.addProperty("id", id);

        if (!TextUtils.isEmpty(category))
            json.addProperty("category", category);

        json.addProperty("density", density);
        json.addProperty("width", width);
        json.addProperty("height", height);

        LogUtil.i("netlog", "url=" + url2);
        LogUtil.i("netlog", "json=" + new Gson().toJson(json));

        postRequest(
                url2,
                getRequestBody(json),
                r,
                getHeaders(getToken()),
                callback
        );
    }

    /**
     * Creates a share order: the scdd argument is sent as payment_setting_id, and payway is always
     * the literal "wechat".
     */
    public void scdd(String scdd, final Class<PayBackEntity> r, final OkHttpCallback<PayBackEntity> callback) {

        String url = URL + "/add_share_order";

        JsonObject json = new JsonObject();
        json.addProperty("payment_setting_id", scdd);
        json.addProperty("payway", "wechat");

        LogUtil.e("netlog", url);
        LogUtil.e("netlog", GsonUtil.objectToJson(json));
        postRequest(
                url,
                getRequestBody(json),
                r,
                getHeaders(getToken()),
                callback
        );

    }

}
