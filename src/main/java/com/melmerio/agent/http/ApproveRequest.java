/*
 * Builds approval endpoint URLs under the "approve" root on mBaseUrl and passes them to inherited
 * BaseNetRequest helpers with headers from getHeaders(getToken()). Parsed results come back
 * through the given OkHttpCallback as the class passed in. Filters and parameters are sent as JSON
 * bodies; the list and delete calls use the unchecked helper variants, while the others use the
 * checked ones.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.activity.shenpi.entity.SpParam;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetMatterListResult;
import com.melmerio.agent.entity.GetStatistticsResult;
import com.melmerio.agent.entity.SpSetEntity;
import com.melmerio.agent.entity.StatisticsParam;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApproveRequest extends BaseNetRequest {

    private final static String FINAL_DOMAIN = "approve";

    public ApproveRequest(Context context) {
        super(context);
    }

    /**
     * requestCode becomes the page query parameter; the SpParam filters are serialised to the JSON
     * body.
     */
    public void getApproveList(int requestCode, SpParam param, Class<GetMatterListResult> clazz, OkHttpCallback<GetMatterListResult> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/getListInfo?page=" + requestCode;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String housePram = GsonUtil.MyobjectToJson(param);
        LogUtil.i("devtag", "house=" + housePram);
        LogUtil.i("devtag", "url=" + url);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, housePram);
        postRequestUnCheck(url, body, clazz, getHeaders(getToken()), callBack);
    }

    /**
     * Always asks for page 1 with 31 items, enough to hold one entry per day of any month; moth is
     * passed through unchanged as the "date" field.
     */
    public void getCalendar(String moth, Class<AttendanceCalendar> clazz, OkHttpCallback<AttendanceCalendar> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/calendar" + "?page=1&page_size=31";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("date", moth);
        String string = jsonObject.toString();
        LogUtil.i(TAG, string);
        LogUtil.i("xxxx", url);
        LogUtil.i("xxxx", string);
        postRequest(url, getRequestBody(jsonObject), clazz, getHeaders(getToken()), callBack);
    }

    /**
     * matterId is inserted into the path; the DELETE carries an empty JSON object as its body.
     */
    public void delete(String matterId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/apply/" + matterId + "/delete";
        JsonObject jsonObject = new JsonObject();

        String string = jsonObject.toString();
        LogUtil.i(TAG, string);
        deleteRequestUnCheck(url, getRequestBody(jsonObject), clazz, getHeaders(getToken()), callBack);
    }

    /**
     * Unlike the other calls, the body is serialised with GsonUtil.objectToJson rather than
     * MyobjectToJson.
     */
    public void getStatistics(StatisticsParam param, Class<GetStatistticsResult> clazz, OkHttpCallback<GetStatistticsResult> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/statistics";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String liShi = GsonUtil.objectToJson(param);
        LogUtil.i("param", liShi);
        LogUtil.i("param", url);
        postRequest(url, RequestBody.create(mediaType, liShi), clazz, getHeaders(getToken()), callBack);
    }

    /**
     * Plain GET with no query parameters or body.
     */
    public void getSettings(Class<SpSetEntity> clazz, OkHttpCallback<SpSetEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/getSettings";
        LogUtil.i("devtag", "url=" + url);
        getRequest(url, null, clazz, callBack, getHeaders(getToken()));
    }
}
