/*
 * Drives work-daily reports: writing settings, adding, reading, editing, updating, approving and
 * deleting. All paths hang off a base address that this class reads from preferences itself rather
 * than inheriting it. Some calls go through the UnCheck variants of the inherited helpers and
 * others through the plain ones. Every call sends token headers and reports through the caller's
 * callback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ModifyReportParam;
import com.melmerio.agent.entity.ReportDetailResult;
import com.melmerio.agent.entity.WriteReportParam;
import com.melmerio.agent.entity.WriteReportResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseNetRequest {
    /**
     * Hides the inherited field of the same name, so methods here use this value, while any
     * BaseNetRequest code that reads mBaseUrl still sees its own field.
     */
    protected String mBaseUrl;

    public ReportRequest(Context c) {
        super(c);
        // Reads the "base_url" preference after super(c) has run, passing a default address as the
        // fallback argument.
        mBaseUrl = PreferenceUtils.readStrConfig("base_url",
                c, "https://api.example/AppErp/erp/");
    }

    public void postReportSetting(final Class<WriteReportResult> r, String date,
                                  final OkHttpCallback<WriteReportResult> callback) {
        // The date is wrapped in a single-entry map, so the body becomes {"report_date": date}.
        String url = mBaseUrl + "management/work-daily/write";
        Map<String, String> map = new HashMap<String, String>();
        map.put("report_date", date);
        String json = GsonUtil.MyobjectToJson(map);
        LogUtil.e(TAG, json);
        LogUtil.i("netlog", "url=" + url + " p " + json);
        postRequest(url,
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        json), WriteReportResult.class,
                getHeaders(getToken()), callback);
    }

    public void postAddReportinal(final Class<BaseEntity> r, WriteReportParam param,
                                  final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "management/work-daily";
        LogUtil.e("url", url);
        String json = null;
        try {
            // Round-trips the Gson output through org.json before sending. If parsing throws, the
            // stack trace is printed and json stays null when the body is created.
            json = new JSONObject(GsonUtil.MyobjectToJson(param)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        LogUtil.e("netlog", json);
        postRequestUnCheck(url, requestBody, BaseEntity.class,
                getHeaders(getToken()), callback);
    }

    /**
     * 获取报告详情
     */
    public void getReportDetail(int id, final Class<ReportDetailResult> r,
                                final OkHttpCallback<ReportDetailResult> callback) {

        String url = mBaseUrl + "management/work-daily/" + id;
        // Plain detail goes through getRequestUnCheck, while the edit variant below uses
        // getRequest on the same id plus "/edit".
        getRequestUnCheck(url, null, ReportDetailResult.class, callback,
                getHeaders(getToken()));
    }

    /**
     * 获取编辑报告详情
     */
    public void getEditReportDetail(int id, final Class<ReportDetailResult> r,
                                    final OkHttpCallback<ReportDetailResult> callback) {

        String url = mBaseUrl + "management/work-daily/" + id + "/edit";
        getRequest(url, null, ReportDetailResult.class, callback,
                getHeaders(getToken()));
    }

    /**
     * 修改报告
     */
    public void putModifyReport(int id, ModifyReportParam param, final Class<ReportDetailResult> r,
                                final OkHttpCallback<ReportDetailResult> callback) {
        String url = mBaseUrl + "management/work-daily/" + id + "/update";
        LogUtil.d("netlog", "url=" + url);
        String json = GsonUtil.objectToJson(param);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        LogUtil.e("----------put", json);
        // Unlike the POST calls here, the caller's r is passed on as the result class.
        putRequest(url, RequestBody.create(JSON, json), r, getHeaders(getToken()), callback);

    }

    /**
     * 审批日志
     */
    public void putApproveReport(int id, final Class<BaseEntity> r,
                                 final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "management/work-daily/" + id + "/approve";
        LogUtil.d("netlog", "url=" + url);
        JsonObject json = new JsonObject();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // Approves with an empty JSON object as the body. The MediaType above is not used.
        putRequest(url, getRequestBody(json), r, getHeaders(getToken()), callback);

    }

    /**
     * 删除
     */
    public void deleteApproveReport(int id, final Class<BaseEntity> r,
                                    final OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + "management/work-daily/" + id;

        JsonObject json = new JsonObject();
        // DELETE on the same address as getReportDetail, still with an empty JSON object body.
        deleteRequestUnCheck(url, getRequestBody(json), r, getHeaders(getToken()), callback);
    }

}
