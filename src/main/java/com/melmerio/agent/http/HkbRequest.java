/*
 * Wraps the agent app's calls to a remote CRM service. Each public method builds a URL, usually
 * with a page number in the query string, then either a form or JSON body or a parameter map, then
 * headers. It passes these with a result class and callback to the inherited request helpers. Most
 * methods target the fixed crm.broker-service host and call getHkbHeaders with a caller-supplied
 * token. The call and callCancel methods instead build URLs from the inherited mBaseUrl and use
 * getHeaders(getToken()). The context-taking call overload supplies its own callback and reports
 * the outcome only through centered toasts on mContext.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.hkb.modle.FxjlSearchParam;
import com.melmerio.agent.activity.hkb.modle.HkbSearchParam;
import com.melmerio.agent.activity.hkbn.entity.ClientParam;
import com.melmerio.agent.activity.hkbn.entity.HouseParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.CountEntity;
import com.melmerio.agent.entity.GetHkbClientListResult;
import com.melmerio.agent.entity.GetHkbHouseListResult;
import com.melmerio.agent.entity.HkbCDetailEntity;
import com.melmerio.agent.entity.HkbChatEntity;
import com.melmerio.agent.entity.HkbCleintEntiy;
import com.melmerio.agent.entity.HkbFxEntity;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.entity.HkbHkjlEntity;
import com.melmerio.agent.entity.HkbMsg10Entity;
import com.melmerio.agent.entity.HkbSLogEntity;
import com.melmerio.agent.entity.MsgEntity;
import com.melmerio.agent.entity.TokenEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Adds no mutable fields of its own, so each call's behaviour depends only on its arguments and on
 * inherited members such as mContext, mBaseUrl and the header helpers.
 */
public class HkbRequest extends BaseNetRequest {
    /**
     * Concatenated with mBaseUrl with no separator added, so any slash between the base and "call"
     * must already be in mBaseUrl; callCancel relies on the same convention with
     * "call/cancel-self-call-by-sid".
     */
    private static final String FINAL_DOMAIN = "call";

    public HkbRequest(Context context) {
        super(context);
    }

    /**
     * Overloads the inherited no-argument getToken() used by call, but this version is
     * asynchronous and delivers the login result through the callback. It passes null to
     * getHkbHeaders because no token exists yet at login time.
     */
    public void getToken(String uuid, Class<TokenEntity> entity, OkHttpCallback<TokenEntity> callback) {
        LogUtil.i("hkb", "uuid=" + uuid + " url=" + "https://crm.broker-service.example/api/auth/loginByUuid");
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        postRequestUnCheck("https://crm.broker-service.example/api/auth/loginByUuid", getFormBody(map), entity, getHkbHeaders(null), callback);
    }

    /**
     * Serializes the whole search object to JSON and sends it as an application/json body, while
     * the page goes only in the query string; for example, pagenumber 3 gives
     * "...getCustomer?page=3". It uses postRequest rather than the postRequestUnCheck variant most
     * other methods use.
     */
    public void getClientList(int pagenumber, HkbSearchParam param, String token, Class<HkbCleintEntiy> entity, OkHttpCallback<HkbCleintEntiy> callback) {
        String Msg_url = "https://crm.broker-service.example/api/app/getCustomer?page=" + pagenumber;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.objectToJson(param);

        LogUtil.i("hkb", "param=" + json);
        LogUtil.i("hkb", Msg_url);

        postRequest(Msg_url, RequestBody.create(JSON, json), entity, getHkbHeaders(token), callback);
    }

    /**
     * Builds the same endpoint and body shape as getClientList, so the serialized HouseParam
     * fields and the result class are what distinguish this request and its parsed response.
     */
    public void getHouseList(int pagenumber, HouseParam param, String token, Class<GetHkbHouseListResult> entity, OkHttpCallback<GetHkbHouseListResult> callback) {
        String Msg_url = "https://crm.broker-service.example/api/app/getCustomer?page=" + pagenumber;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.objectToJson(param);

        LogUtil.i("hkb", "param=" + json);
        LogUtil.i("hkb", Msg_url);

        postRequest(Msg_url, RequestBody.create(JSON, json), entity, getHkbHeaders(token), callback);
    }

