/*
 * Builds announcement endpoint URLs on mBaseUrl and passes them to inherited BaseNetRequest
 * helpers, each call authorised with headers from getHeaders(getToken()). Results come back
 * through the given OkHttpCallback, parsed into the class passed as cls or clazz. Paths sit under
 * two roots, "announcement" for reading, stick, unstick and delete actions and "n-announcement"
 * for listing and details, plus one settings path. Request bodies are JSON, built with GsonUtil or
 * JsonObject, except for the options call, which sends a form body.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.util.Log;

import com.melmerio.agent.entity.Announcemen;
import com.melmerio.agent.entity.AnnouncemenSearchParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetAnnouncementDetailResult;
import com.melmerio.agent.entity.GetAnnouncementListResult;
import com.melmerio.agent.entity.GetAnnouncementOptionsResult;
import com.melmerio.agent.entity.GetUpdateAnnouncementDetailResult;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AnnouncementRequest extends BaseNetRequest {

    /**
     * Root used for marking read, editing, sticking and deleting announcements.
     */
    private final static String FINAL_DOMAIN = "announcement";
    /**
     * Root used for the paged list and the detail view.
     */
    private final static String NFINAL_DOMAIN = "n-announcement";

    public AnnouncementRequest(Context context) {
        super(context);
    }

    /**
     * Plain GET on the bare root with no query parameters.
     */
    public void getAnnouncement(Class<Announcemen> cls, OkHttpCallback<Announcemen> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN;
        getRequest(url, null, cls, callBack, getHeaders(getToken()));
    }

    /**
     * Posts to the same URL that getAnnouncement reads, with body {"announcement_id": [...],
     * "current_version": app version, "current_system": "Android"}.
     */
    public void postAnnouncement(List<Integer> announcement_id, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Map<String, Object> coordinate = new HashMap<>();
        coordinate.put("announcement_id", announcement_id);
        coordinate.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        coordinate.put("current_system", "Android");
        String mapString = GsonUtil.MyobjectToJson(coordinate);
        LogUtil.i(TAG, mapString);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, mapString);
        postRequest(url, body, cls, getHeaders(getToken()), callBack);
    }

    /**
     * Sits outside both roots and sends the single form field all-type=1.
     */
    public void getAnnouncementOptions(Class<GetAnnouncementOptionsResult> cls, OkHttpCallback<GetAnnouncementOptionsResult> callBack) {
        String url = mBaseUrl + "setting/announcement";
        Map<String, String> map = new HashMap<>();
        map.put("all-type", "1");
        LogUtil.i("devtag", "url=" + url);
        postRequest(url, getFormBody(map), cls, getHeaders(getToken()), callBack);
    }

    /**
     * requestCode is the page number, so 2 gives ".../n-announcement/index?page=2"; the search
     * filters travel as the JSON body.
     */
    public void getAnnouncementList(int requestCode, AnnouncemenSearchParam param, Class<GetAnnouncementListResult> clazz, OkHttpCallback<GetAnnouncementListResult> callBack) {
        String url = mBaseUrl + NFINAL_DOMAIN + "/index?page=" + requestCode;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String paramString = GsonUtil.MyobjectToJson(param);
        LogUtil.i("devtag", "param=" + paramString);
        LogUtil.i("devtag", "url=" + url);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, paramString);
        postRequest(url, body, clazz, getHeaders(getToken()), callBack);
    }


    /**
     * id is inserted into the path as given; the PUT carries an empty JSON object as its body.
     */
    public void readMsg(String id, Class<ReadErrorMsg> cls, OkHttpCallback<ReadErrorMsg> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/read";
        Log.d("devtag", "url=" + url);
        putRequest(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), callBack);
    }

    /**
     * Detail comes from the n-announcement root, while the editable form below comes from the
     * announcement root.
     */
    public void getAnnouncementDetail(int announcementId, Class<GetAnnouncementDetailResult> clazz, OkHttpCallback<GetAnnouncementDetailResult> callBack) {
        String url = mBaseUrl + NFINAL_DOMAIN + "/" + announcementId;
        LogUtil.i("devtag", "url=" + url);
        getRequest(url, null, clazz, callBack, getHeaders(getToken()));
    }

    public void getUpdateAnnouncementDetail(int announcementId, Class<GetUpdateAnnouncementDetailResult> clazz, OkHttpCallback<GetUpdateAnnouncementDetailResult> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + announcementId + "/edit";
        getRequest(url, null, clazz, callBack, getHeaders(getToken()));
    }

    /**
     * Stick, unstick and delete differ only in the final path segment (up, down, delete); each is
     * a PUT with an empty JSON body through the unchecked helper.
     */
    public void stickAnnouncement(int announcementId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + announcementId + "/up";
        putRequestUnCheck(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), callBack);
    }

    public void cancleStickAnnouncement(int announcementId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + announcementId + "/down";
        putRequestUnCheck(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), callBack);
    }

    public void deleteStickAnnouncement(int announcementId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callBack) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + announcementId + "/delete";
        putRequestUnCheck(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), callBack);
    }
}
