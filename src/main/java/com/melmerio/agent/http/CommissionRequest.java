/*
 * Wraps the server's commission endpoints, plus a few under the survey and only paths, with one
 * void method per call. Each method builds an absolute URL from mBaseUrl or from the URL field. It
 * gathers inputs as a query map, a form map, a Gson JsonObject, an entity serialized by GsonUtil,
 * or a multipart builder. It then passes them, with the response class and callback, to an
 * inherited GET, POST, PUT or DELETE helper. Every call passes getHeaders(getToken()), so headers
 * are built again from the current token on each request. Apart from URL, no state is kept between
 * calls, though some methods change the caller's parameter objects before sending them.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.bargain.entity.BargainZrssListParam;
import com.melmerio.agent.activity.bargain.entity.BarginSfParam;
import com.melmerio.agent.activity.bargain.entity.BarginSsEditParam;
import com.melmerio.agent.activity.bargain.entity.JyspParam;
import com.melmerio.agent.activity.newhouse.entity.AddChengjiao;
import com.melmerio.agent.activity.newhouse.entity.AddFenXiaoShang;
import com.melmerio.agent.activity.newhouse.entity.AddNhClient;
import com.melmerio.agent.activity.newhouse.entity.AddQuDao;
import com.melmerio.agent.activity.newhouse.entity.AddRengouParam;
import com.melmerio.agent.activity.newhouse.entity.GjParam;
import com.melmerio.agent.activity.newhouse.entity.NewBbParam1;
import com.melmerio.agent.activity.pjgl.entity.AddDzpjParam;
import com.melmerio.agent.activity.pjgl.entity.AddPjParam;
import com.melmerio.agent.activity.pjgl.entity.PjSearchParam;
import com.melmerio.agent.activity.pjgl.entity.PjglNumParam;
import com.melmerio.agent.activity.pjgl.entity.ZrssListParam;
import com.melmerio.agent.entity.AcrEntity;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.AddHouseResult;
import com.melmerio.agent.entity.AddNewLookParam;
import com.melmerio.agent.entity.BargainNumEntity;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbClientListEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CancleOpenHouseResult;
import com.melmerio.agent.entity.ChengjiaoEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.FxsLogEntity;
import com.melmerio.agent.entity.FyrrEntity;
import com.melmerio.agent.entity.GetHouseButtonsResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetHouseMobilesResult;
import com.melmerio.agent.entity.GetHouseSourceResult;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.GetLookHouseRidgepoleResult;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSource;
import com.melmerio.agent.entity.LogEntity;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile1;
import com.melmerio.agent.entity.ModifyVerifyAgent;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.entity.NewHouseLookEntity;
import com.melmerio.agent.entity.NewHouseParam;
import com.melmerio.agent.entity.NewHouseRcListEntity;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.NewHouseTjEntity;
import com.melmerio.agent.entity.NewsListEntity;
import com.melmerio.agent.entity.NhBbCopy;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.NhMyYjEntity;
import com.melmerio.agent.entity.PanoramaStatus;
import com.melmerio.agent.entity.PjglDetail;
import com.melmerio.agent.entity.PjglFcyyEntity;
import com.melmerio.agent.entity.PjglFyxEntity;
import com.melmerio.agent.entity.PjglListEntity;
import com.melmerio.agent.entity.PjglLog;
import com.melmerio.agent.entity.PjglNumEntity;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SsDetailEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.SurveyBean;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.entity.ZanHuanHouseResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits mBaseUrl, the request helpers, getHeaders and getToken from BaseNetRequest. Each public
 * method is one independent request, and none depends on another having run first. Because the
 * methods return void, callers see results and errors only through the OkHttpCallback they pass
 * in. The one exception is the early returns in the image methods, which never reach a helper.
 */
public class CommissionRequest extends BaseNetRequest {

