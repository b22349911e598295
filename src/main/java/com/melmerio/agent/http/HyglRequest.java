/*
 * Sends requests under the "verification" path: a paged JSON search, per-record approve, rebut and
 * update actions, a delete, and a detail fetch. The record id is embedded in the URL path, so "42"
 * gives mBaseUrl + "verification/42/approve". Each request carries headers from getToken() and
 * forwards the caller's class and callback to the inherited request helpers.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.activity.hygl.entity.HyglModifyParam;
import com.melmerio.agent.activity.hygl.entity.HyglSearchParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetSKListResult;
import com.melmerio.agent.entity.TpDetailResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HyglRequest extends BaseNetRequest {
    private static final String FINAL_DOMAIN = "verification";

    public HyglRequest(Context context) { super(context); }

    /**
     * The filter object becomes a JSON body via MyobjectToJson while the page number stays in the
     * query string; it is posted through postRequestUnCheck.
     */
    public void getHyglList(int page, HyglSearchParam param,Class<GetSKListResult> type, OkHttpCallback<GetSKListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/index?page=" + page;
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentlog","house="+json);
        LogUtil.i("agentlog","url="+apiUrl);
        postRequestUnCheck(apiUrl, RequestBody.create(MEDIA_TYPE, json),type,getHeaders(getToken()),callBack);
    }

    /**
     * The PUT body is an empty JSON object passed through getRequestBody, so the /approve path
     * alone names the action.
     */
    public void shHy(String id, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN +"/" + id + "/approve";
        JsonObject param = new JsonObject();
        putRequestUnCheck(apiUrl, getRequestBody(param), type, getHeaders(getToken()), callBack);
    }

    /**
     * Only the reason field goes in the body; the id travels in the path.
     */
    public void bhHy(String id, String reason, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN +"/" + id +"/rebut";
        JsonObject param = new JsonObject();
        param.addProperty("reason", reason);
        putRequestUnCheck(apiUrl, getRequestBody(param), type, getHeaders(getToken()), callBack);
    }

    /**
     * Same URL as getHyglDetail; only the DELETE method tells the two apart.
     */
    public void scHy(String id,Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN +"/" + id;
        JsonObject param = new JsonObject();
        deleteRequestUnCheck(apiUrl, getRequestBody(param), type, getHeaders(getToken()), callBack);
    }

    /**
     * Uses POST, not PUT like approve and rebut, with the whole modify object serialized as JSON.
     */
    public void xgHy(String id, HyglModifyParam param, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN +"/" + id +"/update";
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentlog","house="+json);
        LogUtil.i("agentlog","url="+apiUrl);
        postRequestUnCheck(apiUrl, RequestBody.create(MEDIA_TYPE, json),type,getHeaders(getToken()),callBack);
    }

    public void getHyglDetail(String id, Class<TpDetailResult> type, OkHttpCallback<TpDetailResult> callback) {
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/" + id;
        LogUtil.i("agentlog", "url=" + apiUrl);
        getRequest(apiUrl, null, type, callback, getHeaders(getToken()));
    }
}
