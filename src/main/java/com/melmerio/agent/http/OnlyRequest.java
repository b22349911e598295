/*
 * Builds and sends the HTTP calls for the only and n-only endpoints. Each method assembles a URL
 * from mBaseUrl, one of two path prefixes and caller-supplied ids, and optionally builds a request
 * body. It then hands the URL, body, headers from getHeaders(getToken()) and the caller's result
 * class and callback to a BaseNetRequest get, post or put helper. Bodies are built in one of three
 * ways: a param object serialized by GsonUtil, a hand-built org.json or Gson JsonObject, or a
 * String map passed to getFormBody. The class keeps no fields besides two constant prefixes, so
 * nothing here ties one call to another, and each result reaches the caller only through the
 * callback.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.pjgl.entity.AddDzpjParam;
import com.melmerio.agent.activity.weituo.entity.Weituo;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.EntrustMoneySearchParam;
import com.melmerio.agent.entity.EntrustResult;
import com.melmerio.agent.entity.GetEntrustDetailResult;
import com.melmerio.agent.entity.GetEntrustMoneyResult;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.OnlyParam;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.WtBaocuoEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of BaseNetRequest; mBaseUrl, getToken, getHeaders, getFormBody, getRequestBody and the
 * get/post/put helpers used below are not declared here and come from that base class.
 */
public class OnlyRequest extends BaseNetRequest {
    /**
     * Prefix for the edit, approval, deletion, error-report and view-log endpoints. It is appended
     * straight after mBaseUrl with no separator, so any slash must already end mBaseUrl; for
     * example, getEntrustEditDetail(7) yields mBaseUrl + "only/7/edit".
     */
    private static final String FINAL_DOMAIN = "only";

    /**
     * Second prefix, used by the list, contract, sign-record, preview and cancel endpoints;
     * getEntrustMoney(param, 2, ...) yields mBaseUrl + "n-only/index?page=2".
     */
    private static final String NFINAL_DOMAIN = "n-only";


    public OnlyRequest(Context context) {
        super(context);
    }

