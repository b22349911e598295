/*
 * Sends the app's contract-relation requests: opening signing links, listing, adding, editing and
 * deleting sign records, fetching sign keywords, creating or editing electronic documents,
 * cancelling them, previewing, sending a message and logging a file view. Each method builds a URL
 * from the inherited base URL, mostly under the contract-relation root. It sends data through the
 * query string, a form body or a JSON body, and passes everything with token headers to an
 * inherited GET or POST helper, which parses the reply into the given class for the callback. The
 * class holds no state of its own, so its calls are independent.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.key.entity.AddKeyDzpjParam;
import com.melmerio.agent.activity.yixiangjin.entity.AddIntentDzpjParam;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContractRelationRequest extends BaseNetRequest {


    /**
     * startContract and startContractht write this root out as literal text, and yldzwt uses a
     * commission root instead.
     */
    private static final String FINAL_DOMAIN = "contract-relation";

    public ContractRelationRequest(Context context) {
        super(context);

    }

    /**
     * 开始签约
     */
    public void startContract(final String id, final String cid, final String aid, final Class<StartContract> classOfT, OkHttpCallback<StartContract> callback) {

        // All three ids are joined into the URL without encoding, and type is fixed to deposits.
        // For id=5, cid=8 and aid=3 the path is
        // "contract-relation/econtract/sign/5?customer_id=8&agent_id=3&type=deposits".
        String url = mBaseUrl + "contract-relation/econtract/sign/" + id + "?customer_id=" + cid + "&agent_id=" + aid + "&type=deposits";

        LogUtil.d("devlog", "url=" + url);


        MediaType type = MediaType.parse("application/json;charset=utf-8");


        // The query is already in the URL, so the parameter map is null.
        getRequest(url, null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 开始签约(合同签约)
     */


    public void startContractht(final String id, final String cid, final String aid, final Class<StartContract> classOfT, OkHttpCallback<StartContract> callback) {
        // Same query as startContract, but on the contract-sign path instead of sign.
        String url = mBaseUrl + "contract-relation/econtract/contract-sign/" + id + "?customer_id=" + cid + "&agent_id=" + aid + "&type=deposits";
        LogUtil.d("devlog", "url=" + url);
        MediaType type = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, classOfT, callback, getHeaders(getToken()));

    }

    /**
     * 签署记录
     */
    public void getQsjl(String id, final Class<QsjlEntity> classOfT, OkHttpCallback<QsjlEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/get-sign-records/" + id;
        HashMap<String, String> params = new HashMap<>();
        Log.e("xxx", url);
        Log.e("xxx", new Gson().toJson(params));
        // The map stays empty, so only the id in the path selects the records.
        getRequest(url, params, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 删除签署记录
     */
    public void deleteQsr(String id, final Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/delete-sign-record/" + id;
        // The delete is sent as a GET, with the id as the last path segment.
        getRequest(url, null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 签署关键字
     */
    public void getKq(String id, String recordId, final Class<KqEntity> classOfT, OkHttpCallback<KqEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/get-sign-keywords/" + id;
        Map<String, String> params = new HashMap<>();
        Log.e("xxx", url);
        Log.e("xxx", new Gson().toJson(params));
        // TextUtils.isEmpty is true for both null and "", so record_id is sent only when it has
        // content.
        if (!TextUtils.isEmpty(recordId)) {
            params.put("record_id", recordId);
        }
        getRequest(url, params, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 编辑签署记录
     */
    public void xgQsr(String id, String category, String gjzid, String name, String yn, String mobile, final Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN + "/update-sign-record/" + id;

        MediaType type = MediaType.parse("application/json;charset=utf-8");

        // Serialized to JSON with five keys; yn travels as hidden_mobile and gjzid as
        // contract_setting_keyword_id.
        Map map = new HashMap();
        map.put("category", category);
        map.put("contract_setting_keyword_id", gjzid);
        map.put("name", name);
        map.put("hidden_mobile", yn);
        map.put("mobile", mobile);
        String param = GsonUtil.MyobjectToJson(map);
        LogUtil.i("devlog", "param=" + param);
        LogUtil.i("devlog", "url=" + url);
        RequestBody body = RequestBody.create(type, param);
        postRequest(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 添加签署记录
     */
    public void addQsr(String id, String category, String gjzid, String ywymc, String yn, final Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/add-sign-record/" + id;
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        // Same keys as the edit call except mobile, which is not sent when a record is added.
        Map map = new HashMap();
        map.put("contract_setting_keyword_id", gjzid);
        map.put("name", ywymc);
        map.put("hidden_mobile", yn);
        map.put("category", category);
        String param = GsonUtil.MyobjectToJson(map);
        LogUtil.i("devlog", "param=" + param);
        LogUtil.i("devlog", "url=" + url);
        RequestBody body = RequestBody.create(type, param);
        postRequest(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 开始签约(委托)
     */
    public void startContract1(final String id, final String cid, final String aid, final String bid, final Class<StartContract> classOfT, OkHttpCallback<StartContract> callback) {
        // Uses type=keys instead of deposits and adds investor_id, taken from bid.
        String url = mBaseUrl + FINAL_DOMAIN + "/econtract/contract-sign/" + id + "?customer_id=" + cid + "&agent_id=" + aid + "&type=keys&investor_id=" + bid;
        LogUtil.d("devlog", "url=" + url);
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        getRequest(url, null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 添加电子委托
     */
    public void addDzwt(String id, AddIntentDzpjParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-bill/" + id;

        MediaType type = MediaType.parse("application/json;charset=utf-8");
        // The whole param object becomes the JSON body. Its field names decide the keys the server
        // receives.
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 添加电子合同
     */
    public void addDzht(String id, AddIntentDzpjParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        // addDzys, modDzht and modDzys post to this same path.
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-contract/" + id;

        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 添加电子意向书
     */
    public void addDzys(String id, AddKeyDzpjParam param, final Class<AddEntity> classOfT, final OkHttpCallback<AddEntity> callback) {
        // Same path as addDzht, but it takes an AddKeyDzpjParam and parses the reply into
        // AddEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-contract/" + id;


        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 编辑电子委托
     */

    public void modDzwt(String id, AddIntentDzpjParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        // Same path and body shape as addDzwt, so anything that marks this as an edit has to be
        // carried inside param.
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-bill/" + id;

        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 编辑电子合同
     */
    public void modDzht(String id, AddIntentDzpjParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-contract/" + id;

        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 编辑电子意向书
     */
    public void modDzys(String id, AddKeyDzpjParam param, final Class<AddEntity> classOfT, final OkHttpCallback<AddEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/create-fadada-contract/" + id;


        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param2 = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(type, param2);

        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", " parm=" + param2);
        postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 作废申请
     */
    public void zf(String id, String reason, final Class<BaseEntity> classOfT, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/cancel-fadada-bill/" + id;
        LogUtil.i("devlog", "url=" + url);
        Map params = new HashMap();
        // The reason is sent as a form field; zf1 sends the same field to the contract cancel
        // path.
        params.put("reason", reason);
        postRequest(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 作废申请
     */
    public void zf1(String id, String reason, final Class<BaseEntity> classOfT, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/cancel-fadada-contract/" + id;
        LogUtil.i("devlog", "url=" + url);
        Map params = new HashMap();
        params.put("reason", reason);
        postRequest(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 预览电子委托
     */
    public void yldzwt(String id, final Class<StartContract> classOfT, final OkHttpCallback<StartContract> callback) {
        // This preview sits under the commission root, not the contract-relation root.
        String url = mBaseUrl + "commission/econtract/preview/" + id;
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 发送消息
     */
    public void fasong(String id, final Class<BaseEntity> classOfT, final OkHttpCallback<BaseEntity> callback) {
        // A GET whose only input is the id in the path.
        String url = mBaseUrl + FINAL_DOMAIN + "/send-message/" + id;
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 用户查看文件上传记录
     */
    public void getLog(String id, String vf, final Class<BaseEntity> classOfT, final OkHttpCallback<BaseEntity> callback) {
        // Unlike the other methods, the id comes before the action segment here.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/appViewOnlyLog";


        JsonObject jsonObject = new JsonObject();
        // Only whether vf is empty matters: the value sent is always "sourceDetail". When vf is
        // empty, an empty JSON object is posted.
        if (!TextUtils.isEmpty(vf)) {
            jsonObject.addProperty("view_from", "sourceDetail");
        }

        LogUtil.e("devlog", url);
        LogUtil.e("devlog", GsonUtil.objectToJson(jsonObject));
        postRequest(url, getRequestBody(jsonObject), classOfT, getHeaders(getToken()), callback);
    }
}
