/*
 * Wraps the agent calls under the "n-org" prefix: lists, details, creation, editing and deletion
 * of viewing orders, saving an order as a system order, and the agent's common phrases. Reads go
 * through getRequest with null params. Writes use the PUT or DELETE helpers with a JSON body,
 * built either by GsonUtil from a KfdParam or as a Gson JsonObject passed to getRequestBody. Every
 * call carries headers from getToken() and reports through the caller's callback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.entity.KfdDetail;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 看房单
 */
public class KfdRequest extends BaseNetRequest{
    /**
     * Field initializers run after super(mContext) returns, so URL captures whatever mBaseUrl
     * holds at that point; later changes to mBaseUrl are not seen here.
     */
    String URL = mBaseUrl+"n-org";
    /**
     * The prefix has no trailing slash, so every path below starts with "/"; URL and mBaseUrl +
     * FINAL_DOMAIN give the same base.
     */
    private static final String FINAL_DOMAIN = "n-org";

    public KfdRequest(Context mContext) {
        super(mContext);
    }

    //获取常用语
    public void getCyy(Class<KfdCyyEntity> clazz,OkHttpCallback<KfdCyyEntity> callback){
        String newUrl = URL+"/agent/common_word";
        getRequest(newUrl, null, clazz, callback, getHeaders(getToken()));
    }
    //我的看房单列表
    public void getKfd(String paga,Class<KfdEntity> clazz,OkHttpCallback<KfdEntity> callback){
        // The argument is sent as the category query value, so "1" gives
        // .../n-org/agent/look_source_order?category=1.
        String newUrl = URL+"/agent/look_source_order?category="+paga;
        LogUtil.i("zhangsan", "url="+newUrl);
        getRequest(newUrl, null, clazz, callback, getHeaders(getToken()));
    }
    //系统看房单列表
    public void getTjKfd(Class<KfdEntity> clazz,OkHttpCallback<KfdEntity> callback){
        String newUrl = URL+"/agent/system_look_source_order";
        LogUtil.i("zhangsan", "url="+newUrl);
        getRequest(newUrl, null, clazz, callback, getHeaders(getToken()));
    }
    //看房单详情
    public void getKfdDetail(String id,Class<KfdDetail> clazz,OkHttpCallback<KfdDetail> callback){
        String newUrl = URL+"/agent/"+id+"/look_source_order_detail";
        LogUtil.i("zhangsan", "url="+newUrl);
        getRequest(newUrl, null, clazz, callback, getHeaders(getToken()));
    }
    //新增看房单
    public void addkfd(KfdParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // A new viewing order is sent through the PUT helper, with the KfdParam serialized whole
        // as the body.
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/add_look_source_order";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        LogUtil.i("zhangsan", "param="+jsonString);
        LogUtil.i("zhangsan", url);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        putRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }
    //修改看房单
    public void xgkfd(String id,KfdParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // Same body as addkfd; the id in the path picks the order to change.
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/update_look_source_order";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString  = GsonUtil.MyobjectToJson(param);
        LogUtil.i("zhangsan", "param="+jsonString);
        LogUtil.i("zhangsan", url);
        RequestBody body = RequestBody.create(mediaType, jsonString);
        putRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
    }
    //删除看房单
    public void sckfd(String id,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/delete_look_source_order";
        // An empty JsonObject is handed to getRequestBody, so the DELETE carries a body with no
        // fields and the id travels only in the path.
        JsonObject obj = new JsonObject();
        RequestBody requestBody = getRequestBody(obj);
        deleteRequestUnCheck(url, requestBody,clazz, getHeaders(getToken()), okHttpCallback);
    }
    //保存为系统单
    public void bczwd(String id,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // Saving as a system order needs only the id in the path, so the PUT body is empty.
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/add_system_look_source_order";
        JsonObject obj = new JsonObject();
        RequestBody requestBody = getRequestBody(obj);
        putRequestUnCheck(url, requestBody,clazz, getHeaders(getToken()), okHttpCallback);
    }
    //增加常用语
    public void addcyy(String content,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/add_common_word";

        JsonObject obj = new JsonObject();
        // The phrase text is the only field in the body.
        obj.addProperty("content",content);

        LogUtil.i("zhangsan", "url="+url);
        putRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    //置顶常用语
    public void zdcyy(int id,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        // Pinning a phrase sends just its numeric id in the path, with an empty body.
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/top_common_word";

        JsonObject obj = new JsonObject();
        putRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    //编辑常用语
    public void bjcyy(int id,String content,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/update_common_word";
        JsonObject obj = new JsonObject();
        // Editing sends the new text as content, with the phrase id in the path.
        obj.addProperty("content",content);
        putRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
    //删除常用语
    public void sccyy(int id,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url =mBaseUrl +FINAL_DOMAIN+"/agent/"+id+"/delete_common_word";
        JsonObject obj = new JsonObject();
        deleteRequestUnCheck(url, getRequestBody(obj),clazz, getHeaders(getToken()), okHttpCallback);
    }
}
