/*
 * Sends deposit requests: one GET of the options under "setting/deposit", and PUT actions on a
 * single record under "tracking/deposit/". Each action path is that prefix plus the given userid
 * plus an action name. Accept and arrival send an empty JSON body, rebut sends a description
 * object, and refund sends a serialized RefundBean.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.EarnestOptions;
import com.melmerio.agent.entity.RefundBean;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntentMoneyRequest extends BaseNetRequest {
    private static final String FINAL_DOMAIN = "setting/deposit";
    /**
     * Ends with a slash, unlike FINAL_DOMAIN, so userid is appended directly: "7" gives
     * "tracking/deposit/7/accept".
     */
    private static final String FINAL_DOMAIN1 = "tracking/deposit/";
    private Context mContext = null;

    public IntentMoneyRequest(Context context) {
        super(context);
        mContext = context;
    }

    public void getEarnestCommon(Class<EarnestOptions> type, OkHttpCallback<EarnestOptions> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN;
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        LogUtil.i("agentlog","urlb="+apiUrl);
        getRequest(apiUrl, null, type, callBack, getHeaders(getToken()));
    }

    /**
     * The only action here sent through putRequest rather than putRequestUnCheck.
     */
    public void passIntentMoney(String userid, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN1 + userid + "/accept";
        LogUtil.d("agentlog","url="+apiUrl);
        putRequest(apiUrl, RequestBody.create(MediaType.parse("application/json;charset=utf-8"),""),type,getHeaders(getToken()),callBack);
    }

    public void arrivalIntentMoney(String userid, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN1 + userid + "/arrival";
        putRequestUnCheck(apiUrl, RequestBody.create(MediaType.parse("application/json;charset=utf-8"),""),type,getHeaders(getToken()),callBack);

    }

    /**
     * The description is wrapped in a one-field JSON object, so the body looks like
     * {"description":"..."}.
     */
    public void rejectIntentMoney(String description,String userid, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN1 + userid + "/rebut";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("description", description);
        String param = jsonParams.toString();
        putRequestUnCheck(apiUrl, RequestBody.create(JSON,param),type,getHeaders(getToken()),callBack);
    }

    /**
     * The RefundBean is serialized whole with MyobjectToJson and sent as the PUT body to the
     * record's /refund path.
     */
    public void refundIntentMoney(RefundBean rb,String userid, Class<BaseEntity> type, OkHttpCallback<BaseEntity> callBack){
        String apiUrl = mBaseUrl + FINAL_DOMAIN1 + userid + "/refund";
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(rb);
        putRequestUnCheck(apiUrl, RequestBody.create(MEDIA_TYPE,json),type,getHeaders(getToken()),callBack);
    }
}
