/*
 * Lists, reads and resolves reported errors. Most calls use the "report-error-message" prefix, the
 * list call uses "n-report-error-message", and the survey-compare detail uses its own path. Every
 * call sends token headers and uses the inherited GET, POST or PUT helpers with a fixed result
 * class. The agree and reject actions are PUTs to id-based paths, and the three agree variants
 * share one address but send different bodies.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ErrorManageParam;
import com.melmerio.agent.entity.ErrorManageSetting;
import com.melmerio.agent.entity.ErrorTwoBean;
import com.melmerio.agent.entity.GetErrorManageDetailResult;
import com.melmerio.agent.entity.GetErrorManageListResult;
import com.melmerio.agent.entity.GetSKErrorManageDetailResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上报异常
 */
public class ReportErrorMessageRequest extends BaseNetRequest {

    private static final String FINAL_DOMAIN = "report-error-message";
    /**
     * Used only by the list request; every other call here uses FINAL_DOMAIN or a separate path.
     */
    private static final String NFINAL_DOMAIN = "n-report-error-message";

    public ReportErrorMessageRequest(Context c) {
        super(c);
    }

    /**
     * 上报异常列表
     */
    public void getReportErrorMessageList(int page, ErrorManageParam param, final OkHttpCallback<GetErrorManageListResult> callback) {
        // The page number travels in the query string while the filter param travels as the JSON
        // body. For example, page 2 gives ".../n-report-error-message/index?page=2".
        String url = mBaseUrl + NFINAL_DOMAIN + "/index?page=" + page;
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("netlog", "param=" + json);
        LogUtil.i("netlog", "url=" + url);
        postRequest(
                url,
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json),
                GetErrorManageListResult.class,
                getHeaders(getToken()),
                callback
        );

    }

    /**
     * 上报异常设置
     */
    public void getReportErrorSetting(final OkHttpCallback<ErrorManageSetting> callback) {
        // The "setting/" segment comes before the domain, unlike the other paths, where the domain
        // comes first.
        String url = mBaseUrl + "setting/" + FINAL_DOMAIN;
        getRequest(
                url,
                null,
                ErrorManageSetting.class,
                callback,
                getHeaders(getToken())
        );

    }

    /**
     * 详情
     */
    public void getErrorManageDetail(int id, final OkHttpCallback<GetErrorManageDetailResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id;
        getRequest(
                url,
                null,
                GetErrorManageDetailResult.class,
                callback,
                getHeaders(getToken())
        );
    }

    public void getSKErrorManageDetail(int apply_report_id, int id, final OkHttpCallback<GetSKErrorManageDetailResult> callback) {
        // Uses a separate path tree keyed by two ids; apply_report_id 5 and id 9 give
        // "survey/compare/5/report/9".
        String url = mBaseUrl + "survey/compare/" + apply_report_id + "/report/" + id;

        LogUtil.i("netlog", "url=" + url);
        getRequest(
                url,
                null,
                GetSKErrorManageDetailResult.class,
                callback,
                getHeaders(getToken())
        );
    }

    /**
     * 同意
     */
    public void agreeErrorManage(int id, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/agree";
        LogUtil.i("netlog", "url=" + url);
        // Sends a zero-byte body labelled as JSON, since PUT here is given an explicit body.
        putRequest(
                url,
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), ""),
                BaseEntity.class,
                getHeaders(getToken()),
                callback
        );
    }

    /**
     * 同意
     */
    public void agreeErrorManage1(int id, String content, final OkHttpCallback<BaseEntity> callback) {
        // Same address as agreeErrorManage, but sends handle_content as a form field instead of an
        // empty body.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/agree";

        Map<String, String> map = new HashMap<>();
        map.put("handle_content", content);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "content=" + content);
        putRequest(
                url,
                getFormBody(map),
                BaseEntity.class,
                getHeaders(getToken()),
                callback
        );
    }

    /**
     * 通过
     */
    public void agreeTwoErrorManage(ErrorTwoBean bean, int id, final OkHttpCallback<BaseEntity> callback) {
        // Third body shape for the same agree address: the whole bean is serialized to JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/agree";
        String json = GsonUtil.MyobjectToJson(bean);
        putRequest(
                url,
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json),
                BaseEntity.class,
                getHeaders(getToken()),
                callback
        );
    }

    /**
     * 拒绝
     */
    public void rejectErrorManage(int id, String content, final OkHttpCallback<BaseEntity> callback) {
        // Mirrors agreeErrorManage1 except for the final path segment, sending content as the
        // handle_content form field.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/reject";
        Map<String, String> map = new HashMap<>();
        map.put("handle_content", content);

        LogUtil.i("netlog", "url=" + url);
        putRequest(
                url,
                getFormBody(map),
                BaseEntity.class,
                getHeaders(getToken()),
                callback
        );
    }

}
