/*
 * Builds the HTTP calls for decoration-customer records and hands each one to a request helper
 * inherited from BaseNetRequest. Each method concatenates mBaseUrl, the "decoration" segment and a
 * resource path, usually with an id. It then picks one body shape: a Gson JSON string, a form map,
 * an empty JsonObject or no body. The body goes out with the headers from getHeaders(getToken()),
 * and the result arrives through the caller's callback. The class keeps no mutable state of its
 * own, so each method stands alone.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.zhuangxiu.entity.AddGenjin;
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam;
import com.melmerio.agent.activity.zhuangxiu.entity.EditZxParam;
import com.melmerio.agent.activity.zhuangxiu.entity.ZxParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetZxListResult;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.ZxDetailEntity;
import com.melmerio.agent.entity.ZxOptionEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZxRequest extends BaseNetRequest {
    /**
     * Path segment that every URL here puts right after mBaseUrl; since the two are joined with no
     * separator, mBaseUrl has to end in a slash for the path to read correctly.
     */
    private final static String FINAL_DOMAIN = "decoration";
    private final static String NFINAL_DOMAIN = "n-announcement";

    public ZxRequest(Context context) {
        super(context);
    }

    /**
     * POSTs the Gson JSON of the AddGenjin to the record's store-trace path; customer_id "12"
     * gives mBaseUrl + "decoration/decoration-customer/12/store-trace".
     */
    public void addGj(String customer_id, AddGenjin param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer/" + customer_id + "/store-trace";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String param_ = GsonUtil.MyobjectToJson(param);
        LogUtil.i("zxreq", "param=" + param_);
        LogUtil.i("zxreq", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(mediaType, param_), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Same JSON POST as addGj, but to the collection path with no id segment, so the target record
     * is not named in the URL.
     */
    public void addZx(AddZxParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String param_ = GsonUtil.MyobjectToJson(param);
        LogUtil.i("zxreq","param=" + param_);
        LogUtil.i("zxreq","url=" + url);
        postRequestUnCheck(url, RequestBody.create(mediaType, param_), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Sends the JSON with PUT to the record path, so id picks the record; delete and getZxDetail
     * use the same path with other HTTP methods.
     */
    public void editZx(String id,EditZxParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer/" + id;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String param_ = GsonUtil.MyobjectToJson(param);
        LogUtil.i("zxreq", "param=" + param_);
        LogUtil.i("zxreq", "url=" + url);
        putRequestUnCheck(url, RequestBody.create(mediaType, param_), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Sends a form body, not JSON, holding agent_id and action, with PUT to the record's assign
     * path.
     */
    public void editAgent(String customer_id, String agent_id,String action, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer/" + customer_id + "/assign";
        LogUtil.i("zxreq", "url=" + url);
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agent_id);
        params.put("action", action);
        LogUtil.i("zxreq", "url=" + url);
        putRequestUnCheck(url, getFormBody(params),clazz, getHeaders(getToken()), callback);
    }

    public void valid(String customer_id, String agent_id,  String org_id, String result, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer/" + customer_id + "/valid";
        LogUtil.i("zxreq", "url=" + url);
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agent_id);
        params.put("org_id", org_id);
        // A null or empty result leaves the key out entirely, so the form then carries only
        // agent_id and org_id.
        if (!TextUtils.isEmpty(result)) {
            params.put("result", result);
        }
        LogUtil.i("zxreq", "url=" + url + " agentid=" + agent_id + " orgid=" + org_id);
        putRequestUnCheck(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Unlike valid, result is put into the map unconditionally, even when it is null or empty.
     */
    public void invalid(String customer_id, String result, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/decoration-customer/" + customer_id + "/invalid";
        LogUtil.i("zxreq", "url=" + url);
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        LogUtil.i("zxreq", "url=" + url);
        putRequestUnCheck(url, getFormBody(params),clazz, getHeaders(getToken()), callback);
    }

    /**
     * 删除装修客户
     * @param id
     * @param cs
     * @param callback
     */
    public void delete(String id,  Class<BaseEntity> cs, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/decoration-customer/" + id;
        LogUtil.i("zxreq", "url=" + url);
        // The second argument is null, so the DELETE is issued with no parameters and the URL
        // alone names the record.
        deleteRequest(url, null, cs, getHeaders(getToken()), callback);
    }

    /**
     * 标记为已完成
     * @param id
     * @param clazz
     * @param callback
     */
    public void isFinish(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/decoration-customer/" + id + "/finish";
        LogUtil.i("zxreq", "url=" + url);
        // The map stays empty, so the PUT sends a form with no fields; the "/finish" path segment
        // alone carries the action.
        HashMap<String, String> param = new HashMap<>();
        LogUtil.i("zxreq", "url=" + url);
        putRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取客户配置选项
     * @param clazz
     * @param callback
     */
    public void getOptions(Class<ZxOptionEntity> clazz, OkHttpCallback<ZxOptionEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/get-customer-config";
        // Plain GET with null parameters; only the path and the token headers go to the server.
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取装修阶段配置
     * @param clazz
     * @param callback
     */
    public void getOptionCs(String id, Class<ZxOptionEntity> clazz, OkHttpCallback<ZxOptionEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/decoration-customer/"+id+"/getDecorationStepConfig";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 通过id  带入类型   获取手机号码
     *
     * @param id       列表的id
     * @param type     类型
     * @param clazz
     * @param callback
     */
    public void getPhone(String id, String type, Class<ZxOptionEntity> clazz, OkHttpCallback<ZxOptionEntity> callback) {
        // type is appended to the query string exactly as given; id "7" and type "1" give
        // ".../decoration-customer/7/getMobile?type=1".
        String url = mBaseUrl + FINAL_DOMAIN + "/decoration-customer/" + id + "/getMobile?type=" + type;
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取装修列表
     *
     * @param page 分页参数
     * @param zxParam
     * @param clazz
     * @param callback
     */
    public void getZxList(int page, ZxParam zxParam, Class<GetZxListResult> clazz, OkHttpCallback<GetZxListResult> callback) {
        // The page number goes in the query string, while the filter object is sent as the JSON
        // body of a POST; page 2 gives ".../decoration/index?page=2".
        String url = mBaseUrl + FINAL_DOMAIN + "/index?page=" + page;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(zxParam);
        LogUtil.i("zxreq","param=" + param);
        LogUtil.i("zxreq","url=" + url);
        // Uses postRequest instead of the UnCheck variant that the write calls above use.
        postRequest(url, RequestBody.create(mediaType, param), clazz, getHeaders(getToken()), callback);
    }

    //标为已读
    public void readMsg(String key,Class<ReadErrorMsg> cs,  OkHttpCallback<ReadErrorMsg> callback) {
        String url = mBaseUrl+FINAL_DOMAIN+"/" + key + "/read";
        Log.d("zxreq","url=" +  url);
        // An empty JsonObject is passed so that the PUT still has a body, one with no fields,
        // while the key in the path picks the record.
        JsonObject jsonObject=new JsonObject();
        putRequest(url, getRequestBody(jsonObject), cs, getHeaders(getToken()), callback);
    }


    /**
     * 查看详情
     *
     * @param key
     * @param cs
     * @param callback
     */
    public void getZxDetail(String key, Class<ZxDetailEntity> cs, OkHttpCallback<ZxDetailEntity> callback) {
        // GET on the single-record path, the same URL that editZx writes with PUT and delete
        // removes.
        String url = mBaseUrl + FINAL_DOMAIN + "/decoration-customer/" + key;
        LogUtil.i("zxreq", "url=" + url);
        getRequest(url, null, cs, callback, getHeaders(getToken()));
    }

    //标为置顶
    public void stickAnnouncement(int id,Class<BaseEntity> cs,  OkHttpCallback<BaseEntity> callback) {
        // The int id sits directly under the "decoration" segment rather than under
        // "/decoration-customer", and the body is again an empty JsonObject.
        String url = mBaseUrl+FINAL_DOMAIN+"/" + id + "/up";
        JsonObject jsonObject=new JsonObject();
        putRequestUnCheck(url, getRequestBody(jsonObject), cs, getHeaders(getToken()), callback);
    }

}
