/*
 * Builds and sends the message-module HTTP calls. Each public method builds a URL from the
 * inherited mBaseUrl plus a path, mostly under the inner-message prefix. It then encodes its
 * arguments as a JSON, form or multipart body or as query parameters, and adds headers built from
 * getToken(). The call goes to a BaseNetRequest helper (getRequest, postRequest, putRequest or
 * their UnCheck forms), which reports back through the given OkHttpCallback. getScheduleMsg is the
 * exception: it drives OkHttp directly, rewrites the JSON before parsing and delivers its own
 * callbacks. The methods share no state beyond the base URL and the stored Context, so they can be
 * called in any order.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.util.Log;

import com.melmerio.agent.entity.AttendanceNoticeParam;
import com.melmerio.agent.entity.BargainMsg;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BuddleCount;
import com.melmerio.agent.entity.ClientMsgResult;
import com.melmerio.agent.entity.ClientReportError;
import com.melmerio.agent.entity.ErrorMsgDetail;
import com.melmerio.agent.entity.ErrorMsgResult;
import com.melmerio.agent.entity.GetAttendanceResult;
import com.melmerio.agent.entity.GetBargainMsgResult;
import com.melmerio.agent.entity.HouseErrorParam1;
import com.melmerio.agent.entity.HouseMsgResult;
import com.melmerio.agent.entity.IdsMsg;
import com.melmerio.agent.entity.InoutBoxParam;
import com.melmerio.agent.entity.IntegerIdMsg;
import com.melmerio.agent.entity.MsgParam;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.ReplyResult;
import com.melmerio.agent.entity.ScheduleMsgResult;
import com.melmerio.agent.entity.UnReadMsg;
import com.melmerio.agent.entity.WarningMsgResult;
import com.melmerio.agent.entity.WarningParam;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 这个是消息模块的net请求
 */
public class MsgRequest extends BaseNetRequest {
    /**
     * Path prefix for most endpoints here; the report, unread-list, all-read and schedule
     * endpoints are built from literal paths instead.
     */
    private static final String FINAL_DOMAIN = "inner-message";
    private static final String NFINAL_DOMAIN = "message";
    /**
     * Kept so getScheduleMsg can read the app version through AndroidBaseUtils.getAppVersion.
     */
    private Context mContext;

