/*
 * Sends the management calls: task statistics, work daily reports, appointment logs, and the
 * expansion records under "n-management/expand", which can be listed, read, created, edited,
 * approved, rebutted and deleted. The list and statistics methods POST a JSON filter through
 * postRequest, and some of them put the page number in the query string. The changing calls use
 * the PUT, POST or DELETE helpers, with either a serialized AddParam or an empty JsonObject as the
 * body. Every call carries headers from getToken() and reports through the caller's callback.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.tzgl.entity.AddParam;
import com.melmerio.agent.activity.tzgl.entity.SearchParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CartogramSearchParam;
import com.melmerio.agent.entity.GetCartogramResult;
import com.melmerio.agent.entity.HcStaticParam;
import com.melmerio.agent.entity.HcStaticalEntity;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.TzDetailResult;
import com.melmerio.agent.entity.TzjlEntity;
import com.melmerio.agent.entity.WorkReportParam;
import com.melmerio.agent.entity.WorkReportResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementRequst extends BaseNetRequest{

    private String URL;
    /**
     * Neither prefix ends in a slash, so every path below begins with "/".
     */
    private static final String FINAL_DOMAIN = "management";
    private static final String NFINAL_DOMAIN = "n-management";

    public ManagementRequst(Context mContext) {
        super(mContext);
        // URL is set after super(mContext), so it uses mBaseUrl as the base constructor left it.
        URL = mBaseUrl + FINAL_DOMAIN;
    }

    public void postManagement(CartogramSearchParam param, Class<GetCartogramResult> clazz, OkHttpCallback<GetCartogramResult> okHttpCallback) {
        String url =mBaseUrl +FINAL_DOMAIN+"/task";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString throws JSONException if date_type is missing or null. The catch then skips
            // the edit, and the serializer's JSON is sent unchanged.
            String time_type = jsonObject.getString("date_type");
            // When a date_type is given, the custom range keys start_at and end_date are removed.
            // For example, date_type "month" sends neither key, while an empty date_type keeps
            // both.
            if (!TextUtils.isEmpty(time_type)) {
                jsonObject.remove("start_at");
                jsonObject.remove("end_date");
            }
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.i("zhangsan", "param="+jsonString);
        LogUtil.i("zhangsan", url);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        postRequest(url, body, clazz, getHeaders(getToken()), okHttpCallback);

    }

    public void postWorkManagement(int paga, WorkReportParam param, Class<WorkReportResult> clazz, OkHttpCallback<WorkReportResult> okHttpCallback) {
        // The page number goes in the query string and the WorkReportParam filter goes in the JSON
        // body.
        String url =mBaseUrl +FINAL_DOMAIN+"/work-daily/index?page="+paga;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        LogUtil.i(clazz.getSimpleName(),"param="+jsonString);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        LogUtil.i("work_lisi", url);
        LogUtil.i("work_lisi", jsonString);
        postRequest(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }

    //获取约看日志列表
    public void postHcStatical(int paga, HcStaticParam param, Class<HcStaticalEntity> clazz, OkHttpCallback<HcStaticalEntity> okHttpCallback) {
        // POSTs the HcStaticParam filter to management/get-doing-logs; the URL carries no query
        // string.
        String url =mBaseUrl +FINAL_DOMAIN+"/get-doing-logs";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        LogUtil.i(clazz.getSimpleName(),"param="+jsonString);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        LogUtil.i("work_lisi", url);
        LogUtil.i("work_lisi", jsonString);
        postRequest(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }

    //获取进展设置
    public void getSet(Class<QsjlEntity> clazz, OkHttpCallback<QsjlEntity> okHttpCallback) {
        // GETs the expansion settings with an empty params map and parses the reply as QsjlEntity.
        String url =mBaseUrl +NFINAL_DOMAIN+"/expand/getSetting";
        HashMap<String, String> params = new HashMap<String, String>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));
        getRequest(url, params, clazz,okHttpCallback,  getHeaders(getToken()));
    }
    public void getDetail(String add,Class<TzDetailResult> clazz, OkHttpCallback<TzDetailResult> okHttpCallback) {
        // The add argument is the path segment after "/expand/" that names the record to fetch.
        String url =mBaseUrl +NFINAL_DOMAIN+"/expand/"+add;
        HashMap<String, String> params = new HashMap<String, String>();
        LogUtil.i("zhangsan",url);
        LogUtil.i("zhangsan",new Gson().toJson(params));
        getRequest(url, params, clazz,okHttpCallback,  getHeaders(getToken()));
    }
    // 审核通过
    public void shDetail(String add ,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // Approving needs only the record segment in the path, so the PUT body is empty.
        String url = mBaseUrl + NFINAL_DOMAIN + "/expand/"+add+"/approve";
        JsonObject obj = new JsonObject();
        putRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    public void fsDetail(String add ,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // Rebutting mirrors shDetail, with "/rebut" in place of "/approve".
        String url = mBaseUrl + NFINAL_DOMAIN + "/expand/"+add+"/rebut";
        JsonObject obj = new JsonObject();
        putRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    public void addTz(AddParam addParam,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +NFINAL_DOMAIN+"/expand/storeData";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // Creation serializes with GsonUtil.objectToJson and POSTs the body, while editTz uses
        // MyobjectToJson and PUT.
        String jsonString  = GsonUtil.objectToJson(addParam);
        LogUtil.i("zhangsan", "data="+jsonString);
        LogUtil.i("zhangsan", "url="+url);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        postRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }
    public void editTz(String add,AddParam addParam,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +NFINAL_DOMAIN+"/expand/"+add+"/update";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(addParam);
        LogUtil.i("zhangsan", "data="+jsonString);
        LogUtil.i("zhangsan", "url="+url);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        putRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }
    public void delDetail(String add, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // The record to delete is named only in the path; the body is empty.
        String url = mBaseUrl + NFINAL_DOMAIN + "/expand/"+add+"/delete";
        JsonObject obj = new JsonObject();
        deleteRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    public void getTzjlList(int paga, SearchParam param, Class<TzjlEntity> clazz, OkHttpCallback<TzjlEntity> okHttpCallback) {
        // The page number goes in the query string and the SearchParam filter goes in the JSON
        // body of the POST.
        String url =mBaseUrl +NFINAL_DOMAIN+"/expand/index?page="+paga;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        LogUtil.i(clazz.getSimpleName(),"param="+jsonString);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        LogUtil.i("work_lisi", url);
        LogUtil.i("work_lisi", jsonString);
        postRequest(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }
}