    /**
     * Java picks between this overload and the HkbSearchParam one by the static type of param, so
     * passing a bare null literal there does not compile because the call is ambiguous.
     */
    public void getClientList(int pagenumber, ClientParam param, String token, Class<GetHkbClientListResult> entity, OkHttpCallback<GetHkbClientListResult> callback) {
        String Msg_url = "https://crm.broker-service.example/api/app/getCustomer?page=" + pagenumber;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.objectToJson(param);

        LogUtil.i("hkb", "param=" + json);
        LogUtil.i("hkb", Msg_url);

        postRequest(Msg_url, RequestBody.create(JSON, json), entity, getHkbHeaders(token), callback);
    }

    /**
     * Sends an empty form body; the page number in the query string and the token in the headers
     * carry all the input.
     */
    public void getMsgList(int pagenumber, String token, Class<MsgEntity> entity, OkHttpCallback<MsgEntity> callback) {
        String Msg_url = "https://crm.broker-service.example/api/app/getLastCustomer?page=" + pagenumber;
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("hkb", Msg_url);
        postRequestUnCheck(Msg_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * The message id is appended to the path as given, so a null id produces a URL ending in
     * "/read-push-message/null" through string concatenation.
     */
    public void readMsg(String messageid, String token, Class<BaseEntity> entity, OkHttpCallback<BaseEntity> callback) {
        String Msg_url = "https://crm.broker-service.example/api/app/read-push-message/" + messageid;
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("hkb", Msg_url);
        postRequestUnCheck(Msg_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Fixes the page size at "10" as a form field, while the page number travels in the query
     * string and the agent uuid in the body.
     */
    public void getHkbMsgNew10(int pagenumber, String token, String uuid, Class<HkbMsg10Entity> entity, OkHttpCallback<HkbMsg10Entity> callback) {
        String url = "https://crm.broker-service.example/api/app/getCustomerMessage?page=" + pagenumber;
        Map<String, String> map = new HashMap<>();
        LogUtil.i("hkb", url);
        LogUtil.i("hkb", "agentuuid=" + uuid);
        map.put("uuid", uuid);
        map.put("pageSize", "10");
        postRequestUnCheck(url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Same form-plus-query pattern as getHkbMsgNew10, but with a fixed page size of 15 and no uuid
     * field.
     */
    public void getWddh(int pagenumber, String token, Class<MsgEntity> entity, OkHttpCallback<MsgEntity> callback) {
        String Url = "https://crm.broker-service.example/api/app/getDialog?page=" + pagenumber;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "15");
        LogUtil.i("hkb", Url);
        RequestBody requestBody = getFormBody(map);

        LogUtil.i("hkb", "url=" + Url);
        postRequestUnCheck(Url, requestBody, entity,
                getHkbHeaders(token), callback);
    }

    /**
     * The customer id forms the last path segment and the body is an empty form, so the server
     * sees only the path and headers.
     */
    public void getClietDetail(String id, String token, Class<HkbCDetailEntity> entity, OkHttpCallback<HkbCDetailEntity> callback) {
        String detail_url = "https://crm.broker-service.example/api/app/customer/" + id;
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("hkb", detail_url);
        postRequestUnCheck(detail_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Puts the id in the path and the page in the query; for example, id "42" and page 2 give
     * ".../customer/42/log?page=2".
     */
    public void getClientLog(int pagenumber, String id, String token, Class<HkbSLogEntity> entity, OkHttpCallback<HkbSLogEntity> callback) {
        String detail_url = "https://crm.broker-service.example/api/app/customer/" + id + "/log?page=" + pagenumber;
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("hkb", detail_url);
        postRequestUnCheck(detail_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Same empty-body pattern as getClietDetail, addressing the customer's getAnalyse sub-path
     * instead.
     */
    public void getClientFx(String id, String token, Class<HkbFxEntity> entity, OkHttpCallback<HkbFxEntity> callback) {
        String detail_url = "https://crm.broker-service.example/api/app/customer/" + id + "/getAnalyse";
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("hkb", detail_url);
        postRequestUnCheck(detail_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Uses GsonUtil.MyobjectToJson rather than objectToJson, so the JSON it produces follows that
     * helper's rules, not those used by the list methods.
     */
    public void getFxjl(int pagenumber, String token, FxjlSearchParam param, Class<HkbFxjlEntity> entity, OkHttpCallback<HkbFxjlEntity> callback) {
        String msg_url = "https://crm.broker-service.example/api/app/getShare?page=" + pagenumber;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("hkb", "param=" + json);
        LogUtil.i("hkb", "url=" + msg_url);

        postRequestUnCheck(msg_url, RequestBody.create(JSON, json), entity, getHkbHeaders(token), callback);
    }

    /**
     * Hands the parameter map to getRequest instead of a POST body. The sender is fixed to
     * "agent", from_id is the agent uuid and to_id is the other party's id.
     */
    public void getHkMsgDetail(int pagenumber, String token, String id, String uuid, Class<HkbChatEntity> entity, OkHttpCallback<HkbChatEntity> callback) {
        String url = "https://crm.broker-service.example/api/im/message?page=" + pagenumber;
        Map<String, String> map = new HashMap<>();
        map.put("to_id", id);
        map.put("sender", "agent");
        map.put("from_id", uuid);
        LogUtil.i("hkb", "id=" + id + "agent_uuid=" + uuid);
        LogUtil.i("hkb", url);
        getFormBody(map);
        getRequest(url, map, entity, callback, getHkbHeaders(token));
    }

    /**
     * Follows the same GET pattern as getHkMsgDetail, sending the agent uuid with the sender fixed
     * to "agent".
     */
    public void getUnreadCount(String token, String uuid, Class<CountEntity> entity, OkHttpCallback<CountEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("sender", "agent");
        LogUtil.i("hkb", "agent_uuid=" + uuid);
        LogUtil.i("hkb", "https://crm.broker-service.example/api/im/getUnreadCount");
        getFormBody(map);
        getRequest("https://crm.broker-service.example/api/im/getUnreadCount", map, entity, callback, getHkbHeaders(token));
    }

    /**
     * Posts the customer and agent uuid pair as a form to the remove-relation endpoint; the result
     * is parsed as a plain BaseEntity.
     */
    public void jcgl(String token, String customer_uuid, String agent_uuid, Class<BaseEntity> entity, OkHttpCallback<BaseEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customer_uuid", customer_uuid);
        map.put("agent_uuid", agent_uuid);
        LogUtil.i("hkb", "id=" + customer_uuid);
        LogUtil.i("hkb", "https://crm.broker-service.example/api/app/remove-relation");
        postRequestUnCheck("https://crm.broker-service.example/api/app/remove-relation", getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Unlike getHkMsgDetail, the sender value comes from the caller here, so the same endpoint can
     * be used with either party as the sender.
     */
    public void bjyd(String token, String from_id, String to_id, String sender, Class<BaseEntity> entity, OkHttpCallback<BaseEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("from_id", from_id);
        map.put("to_id", to_id);
        map.put("sender", sender);
        LogUtil.i("hkb", "id=" + from_id);
        LogUtil.i("hkb", "https://crm.broker-service.example/api/im/asRead");
        postRequestUnCheck("https://crm.broker-service.example/api/im/asRead", getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * All three filters go into the form body while the page stays in the query string; HashMap
     * accepts null values, so a null category or type is still put into the map.
     */
    public void getHkjl(int pagenumber, String id, String token, String category, String type, Class<HkbHkjlEntity> entity, OkHttpCallback<HkbHkjlEntity> callback) {
        String msg_url = "https://crm.broker-service.example/api/app/source/getCustomer?page=" + pagenumber;
        Map<String, String> map = new HashMap<>();
        map.put("category", category);
        map.put("id", id);
        map.put("type", type);
        LogUtil.i("hkb", msg_url);
        LogUtil.i("hkb", id);
        LogUtil.i("hkb", type);
        LogUtil.i("hkb", category);
        postRequestUnCheck(msg_url, getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * Sends the customer uuid, agent uuid and ERP client id together as one form to the
     * relation-erp-client endpoint.
     */
    public void glsk(String customer_uuid, String agent_uuid, String client_id, String token, Class<BaseEntity> entity, OkHttpCallback<BaseEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customer_uuid", customer_uuid);
        map.put("agent_uuid", agent_uuid);
        map.put("client_id", client_id);
        LogUtil.i("hkb", "https://crm.broker-service.example/api/app/relation-erp-client");
        LogUtil.i("hkb", "agentuuid=" + agent_uuid);
        LogUtil.i("hkb", "client_id=" + client_id);
        LogUtil.i("hkb", "customer_uuid=" + customer_uuid);
        postRequestUnCheck("https://crm.broker-service.example/api/app/relation-erp-client", getFormBody(map), entity,
                getHkbHeaders(token), callback);
    }

    /**
     * 拨打电话
     */
    public void call(String toMobile, String toableType, String toableId, Class<CallResponse> entity, OkHttpCallback<CallResponse> callback) {
        // When the network check fails, the method shows a toast and returns before any request is
        // made, so the caller's callback is never invoked in that case.
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用,请检查网络");
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN;

        Map<String, String> map = new HashMap<>();
        map.put("to_mobile", toMobile);
        map.put("toable_type", toableType);
        map.put("toable_id", toableId);

        // All three fields are put into the form even when null, unlike the overload below, which
        // skips null values.
        postRequestUnCheck(url, getFormBody(map), entity, getHeaders(getToken()), callback);
    }

    /**
     * Fire-and-forget variant: callers get no result object, and all feedback is a toast shown on
     * mContext.
     */
    public void call(Context context, String toMobile, String toableType, String toableId) {
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用,请检查网络");
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN;

        Map<String, String> map = new HashMap<>();
        // Each field is added only when non-null, so a missing target type or id is left out of
        // the form entirely rather than sent as a null entry.
        if (toMobile != null) {
            map.put("to_mobile", toMobile);
        }

        if (toableType != null) {
            map.put("toable_type", toableType);
        }
        if (toableId != null) {
            map.put("toable_id", toableId);
        }
        // Uses postRequest with an inline callback, so the caller's only view of success or
        // failure is the toast it shows.
        postRequest(url, getFormBody(map), CallResponse.class, getHeaders(getToken()),
                new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                // The HTTP status is checked first, then the app-level code. For example, HTTP 200
                // with result code 1000 shows the long "calling" toast, HTTP 200 with any other
                // code shows result.message, and any non-200 status shows the generic network
                // error string.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToastLong("正在呼叫,请注意接听系统来电...");
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast(mContext.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as an IOException show the same network error text as a
                // non-200 status, so the two cases look the same to the user.
                AlertToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 取消拨打电话
     */
    public void callCancel(String callSid, Class<CallTraceResult> entity, OkHttpCallback<CallTraceResult> callback) {
        // Unlike call, this method does no network check and sends callSid through getRequest, so
        // the outcome always reaches the caller's callback.
        String url = mBaseUrl + "call/cancel-self-call-by-sid";

        Map<String, String> map = new HashMap<>();
        map.put("callSid", callSid);

        getRequest(url, map, entity, callback, getHeaders(getToken()));
    }

    /**
     * Shows a short toast centered on screen with zero offsets, always using the inherited
     * mContext rather than any context passed to a caller.
     */
    public void AlertToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as AlertToast but with LENGTH_LONG; call uses it for the success message so that
     * message stays on screen longer.
     */
    public void AlertToastLong(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
