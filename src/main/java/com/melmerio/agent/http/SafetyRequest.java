/*
 * Requests for "safety" resources: detail, list, logs, appeal, forbid, release and delay, plus
 * starting and cancelling a call. Most actions post form bodies through postRequestUnCheck. The
 * list posts JSON, and callCancel is a GET. call() does not take a caller callback. Instead it
 * checks the network, posts the request and shows centered toasts from the response itself, using
 * the same mContext as the two toast helpers.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.dhzj.entity.DhzjSearchParamer;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.DhzjDetailEntity;
import com.melmerio.agent.entity.DhzjListBean;
import com.melmerio.agent.entity.DhzjLogListEntity;
import com.melmerio.agent.entity.DhzjLogSingleEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SafetyRequest extends BaseNetRequest {
    /**
     * Only call() uses this constant; the other paths spell "safety" inline.
     */
    private static final String FINAL_DOMAIN = "safety";

    public SafetyRequest(Context c) {
        super(c);
    }

    public void getDhzjDetail(String dhzjId, final Class<DhzjDetailEntity> r, final OkHttpCallback<DhzjDetailEntity> callback) {
        // Detail is fetched with a POST whose form body is empty; id "12" gives "safety/12/show".
        String url = mBaseUrl + "safety/" + dhzjId + "/show";
        HashMap<String, String> params = new HashMap<>();
        LogUtil.e("netlog", url);
        postRequest(url, getFormBody(params), r, getHeaders(getToken()), callback);
    }

    /**
     * Only this request in the class sends a JSON body: the whole search param is serialized.
     */
    public void getDhzjList(DhzjSearchParamer param, final Class<DhzjListBean> r, final OkHttpCallback<DhzjListBean> callback) {
        String url = mBaseUrl + "safety/list";

        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("netlog", "param=" + json);
        postRequest(url, RequestBody.create(JSON, json), r, getHeaders(getToken()), callback);
    }

    /**
     * The id is sent twice, in the path and as the form field "id", along with the content.
     */
    public void wyss(String content, String id, final Class<CommonEntity> r, final OkHttpCallback<CommonEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/apply";

        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("id", id);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "content=" + content);
        LogUtil.i("netlog", "id=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void getLog(String id, String page, final Class<DhzjLogListEntity> r, final OkHttpCallback<DhzjLogListEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/logs";

        Map<String, String> map = new HashMap<>();
        // The page number goes in the form body as a string, not in the query string.
        map.put("page", page);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + page);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void getLogS(String id, final Class<DhzjLogSingleEntity> r, final OkHttpCallback<DhzjLogSingleEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/apply-log";

        Map<String, String> map = new HashMap<>();
        // The same id is sent as safety_caller_id in the body, as in the other action calls below.
        map.put("safety_caller_id", id);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    /**
     * parm1 is sent as category and parm2 as reason.
     */
    public void applySs(String id, String parm1, String parm2, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/do-apply";

        Map<String, String> map = new HashMap<>();
        map.put("safety_caller_id", id);
        map.put("category", parm1);
        map.put("reason", parm2);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void jcjb(String id, String parm, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/release";

        Map<String, String> map = new HashMap<>();
        map.put("reason", parm);
        map.put("safety_caller_id", id);
        // category is a fixed label here; the caller supplies only the reason and id.
        map.put("category", "解除禁拨");

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void yqjb(String id, String parm, String time, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/delay";

        Map<String, String> map = new HashMap<>();
        map.put("reason", parm);
        map.put("safety_caller_id", id);
        map.put("category", "延期禁拨");
        // time is sent as forbid_stoped_at, the end of the extended period.
        map.put("forbid_stoped_at", time);

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void jb(String id, String reason, String type,
                   String strat, String end, final Class<BaseEntity> r, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "safety" + "/" + id + "/forbid";

        Map<String, String> map = new HashMap<>();

        map.put("reason", reason);
        map.put("safety_caller_id", id);
        map.put("category", "禁止拨打");
        // type is sent as level. A null type fails the equals check and sends no window; type
        // "high" sends only reason, id, category and level, while "middle" also adds both times.
        map.put("level", type);
        // only the "middle" level carries a time window
        if ("middle".equals(type)) {
            map.put("forbid_started_at", strat);
            map.put("forbid_stoped_at", end);

        }

        LogUtil.i("netlog", "url=" + url);
        LogUtil.i("netlog", "page=" + id);
        postRequestUnCheck(url, getFormBody(map), r, getHeaders(getToken()), callback);
    }

    public void call(final Context context, String toMobile, String toable_type, String toable_id) {
        // With no network, a toast is shown and no request is made.
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用,请检查网络");
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN;
        Map<String, String> json = new HashMap<>();
        // Null arguments are left out of the form instead of being sent as empty values.
        if (toMobile != null) {
            json.put("to_mobile", toMobile);
        }
        if (toable_type != null) {
            json.put("toable_type", toable_type);
        }
        if (toable_id != null) {
            json.put("toable_id", toable_id);
        }
        postRequest(
                url,
                getFormBody(json),
                CallResponse.class,
                getHeaders(getToken()),
                new OkHttpCallback<CallResponse>() {
                    @Override
                    public void onResponse(
                            HttpResponse<CallResponse> response) {
                        // A call counts as placed only when the HTTP status is 200 and the result
                        // code is 1000. Any other result code shows the server's message, and a
                        // non-200 status shows the network_error string.
                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {// 呼出成功
                                AlertToastLong("正在呼叫,请注意接听系统来电...");
                            } else {
                                AlertToast(response.result.message);
                            }
                        } else {// 呼出失败, 网络错误
                            AlertToast(mContext
                                    .getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast(mContext
                                .getString(R.string.network_error));
                    }
                });

    }

    public void callCancel(String call_sid, final Class<CallTraceResult> r,
                           final OkHttpCallback<CallTraceResult> callback) {
        // GET, with callSid passed in the parameter map handed to getRequest.
        String url = mBaseUrl + "safety"
                + "/cancel-self-call-by-sid";
        Map<String, String> params = new HashMap<String, String>();
        params.put("callSid", call_sid);
        getRequest(url, params, r, callback, getHeaders(getToken()));
    }

    /**
     * Shows a short toast centered on screen with mContext; AlertToastLong differs only in
     * duration.
     */
    public void AlertToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void AlertToastLong(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
