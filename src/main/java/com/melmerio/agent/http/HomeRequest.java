/*
 * Builds authenticated requests to the server's "home" endpoints and hands them to the inherited
 * getRequest, postRequest and postRequestUnCheck helpers. Each request method joins mBaseUrl, the
 * "home" segment and a path. It carries its values in a params map, a form body or a Gson-built
 * JSON body, and adds headers built from getToken(). The caller's result class and OkHttpCallback
 * are passed straight through, so parsing and delivery happen in the base class. The call overload
 * without a callback handles the reply itself, reporting the outcome with centered toasts from
 * AlertToast and AlertToastLong.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.SearchSlfyActivity;
import com.melmerio.agent.activity.SearchSlkyActivity;
import com.melmerio.agent.entity.AppIconEntity;
import com.melmerio.agent.entity.AttenceParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.ClientSearchParamNew;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.GetClient;
import com.melmerio.agent.entity.GetClientListResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HousePriceTrend;
import com.melmerio.agent.entity.PersonalEntity;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TxLxEntity;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRequest extends BaseNetRequest {
    /**
     * Path segment placed right after mBaseUrl in every URL this class builds, so "/college"
     * becomes mBaseUrl + "home/college".
     */
    private static final String FINAL_DOMAIN = "home";

    public HomeRequest(Context context) { super(context); }

    /**
     * GET with a null params map, so only the path and the token headers identify the request.
     */
    public void getTc(Class<UrlEntity> type, OkHttpCallback<UrlEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/college";
        getRequest(apiUrl, null, type, callBack, getHeaders(getToken()));
    }

    public void getTxLx(Class<TxLxEntity> type, OkHttpCallback<TxLxEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/firstPageAllAnnouncement";
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, null, type, callBack, getHeaders(getToken()));
    }

    /**
     * The search object is sent as a JSON body via GsonUtil.objectToJson while the page number
     * travels in the query string, e.g. page 3 gives mBaseUrl + "home/appAgentCenterClick?page=3".
     */
    public void getPersonalHouse(int page, SearchSlfyActivity.SearchParam param, Class<GetHouseListResult> type,OkHttpCallback<GetHouseListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/appAgentCenterClick?page=" + page;
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.objectToJson(param);
        LogUtil.i("agentlog","param="+json);
        LogUtil.i("agentlog","param="+apiUrl);
        postRequest(apiUrl, RequestBody.create(MEDIA_TYPE, json), type, getHeaders(getToken()), callBack);
    }

    /**
     * Posts to the same appAgentCenterClick URL as getPersonalHouse; only the serialized parameter
     * class and the result class differ, so the reply is parsed as a client list here.
     */
    public void getPersonalClient(int page, SearchSlkyActivity.SearchParam param, Class<GetClientListResult> type,OkHttpCallback<GetClientListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/appAgentCenterClick?page=" + page;
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.objectToJson(param);
        LogUtil.i("agentlog","param="+json);
        LogUtil.i("agentlog","param="+apiUrl);
        postRequest(apiUrl, RequestBody.create(MEDIA_TYPE, json), type, getHeaders(getToken()), callBack);
    }

    public void getHomeQb(Class<HousePriceTrend> type, OkHttpCallback<HousePriceTrend> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/homePageAllAnnouncement";
        getRequest(apiUrl, null, type, callBack, getHeaders(getToken()));
    }

    /**
     * An empty or null info_id is left out of the map rather than sent blank, so the GET then goes
     * out with an empty params map; getPersonInfo, getYearType and getPaimingInfo treat their
     * values the same way.
     */
    public void getSeeQb(String info_id,Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/viewAnnouncement";
        Map<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(info_id)){
            params.put("info_id", info_id);
        }
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }

    public void getPersonInfo(String roleType, Class<PersonalEntity> type, OkHttpCallback<PersonalEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/getNewAgentCenterInfo";
        Map<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(roleType)){
            params.put("roleType", roleType);
        }
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }



    /**
     * The String argument named type is sent as the query value "type", while type1 is the Class
     * used to parse the reply.
     */
    public void getYearType(String type,Class<CommonEntity> type1, OkHttpCallback<CommonEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/appAgentYearReportInfo";
        Map<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        getRequest(apiUrl, params, type1, callBack, getHeaders(getToken()));
    }

    /**
     * The caller's type is sent under the server name timeType and id under org_tag_id; each goes
     * in only when non-empty, so with both empty the params map stays empty.
     */
    public void getPaimingInfo(String type,String id,Class<TuiListEntity> type1, OkHttpCallback<TuiListEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/appGetPerformance";
        Map<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(type)){
            params.put("timeType", type);
        }
        if(!TextUtils.isEmpty(id)){
            params.put("org_tag_id", id);
        }
        getRequest(apiUrl, params, type1, callBack, getHeaders(getToken()));
    }

    /**
     * Unlike getPersonalHouse and getPersonalClient, this serializes with GsonUtil.MyobjectToJson
     * instead of objectToJson, so the AttenceParam body follows that helper's rules.
     */
    public void getTxLxKnown(AttenceParam param,Class<TxLxEntity> type, OkHttpCallback<TxLxEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/firstPageAllAnnouncementHandle";
        LogUtil.i("agentlog","url="+apiUrl);

        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentlog","param="+json);

        postRequest(apiUrl, RequestBody.create(MEDIA_TYPE, json), type, getHeaders(getToken()), callBack);
    }

    /**
     * Posts a form body to the bare "home" path with no suffix, through postRequestUnCheck. When
     * OkHttpUtil.checkNet reports no network it shows a toast and returns without calling
     * callBack, so the caller's callback hears nothing in that case.
     */
    public void call(String to_mobile,String toable_type,String toable_id,Class<CallResponse> type, OkHttpCallback<CallResponse> callBack){
        // 首先检测网络是否可用
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用,请检查网络");
            return ;
        }
        String apiUrl = mBaseUrl + FINAL_DOMAIN;
        Map<String, String> map = new HashMap<>();
        // All three values are put even when null, unlike the overload below, which skips null
        // ones.
        map.put("to_mobile", to_mobile);
        map.put("toable_type", toable_type);
        map.put("toable_id", toable_id);
        postRequestUnCheck(apiUrl, getFormBody(map), type, getHeaders(getToken()), callBack);
    }

    /**
     * Same endpoint and offline check as the overload above, but it supplies its own callback and
     * reports the outcome only through toasts on mContext.
     */
    public void call(Context context, String to_mobile, String toable_type, String toable_id) {
        // 首先检测网络是否可用
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用,请检查网络");
            return;
        }

        String apiUrl = mBaseUrl + FINAL_DOMAIN;
        Map<String, String> map = new HashMap<>();
        // Only null values are skipped; an empty string is still sent as an empty form field.
        if(to_mobile != null)
            map.put("to_mobile", to_mobile);
        if(toable_type != null)
            map.put("toable_type", toable_type);
        if(toable_id != null)
            map.put("toable_id", toable_id);
        postRequest(apiUrl, getFormBody(map), CallResponse.class, getHeaders(getToken()), new OkHttpCallback<CallResponse>() {
            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(mContext.getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                // Success needs two checks: HTTP status 200 and a parsed result code of 1000. A
                // 200 with any other code shows the server's message, and any other status shows
                // the network_error string.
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
        });
    }

    public void getAppIcon(Class<AppIconEntity> type, OkHttpCallback<AppIconEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/getAppBottomIcon";
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, null, type, callBack, getHeaders(getToken()));
    }

    /**
     * Both values go into the map unconditionally, so a null type or searchWord reaches getRequest
     * as a null map value.
     */
    public void homeClient(String type,String searchWord,Class<GetClient> type1,OkHttpCallback<GetClient> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/getClient";
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("searchWord", searchWord);
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, params, type1, callBack, getHeaders(getToken()));
    }

    /**
     * Same getClient endpoint, but sends brain_power and key_word instead of searchWord. It shares
     * its name with the paged homeClient1 further down, which calls a different endpoint.
     */
    public void homeClient1(String type,String brain_power,String key_word,Class<GetClient> type1,OkHttpCallback<GetClient> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/getClient";
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("brain_power", brain_power);
        params.put("key_word", key_word);
        LogUtil.i("agentlog","brain="+brain_power);
        getRequest(apiUrl, params, type1, callBack, getHeaders(getToken()));
    }

    /**
     * Sends the fixed type "source" and pageSize "10" with the caller's category, while the page
     * goes in the URL: pageNo 2 gives mBaseUrl + "home/smallHelperShow?page=2".
     */
    public void homeHouse(int pageNo,String category,Class<GetHouseListResult> type, OkHttpCallback<GetHouseListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/smallHelperShow?page=" + pageNo;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "source");
        params.put("category", category);
        params.put("pageSize","10");
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }

    /**
     * The String type is sent as the query value "type", and type1 is the parse class.
     */
    public void homeHotHouse(int pageNo,String type,Class<GetHouseListResult> type1, OkHttpCallback<GetHouseListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/getSource?page=" + pageNo;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type",type);
        getRequest(apiUrl, params, type1, callBack, getHeaders(getToken()));
    }

    /**
     * Each of the three filters is added only when non-empty, so callers can pass null or "" for
     * any filter they do not use; homeSyClient follows the same rule.
     */
    public void homeSyHouse(int pageNo, String category,String remindType,String smallType, Class<GetHouseListResult> type, OkHttpCallback<GetHouseListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/get-click-my-source?page=" + pageNo;
        Map<String, String> params = new HashMap<String, String>();
        if(!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        if(!TextUtils.isEmpty(remindType)) {
            params.put("remindType", remindType);
        }
        if(!TextUtils.isEmpty(smallType)) {
            params.put("smallType", smallType);
        }
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }

    public void homeSyClient(int pageNo, String client_type, String smallType, Class<GetClientListResult> type, OkHttpCallback<GetClientListResult> callBack) {
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/get-click-my-client?page=" + pageNo;
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(client_type)) {
            params.put("client_type", client_type);
        }
        if (!TextUtils.isEmpty(smallType)) {
            params.put("smallType", smallType);
        }
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }

    /**
     * JSON body built with MyobjectToJson from the ClientSearchParamNew, with the page kept in the
     * query string as in the other paged calls.
     */
    public void getClientListNew(int page, ClientSearchParamNew cspn, Class<GetClientListResult> type, OkHttpCallback<GetClientListResult> callBack) {
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/index-upgrade?page=" + page;
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(cspn);
        LogUtil.i("agentlog","param="+json);
        LogUtil.i("agentlog",apiUrl);
        postRequest(apiUrl, RequestBody.create(MEDIA_TYPE, json), type, getHeaders(getToken()), callBack);

    }

    /**
     * Same smallHelperShow endpoint and fixed pageSize "10" as homeHouse, but with type "client"
     * and the reply parsed as a client list.
     */
    public void homeClient1(int pageNo,String category,Class<GetClientListResult> type, OkHttpCallback<GetClientListResult> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN + "/smallHelperShow?page=" + pageNo;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type","client");
        params.put("category", category);
        params.put("pageSize","10");
        LogUtil.i("agentlog","url="+apiUrl);
        getRequest(apiUrl, params, type, callBack, getHeaders(getToken()));
    }

    /**
     * Short toast centered on screen using mContext. In this class it shows the offline message
     * and the server or network errors from call.
     */
    public void AlertToast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Long-duration variant, used in this class only for the calling-in-progress message after a
     * 1000 code.
     */
    public void AlertToastLong(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
