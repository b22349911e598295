/*
 * Issues agent and contact-book requests under the organization prefix. The detail, lock and
 * cancel calls identify the agent by id in the path, the phone lookup sends the id as a form
 * field, and the two list calls post a serialized filter object as JSON. Every call adds headers
 * from getHeaders(getToken()) and reports through the caller's callback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.AgentDetails;
import com.melmerio.agent.entity.AgentList;
import com.melmerio.agent.entity.AgentParams;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.ContactsParams;
import com.melmerio.agent.entity.GetAgentsResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrganizationRequest extends BaseNetRequest {
    private static final String FINAL_DOMAIN = "organization";

    public OrganizationRequest(Context context) {
        super(context);
    }

    /**
     * 获取通讯录详情
     * @param agentId
     * @param resultClass
     * @param callback
     */
    public void getAgentDetails(int agentId, Class<AgentDetails> resultClass, OkHttpCallback<AgentDetails> callback) {
        // GET with the int id as the last path segment, so agentId 15 requests mBaseUrl +
        // "organization/agent/15".
        getRequest(mBaseUrl + FINAL_DOMAIN + "/agent/" + agentId, null, resultClass, callback, getHeaders(getToken()));
    }

    /**
     * 获取业务员手机号
     * @param id
     * @param resultClass
     * @param callback
     */
    public void getAgentPhone(String id, Class<CommonData> resultClass, OkHttpCallback<CommonData> callback){
        // The agent id is sent as the form field agent_id rather than in the URL; the log line
        // appends the id directly after the URL.
        String url = mBaseUrl + FINAL_DOMAIN + "/agent/viewAgentMobile";
        Map<String, String> map = new HashMap<>();
        map.put("agent_id", id);
        LogUtil.i("NetRequest","url="+url+id);
        postRequest(url,getFormBody(map), resultClass, getHeaders(getToken()), callback);

    }

    public void jssd(int agentId, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){
        // jssd and zhuxiao share one shape: a PUT through putRequestUnCheck with a form body built
        // from an empty map, and the agent chosen solely by the path. For agent 15 this gives
        // .../agent/15/putLock or .../agent/15/agentCancelNumber.
        String url = mBaseUrl+FINAL_DOMAIN+"/agent/"+agentId + "/putLock";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("NetRequest","url="+url);
        putRequestUnCheck(url, getFormBody(map), resultClass, getHeaders(getToken()), callback);
    }

    public void zhuxiao(int agentId, Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl+FINAL_DOMAIN+"/agent/" +agentId + "/agentCancelNumber";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        HashMap<String, String> map = new HashMap<>();
        LogUtil.i("NetRequest","url="+url);
        putRequestUnCheck(url, getFormBody(map), resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 获取联系人信息
     * @param page
     * @param agentParams
     * @param resultClass
     * @param callback
     */
    public void getAgentsList(int page,AgentParams agentParams, Class<GetAgentsResult> resultClass, OkHttpCallback<GetAgentsResult> callback) {
        // page goes in the query string, while agentParams becomes the JSON body via
        // GsonUtil.MyobjectToJson.
        String url = mBaseUrl + FINAL_DOMAIN + "/agent/index?page="+page;

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(agentParams);
        LogUtil.i("data", "param=" + par);
        LogUtil.i("data", url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }


    /**
     * 获取通讯录列表
     * @param page
     * @param agentParams
     * @param resultClass
     * @param callback
     */
    public void getContactsList(int page,ContactsParams agentParams, Class<AgentList> resultClass, OkHttpCallback<AgentList> callback) {
        // Posts the ContactsParams JSON body to /agent/newIndex; unlike getAgentsList, this URL
        // carries no page query.
        String url = mBaseUrl + FINAL_DOMAIN + "/agent/newIndex";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(agentParams);
        LogUtil.i("NetRequest", "param=" + par);
        LogUtil.i("NetRequest", "url=" + url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

}
