/*
 * Sends organization-tree, store and agent lookups. Each method appends a sub-path to the URL
 * field, attaches headers from getHeaders(getToken()) and calls postRequest or getRequest with the
 * caller's result class and callback. Filter objects are serialized by GsonUtil.MyobjectToJson
 * into JSON bodies, except in postStores, which sends a form body. Several methods share an
 * endpoint and differ only in the parameter or result type they carry.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.AgentsResult;
import com.melmerio.agent.entity.OrgParams;
import com.melmerio.agent.entity.OrgParams1;
import com.melmerio.agent.entity.OrgParams2;
import com.melmerio.agent.entity.OrganizationResult;
import com.melmerio.agent.entity.OrganizationResult1;
import com.melmerio.agent.entity.SelectAgentParams;
import com.melmerio.agent.entity.SelectAgentParams1;
import com.melmerio.agent.entity.StoreInfo;
import com.melmerio.agent.entity.StoresResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrgRequest extends BaseNetRequest {
    private static final String FINAL_DOMAIN = "org";


    /**
     * An instance field initializer runs after super(context) returns, so this captures mBaseUrl
     * as BaseNetRequest left it at construction; a later change to mBaseUrl is not seen by the
     * methods here.
     */
    String URL = mBaseUrl + FINAL_DOMAIN;

    public OrgRequest(Context context) {
        super(context);
    }

    /**
     * 门店集合
     *
     * @param resultClass
     * @param callback
     */
    public void postStores(int page, Class<StoresResult> resultClass, OkHttpCallback<StoresResult> callback) {
        // page goes in the query string and the form body always holds layer=店, so page 1 posts
        // layer=店 to .../org/index?page=1.
        String url = URL + "/index?page=" + page;
        Map<String, String> map = new HashMap<>();
        map.put("layer", "店");
        LogUtil.i("NetRequest","url="+url);
        postRequest(url, getFormBody(map), resultClass, getHeaders(getToken()), callback);
    }

    public void getSoreInfo(String id, Class<StoreInfo> resultClass, OkHttpCallback<StoreInfo> callback) {
        // GET with no parameters; the store id is the last path segment.
        String url = URL + "/store/" + id;
        getRequest(url, null, resultClass, callback, getHeaders(getToken()));
    }

    /**
     * 选择门店
     */
    public void getOrganizationResult(OrgParams param, Class<OrganizationResult> resultClass, OkHttpCallback<OrganizationResult> callback) {
        // getOrganizationResult, getOrganizationResult1 and getOrganizationResult2 all POST to
        // /tree. They differ only in the serialized parameter class and, for the last, in the
        // OrganizationResult1 result type.
        String url = URL + "/tree";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(param);
        LogUtil.i("data", "url=" + url);
        LogUtil.i("data", "data=" + par);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 搜索门店
     *
     * @param param
     * @param resultClass
     * @param callback
     */
    public void getOrganizationResult1(OrgParams1 param, Class<OrganizationResult> resultClass, OkHttpCallback<OrganizationResult> callback) {
        String url = URL + "/tree";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(param);
        LogUtil.i("NetRequest", "url=" + url);
        LogUtil.i("NetRequest", "params=" + new Gson().toJson(param));
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 搜索组织架构
     * @param orgParams2
     * @param resultClass
     * @param callback
     */
    public void getOrganizationResult2(OrgParams2 orgParams2, Class<OrganizationResult1> resultClass, OkHttpCallback<OrganizationResult1> callback) {
        String url = URL + "/tree";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(orgParams2);
        LogUtil.i("NetRequest","url="+url);
        LogUtil.i("NetRequest", "params=" +new Gson().toJson(orgParams2));
        RequestBody body = RequestBody.create(JSON, par);

        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    public void getOrganizationResult4(String par,OrgParams2 orgParams2, Class<OrganizationResult1> resultClass, OkHttpCallback<OrganizationResult1> callback) {
        // special_tree receives par as an org_id query parameter, alongside the same OrgParams2
        // JSON body that getOrganizationResult2 sends to /tree.
        String url = URL + "/special_tree?org_id="+par;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par1 = GsonUtil.MyobjectToJson(orgParams2);
        LogUtil.i("NetRequest","url="+url);
        LogUtil.i("NetRequest", "params=" +new Gson().toJson(orgParams2));
        RequestBody body = RequestBody.create(JSON, par1);

        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 选择成交业务员
     */
    public void getAgentsResult(int page, SelectAgentParams selectAgentParams, Class<AgentsResult> resultClass, OkHttpCallback<AgentsResult> callback) {
        // Both getAgentsResult variants POST to /agent with a JSON body and differ only in which
        // parameter class is serialized.
        String url = URL + "/agent";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(selectAgentParams);
        LogUtil.i("NetRequest","param="+par);
        LogUtil.i("NetRequest",url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }

    /**
     * 选择成交业务员
     */
    public void getAgentsResult1(SelectAgentParams1 selectAgentParams1, Class<AgentsResult> resultClass, OkHttpCallback<AgentsResult> callback) {
        String url = URL + "/agent";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String par = GsonUtil.MyobjectToJson(selectAgentParams1);
        LogUtil.i("NetRequest","param="+par);
        LogUtil.i("NetRequest",url);
        RequestBody body = RequestBody.create(JSON, par);
        postRequest(url, body, resultClass, getHeaders(getToken()), callback);
    }



}