    public MsgRequest(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 收件箱的消息
     */
    public void getHouseMsg(final int page, MsgParam param, Class<HouseMsgResult> clazz, final OkHttpCallback<HouseMsgResult> callback) {
        // The page number goes in the query string while the filter goes in the JSON body;
        // getClientMsg posts to this same URL, so only the MsgParam contents tell the two lists
        // apart.
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.objectToJson(param));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 系统消息
     */
    public void getClientMsg(final int page, MsgParam param, Class<ClientMsgResult> clazz, final OkHttpCallback<ClientMsgResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.objectToJson(param));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 预警消息
     */
    public void getEarlyWarning(final int page, WarningParam param, Class<WarningMsgResult> clazz, final OkHttpCallback<WarningMsgResult> callback) {
        // Page 2 gives "<base>inner-message/warning/index?page=2".
        String url = mBaseUrl + FINAL_DOMAIN + "/warning/index?page=" + page;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        LogUtil.i("devtag", "url=" + url + "param=" + new Gson().toJson(param));
        // Uses MyobjectToJson for the body while the log line above uses a plain Gson, so the
        // logged text can differ from what is actually sent.
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.MyobjectToJson(param));
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 标记预警信息已读
     */
    public void readWarningMsg(String id, Class<ReadErrorMsg> clazz, final OkHttpCallback<ReadErrorMsg> callback) {
        // The id is concatenated unescaped into the path, so it must already be URL-safe.
        String url = mBaseUrl + FINAL_DOMAIN + "/warning/" + id + "/read";
        Log.i("devtag", "url=" + url);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The PUT sends an empty string with a JSON content type; the read state is carried only
        // by the "/read" path.
        RequestBody requestBody = RequestBody.create(mediaType, "");
        putRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 未读预警消息
     */
    public void unreadWarningMsg(String id, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Mirror of readWarningMsg: same path shape ending in "/unread", same empty body, but the
        // result is parsed as a plain BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/warning/" + id + "/unread";
        Log.i("devtag", "url=" + url);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, "");
        putRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 客户错误消息申报
     */
    public void reportErrorMessage(ClientReportError param, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Both report methods post to the same endpoint outside FINAL_DOMAIN; they differ only in
        // parameter type and in which GsonUtil serializer builds the body.
        String url = mBaseUrl + "report-error-message";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String da = GsonUtil.MyobjectToJson(param);
        LogUtil.i(clazz.getSimpleName(), da);
        RequestBody requestBody = RequestBody.create(mediaType, da);
        // Sent through the UnCheck variant of the base POST helper, unlike most list calls here.
        postRequestUnCheck(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 房源错误消息申报
     */
    public void reportErrorMessage1(HouseErrorParam1 param, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "report-error-message";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // Serialized with objectToJson rather than the MyobjectToJson used by reportErrorMessage.
        String da = GsonUtil.objectToJson(param);
        LogUtil.i(clazz.getSimpleName(), "da=" + da);
        LogUtil.i(clazz.getSimpleName(), "url=" + url);
        RequestBody requestBody = RequestBody.create(mediaType, da);
        postRequestUnCheck(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 收件箱/发件箱消息列表
     */
    public void sendReciveBox(final int myPage, InoutBoxParam param, Class<ErrorMsgResult> clazz, final OkHttpCallback<ErrorMsgResult> callback) {
        // The "/list" endpoint takes the box filter as JSON; getWechatMsg hits the same path with
        // a form body.
        String url = mBaseUrl + FINAL_DOMAIN + "/list?page=" + myPage;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String da = GsonUtil.MyobjectToJson(param);
        LogUtil.i("devtag", "data=" + da);
        LogUtil.i("devtag", "url=" + url);
        RequestBody requestBody = RequestBody.create(mediaType, da);
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);

    }

    /**
     * 获取微信推送消息
     */
    public void getWechatMsg(final int myPage, String type, Class<ErrorMsgResult> clazz, final OkHttpCallback<ErrorMsgResult> callback) {
        // Same "/list" endpoint as sendReciveBox, but the only criterion is "type", sent as a form
        // field through getFormBody.
        String url = mBaseUrl + FINAL_DOMAIN + "/list?page=" + myPage;
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        RequestBody requestBody = getFormBody(map);
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取考勤消息
     */
    public void postAttendanceMsg(final int myPage, AttendanceNoticeParam param, Class<GetAttendanceResult> clazz, final OkHttpCallback<GetAttendanceResult> callback) {
        // Shares the "/index" endpoint with postBargainMsg; the attendance param contents select
        // the result.
        String url = mBaseUrl + FINAL_DOMAIN + "/index?page=" + myPage;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String json = GsonUtil.MyobjectToJson(param);
        // The request is enqueued before the JSON is logged, so the log line can appear after the
        // response has already started.
        postRequest(url, RequestBody.create(mediaType, json), GetAttendanceResult.class, getHeaders(getToken()), callback);
        LogUtil.i("json", json);
    }

    /**
     * 消息角标数量
     */
    public void getBuddleCount(Class<BuddleCount> clazz, final OkHttpCallback<BuddleCount> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/badge";
        Log.d("devtag", "url=" + url);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // getRequest takes the callback before the headers, the reverse of the post and put
        // helpers; null means no extra query parameters.
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 消息详情
     */
    public void getErrorMsgDetail(String id, Class<ErrorMsgDetail> clazz, final OkHttpCallback<ErrorMsgDetail> callback) {
        // The detail URL is the message id directly under the prefix, e.g. id "42" gives
        // "<base>inner-message/42".
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id;
        LogUtil.d(TAG, "url=" + url);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取未读信息
     */
    public void getUnReadMsg(int page, String type, Class<UnReadMsg> clazz, final OkHttpCallback<UnReadMsg> callback) {
        // Uses the literal "message/" path rather than FINAL_DOMAIN; the page stays in the URL
        // while the type and page size go through the params map.
        String url = mBaseUrl + "message/unReadInnerMessage?page=" + page;
        LogUtil.i("devtag", "url=" + url);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // The page size is fixed at 10 rows regardless of the caller.
        params.put("pageSize", "10");
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 全部标记已读
     */
    public void readAll(Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "message/allRead";
        LogUtil.i("devtag", "url=" + url);
        // The empty JsonObject makes the PUT body "{}", so the server gets no filter and the call
        // applies to all messages.
        putRequest(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 设置消息单条已读
     */
    public void readMsg(String id, Class<ReadErrorMsg> clazz, final OkHttpCallback<ReadErrorMsg> callback) {
        // Single-item read: PUT of an empty JSON object to "<prefix>/<id>/read".
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/read";
        Log.d("devtag", "url=" + url);
        putRequest(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 全部标记已读按条件
     */
    public void readAllListMsg(String type, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Shares "/all-read" with both lotReadMsg overloads; the body decides the scope, a
        // category, a type, or an id list.
        String url = mBaseUrl + FINAL_DOMAIN + "/all-read";
        JsonObject param = new JsonObject();
        // "receiver"/"sender" go in as "category", the three reminder labels go in as "type"; any
        // other string matches no case and sends "{}", the same body readAll sends.
        switch (type) {
            case "receiver":
            case "sender":
                param.addProperty("category", type);
                break;
            case "审批提醒":
            case "成交提醒":
            case "报备提醒":
                param.addProperty("type", type);
                break;
        }
        putRequest(url, getRequestBody(param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 批量标记已读
     */
    public void lotReadMsg(IdsMsg msg, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/all-read";
        // The entity is serialized to a string and parsed back into a JsonObject only because
        // getRequestBody takes a JsonObject.
        putRequest(url, getRequestBody(GsonUtil.jsonStringToJsonObj(GsonUtil.MyobjectToJson(msg))), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 批量标记已读
     */
    public void lotReadMsg(IntegerIdMsg msg, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Same as the IdsMsg overload; only the id-holder type differs.
        String url = mBaseUrl + FINAL_DOMAIN + "/all-read";
        putRequest(url, getRequestBody(GsonUtil.jsonStringToJsonObj(GsonUtil.MyobjectToJson(msg))), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 单条标记未读
     */
    public void singleUnreadMsg(String id, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/unread";
        // Uses the UnCheck PUT, like the delete calls below, unlike readMsg.
        putRequestUnCheck(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 批量删除已读消息
     */
    public void lotDeletdReadMsg(IdsMsg msg, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Despite the delete meaning, the call is a PUT to "/all-delete" carrying the id list as
        // JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/all-delete";
        putRequestUnCheck(url, getRequestBody(GsonUtil.jsonStringToJsonObj(GsonUtil.MyobjectToJson(msg))), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 批量删除已读消息
     */
    public void lotDeletdReadMsg(IntegerIdMsg msg, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/all-delete";
        putRequestUnCheck(url, getRequestBody(GsonUtil.jsonStringToJsonObj(GsonUtil.MyobjectToJson(msg))), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 回复经纪人申报消息
     */
    public void repleyMsg(String id, String content, Class<ReplyResult> clazz, final OkHttpCallback<ReplyResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/reply";
        // The multipart body uses the fixed boundary "Nonce" passed to the builder and FORM type,
        // with a single "content" part.
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        builder.addFormDataPart("content", content);
        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 申报消息回复联系人
     */
    public void repleyContactMsg(int rid, String content, int rela_id, Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        // Posts to the bare prefix with a JSON body that ties the new message to an agent through
        // relation_id and relation_type.
        String url = mBaseUrl + FINAL_DOMAIN;
        JsonObject param = new JsonObject();
        param.addProperty("receiver_id", rid);
        // "type" and "relation_type" are constants; only receiver, content and relation id come
        // from the caller.
        param.addProperty("type", "消息");
        param.addProperty("content", content);
        param.addProperty("relation_id", rela_id);
        param.addProperty("relation_type", "agents");
        LogUtil.d("devtag", url);
        LogUtil.d("devtag", "receicer_id=" + rid);
        LogUtil.d("devtag", "content=" + content);
        LogUtil.d("devtag", "relation_id=" + rela_id);
        postRequest(url, getRequestBody(param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 汇报完成消息
     */
    public void getScheduleMsg(int page, final Class<ScheduleMsgResult> clazz, final OkHttpCallback<ScheduleMsgResult> callback) {
        // Not routed through a base helper: the request is built and enqueued here so the JSON can
        // be rewritten before parsing.
        String url = mBaseUrl + "tracking/schedule?page=" + page;

        Map<String, String> map = new HashMap<>();
        map.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        map.put("current_system", "Android");
        // The app version and the fixed system name "Android" are merged into the URL through
        // OkHttpUtil.appendParams.
        url = OkHttpUtil.appendParams(url, map);

        Request request = new Request.Builder().get().url(url).headers(getHeaders(getToken())).build();
        // OkHttp runs this Callback on its own worker thread, so every result below is passed to
        // the caller through OkHttpUtil.MainThreadExecutor.
        OkHttpUtil.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Only status 500 is turned into a failure here; other non-2xx codes fall through
                // and are parsed like success.
                if (response.code() == 500) {
                    // The body is closed before returning because it is never read on this path.
                    response.body().close();
                    new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(call, new IOException(response.message() + "http code=" + 500));
                        }
                    });
                    return;
                }
                try {
                    String content = response.body().string();
                    JsonObject jsonObject = new JsonParser().parse(content).getAsJsonObject();
                    // Expects {"data": [...]} with a "source" object in each element; a missing
                    // key makes get() return null and the next call throw, which the catch below
                    // reports as a data error.
                    JsonArray jsons = jsonObject.get("data").getAsJsonArray();
                    // 把数组形式的区域、商圈、朝向拼成空格分隔的字符串
                    for (JsonElement json : jsons) {
                        JsonObject oldJson = json.getAsJsonObject();
                        JsonObject sourceJson = oldJson.get("source").getAsJsonObject();
                        // If "district", "business" or "direction" is absent, isJsonArray is
                        // called on null and the whole response fails with "数据错误".
                        JsonElement dictricElem = sourceJson.get("district");
                        JsonElement businessElem = sourceJson.get("business");
                        JsonElement directionElem = sourceJson.get("direction");
                        if (dictricElem.isJsonArray()) {
                            JsonArray districts = dictricElem.getAsJsonArray();
                            String dictricStr = "";
                            for (JsonElement dictric : districts) {
                                // Each item is followed by a space, so ["A","B"] becomes "A B "
                                // with a trailing space; an empty array becomes "".
                                dictricStr += dictric.getAsString() + " ";
                            }
                            // addProperty replaces the array under the same key, so the parser
                            // below sees a string field.
                            sourceJson.addProperty("district", dictricStr);

                        }
                        if (businessElem.isJsonArray()) {
                            JsonArray businesses = businessElem.getAsJsonArray();
                            String businessStr = "";
                            for (JsonElement businessI : businesses) {
                                businessStr += businessI.getAsString() + " ";
                            }
                            sourceJson.addProperty("business", businessStr);
                        }
                        if (directionElem.isJsonArray()) {
                            JsonArray directions = directionElem.getAsJsonArray();
                            String directionStr = "";
                            for (JsonElement direction : directions) {
                                directionStr += direction.getAsString() + " ";
                            }
                            sourceJson.addProperty("direction", directionStr);

                        }
                    }

                    // The rewritten tree is re-serialized and parsed by a fresh instance's
                    // parserT; clazz needs a public no-arg constructor or newInstance throws into
                    // the catch.
                    ScheduleMsgResult result = (ScheduleMsgResult) clazz.newInstance().parserT(jsonObject.toString());
                    final HttpResponse<ScheduleMsgResult> httpResponse = new HttpResponse<ScheduleMsgResult>();
                    httpResponse.result = result;
                    httpResponse.response = response;

                    new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // An IOException thrown by the caller's onResponse is only printed; it
                            // does not turn into an onFailure call.
                            try {
                                callback.onResponse(httpResponse);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (final Exception e) {
                    e.printStackTrace();
                    new OkHttpUtil.MainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(call, new IOException("数据错误:" + e.getMessage()));
                        }
                    });
                }

            }
        });
    }


    /**
     * 删除未审批消息
     */
    public void deleteAttendanceMsg(String messageId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // The delete is a PUT to "<prefix>/<id>/delete" with "{}" through the UnCheck helper.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + messageId + "/delete";
        putRequestUnCheck(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取议价消息
     */
    public void postBargainMsg(final int myPage, BargainMsg param, Class<GetBargainMsgResult> clazz, final OkHttpCallback<GetBargainMsgResult> callback) {
        // Same "/index" URL as postAttendanceMsg; box_type is what narrows it to received bargain
        // messages.
        String url = mBaseUrl + FINAL_DOMAIN + "/index?page=" + myPage;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // box_type is overwritten to "received" on the caller's object, so the change stays on the
        // passed BargainMsg after the call.
        if (param != null)
            param.box_type = "received";
        String da = GsonUtil.MyobjectToJson(param);
        LogUtil.i(clazz.getSimpleName(), da);
        LogUtil.i(clazz.getSimpleName(), url);
        RequestBody requestBody = RequestBody.create(mediaType, da);
        postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);

    }

}
