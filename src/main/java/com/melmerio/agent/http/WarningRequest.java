/*
 * Posts form requests to the warning endpoints under mBaseUrl. There is one list call keyed by a
 * type class and five detail calls that share the detail path, differing only in the fields they
 * send and the result class they parse into. Each one goes through the inherited postRequest with
 * token headers and reports through the caller's OkHttpCallback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.GetBuildingEarlyWarningDetail;
import com.melmerio.agent.entity.GetClientEarlyWarningDetail;
import com.melmerio.agent.entity.GetEarlyWarningResult;
import com.melmerio.agent.entity.GetHouseEarlyWarningDetail;
import com.melmerio.agent.entity.GetTaskEarlyWarningDetail;
import com.melmerio.agent.entity.GetTraceEarlyWarningDetail;

import java.util.HashMap;
import java.util.Map;

public class WarningRequest extends BaseNetRequest {
  /**
   * Path segment joined straight after mBaseUrl for every request in this class.
   */
  private static final String FINAL_DOMAIN = "warning";

  public WarningRequest(Context context) {
    super(context);

  }

  /**
   * Sends only type_class, taken from the type parameter.
   */
  public void getEarlyWarningList(String type, Class<GetEarlyWarningResult> cls, OkHttpCallback<GetEarlyWarningResult> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/index";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * The parameter named type fills the type_class field and type_class fills the type field, so
   * callers must pass them in that order; page is fixed at 1.
   */
  public void getTaskEarlyWarningDetail(String type, String type_class, String counter, Class<GetTaskEarlyWarningDetail> cls, OkHttpCallback<GetTaskEarlyWarningDetail> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail?page=1";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    map.put("type", type_class);
    map.put("counter", counter);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * Builds the same request as the task variant; only the class the result is parsed into differs.
   */
  public void getTraceEarlyWarningDetail(String type, String type_class, String counter, Class<GetTraceEarlyWarningDetail> cls, OkHttpCallback<GetTraceEarlyWarningDetail> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail?page=1";
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    map.put("type", type_class);
    map.put("counter", counter);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * Paged variant: pageNum 3 gives warning/detail?page=3, and warningId is added to the form.
   */
  public void getHouseEarlyWarningDetail(int pageNum, String type, String type_class, String warningId, String counter, Class<GetHouseEarlyWarningDetail> cls, OkHttpCallback<GetHouseEarlyWarningDetail> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail?page=" + pageNum;
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    map.put("type", type_class);
    map.put("counter", counter);
    map.put("warningId", warningId);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * Same fields and paging as the house variant, parsed into GetClientEarlyWarningDetail.
   */
  public void getClientEarlyWarningDetail(int pageNum, String type, String type_class, String warningId, String counter, Class<GetClientEarlyWarningDetail> cls, OkHttpCallback<GetClientEarlyWarningDetail> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail?page=" + pageNum;
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    map.put("type", type_class);
    map.put("counter", counter);
    map.put("warningId", warningId);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

  /**
   * Paged like the house and client variants but without warningId.
   */
  public void getBuildingEarlyWarningDetail(int pageNum, String type, String type_class, String counter, Class<GetBuildingEarlyWarningDetail> cls, OkHttpCallback<GetBuildingEarlyWarningDetail> callBack) {
    String url = mBaseUrl + FINAL_DOMAIN + "/detail?page=" + pageNum;
    Map<String, String> map = new HashMap<>(); //请求参数，没有的话，传null
    map.put("type_class", type);
    map.put("type", type_class);
    map.put("counter", counter);
    postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
  }

}