    /**
     * The Context goes only to the base constructor, and nothing in this class keeps its own
     * reference to it.
     */
    public CommissionRequest(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns, so URL captures mBaseUrl as it stands
     * at that moment. If mBaseUrl is reassigned later, URL does not follow it, but methods that
     * read mBaseUrl directly do. The upload, delete-pics, panorama-delete and pic-type calls build
     * their URLs from this field.
     */
    private String URL = mBaseUrl + FINAL_DOMAIN;

    /**
     * FINAL_DOMAIN is a compile-time constant, so Java inlines it. That is why URL sees the text
     * commission even though this declaration comes after the field that uses it.
     */
    private static final String FINAL_DOMAIN = "commission";

    /**
     * Sends a GET to get-agreement-nos. The keywords parameter is always put into the map, even
     * when null or empty. bargain_id is added only when it has text, so a call with bargainId null
     * and keywords "A" sends just keywords=A.
     */
    public void getPjnum(String bargainId, String keywords, Class<BargainNumEntity> cls, OkHttpCallback<BargainNumEntity> cb) {
        final String url = mBaseUrl + "commission/get-agreement-nos";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        Map<String, String> token = new HashMap<>();
        token.put("keywords", keywords);
        if (!TextUtils.isEmpty(bargainId)) {
            token.put("bargain_id", bargainId);
        }

        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * Both type and uuid are put unconditionally. A null argument therefore reaches getRequest as
     * a null map value, and that helper decides how to handle it.
     */
    public void jlbh(String type, String uuid, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/update-bargain-bill-no-status";

        Map<String, String> token = new HashMap<>();
        token.put("type", type);
        token.put("uuid", uuid);

        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * The bargain id is the last path segment of get-bargain-params. is_commission is always sent
     * as the literal string "true" next to bargain_type. The token map is logged before the
     * request goes out.
     */
    public void getFcyy(String bargainId, String bargainType, Class<PjglFcyyEntity> cls, OkHttpCallback<PjglFcyyEntity> cb) {
        final String url = mBaseUrl + "commission/get-bargain-params/" + bargainId;
        LogUtil.i("jdoe", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        Map<String, String> token = new HashMap<>();
        token.put("is_commission", "true");
        token.put("bargain_type", bargainType);

        LogUtil.i("jdoe", "token=" + token.toString());
        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * Unlike getFcyy, bargainId travels as a query parameter. id is optional and is added only
     * when non-empty, so with id empty the server gets just bargain_id and type.
     */
    public void getFcry(String bargainId, String id, String type, Class<FyrrEntity> cls, OkHttpCallback<FyrrEntity> cb) {
        final String url = mBaseUrl + "commission/get-commission-allot";
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("bargain_id", bargainId);
        token.put("type", type);
        if (!TextUtils.isEmpty(id)) {
            token.put("id", id);
        }

        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * type and org_id are always sent. bargain_type and is_error are included only when non-empty.
     * This GET uses getRequestUnCheck, whereas most GETs here use getRequest, so the response
     * passes through the UnCheck path of the base class.
     */
    public void getBillNo(String type, String orgId, String bargainType, String is_error, Class<StartContract> cls, OkHttpCallback<StartContract> cb) {
        final String url = mBaseUrl + "commission/get-bargain-bill-no";
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("type", type);
        token.put("org_id", orgId);
        if (!TextUtils.isEmpty(bargainType)) {
            token.put("bargain_type", bargainType);
        }
        if (!TextUtils.isEmpty(is_error)) {
            token.put("is_error", is_error);
        }
        getRequestUnCheck(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * Sends only the no value to get-bargain-agencies. Compare getfyx1 below, which can fall back
     * to a bargain id on the same endpoint.
     */
    public void getfyx(String no, Class<PjglNumEntity> cls, OkHttpCallback<PjglNumEntity> cb) {
        final String url = mBaseUrl + "commission/get-bargain-agencies";
        LogUtil.i("jdoe", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> token = new HashMap<>();
        token.put("no", no);


        LogUtil.i("jdoe", "token=" + token.toString());
        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * Uses exactly one key. no wins whenever it has text; otherwise bargain_id is sent, even if
     * bargainId is itself empty or null. For example, no="" with bargainId="42" sends
     * bargain_id=42, while no="N7" with bargainId="42" sends only no=N7.
     */
    public void getfyx1(String no, String bargainId, Class<PjglNumEntity> cls, OkHttpCallback<PjglNumEntity> cb) {
        final String url = mBaseUrl + "commission/get-bargain-agencies";
        LogUtil.i("jdoe", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> token = new HashMap<>();
        if (!TextUtils.isEmpty(no)) {
            token.put("no", no);
        } else {
            token.put("bargain_id", bargainId);
        }
        LogUtil.i("jdoe", "token=" + token.toString());
        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * This overload is picked when a PjglNumParam is passed. It calls a different endpoint,
     * get-multi-commission-amount, and POSTs the whole parameter object as a JSON body instead of
     * query parameters.
     */
    public void getfyx1(PjglNumParam param, Class<PjglFyxEntity> cls, OkHttpCallback<PjglFyxEntity> cb) {
        final String url = mBaseUrl + "commission/get-multi-commission-amount";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Serializes a ZrssListParam to JSON and POSTs it to store-flow. zrssbargin and zrsf hit the
     * same endpoint with different parameter types, so the endpoint is told apart only by body
     * content.
     */
    public void zrss(ZrssListParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/store-flow";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Same store-flow endpoint as zrss. Only the Java parameter type differs, and with it the JSON
     * fields GsonUtil produces.
     */
    public void zrssbargin(BargainZrssListParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/store-flow";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * flowId is appended as the last path segment of update-flow, so it must be non-empty;
     * otherwise the URL ends in a slash. The edit is sent as a POST, not a PUT.
     */
    public void editSs(String flowId, BarginSsEditParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/update-flow/" + flowId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);

        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Same update-flow endpoint and method as editSs, but with a BarginSfParam body. The server
     * gets no separate marker telling the two edits apart.
     */
    public void editSf(String flowId, BarginSfParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/update-flow/" + flowId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Another store-flow creation, this time with a BarginSfParam. editSf updates an existing flow
     * of the same shape by id.
     */
    public void zrsf(BarginSfParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/store-flow";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Serializes with GsonUtil.MyobjectToJson rather than objectToJson. Which serializer a method
     * uses decides the JSON shape of its body, so keep the pairing when editing.
     */
    public void jysp(JyspParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/commission-examine";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.MyobjectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Sends a PUT with a form-encoded reason. The note id is embedded between note and
     * cancel-fadada-note in the path.
     */
    public void zf(String noteId, String reason, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId + "/cancel-fadada-note";
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("reason", reason);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Bill-level counterpart of zf. The id goes at the end of cancel-fadada-bill, and reason is
     * again the only form field.
     */
    public void zfbargin(String billId, String reason, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/cancel-fadada-bill/" + billId;
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("reason", reason);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * A GET with a null parameter map, so all input is carried by the note id in the path.
     */
    public void fasong(String noteId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId + "/fadada-send-message";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * bargainId is concatenated into the query string as-is, so it must already be URL-safe.
     * flow_type is fixed at 1 here, while getSf asks for 2.
     */
    public void getflow(String bargainId, Class<BargainYsssEntity> cls, OkHttpCallback<BargainYsssEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow?bargain_id=" + bargainId + "&flow_type=1";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Builds exactly the same URL as getflow, with flow_type=1, so both methods receive the same
     * response shape for the same bargain.
     */
    public void gettuidan(String bargainId, Class<BargainYsssEntity> cls, OkHttpCallback<BargainYsssEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow?bargain_id=" + bargainId + "&flow_type=1";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Same account-flow listing as getflow, but with flow_type=2.
     */
    public void getSf(String bargainId, Class<BargainYsssEntity> cls, OkHttpCallback<BargainYsssEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow?bargain_id=" + bargainId + "&flow_type=2";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Fetches a single account-flow record by id. deleteSs removes a record through the same path
     * with DELETE.
     */
    public void getSsDetail(String flowId, Class<SsDetailEntity> cls, OkHttpCallback<SsDetailEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow/" + flowId;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Builds the sign URL with type=note. Each argument is concatenated without encoding, so a
     * null argument shows up in the URL as the literal text null. startContract1 differs only in
     * type=flow.
     */
    public void startContract(String contractId, String customerId, String agentId, String investorId, Class<StartContract> cls, OkHttpCallback<StartContract> cb) {
        final String url = mBaseUrl + "commission/econtract/sign/" + contractId + "?customer_id=" + customerId +
                "&agent_id=" + agentId + "&type=note&investor_id=" + investorId;
        LogUtil.d("jdoe", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        getRequest(url, null, cls, cb, getHeaders(getToken()));


    }

    /**
     * Identical to startContract except that type=flow, which selects the flow variant of the same
     * econtract sign endpoint.
     */
    public void startContract1(String contractId, String customerId, String agentId, String investorId, Class<StartContract> cls, OkHttpCallback<StartContract> cb) {
        final String url = mBaseUrl + "commission/econtract/sign/" + contractId + "?customer_id=" + customerId +
                "&agent_id=" + agentId + "&type=flow&investor_id=" + investorId;
        LogUtil.d("jdoe", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * A GET of one note by id. modPj later PUTs an update to the same path.
     */
    public void getPjDetail(String noteId, Class<PjglDetail> cls, OkHttpCallback<PjglDetail> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Previews the econtract with no extra parameters. yldzpjkey calls the same path with
     * category=relation added.
     */
    public void yldzpj(String contractId, Class<StartContract> cls, OkHttpCallback<StartContract> cb) {
        final String url = mBaseUrl + "commission/econtract/preview/" + contractId;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * The same preview endpoint as yldzpj. The only addition is the fixed query parameter
     * category=relation.
     */
    public void yldzpjkey(String contractId, Class<StartContract> cls, OkHttpCallback<StartContract> cb) {
        final String url = mBaseUrl + "commission/econtract/preview/" + contractId;
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("category", "relation");

        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * page_size is fixed at 2000, so one request is meant to return the whole log. Entries past
     * that size are never requested.
     */
    public void getPjLog(String noteId, Class<PjglLog> cls, OkHttpCallback<PjglLog> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId + "/get-logs?page_size=2000";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Creates a note by POSTing the AddPjParam as JSON to the note collection. modPj PUTs the same
     * type to note/{id}.
     */
    public void addPj(AddPjParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/note";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * POSTs to action-fadada-bill under the note. modDzpj sends the identical request, so the
     * server decides between create and modify, not the URL or method. Both use
     * postRequestUnCheck.
     */
    public void addDzpj(String noteId, AddDzpjParam param, Class<AddEntity> cls, OkHttpCallback<AddEntity> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId + "/action-fadada-bill";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);

        RequestBody body = RequestBody.create(JSON, jsonStr);

        LogUtil.i("jdoe", "url=" + url);
        LogUtil.i("jdoe", " parm=" + jsonStr);

        postRequestUnCheck(url, body, cls, getHeaders(getToken()), cb);
    }

    /**
     * Bill-level form of addDzpj with the same AddDzpjParam body. fsdx posts to the same URL with
     * a form body carrying type=send.
     */
    public void addBarginDzpj(String billId, AddDzpjParam param, Class<AddEntity> cls, OkHttpCallback<AddEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow-bill-to-fadada/" + billId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);

        RequestBody body = RequestBody.create(JSON, jsonStr);

        LogUtil.i("jdoe", "url=" + url);
        LogUtil.i("jdoe", " parm=" + jsonStr);

        postRequestUnCheck(url, body, cls, getHeaders(getToken()), cb);
    }

    /**
     * Reuses addBarginDzpj's URL, but sends a form body with the fixed type=send plus the mobile
     * number, rather than a JSON AddDzpjParam.
     */
    public void fsdx(String billId, String mobile, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow-bill-to-fadada/" + billId;
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("type", "send");
        token.put("mobile", mobile);

        postRequestUnCheck(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * shenhe and qxshenhe post to the same approve/{id} URL. The only difference is whether the
     * form carries date or reason.
     */
    public void shenhe(String approveId, String date, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/approve/" + approveId;
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("date", date);

        postRequestUnCheck(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Sends reason to the same approve URL that shenhe uses with date.
     */
    public void qxshenhe(String approveId, String reason, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/approve/" + approveId;
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> token = new HashMap<>();
        token.put("reason", reason);

        postRequestUnCheck(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Request for request the same as addDzpj: same URL, serializer and helper.
     */
    public void modDzpj(String noteId, AddDzpjParam param, Class<AddEntity> cls, OkHttpCallback<AddEntity> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId + "/action-fadada-bill";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);

        RequestBody body = RequestBody.create(JSON, jsonStr);

        LogUtil.i("jdoe", "url=" + url);
        LogUtil.i("jdoe", " parm=" + jsonStr);

        postRequestUnCheck(url, body, cls, getHeaders(getToken()), cb);
    }

    /**
     * POSTs an empty form map to edit-esign-note. The note id in the path is the only input.
     */
    public void modDzpjEqb(String noteId, Class<AddEntity> cls, OkHttpCallback<AddEntity> cb) {
        final String url = mBaseUrl + "commission/edit-esign-note/" + noteId;

        postRequestUnCheck(url, getFormBody(new HashMap<String, String>()), cls, getHeaders(getToken()), cb);
    }

    /**
     * Bill counterpart of modDzpjEqb. It also sends an empty form, with the bill id in the path.
     */
    public void modDzpjBEqb(String billId, Class<AddEntity> cls, OkHttpCallback<AddEntity> cb) {
        final String url = mBaseUrl + "commission/edit-esign-bill/" + billId;

        postRequestUnCheck(url, getFormBody(new HashMap<String, String>()), cls, getHeaders(getToken()), cb);
    }

    /**
     * PUTs the AddPjParam JSON to note/{noteId}, the path getPjDetail reads.
     */
    public void modPj(String noteId, AddPjParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/note/" + noteId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Takes no arguments. It GETs get-note-params with a null map.
     */
    public void getPjglSet(Class<TuiSetEntity> cls, OkHttpCallback<TuiSetEntity> cb) {
        final String url = mBaseUrl + "commission/get-note-params";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * A parameterless GET of get-note-uuid, returned through the same TuiSetEntity class as
     * getPjglSet.
     */
    public void getPjglUuid(Class<TuiSetEntity> cls, OkHttpCallback<TuiSetEntity> cb) {
        final String url = mBaseUrl + "commission/get-note-uuid";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Builds a JSON body from three strings. Gson's addProperty stores a null value as JSON null,
     * so a missing argument is sent as an explicit null rather than being dropped.
     */
    public void postGxjd(String id, String progress_zh, String buy_num, String remarks, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/set-progress/" + id;
        JsonObject params = new JsonObject();
        params.addProperty("buy_num", buy_num);
        params.addProperty("remarks", remarks);
        params.addProperty("progress_zh", progress_zh);

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * A GET of a single bargain record by id. modifyChengjiao PUTs to the same path.
     */
    public void getChengjiaoDetail(String id, Class<ChengjiaoEntity> cls, OkHttpCallback<ChengjiaoEntity> cb) {
        final String url = mBaseUrl + "commission/bargain/" + id;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * id is the look record whose agents are fetched, placed between look and get-agents.
     */
    public void getAcr(String id, Class<AcrEntity> cls, OkHttpCallback<AcrEntity> cb) {
        final String url = mBaseUrl + "commission/look/" + id + "/get-agents";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * getZdy and getBbCopy both take a report id in the path but call different copy-parameter
     * endpoints and parse into different classes.
     */
    public void getZdy(String id, Class<NhBbDdy> cls, OkHttpCallback<NhBbDdy> cb) {
        final String url = mBaseUrl + "commission/report/getReportCopyParams/" + id;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Reads the real copy parameters for the report, in contrast to the copy parameters getZdy
     * reads.
     */
    public void getBbCopy(String id, Class<NhBbCopy> cls, OkHttpCallback<NhBbCopy> cb) {
        final String url = mBaseUrl + "commission/report/getRealReportCopyParams/" + id;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * city_id is added only when non-empty. With no city, the map is empty and channels is
     * requested unfiltered.
     */
    public void getFxsQd(String cityId, Class<CommonEntity1> cls, OkHttpCallback<CommonEntity1> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/channels";
        LogUtil.i("jdoe", "url=" + url);
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(cityId))
            map.put("city_id", cityId);

        Log.i("jdoe", url);
        Log.i("jdoe", new Gson().toJson(map));

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }

    /**
     * Both trackable fields are optional. page=1 and page_size=10000 are fixed, so the whole trace
     * list is asked for in one call.
     */
    public void getGjjl(String trackable_type, String trackable_id, Class<LogEntity> cls, OkHttpCallback<LogEntity> cb) {
        final String url = mBaseUrl + "commission/client-trace-list";
        LogUtil.i("jdoe", "url=" + url);
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(trackable_type))
            map.put("trackable_type", trackable_type);
        if (!TextUtils.isEmpty(trackable_id))
            map.put("trackable_id", trackable_id);
        map.put("page", "1");
        map.put("page_size", "10000");

        Log.i("jdoe", url);
        Log.i("jdoe", new Gson().toJson(map));

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }

    /**
     * Paging travels in the query string (page=3 gives community/index?page=3), while the filter
     * object goes as a JSON POST body.
     */
    public void getNewHouseList(int page, NewHouseParam param, Class<GetNewHouseList> cls, OkHttpCallback<GetNewHouseList> cb) {

        final String url = mBaseUrl + "commission/community/index?page=" + page;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * A DELETE with a null body and the flow id as the last path segment.
     */
    public void deleteSs(String id, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/commission-account-flow/" + id;

        deleteRequest(url, null, cls, getHeaders(getToken()), cb);
    }

    /**
     * Deletes the distributor with this id. xgFxs updates the same path with PUT.
     */
    public void deleteFxs(String id, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/" + id;

        deleteRequest(url, null, cls, getHeaders(getToken()), cb);
    }

    /**
     * Sends status as a JSON string property through a PUT to channel/{id}/approve. shFxs does the
     * same for distributors.
     */
    public void shQudao(String id, String status, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/channel/" + id + "/approve";

        JsonObject params = new JsonObject();
        params.addProperty("status", status);

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Same shape as shQudao, aimed at new-source-distributor/{id}/approve.
     */
    public void shFxs(String id, String status, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/" + id + "/approve";

        JsonObject params = new JsonObject();
        params.addProperty("status", status);

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Creates a channel from AddQuDao serialized with MyobjectToJson. xgQudao PUTs the same type
     * to channel/{id}.
     */
    public void addQudao(AddQuDao data, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/channel";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(data);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }


    /**
     * POSTs the trace parameters, serialized with MyobjectToJson, to client/add-trace.
     */
    public void addGenjin(GjParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/client/add-trace";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(param);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Creates a bargain record. modifyChengjiao sends the same AddChengjiao type, with the same
     * serializer, to bargain/{id} by PUT.
     */
    public void addChengjiao(AddChengjiao chengjiao, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/bargain";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(chengjiao);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Serializes with objectToJson, whereas modifyClient uses MyobjectToJson for the same
     * AddNhClient type, so the creation and update bodies come from different serializers.
     */
    public void addClient(AddNhClient client, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/client";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.objectToJson(client);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Updates the client at client/{clientId} with a PUT.
     */
    public void modifyClient(String clientId, AddNhClient client, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/client/" + clientId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(client);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * id chooses the bargain to overwrite, and the body is the full AddChengjiao object.
     */
    public void modifyChengjiao(String id, AddChengjiao chengjiao, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/bargain/" + id;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(chengjiao);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Creates a distributor from AddFenXiaoShang. xgFxs reuses the type for updates.
     */
    public void addFxs(AddFenXiaoShang fxs, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(fxs);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        postRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * PUTs the distributor data to new-source-distributor/{id}, the path deleteFxs targets with
     * DELETE.
     */
    public void xgFxs(String id, AddFenXiaoShang fxs, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/" + id;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(fxs);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    //带看有效 upgradeApprove
    public void yxDk(String id, String remark, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        // remark is always put, even when null. yxDk, fsDk and wxDk differ only in the last path
        // segment of look/{id}.
        final String url = mBaseUrl + "commission/look/" + id + "/upgradeApprove";

        Map<String, String> token = new HashMap<>();

        token.put("remark", remark);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * remark is always sent. group_agent_id and received_at are added only when they have text, so
     * a call with both empty PUTs only remark to look/{id}/accept.
     */
    public void sqr(String id, String remark, String group_agent_id, String received_at, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/look/" + id + "/accept";

        Map<String, String> token = new HashMap<>();

        token.put("remark", remark);
        if (!TextUtils.isEmpty(group_agent_id))
            token.put("group_agent_id", group_agent_id);
        if (!TextUtils.isEmpty(received_at))
            token.put("received_at", received_at);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Unlike the look updates, this sends a POST with a form body. type is the only field, and the
     * subscription id goes at the end of the path.
     */
    public void shRengou(String id, String type, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/subscribe/new-approve/" + id;

        Map<String, String> token = new HashMap<>();
        token.put("type", type);

        LogUtil.i("jdoe", "url=" + url);
        LogUtil.i("jdoe", "type=" + type);

        postRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Neither form field is checked. Both bargain_id and approval_date are always put, and
     * quxiaojieyong reverses this by bargain_id.
     */
    public void jieyong(String bargainId, String approvalDate, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/direct-commission";

        Map<String, String> token = new HashMap<>();
        token.put("bargain_id", bargainId);
        token.put("approval_date", approvalDate);

        LogUtil.i("jdoe", "url=" + url);

        postRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * id goes in the close-commission path and close_date in the form. quxiaojiepan cancels
     * through a parallel path that takes a reason.
     */
    public void jiepan(String id, String closeDate, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/close-commission/" + id;

        Map<String, String> token = new HashMap<>();
        token.put("close_date", closeDate);

        LogUtil.i("jdoe", "url=" + url);

        postRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Reverses jiepan for the same id. The form carries only reason.
     */
    public void quxiaojiepan(String id, String reason, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/cancel-close-commission/" + id;

        Map<String, String> token = new HashMap<>();
        token.put("reason", reason);

        LogUtil.i("jdoe", "url=" + url);

        postRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * Keys the cancellation by bargain_id in the form body, not in the path.
     */
    public void quxiaojieyong(String bargainId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/cancel-commission";

        Map<String, String> token = new HashMap<>();
        token.put("bargain_id", bargainId);

        LogUtil.i("jdoe", "url=" + url);

        postRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    //带看审核不通过 upgradeUnApprove
    public void fsDk(String id, String remark, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        // Same request shape as yxDk, ending in upgradeUnApprove.
        final String url = mBaseUrl + "commission/look/" + id + "/upgradeUnApprove";

        Map<String, String> token = new HashMap<>();

        token.put("remark", remark);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    //带看无效 upgradeInvalid
    public void wxDk(String id, String remark, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        // Same shape again, ending in upgradeInvalid.
        final String url = mBaseUrl + "commission/look/" + id + "/upgradeInvalid";

        Map<String, String> token = new HashMap<>();

        token.put("remark", remark);

        putRequest(url, getFormBody(token), cls, getHeaders(getToken()), cb);
    }

    /**
     * PUTs AddQuDao, serialized with MyobjectToJson, to channel/{id}.
     */
    public void xgQudao(String id, AddQuDao data, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/channel/" + id;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(data);
        LogUtil.i("jdoe", "param=" + jsonStr);

        LogUtil.i("jdoe", url);
        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    public void getPjglList(int page, PjSearchParam param, Class<PjglListEntity> cls, OkHttpCallback<PjglListEntity> cb) {
        // param is read field by field, so it must not be null. page goes in the URL, and each
        // filter field is copied only when non-empty. For example, status="1" and org_id="5" with
        // all other fields empty sends just those two keys.
        final String url = mBaseUrl + "commission/note?page=" + page;

        Map<String, String> token = new HashMap<>();
        if (!TextUtils.isEmpty(param.num_type)) {
            token.put("num_type", param.num_type);
        }
        if (!TextUtils.isEmpty(param.num)) {
            token.put("num", param.num);
        }
        if (!TextUtils.isEmpty(param.date_type)) {
            token.put("date_type", param.date_type);
        }
        if (!TextUtils.isEmpty(param.start_at)) {
            token.put("start_at", param.start_at);
        }
        if (!TextUtils.isEmpty(param.end_at)) {
            token.put("end_at", param.end_at);
        }
        if (!TextUtils.isEmpty(param.status)) {
            token.put("status", param.status);
        }
        if (!TextUtils.isEmpty(param.is_flow)) {
            token.put("is_flow", param.is_flow);
        }
        if (!TextUtils.isEmpty(param.org_id)) {
            token.put("org_id", param.org_id);
        }

        if (!TextUtils.isEmpty(param.sign_status)) {
            token.put("sign_status", param.sign_status);
        }

        Log.i("jdoe", url);
        Log.i("jdoe", new Gson().toJson(token));

        getRequest(url, token, cls, cb, getHeaders(getToken()));
    }

    /**
     * Either bound of the date range may be left out. If both are empty, the map is empty and the
     * server's default range applies.
     */
    public void getYj(String start_at, String end_at, Class<NhMyYjEntity> cls, OkHttpCallback<NhMyYjEntity> cb) {
        final String url = mBaseUrl + "commission/bargain-my-commission";
        LogUtil.i("jdoe", "url=" + url);

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(start_at)) {
            map.put("start_at", start_at);
        }
        if (!TextUtils.isEmpty(end_at)) {
            map.put("end_at", end_at);
        }

        Log.i("jdoe", url);
        Log.i("jdoe", new Gson().toJson(map));

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }


    /**
     * page is sent as a JSON string, and page_size is fixed at the string "20". Numbers are not
     * used for either.
     */
    public void getNewHouseNews(String page, Class<NewsListEntity> cls, OkHttpCallback<NewsListEntity> cb) {
        final String url = mBaseUrl + "commission/article/index";

        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("page_size", "20");

        postRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * POSTs an empty JSON object. The report id in the path is the only input.
     */
    public void getPhone(String id, Class<Mobile1> cls, OkHttpCallback<Mobile1> cb) {
        final String url = mBaseUrl + "commission/report/lookReportPhone/" + id;

        JsonObject params = new JsonObject();
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * community_id travels in the JSON body, not in the path.
     */
    public void getNewHouseTjs(String id, Class<NewHouseTjEntity> cls, OkHttpCallback<NewHouseTjEntity> cb) {
        final String url = mBaseUrl + "commission/community/count";

        JsonObject params = new JsonObject();
        params.addProperty("community_id", id);
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * The client id goes in the path. agent_id is an optional query filter added only when
     * non-empty.
     */
    public void getLookList(String id, String agentId, Class<NewHouseLookEntity> cls, OkHttpCallback<NewHouseLookEntity> cb) {
        final String url = mBaseUrl + "commission/client/about-look/" + id;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(agentId)) {
            map.put("agent_id", agentId);
        }
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }


    /**
     * id is added only when non-empty, so an empty id sends invite-auth with no parameters.
     */
    public void invite(String id, Class<CommonData> cls, OkHttpCallback<CommonData> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/invite-auth";
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }

    /**
     * The id is in the path and page in the query. getCjLog builds the same pair for bargain logs,
     * in the opposite position.
     */
    public void getFxsLog(String id, int page, Class<FxsLogEntity> cls, OkHttpCallback<FxsLogEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-distributor/" + id + "/logs?page=" + page;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * The bargain id and page are concatenated directly, for example id "8" and page 2 give
     * bargain/logs/8?page=2.
     */
    public void getCjLog(String id, int page, Class<FxsLogEntity> cls, OkHttpCallback<FxsLogEntity> cb) {
        final String url = mBaseUrl + "commission/bargain/logs/" + id + "?page=" + page;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    public void getRgList(String clientId, BbDetail.Data detail, Class<NewHouseRgListEntity> cls, OkHttpCallback<NewHouseRgListEntity> cb) {
        final String url = mBaseUrl + "commission/client-about-subscribe";
        Map<String, String> map = new HashMap<>();
        // detail works only as a switch and none of its content is sent. When it is non-null,
        // clientId goes as report_id; otherwise it goes as client_id. Either key is skipped when
        // clientId is empty.
        if (detail != null) {
            if (!TextUtils.isEmpty(clientId)) {
                map.put("report_id", clientId);
            }
        } else {
            if (!TextUtils.isEmpty(clientId)) {
                map.put("client_id", clientId);
            }
        }
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }

    /**
     * Passes an empty map instead of null. The client id in the path is the only input.
     */
    public void getCjjlList(String clientId, Class<NewHouseRgListEntity> cls, OkHttpCallback<NewHouseRgListEntity> cb) {
        final String url = mBaseUrl + "commission/client/about-bargain/" + clientId;
        Map<String, String> map = new HashMap<>();
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, map, cls, cb, getHeaders(getToken()));
    }

    /**
     * Despite the parameter name, the id is placed under look/ in the path and about-chip is
     * appended.
     */
    public void getRcList(String clientId, Class<NewHouseRcListEntity> cls, OkHttpCallback<NewHouseRcListEntity> cb) {
        final String url = mBaseUrl + "commission/look/" + clientId + "/about-chip";
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Lists reports tied to the client, identified only by the path.
     */
    public void getBbjlList(String clientId, Class<BbClientListEntity> cls, OkHttpCallback<BbClientListEntity> cb) {
        final String url = mBaseUrl + "commission/client/about-report/" + clientId;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Creates a subscription from the AddRengouParam JSON through postRequestUnCheck. modifyRg
     * updates with a PUT through putRequest.
     */
    public void addRg(AddRengouParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/subscribe/store";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Although it is an update, this POSTs to look/update/{id} instead of sending a PUT.
     */
    public void modifyLook(String clientId, AddNewLookParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/look/update/" + clientId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * PUTs the subscription JSON to subscribe/update/{id}.
     */
    public void modifyRg(String clientId, AddRengouParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/subscribe/update/" + clientId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        putRequest(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * addBb and addBbSingle both POST to report/store. Only the parameter class and the JSON it
     * yields differ.
     */
    public void addBb(NewBbParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/store";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Same endpoint as addBb, taking a NewBbParam1. updateBb reuses that type for PUT updates.
     */
    public void addBbSingle(NewBbParam1 param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/store";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        postRequestUnCheck(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * PUTs a NewBbParam1 JSON to report/update/{id} through the UnCheck helper.
     */
    public void updateBb(String clientId, NewBbParam1 param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/update/" + clientId;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "ss=" + paramStr);
        LogUtil.i("jdoe", "url=" + url);

        putRequestUnCheck(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Both new_title and remarks are sent, with null becoming JSON null, in a PUT to
     * report/confirm/{id}.
     */
    public void qrBb(String id, String new_title, String remarks, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/confirm/" + id;

        JsonObject params = new JsonObject();
        params.addProperty("new_title", new_title);
        params.addProperty("remarks", remarks);

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Only remarks goes in the JSON body of the PUT to report/invalid/{id}.
     */
    public void wxhhf(String id, String remarks, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/report/invalid/" + id;

        JsonObject params = new JsonObject();
        params.addProperty("remarks", remarks);

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * A GET of one community's detail with a null map.
     */
    public void getNewDetail(String id, Class<NewHouseDetail> cls, OkHttpCallback<NewHouseDetail> cb) {
        final String url = mBaseUrl + "commission/community/show/" + id;
        LogUtil.i("jdoe", "url=" + url);

        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * PUTs an empty JSON object, so approval depends only on the path id.
     */
    public void shRg(String clientId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/subscribe/approve/" + clientId;

        JsonObject params = new JsonObject();

        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Changes the caller's param in place: a null saleStatus becomes an empty list, and counter is
     * forced to "no". Those values stay on the object after the call. getHouseListCounter sends
     * the same request with counter "yes".
     */
    public void getHouseList(int page, HouseSearchParamNew param, Class<GetHouseListResult> cls, OkHttpCallback<GetHouseListResult> cb) {
        if (param.saleStatus == null) param.saleStatus = new ArrayList<>();
        param.counter = "no";
        final String url = mBaseUrl + "commission/list?page=" + page;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("jdoe", "param=" + paramStr);
        LogUtil.i("jdoe", "param=" + url);

        // Re-parses the serialized JSON so that flags can be removed. If parsing throws, paramStr
        // keeps the unmodified serialization and is sent as it is.
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            // A false flag is deleted rather than sent as false. For example, is_private=false and
            // is_public=true give a body with is_public only.
            if (!param.is_private) {
                jsonObject.remove("is_private");
            }

            if (!param.is_public) {
                jsonObject.remove("is_public");
            }
            paramStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        postRequest(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * Same as getHouseList except counter="yes", and it logs under a different tag.
     */
    public void getHouseListCounter(int page, HouseSearchParamNew param, Class<GetHouseListResult> cls, OkHttpCallback<GetHouseListResult> cb) {
        if (param.saleStatus == null) param.saleStatus = new ArrayList<>();
        param.counter = "yes";
        final String url = mBaseUrl + "commission/list?page=" + page;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String paramStr = GsonUtil.objectToJson(param);
        LogUtil.i("rroe", "param=" + paramStr);

        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            if (!param.is_private) {
                jsonObject.remove("is_private");
            }

            if (!param.is_public) {
                jsonObject.remove("is_public");
            }
            paramStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(url, RequestBody.create(JSON, paramStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * page is an int placed in the path, for example page 2 gives list/2/buttons.
     */
    public void getHouseListButtons(int page, Class<GetHouseButtonsResult> cls, OkHttpCallback<GetHouseButtonsResult> cb) {
        final String url = mBaseUrl + "commission/list/" + page + "/buttons";
        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Same path pattern as getHouseListButtons, ending in mobiles.
     */
    public void getHouseListMobiles(int page, Class<GetHouseMobilesResult> cls, OkHttpCallback<GetHouseMobilesResult> cb) {
        final String url = mBaseUrl + "commission/list/" + page + "/mobiles";
        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * houseId is put in the path as its decimal value. The HouseSource is serialized with
     * MyobjectToJson and POSTed to save.
     */
    public void modifyHouse(int houseId, HouseSource source, Class<AddHouseResult> cls, OkHttpCallback<AddHouseResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/save";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(source);
        LogUtil.i("data", "house=" + jsonStr);
        postRequestUnCheck(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * The URL uses only/ directly under mBaseUrl, not commission/. The PUT body is an empty string
     * typed as JSON.
     */
    public void cancleOnly(String houseId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "only/" + houseId + "/cancel";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson("");
        LogUtil.i("data", "house=" + jsonStr);
        putRequestUnCheck(url, RequestBody.create(JSON, ""), cls, getHeaders(getToken()), cb);
    }

    /**
     * Sends the house update as a PUT. It may change the caller's source object, both its statuses
     * and, when summary has text, its summary field.
     */
    public void updateModifyHouse(String summary, int houseId, HouseSource source, Class<AddHouseResult> cls, OkHttpCallback<AddHouseResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/update";
        // The status value 未开盘 is rewritten as 暂缓 before serialization. This happens independently
        // for sale_status and lease_status, and the change persists on source.
        if ("未开盘".equals(source.sale_status)) {
            source.sale_status = "暂缓";
        }

        if ("未开盘".equals(source.lease_status)) {
            source.lease_status = "暂缓";
        }

        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String jsonStr = GsonUtil.MyobjectToJson(source);

        // With no new summary, the first serialization is edited. Both branches drop is_weiyi and
        // no_tax, unless parsing fails, in which case the JSON is sent unchanged.
        if (TextUtils.isEmpty(summary)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonObject.remove("is_weiyi");
                jsonObject.remove("no_tax");
                // An empty source.summary means the key is removed. A non-empty one is overwritten
                // in the body with an empty string, while source.summary itself keeps its text.
                if (TextUtils.isEmpty(source.summary)) {
                    jsonObject.remove("summary");
                } else {
                    jsonObject.put("summary", "");
                }
                jsonStr = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // The summary argument is stored on source, which requires serializing again. The
            // earlier jsonStr was built before this assignment and would lack it.
            source.summary = summary;

            jsonStr = GsonUtil.MyobjectToJson(source);
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonObject.remove("is_weiyi");
                jsonObject.remove("no_tax");
                jsonStr = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LogUtil.i("jdoe", "url=" + url);
        LogUtil.i("jdoe", "house=" + jsonStr);

        putRequest(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    /**
     * A PUT with an empty JSON-typed body. The house id in the path is the only input.
     */
    public void invalidHouse(int houseId, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/invalid";
        final MediaType strType = MediaType.parse("application/json;charset=utf-8");
        putRequestUnCheck(url, RequestBody.create(strType, ""), cls, getHeaders(getToken()), cb);
    }

    /**
     * category is the only JSON property, sent with a PUT to {houseId}/cancel-open.
     */
    public void cancleModifOpenHouse(int houseId, String category, Class<CancleOpenHouseResult> cls, OkHttpCallback<CancleOpenHouseResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/cancel-open";
        JsonObject params = new JsonObject();
        params.addProperty("category", category);
        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Sends assigner_category as the sole JSON field in a PUT to respite.
     */
    public void zanHuanHouse(int houseId, String assigner_category, Class<ZanHuanHouseResult> cls, OkHttpCallback<ZanHuanHouseResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/respite";
        JsonObject params = new JsonObject();
        params.addProperty("assigner_category", assigner_category);
        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * owner_mobile is sent as a form field, not JSON, and is always included.
     */
    public void lookMobile(int houseId, String owner_mobile, Class<LookMobileResponse> cls, OkHttpCallback<LookMobileResponse> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/view-mobile";
        Map<String, String> params = new HashMap<>();
        params.put("owner_mobile", owner_mobile);
        postRequestUnCheck(url, getFormBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * Both ints go into the path in order, for example id 12 and community 34 give
     * new-source-share/12/34.
     */
    public void getShareInfo(int id, int community_id, Class<ShareEntity> cls, OkHttpCallback<ShareEntity> cb) {
        final String url = mBaseUrl + "commission/new-source-share/" + id + "/" + community_id;
        LogUtil.i("jdoe", "url=" + url);
        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Fetches through getRequest1s, not the getRequest helper used by the other GETs, so its
     * response passes through that helper.
     */
    public void getHouseSourceInfoUpgrade(String houseId, Class<GetHouseSourceResult> cls, OkHttpCallback<GetHouseSourceResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/edit-upgrade";
        Log.e("xxx", url);
        getRequest1s(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Passes null to getFormBody, so the DELETE body is whatever that helper builds for null.
     */
    public void deleteZiDYAgent(int houseId, String id, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/sourceCustomRole/" + id;
        deleteRequest(url, getFormBody(null), cls, getHeaders(getToken()), cb);
    }


    /**
     * The URL sits under survey/, with only agent_id in the path. The ModifyVerifyAgent JSON
     * carries the rest.
     */
    public void surveyPerson(int survey_id, int agent_id, ModifyVerifyAgent modifyVerifyAgent, Class<SurveyBean> cls, OkHttpCallback<SurveyBean> cb) {
        final String url = mBaseUrl + "survey/update-agent/" + agent_id;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(modifyVerifyAgent);

        putRequestUnCheck(url, RequestBody.create(JSON, jsonStr), cls, getHeaders(getToken()), cb);
    }

    public void uploadSourceImage2(String source_id, String title, List<String> paths, Class<SourceImageResult> cls, OkHttpCallback<SourceImageResult> cb) {
        // With no paths the method returns before any request is built, so cb is never called.
        // Callers must not wait on it for an empty list.
        if (paths == null || paths.size() == 0) return;
        final String url = URL + "/upload";

        // Uses the fixed boundary string Nonce instead of a generated one. type=source is always
        // the first form field.
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        String type = "source";
        builder.addFormDataPart("type", type);

        // title and source_id are skipped only when null. An empty string is still sent as an
        // empty form field.
        if (null != title) {
            builder.addFormDataPart("title", title);
            LogUtil.d("title", title);
        }
        if (null != source_id) {
            builder.addFormDataPart("source_id", source_id);
            LogUtil.d("source_id", source_id);
        }
        // Each non-empty path becomes its own file[] part, with the full path as the filename.
        // OkHttp reads a File body when the request is written, so the file must still exist then.
        // If every path is empty, the request goes out with no file parts.
        for (String path : paths) {
            if (!TextUtils.isEmpty(path))
                builder.addFormDataPart("file[]", path, RequestBody.create(
                        MediaType.parse("image/*"), new File(path)));
        }

        new Gson().toJson(builder);
        postRequest(url, getMultipartBody(builder), cls, getHeaders(getToken()), cb);
    }


    public void uploadSurveyImage(String source_id, String community_id, String title, String summary, String length, String width, String height, List<String> paths, Class<SourceImageResult> cls, OkHttpCallback<SourceImageResult> cb) {
        // Same early return as uploadSourceImage2: no request and no callback when the list is
        // null or empty.
        if (paths == null || paths.size() == 0) return;
        final String url = URL + "/upload";

        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        String type = "SK";
        builder.addFormDataPart("type", type);
        // type=SK and mark=yes are always sent. The optional fields below are added only when
        // non-null, so an empty string still produces an empty part.
        builder.addFormDataPart("mark", "yes");

        if (null != title) {
            builder.addFormDataPart("title", title);
        }
        if (null != summary) {
            builder.addFormDataPart("summary", summary);
        }
        if (null != length) {
            builder.addFormDataPart("length", length);
        }
        if (null != width) {
            builder.addFormDataPart("width", width);
        }
        if (null != height) {
            builder.addFormDataPart("height", height);
        }
        if (null != source_id) {
            builder.addFormDataPart("source_id", source_id);
        }
        if (null != community_id) {
            builder.addFormDataPart("community_id", community_id);
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path))
                builder.addFormDataPart("file[]", path, RequestBody.create(
                        MediaType.parse("image/*"), new File(path)));
        }
        postRequest(url, getMultipartBody(builder), cls, getHeaders(getToken()), cb);
    }

    public void deleteSourceImage(int[] ids, Class<SourceImageResult> cls, OkHttpCallback<SourceImageResult> cb) {
        // Returns with no callback when there is nothing to delete. ids[0] is read only after this
        // guard, so it cannot go out of range.
        if (ids == null || ids.length == 0) return;
        final String url = URL + "/delete-pics";

        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);

        int image_id = ids[0];
        int s = ids.length;

        LogUtil.i("jdoe", "img=" + image_id + "s=" + s);
        // Each id becomes a repeated id field in the multipart body, for example {5, 9} gives two
        // parts, "5" and "9".
        for (int tmp : ids) {
            builder.addFormDataPart("id", Integer.toString(tmp));
        }

        postRequestUnCheck(url, getMultipartBody(builder), cls, getHeaders(getToken()), cb);
    }

    public void deleteVRSourceImage(String source_id, Class<SourceImageResult> cls, OkHttpCallback<SourceImageResult> cb) {
        // source_id sits between the upload domain and panorama/delete. The multipart builder is
        // passed with no parts of its own.
        final String url = URL + "/" + source_id + "/panorama/delete";
        postRequestUnCheck(url, getMultipartBody(new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM)), cls, getHeaders(getToken()), cb);
    }


    public void getImageTitles(final String community_type, final String room, final String hall, final String toilet,
                               final String kitchen, final String balcony, Class<GetImageTitlesResult> cls,
                               OkHttpCallback<GetImageTitlesResult> cb) {
        // The six counts and type are copied into JSON unchanged, as strings. A null argument
        // becomes JSON null, and the body is POSTed to the pic-type path under URL.
        JsonObject params = new JsonObject();
        params.addProperty("community_type", community_type);
        params.addProperty("room", room);
        params.addProperty("hall", hall);
        params.addProperty("toilet", toilet);
        params.addProperty("kitchen", kitchen);
        params.addProperty("balcony", balcony);
        final String url = URL + "/pic-type";
        LogUtil.e("rroe", url);
        LogUtil.e("rroe", GsonUtil.objectToJson(params));
        postRequest(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }


    /**
     * feature is the numeric path segment and to becomes the type query value, concatenated
     * without encoding. The PUT body is an empty JSON object.
     */
    public void call(int feature, String to, Class<CallResponse> cls, OkHttpCallback<CallResponse> cb) {
        final String url = mBaseUrl + "commission/" + feature + "/self-call?type=" + to;
        LogUtil.i("rroe", url);
        JsonObject params = new JsonObject();
        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * type is sent as a JSON string and isdeny as a JSON number, because addProperty receives an
     * int here.
     */
    public void setCallable(int houseId, String type, int isdeny, Class<HouseContactResult> cls, OkHttpCallback<HouseContactResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/owner-call";
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("isdeny", isdeny);
        putRequestUnCheck(url, getRequestBody(params), cls, getHeaders(getToken()), cb);
    }

    /**
     * POSTs an empty JSON object, so the house id in the path is the only input.
     */
    public void lookHouseRidgepole(int houseId, Class<GetLookHouseRidgepoleResult> cls, OkHttpCallback<GetLookHouseRidgepoleResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/view-ridgepole";
        postRequest(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), cb);
    }

    /**
     * vrId is concatenated into the path as given, between commission/ and panorama/status.
     */
    public void getPanoramaStatus(String vrId, Class<PanoramaStatus> cls, OkHttpCallback<PanoramaStatus> cb) {
        final String url = mBaseUrl + "commission/" + vrId + "/panorama/status";
        getRequest(url, null, cls, cb, getHeaders(getToken()));
    }

    /**
     * Always sends type=add_source as a query parameter. The house id goes in the path of
     * get-source.
     */
    public void getHouseInfoForModify(int houseId, Class<GetHouseSourceResult> cls, OkHttpCallback<GetHouseSourceResult> cb) {
        final String url = mBaseUrl + "commission/" + houseId + "/get-source";
        Map<String, String> names = new HashMap<>();
        names.put("type", "add_source");
        Log.e("xxx", url);
        Log.e("xxx", new Gson().toJson(names));
        getRequest(url, names, cls, cb, getHeaders(getToken()));
    }

    /**
     * Both ids go in the path, the int first and the string after second/. The POST body is an
     * empty JSON object.
     */
    public void getTwo(int circulationId, String circulation_second_id, Class<TwoOpenBean> cls, OkHttpCallback<TwoOpenBean> cb) {
        final String url = mBaseUrl + "commission/source-circulation/" + circulationId + "/second/" + circulation_second_id;
        postRequest(url, getRequestBody(new JsonObject()), cls, getHeaders(getToken()), cb);
    }

}
