/*
 * Sends warrant requests under mBaseUrl: one GET for drop-down settings and several posts whose
 * bodies are JSON made by GsonUtil from a parameter object or map. The list, detail, edit,
 * examine-step, transfer, remove and message calls all go through the inherited postRequest with
 * token headers. Each delivers its parsed result through the caller's OkHttpCallback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetWarrantResult;
import com.melmerio.agent.entity.MessageBean;
import com.melmerio.agent.entity.WarrantDetailResult;
import com.melmerio.agent.entity.WarrantSearchParam;
import com.melmerio.agent.entity.WarrantSettingBean;
import com.melmerio.agent.entity.WarrantTrackBean;
import com.melmerio.agent.entity.WarrantWsParam;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WarrantRequest extends BaseNetRequest {
  /**
   * Path segment after mBaseUrl for every request here except the settings read.
   */
  private static final String FINAL_DOMAIN = "warrant";

  public WarrantRequest(Context context) {
    super(context);

  }

  /**
   * Reads from setting/warrant, outside the warrant prefix, with null query parameters.
   */
  public void getDropDownSetting(Class<WarrantSettingBean> cls, OkHttpCallback<WarrantSettingBean> callBack) {
    String url = mBaseUrl + "setting/warrant";
    getRequest(url, null, cls, callBack, getHeaders(getToken()));
  }

  /**
   * Turns WarrantWsParam into a JSON body for the transfer endpoint.
   */
  public void wsWarrant(WarrantWsParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/transfer";
    LogUtil.i("netlog", "url=" + url);
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(param);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * The page goes in the query string, so 1 gives warrant/index?page=1, and the search filters go
   * as JSON.
   */
  public void getWarrantList(int pagenumber, WarrantSearchParam param, Class<GetWarrantResult> cls, OkHttpCallback<GetWarrantResult> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/index?page=" + pagenumber;
    LogUtil.i("netlog", "url=" + url);
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(param);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * The single id is wrapped in a map so the body becomes a JSON object with one id field instead
   * of a form.
   */
  public void getWarrantDetail(String id, Class<WarrantDetailResult> cls, OkHttpCallback<WarrantDetailResult> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail";
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("id", id);
    LogUtil.i("netlog", "url=" + url);
    LogUtil.i("netlog", "id=" + id);
    RequestBody body = RequestBody.create(mediaType, GsonUtil.MyobjectToJson(map));
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * Turns the whole track bean into JSON for the edit endpoint.
   */
  public void postTrack(WarrantTrackBean bean, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/edit";
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(bean);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * The caller's map is sent as a flat JSON object of string fields.
   */
  public void postExamineStep(Map<String, String> map, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/examineStep";
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(map);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * action_period becomes a path segment, so "x" gives warrant/x/getFinanalMessage, and each map
   * key becomes a JSON array of strings.
   */
  public void postMessage(String action_period, Map<String, List<String>> map, Class<MessageBean> cls, OkHttpCallback<MessageBean> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/" + action_period + "/getFinanalMessage";
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(map);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }

  /**
   * Posts the caller's map as JSON to warrant/remove.
   */
  public void deletteTrack(Map<String, String> map, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/remove";
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    String json = GsonUtil.MyobjectToJson(map);
    RequestBody body = RequestBody.create(mediaType, json);
    postRequest(url, body, cls, getHeaders(getToken()), callBack);
  }
}