    /**
     * 获取委托列表
     *
     * @param resultClass
     * @param callback
     */
    public void getEntrustMoney(EntrustMoneySearchParam shaixuan, int page, Class<GetEntrustMoneyResult> resultClass, OkHttpCallback<GetEntrustMoneyResult> callback) {
        // The page number goes in the query string and the filter object becomes the JSON body, so
        // fetching page 3 posts the same body to .../n-only/index?page=3.
        String url = mBaseUrl + NFINAL_DOMAIN + "/index?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // shaixuan is serialized with GsonUtil.MyobjectToJson, and that same text is both logged
        // and used unchanged as the request body.
        String par = GsonUtil.MyobjectToJson(shaixuan);
        LogUtil.i("xxxxxxx", "param=" + par);
        LogUtil.i("xxxxxxx", url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    //合同模版
    public void getMobanCs(String id, Class<OnlyParam> resultClass, OkHttpCallback<OnlyParam> callback){
        // Plain GET with no query map; id is appended as-is as the last path segment, so id "12"
        // gives .../n-only/get-contract-info/12.
        String url = mBaseUrl + NFINAL_DOMAIN + "/get-contract-info/" + id;

        getRequest(url, null,resultClass, callback,getHeaders(getToken()));

    }

    //合同来源
    public void getLog1(String id,String type,Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){
        // type is added as a query parameter rather than a path segment: getLog1("12", "3", ...)
        // requests .../n-only/record-source-log/12?type=3, and neither value is encoded here.
        String url = mBaseUrl + NFINAL_DOMAIN + "/record-source-log/" + id+"?type="+type;

        getRequest(url, null,resultClass, callback,getHeaders(getToken()));
    }

    /**
     * 开始电子委托书
     * @param id
     * @param arbitraLaborId 客户id
     * @param id2  成交业务员的id
     * @param id3 投资人id
     * @param resultClass
     * @param callback
     */
    public void startContract(String id, String arbitraLaborId,String id2,String id3, Class<StartContract> resultClass, OkHttpCallback<StartContract> callback) {
        // All four ids travel in the URL and the request is a GET with no body, with type fixed to
        // only. For id 5, customer 8, agent 9 and investor 10, the URL ends
        // /econtract/sign/5?customer_id=8&agent_id=9&type=only&investor_id=10. Because this is
        // string concatenation, a null argument appears as the text null.
        String url = mBaseUrl + NFINAL_DOMAIN + "/econtract/sign/" +id+"?customer_id="+arbitraLaborId+"&agent_id="+id2+"&type=only&investor_id="+id3;
        LogUtil.d("NetRequest","url="+url);

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        getRequest(url, null,  resultClass,  callback, getHeaders(getToken()));

    }

    /**
     * 新委托提交
     * @param par
     * @param param
     * @param resultClass
     * @param callback
     */
    public void addDzwt(String par, AddDzpjParam param, Class<AddEntity> resultClass, OkHttpCallback<AddEntity> callback) {
        // par selects the record in the path and param supplies the whole JSON body. The request
        // goes through postRequestUnCheck rather than postRequest.
        String url = mBaseUrl + NFINAL_DOMAIN + "/update-sign-info/" + par;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par1 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(JSON, par1);
        LogUtil.i("NetRequest","url="+url);
        LogUtil.i("NetRequest"," parm="+par1);
        postRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 修改委托提交
     * @param par
     * @param param
     * @param resultClass
     * @param callback
     */
    public void modDzwt(String par, AddDzpjParam param, Class<AddEntity> resultClass, OkHttpCallback<AddEntity> callback) {
        // Identical request to addDzwt: both POST the serialized AddDzpjParam to
        // update-sign-info/{par}. Changing the URL or body of one without the other makes the add
        // and edit flows send different requests.
        String url = mBaseUrl + NFINAL_DOMAIN + "/update-sign-info/" + par;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par1 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(JSON, par1);
        LogUtil.i("NetRequest","url="+url);
        LogUtil.i("NetRequest"," parm="+par1);
        postRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }



    /**
     * 编辑页面详情接口
     * @param entrustId
     * @param resultClass
     * @param callback
     */
    public void getEntrustDetail1(String entrustId, Class<GetEntrustDetailResult> resultClass, OkHttpCallback<GetEntrustDetailResult> callback) {
        // Unlike getEntrustEditDetail, the id here is a String and the prefix is n-only, so the
        // request goes to .../n-only/{entrustId} rather than .../only/{id}/edit.
        String url = mBaseUrl + NFINAL_DOMAIN + "/" + entrustId;

        LogUtil.i("NetRequest","url="+url);
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }


    /**
     * 编辑页面详情接口
     * @param entrustId
     * @param resultClass
     * @param callback
     */
    public void getEntrustEditDetail(int entrustId, Class<GetEntrustDetailResult> resultClass, OkHttpCallback<GetEntrustDetailResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/edit";

        LogUtil.i("NetRequest","url="+url);
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }

    /**
     * 纠错详情接口
     * @param id
     * @param resultClass
     * @param callback
     */
    public void getOnlyErrorDetail(int id, Class<WtBaocuoEntity> resultClass, OkHttpCallback<WtBaocuoEntity> callback) {
        // The int id is concatenated into the path, so 42 gives .../only/getOnlyError/42.
        String url = mBaseUrl + FINAL_DOMAIN + "/getOnlyError/" + id;

        LogUtil.i("NetRequest","url="+url);
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }

    public void getQsjl(String id,Class<QsjlEntity> resultClass, OkHttpCallback<QsjlEntity> callback){
        // A fresh empty map is passed instead of null and is never filled, so no key/value pairs
        // are supplied beyond the id in the path.
        String url = mBaseUrl + NFINAL_DOMAIN + "/get-sign-records/"+id;
        HashMap<String, String> hashMap = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(hashMap));
        getRequest(url, hashMap, resultClass, callback, getHeaders(getToken()));
    }

    public void getKq(String id,String id2, Class<KqEntity> resultClass, OkHttpCallback<KqEntity> callback){
        String url = mBaseUrl + NFINAL_DOMAIN + "/get-sign-keywords/"+id;
        Map<String, String> map = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(map));
        // record_id is added only when id2 is non-empty; TextUtils.isEmpty treats null and ""
        // alike, so both leave the map empty.
        if (!TextUtils.isEmpty(id2)) {
            map.put("record_id", id2);
        }
        getRequest(url, map, resultClass, callback, getHeaders(getToken()));

    }

    public void addQsr(String par,String par1,String par2,String par3,String par4, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){
        // par goes into the path, while par2, par3 and par4 become the
        // contract_setting_keyword_id, name and hidden_mobile fields of the JSON body.
        String url = mBaseUrl + NFINAL_DOMAIN + "/add-sign-record/"+par;

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map map = new HashMap();
        map.put("contract_setting_keyword_id",par2);
        map.put("name",par3);
        map.put("hidden_mobile",par4);
        String par5 = GsonUtil.MyobjectToJson(map);

        LogUtil.i("NetRequest","param="+par5);
        LogUtil.i("NetRequest","url="+url);
        RequestBody body = RequestBody.create(JSON, par5);

        postRequest(url,body , resultClass, getHeaders(getToken()), callback);
    }

    public void xgQsr(String par,String par1,String par2,String par3,String par4,String par5, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){

        // Same shape as addQsr with two more body fields: par1 becomes category and par5 becomes
        // mobile, giving five keys in all.
        String url = mBaseUrl + NFINAL_DOMAIN + "/update-sign-record/"+par;
        Map map = new HashMap();
        map.put("category",par1);
        map.put("contract_setting_keyword_id",par2);
        map.put("name",par3);
        map.put("hidden_mobile",par4);
        map.put("mobile",par5);

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par6 = GsonUtil.MyobjectToJson(map);

        LogUtil.i("NetRequest","param="+par6);
        LogUtil.i("NetRequest","url="+url);
        RequestBody body = RequestBody.create(JSON, par6);

        postRequest(url,body , resultClass, getHeaders(getToken()), callback);
    }

    public void deleteQsr(String entrustId,Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){
        // The removal is sent as a GET to delete-sign-record/{entrustId}, with no body or
        // parameters.
        String url = mBaseUrl + NFINAL_DOMAIN + "/delete-sign-record/" + entrustId;
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }


    /**
     * 编辑页面提交按钮
     * @param entrustId
     * @param weiTuo
     * @param resultClass
     * @param callback
     */
    public void putEditEntrust1(int entrustId, Weituo weiTuo, Class<EntrustResult> resultClass, OkHttpCallback<EntrustResult> callback) {
        // PUT to .../only/{entrustId}/update, whose body is the serialized Weituo after the
        // adjustments below.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/update";
        LogUtil.i(resultClass.getSimpleName(), url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(weiTuo);
        JSONObject obj = null;
        try {
            // The Gson text is reparsed into an org.json object so that fields can be edited. put
            // sets come_from to app, overwriting any value the Weituo produced, and agent_org is
            // dropped before sending.
            obj = new JSONObject(par);
            obj.put("come_from", "app");
            obj.remove("agent_org");
            LogUtil.i(resultClass.getSimpleName(), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("NetRequest","url="+url);
        LogUtil.i("NetRequest","param="+obj.toString());
        // The body is the edited object rather than the original Gson text, so agent_org is absent
        // from what is sent.
        RequestBody body = RequestBody.create(JSON, obj.toString());
        putRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }


    /**
     * 纠错提交
     * @param entrustId
     * @param weiTuo
     * @param resultClass
     * @param callback
     */
    public void postEntrustError1(String entrustId, Weituo weiTuo, Class<EntrustResult> resultClass, OkHttpCallback<EntrustResult> callback) {
        // Sends the Weituo as serialized, without the come_from and agent_org adjustments made in
        // putEditEntrust1, to .../only/{entrustId}/onlyError.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/onlyError";


        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(weiTuo);
        LogUtil.i("NetRequest","param="+par);
        LogUtil.i("NetRequest",url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }



    public void putEntrustApprove(String entrustId, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // Shares the approve URL with putEntrustReject; the two calls differ only in the body.
        // This one sends status 审核 alone, while putEntrustReject sends status 无效 plus a content
        // field.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/approve";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JSONObject obj = new JSONObject();
        try {
            obj.put("status", "审核");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, obj.toString());
        putRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 作废合同
     * @param id
     * @param par
     * @param resultClass
     * @param callback
     */
    public void zf(String id,String par, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // Unlike the JSON calls, the reason is sent as a form body that getFormBody builds from
        // the one-entry map {reason: par}, via putRequest.
        String url = mBaseUrl + NFINAL_DOMAIN + "/cancel-fadada-only/" + id;

        LogUtil.i("NetRequest","url="+url);
        Map<String, String> map = new HashMap<>();
        map.put("reason", par);
        RequestBody requestBody = getFormBody(map);
        putRequest(url,requestBody, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 解除委托
     * @param id
     * @param resultClass
     * @param callback
     */
    public void jcwt(String id, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // jcwt, tjsp and checkbjwt each send a form body built from an empty map, so only the
        // endpoint and helper set them apart; jcwt and checkbjwt use putRequest.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/dissolve";

        LogUtil.i("NetRequest","url="+url);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = getFormBody(map);
        putRequest(url,requestBody, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 委托提交审核
     * @param id
     * @param resultClass
     * @param callback
     */
    public void tjsp(String id, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/to-approve";

        LogUtil.i("NetRequest","url="+url);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = getFormBody(map);
        // POST through postRequestUnCheck, unlike the PUTs in the neighbouring jcwt and checkbjwt.
        postRequestUnCheck(url,requestBody, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 补建委托
     * @param id
     * @param resultClass
     * @param callback
     */
    public void checkbjwt(String id, Class<StartContract> resultClass, OkHttpCallback<StartContract> callback) {
        // The result is parsed as StartContract, the same type that startContract and yldzwt use,
        // rather than BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/check-valid-only";

        LogUtil.i("NetRequest","url="+url);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = getFormBody(map);
        putRequest(url,requestBody, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 预览电子委托
     * @param path
     * @param resultClass
     * @param callback
     */
    public void yldzwt(String path, Class<StartContract> resultClass, OkHttpCallback<StartContract> callback) {
        // path is appended unchanged after econtract/preview/, so any slashes in it become extra
        // path segments.
        String url = mBaseUrl + NFINAL_DOMAIN + "/econtract/preview/" + path;

        LogUtil.i("NetRequest","url="+url);
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }
    /**
     * 删除委托
     * @param entrustId
     * @param resultClass
     * @param callback
     */
    public void putEntrustDelete(String entrustId, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // PUT with a JSON content type but a zero-length body; the record is identified only by
        // entrustId in the path.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/delete";
        LogUtil.i(resultClass.getSimpleName(), url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        putRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }


    /**
     * 审核设为无效
     * @param entrustId
     * @param resultClass
     * @param callback
     */
    public void putEntrustReject(String entrustId, String right, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // Same approve URL as putEntrustApprove. Here the body carries status 无效 and the caller's
        // text under content, so right = "dup" sends content "dup" with status 无效. A null right
        // leaves content out, because org.json put with a null value removes the key.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/approve";
        LogUtil.i(resultClass.getSimpleName(), url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JSONObject obj = new JSONObject();
        try {
            obj.put("content", right);
            obj.put("status", "无效");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, obj.toString());
        putRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 撤回提交审核
     * @param entrustId
     * @param resultClass
     * @param callback
     */
    public void putEntrustRepprove(String entrustId, String par,Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // reapprove sends status 未审核 with par under the key contence, not content as in
        // putEntrustReject.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + entrustId + "/reapprove";
        LogUtil.i(resultClass.getSimpleName(), url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JSONObject obj = new JSONObject();
        try {
            obj.put("status", "未审核");
            obj.put("contence", par);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, obj.toString());
        putRequestUnCheck(url, body, resultClass, getHeaders(getToken()), callback);
    }

    public void getXcx(String id, Class<CommonData> resultClass, OkHttpCallback<CommonData> callback) {
        // The id travels in the JSON body as only_id rather than in the path, and the Gson
        // JsonObject is handed to getRequestBody to form the body.
        String url = mBaseUrl + FINAL_DOMAIN + "/start-confirm";
        JsonObject postJson = new JsonObject();
        postJson.addProperty("only_id", id);
        LogUtil.e("NetRequest",url);
        LogUtil.e("NetRequest",GsonUtil.objectToJson(postJson));

        postRequest(url, getRequestBody(postJson), resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 修改业务员
     * @param id
     * @param id2
     * @param id3
     * @param resultClass
     * @param callback
     */
    public void xgstr(String id,String id2,String id3, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        // The record id goes in the path, and the new agent_id and org_id go in the JSON body;
        // Gson's addProperty stores a null id as JSON null.
        String url = mBaseUrl + FINAL_DOMAIN + "/update-agent/" + id;
        JsonObject postJson = new JsonObject();
        postJson.addProperty("agent_id", id2);
        postJson.addProperty("org_id", id3);
        LogUtil.e("NetRequest",url);
        LogUtil.e("NetRequest",GsonUtil.objectToJson(postJson));

        postRequest(url, getRequestBody(postJson), resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 记录查看委托信息日志
     * @param id
     * @param id2
     * @param resultClass
     * @param callback
     */
    public void getLog(String id,String id2,Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/appViewOnlyLog";
        JsonObject postJson = new JsonObject();
        // id2 acts only as a flag and its content is never sent. Any non-empty value adds
        // view_from=sourceDetail, while null or "" leaves the body as {}.
        if(!TextUtils.isEmpty(id2)) {
            postJson.addProperty("view_from","sourceDetail");
        }
        LogUtil.e("NetRequest",url);
        LogUtil.e("NetRequest",GsonUtil.objectToJson(postJson));

        postRequest(url, getRequestBody(postJson), resultClass, getHeaders(getToken()), callback);
    }

    public void getTpLog(String id,String id2,String id3,Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/appViewOnlyPicLog";
        JsonObject postJson = new JsonObject();
        if(!TextUtils.isEmpty(id2)) {
            postJson.addProperty("view_from","sourceDetail");
        }
        // picType is always added, as JSON null when id3 is null, whereas view_from follows the
        // same id2 rule as in getLog.
        postJson.addProperty("picType",id3);
        LogUtil.e("NetRequest",url);
        LogUtil.e("NetRequest",GsonUtil.objectToJson(postJson));

        postRequest(url, getRequestBody(postJson), resultClass, getHeaders(getToken()), callback);
    }
}
