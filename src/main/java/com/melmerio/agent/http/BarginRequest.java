/*
 * Sends the app's HTTP calls for contract (bargain) records, their commission, fee, payment and
 * refund sub-records, and the contract and warrant settings. Each method builds a URL from the
 * inherited mBaseUrl, one of four path constants and usually a record id plus an action segment,
 * then hands it to a BaseNetRequest helper along with a target class and an OkHttpCallback that
 * receives the parsed result. Every method calls getToken() while building its request and passes
 * the headers that getHeaders builds from it. Request bodies are JSON: some come from entity
 * objects serialized by GsonUtil or Gson, some from a Gson JsonObject passed to getRequestBody,
 * and some are empty. Each endpoint uses one fixed helper: the checked postRequest, or one of the
 * UnCheck post and put variants, getRequest or deleteRequest.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;

import com.melmerio.agent.activity.bargain.entity.BLBarginFqtdParam;
import com.melmerio.agent.activity.bargain.entity.BarginFqtdParam;
import com.melmerio.agent.activity.bargain.entity.YjfcParam;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.AppBargainBackBaseInfo;
import com.melmerio.agent.entity.AppBargainBackExpenseTypeInfo;
import com.melmerio.agent.entity.BLBarginTdmx;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.entity.BargainNumEntity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BargainRationEntity;
import com.melmerio.agent.entity.BargainSearchParamer;
import com.melmerio.agent.entity.BargainSet;
import com.melmerio.agent.entity.BargainThyzEntity;
import com.melmerio.agent.entity.BargainYsssEntity;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BarginFymxDetail;
import com.melmerio.agent.entity.BarginPaymentDetail;
import com.melmerio.agent.entity.BarginTdmx;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ConfirmStatus;
import com.melmerio.agent.entity.ConfirmStatus1;
import com.melmerio.agent.entity.FysetEntity;
import com.melmerio.agent.entity.GetAppBargainBackExpenseTypeInfo;
import com.melmerio.agent.entity.GetBargainListResult;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.OwnerTransferParamer;
import com.melmerio.agent.entity.RejectBean1;
import com.melmerio.agent.entity.RejectBean2;
import com.melmerio.agent.entity.SlrEntity;
import com.melmerio.agent.entity.UploadData;
import com.melmerio.agent.entity.WarrantAllocationResult;
import com.melmerio.agent.entity.XaYjfcParam;
import com.melmerio.agent.entity.YjfcDetail;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the context, the class keeps no request state, and no method reads anything another
 * method wrote, so the methods can be called in any order and repeated freely.
 */
public class BarginRequest extends BaseNetRequest {

    /**
     * This prefix is appended to mBaseUrl with no separator added here, and its trailing slash
     * lets an id go straight after it: id "42" with "/get_fee" gives mBaseUrl +
     * "tracking/bargain/42/get_fee".
     */
    private static final String FINAL_DOMAIN = "tracking/bargain/";

    /**
     * This path has no trailing slash because getBargainCommon uses it as the whole path and
     * appends nothing.
     */
    private static final String FINAL_DOMAIN1 = "setting/bargain";

    /**
     * Only postApplyTransfer uses this prefix, appending "apply-transfer" after the slash.
     */
    private static final String FINAL_DOMAIN2 = "tracking/warrant/";

    /**
     * getPropertyCommon uses this as the whole path, so that request URL ends with the slash.
     */
    private static final String FINAL_DOMAIN3 = "setting/warrant/";


    private Context mContext;

    /**
     * The context goes to BaseNetRequest and is also kept in mContext.
     */
    public BarginRequest(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Plain GET with a null parameter map; the id sits between the prefix and "/first-agent".
     */
    public void getBargainSlr(String id, Class<SlrEntity> clz, OkHttpCallback<SlrEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/first-agent";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * Same GET pattern as getBargainSlr, ending in "/get-commission-info" and parsed as
     * BarginTdmx.
     */
    public void getTdmx(String id, Class<BarginTdmx> clz, OkHttpCallback<BarginTdmx> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get-commission-info";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * Unlike most lookups here, the id goes in a POST body as bargain_id, not in the URL, and the
     * checked postRequest is used with no logging.
     */
    public void getAppBargainBackBaseInfo(String id, Class<BLBarginTdmx> clz, OkHttpCallback<BLBarginTdmx> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"bargainBack"+"/getAppBargainBackBaseInfo";
        AppBargainBackBaseInfo param = new AppBargainBackBaseInfo();
        param.setBargain_id(id);
        // A new Gson instance serializes the parameter object on each call; the JSON media type is
        // declared with an explicit UTF-8 charset, like every body in this class.
        postRequest(url, RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,new Gson().toJson(param))
                ,clz, getHeaders(getToken()),callback);
    }
    /**
     * Posts to the same "bargainBack" path family as getAppBargainBackBaseInfo with the id wrapped
     * in its own parameter type, and gets back the expense-type data.
     */
    public void getAppBargainBackExpenseTypeInfo(String id, Class<GetAppBargainBackExpenseTypeInfo> clz, OkHttpCallback<GetAppBargainBackExpenseTypeInfo> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"bargainBack"+"/getAppBargainBackExpenseTypeInfo";
        AppBargainBackExpenseTypeInfo param = new AppBargainBackExpenseTypeInfo();
        param.setBargain_id(id);
        postRequest(url, RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,new Gson().toJson(param))
                ,clz, getHeaders(getToken()),callback);

    }

    /**
     * GET of the charge-back index for one contract, parsed as BargainYsssEntity, the same type
     * sctd uses.
     */
    public void getTuidan(String id, Class<BargainYsssEntity> clz, OkHttpCallback<BargainYsssEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/charge-back-index";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * The type string is sent as the "type" query parameter through the map that getRequest
     * receives.
     */
    public void viewPhone(String id,String type, Class<LookMobileResponse> clz, OkHttpCallback<LookMobileResponse> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/viewSourceClientPhone";
        LogUtil.i("reqlog", "url=" + url);
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }

    /**
     * The amount is passed as the "commission_amount" query parameter on a GET, not in a body.
     */
    public void sctd(String id,String amount, Class<BargainYsssEntity> clz, OkHttpCallback<BargainYsssEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get-reject-assigner-detail";
        LogUtil.i("reqlog", "url=" + url);
        Map<String,String> map = new HashMap<>();
        map.put("commission_amount",amount);
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }

    /**
     * Although the path names a delete, this uses getRequest with the approval id as the
     * "approvable_id" query parameter, so any change to the HTTP method has to match the server.
     */
    public void deleletd(String id,String aid, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/delete-charge-back-approve";
        LogUtil.i("reqlog", "url=" + url);
        Map<String,String> map = new HashMap<>();
        map.put("approvable_id",aid);
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }

    /**
     * Creates a contract: the parameter object is serialized by GsonUtil.MyobjectToJson and POSTed
     * unchecked to "store", with the body logged before the URL.
     */
    public void addBargain(AddBargainParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"store";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", "url=" + url);
        postRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }

    /**
     * Same body pattern as addBargain, but the contract id goes in the path before "/charge-back".
     */
    public void fqtd(String id,BarginFqtdParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/charge-back";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", "url=" + url);
        postRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }

    /**
     * Posts to the "bargainBack" path family like the lookups above, with the checked postRequest
     * and no logging, unlike fqtd.
     */
    public void createAppBargainBack(BLBarginFqtdParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"bargainBack"+"/createAppBargainBack";
        String json = GsonUtil.MyobjectToJson(param);
        postRequest(url, RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json)
                ,clz, getHeaders(getToken()),callback);
    }

    /**
     * xaYjfc and xaYjfcNew both hit "/update_assigner" with the same POST; they differ only in the
     * parameter class that is serialized.
     */
    public void xaYjfc(String id,XaYjfcParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_assigner";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", "url=" + url);
        postRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }
    /**
     * Same endpoint as xaYjfc, fed from the newer YjfcParam entity.
     */
    public void xaYjfcNew(String id,YjfcParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_assigner";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", "url=" + url);
        postRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }

    /**
     * "check" is always sent; "cancel_open" is added only when nurf is non-empty, and
     * TextUtils.isEmpty is true for both null and "", so check "1" with nurf "" sends
     * {"check":"1"}. The request is a PUT.
     */
    public void thyz(String id,String check,String nurf, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/replace-owner";

        JsonObject jobject = new JsonObject();
        jobject.addProperty("check",check);
        if(!TextUtils.isEmpty(nurf)){
            jobject.addProperty("cancel_open",nurf);
        }
        LogUtil.i("reqlog", "url=" + url);
        LogUtil.i("reqlog", "data=" + new Gson().toJson(jobject));
        putRequestUnCheck(url,getRequestBody(jobject), clz, getHeaders(getToken()),callback);
    }
    /**
     * Takes the same AddBargainParam as addBargain, but PUTs it to the contract's "/newUpdate"
     * instead of POSTing to "store".
     */
    public void modifyBargain(String id ,AddBargainParam param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/newUpdate";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", "url=" + url);
        putRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }




    /**
     * Searches contracts' client entries with "type_class" and "keyword" as GET query parameters;
     * the local mediaType is built but no body is sent.
     */
    public void getBargainClientNum(String type, String name, Class<BargainClientEntity> clz, OkHttpCallback<BargainClientEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"search/bargain_client";
        LogUtil.i("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        Map<String,String> map = new HashMap<>();
        map.put("type_class",type);
        map.put("keyword",name);
        LogUtil.i("reqlog", "token="+map.toString());
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }
    /**
     * Same search as getBargainClientNum plus paging: page is passed as a string and pageSize is
     * always "20", so page "2" asks for the second block of twenty.
     */
    public void getBargainClientNum1(String page, String type, String name, Class<BargainClientEntity> clz, OkHttpCallback<BargainClientEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"search/bargain_client";
        LogUtil.i("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        Map<String,String> map = new HashMap<>();
        map.put("type_class",type);
        map.put("keyword",name);
        map.put("page",page);
        map.put("pageSize","20");
        LogUtil.i("reqlog", "token="+map.toString());
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }

    /**
     * getBargainAgency and getBargainFee both parse into BarginFymxDetail; only the path suffix
     * differs.
     */
    public void getBargainAgency(String id, Class<BarginFymxDetail> clz, OkHttpCallback<BarginFymxDetail> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get_agency";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    public void getBargainFee(String id, Class<BarginFymxDetail> clz, OkHttpCallback<BarginFymxDetail> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get_fee";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * GET of the payment sub-records, parsed as BarginPaymentDetail.
     */
    public void getBargainPayment(String id, Class<BarginPaymentDetail> clz, OkHttpCallback<BarginPaymentDetail> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get_payment";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * GET of the commission assignment list for one contract.
     */
    public void getBargainYjfc(String id, Class<YjfcDetail> clz, OkHttpCallback<YjfcDetail> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get_assigner";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * GET of the assignment categories, parsed as BargainRationEntity.
     */
    public void getBarginFcyy(String id, Class<BargainRationEntity> clz, OkHttpCallback<BargainRationEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/get_assigner_category";
        LogUtil.i("reqlog", "url=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * The contract id is in the path while paymentId goes in the body under "id", naming the
     * payment row to change. With Gson's JsonObject.addProperty, a null string becomes JSON null,
     * so the key is kept.
     */
    public void updateDsdf(String id,String type,String receivableCommission,String paidCommission,String paymentId, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_payment";
        JsonObject jobject = new JsonObject();
        jobject.addProperty("type",type);
        jobject.addProperty("receivable_commission",receivableCommission);
        jobject.addProperty("paid_commission",paidCommission);
        jobject.addProperty("id",paymentId);
        LogUtil.i("reqlog", "url=" + url);
        LogUtil.i("reqlog", "jobject=" + new Gson().toJson(jobject));
        postRequestUnCheck(url,getRequestBody(jobject), clz, getHeaders(getToken()),callback);
    }

    /**
     * Same search shape as getBargainClientNum but against "search/bargain_source", parsed as
     * BargainHouseEntity.
     */
    public void getBargainHouseNum(String type, String name, Class<BargainHouseEntity> clz, OkHttpCallback<BargainHouseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"search/bargain_source";
        LogUtil.i("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        Map<String,String> map = new HashMap<>();
        map.put("type_class",type);
        map.put("keyword",name);
        LogUtil.i("reqlog", "token="+map.toString());
        getRequest(url, map,clz,callback,getHeaders(getToken()));

    }

    /**
     * Unlike the other two searches, the type goes under "bargain_type", not "type_class".
     */
    public void getBargainnum(String type, String name, Class<BargainNumEntity> clz, OkHttpCallback<BargainNumEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+"search/bargain_no";
        LogUtil.i("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        Map<String,String> map = new HashMap<>();
        map.put("bargain_type",type);
        map.put("keyword",name);

        LogUtil.i("reqlog", "token="+map.toString());
        getRequest(url, map,clz,callback,getHeaders(getToken()));
    }

    /**
     * Single-field body {"receivable_commission": yj}, POSTed unchecked with no logging.
     */
    public void xgYsyj(String id,String yj, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_receivable_commission";
        JsonObject jobject = new JsonObject();
        jobject.addProperty("receivable_commission",yj);
        postRequestUnCheck(url,getRequestBody(jobject), clz, getHeaders(getToken()),callback);
    }

    /**
     * Like xgYsyj but on a separate endpoint, with the key "all_receivable_commission".
     */
    public void xgZyj(String id,String yj, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_all_receivable_commission";
        JsonObject jobject = new JsonObject();
        jobject.addProperty("all_receivable_commission",yj);
        LogUtil.i("reqlog", "url=" + url);
        postRequestUnCheck(url,getRequestBody(jobject), clz, getHeaders(getToken()),callback);
    }

    /**
     * deleteRequest takes headers before the callback, the reverse of getRequest, and no body is
     * sent.
     */
    public void deleteDsdf(String id, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/delete_payment";
        LogUtil.i("reqlog", "url=" + url);
        deleteRequest(url, null,clz,getHeaders(getToken()),callback);
    }

    /**
     * DELETE of the commission assignment sub-record on the same pattern as deleteDsdf.
     */
    public void deleteYjfc(String id, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/delete_assigner";
        LogUtil.i("reqlog", "url=" + url);
        deleteRequest(url, null,clz,getHeaders(getToken()),callback);
    }

    /**
     * DELETE of the agency sub-record.
     */
    public void deleteFymx(String id, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/delete_agency";
        LogUtil.i("reqlog", "url=" + url);
        deleteRequest(url, null,clz,getHeaders(getToken()),callback);

    }

    /**
     * DELETE of the fee sub-record.
     */
    public void deleteFee(String id, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/delete_fee";
        LogUtil.i("reqlog", "url=" + url);
        deleteRequest(url, null,clz,getHeaders(getToken()),callback);
    }

    /**
     * A lookup that still uses POST: the type goes in a one-field JSON body and the computed
     * FysetEntity comes back through the callback.
     */
    public void getFySettingCompute(String id,String type, Class<FysetEntity> clz, OkHttpCallback<FysetEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/compute_by_setting";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",type);
        postRequestUnCheck(url, getRequestBody(jsonObject),clz, getHeaders(getToken()),callback);
    }


    /**
     * Sends the same four keys as updateFee to "/update_agency"; it also logs each field on its
     * own line after the full JSON.
     */
    public void updateFymx(String id,String type,String commission,String summary,String paymentId, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_agency";
        JsonObject jobject = new JsonObject();
        jobject.addProperty("type",type);
        jobject.addProperty("commission",commission);
        jobject.addProperty("summary",summary);
        jobject.addProperty("id",paymentId);
        LogUtil.i("reqlog", "url=" + url);
        LogUtil.i("reqlog", "jobject=" + new Gson().toJson(jobject));

        LogUtil.i("reqlog", "id=" + paymentId);
        LogUtil.i("reqlog", "type=" + type);
        LogUtil.i("reqlog", "commission=" + commission);
        LogUtil.i("reqlog", "summary=" + summary);
        postRequestUnCheck(url, getRequestBody(jobject),clz,getHeaders(getToken()),callback);

    }

    /**
     * Same body as updateFymx, sent to "/update_fee".
     */
    public void updateFee(String id,String type,String commission,String summary,String paymentId, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/update_fee";
        JsonObject jobject = new JsonObject();
        jobject.addProperty("type",type);
        jobject.addProperty("commission",commission);
        jobject.addProperty("summary",summary);
        jobject.addProperty("id",paymentId);
        LogUtil.i("reqlog", "url=" + url);
        LogUtil.i("reqlog", "jobject=" + new Gson().toJson(jobject));
        postRequestUnCheck(url, getRequestBody(jobject),clz,getHeaders(getToken()),callback);
    }


    /**
     * Nothing follows the id, so id "42" requests mBaseUrl + "tracking/bargain/42".
     */
    public void getBargainDetail(String id, Class<BarginDetail> clz, OkHttpCallback<BarginDetail> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id;
        LogUtil.d("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    /**
     * Reads from "/getReplaceOwnerInfo"; the owner-replacement action in thyz goes to
     * "/replace-owner" instead.
     */
    public void getThyz(String id, Class<BargainThyzEntity> clz, OkHttpCallback<BargainThyzEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/getReplaceOwnerInfo";
        LogUtil.d("reqlog", "url=" + url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }
    /**
     * PUT whose body is a zero-length string with a JSON content type, not an empty JSON object.
     */
    public void bargainSubmission(String id, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/submission";
        putRequestUnCheck(url, RequestBody.create
                (MediaType.parse("application/json;charset=utf-8"),""), clz,getHeaders(getToken()),callback);
    }

    /**
     * The action is concatenated as a raw path segment with no encoding, so contractId "42" and
     * action "approve" give ".../42/approve", and a null action becomes the literal text "null".
     */
    public void operateBargain(String contractId, String action, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId+"/"+action;
        LogUtil.d("reqlog", "url=" + url);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),"");
        putRequestUnCheck(url, body, clz,getHeaders(getToken()),callback);
    }

    /**
     * bargainReject1 and bargainReject2 both PUT to "/rebut"; only the serialized body class
     * differs.
     */
    public void bargainReject1(String id,RejectBean1 param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/rebut";
        String json = GsonUtil.MyobjectToJson(param);
        putRequestUnCheck(url,RequestBody.create
                (MediaType.parse("application/json;charset=utf-8")
                        ,json),clz,getHeaders(getToken()),callback);
    }

    /**
     * Same endpoint as bargainReject1 with a RejectBean2 body.
     */
    public void bargainReject2(String id,RejectBean2 param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+id+"/rebut";
        String json = GsonUtil.MyobjectToJson(param);
        putRequestUnCheck(url,RequestBody.create
                (MediaType.parse("application/json;charset=utf-8")
                        ,json),clz,getHeaders(getToken()),callback);
    }

    /**
     * Serialized with GsonUtil.objectToJson, whereas the entity bodies in the methods above go
     * through MyobjectToJson.
     */
    public void fanshenBargain(String contractId, ConfirmStatus param,Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId +"/reset";
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(param);
        LogUtil.i("data", "house=" + house);
        putRequestUnCheck(url, RequestBody.create(mediaType, house),clz, getHeaders(getToken()),callback);
    }

    /**
     * PUTs the ConfirmStatus JSON to "/reject", the same shape as fanshenBargain and
     * approveBargain.
     */
    public void delectBargain(String contractId, ConfirmStatus param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId +"/reject";
        LogUtil.d("reqlog", "url=" + url);

        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(param);
        LogUtil.i("reqlog", "house=" + house);
        putRequestUnCheck(url, RequestBody.create(mediaType, house),clz, getHeaders(getToken()),callback);

    }

    /**
     * PUTs the ConfirmStatus JSON to "/approve".
     */
    public void approveBargain(String contractId, ConfirmStatus param,Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId +"/approve";
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(param);
        LogUtil.i("data", "house=" + house);
        putRequestUnCheck(url, RequestBody.create(mediaType, house),clz, getHeaders(getToken()),callback);
    }

    /**
     * approveBargain1 and both approveBargain2 overloads all PUT to "/accept"; they differ only in
     * the body they send.
     */
    public void approveBargain1(String contractId, ConfirmStatus param,Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId+"/accept";
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(param);
        LogUtil.i("reqlog", "house=" + house);
        LogUtil.i("reqlog", "house=" + url);
        putRequestUnCheck(url, RequestBody.create(mediaType, house),clz, getHeaders(getToken()),callback);
    }

    /**
     * The overload with no parameter sends an empty JsonObject through getRequestBody and does no
     * logging.
     */
    public void approveBargain2(String contractId, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {
        putRequestUnCheck(mBaseUrl + FINAL_DOMAIN+contractId+"/accept", getRequestBody(new JsonObject()), clz,getHeaders(getToken()),callback);
    }

    /**
     * The ConfirmStatus1 overload; apart from the body type it matches approveBargain1.
     */
    public void approveBargain2(String contractId, ConfirmStatus1 param,Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        String url = mBaseUrl + FINAL_DOMAIN+contractId+"/accept";
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(param);
        LogUtil.i("reqlog", "house=" + house);
        LogUtil.i("reqlog", "house=" + url);
        putRequestUnCheck(url, RequestBody.create(mediaType, house),clz, getHeaders(getToken()),callback);
    }

    //获取审核设置信息
    public void getApproveSet(String contractId, String action, Class<BargainSet> clz, OkHttpCallback<BargainSet> callback) {

        // The action is concatenated into the query string without encoding, unlike methods that
        // pass a map: "edit" gives ".../42/get-update-info?action=edit".
        String url = mBaseUrl + FINAL_DOMAIN+contractId+"/get-update-info?action="+action;
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        LogUtil.i("reqlog", "urlb=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    //合同设置
    public void getBargainCommon(Class<BargainOptions> clz, OkHttpCallback<BargainOptions> callback) {

        // The whole path is FINAL_DOMAIN1, with no id or suffix.
        String url = mBaseUrl + FINAL_DOMAIN1;
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        LogUtil.i("reqlog", "urlb=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    //获取合同列表
    public void postBargainList(int page , BargainSearchParamer param, Class<GetBargainListResult> clz, OkHttpCallback<GetBargainListResult> callback) {
        // The page number goes in the URL query while the search filters go in the JSON body.
        String url = mBaseUrl + FINAL_DOMAIN+"index?page="+page;
        LogUtil.i("---reqtrace", url);
        LogUtil.i("reqlog", url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String json =null;
        // The Gson output is parsed into an org.json JSONObject and written back out, so the body
        // sent is org.json's rendering of the same fields. If parsing throws, the stack trace is
        // printed and json stays null.
        try {
            JSONObject json_test = new JSONObject(GsonUtil.MyobjectToJson(param));
            json = json_test.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        LogUtil.i("reqlog", json);
        // The literal GetBargainListResult.class is passed instead of clz; given the parameter's
        // type, clz could only be that class or null.
        postRequest(url, RequestBody.create(mediaType, json),GetBargainListResult.class,  getHeaders(getToken()),callback);
    }

    //提交权证划转申请
    public void postApplyTransfer(OwnerTransferParamer param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {
        // Same org.json round trip as postBargainList, but the POST is unchecked, logging is at
        // error level, and the result class is fixed to BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN2+"apply-transfer";
        LogUtil.e("---reqtrace", url);
        LogUtil.i("reqlog", url);
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        String json =null;
        // On a JSONException the body string stays null, as in postBargainList.
        try {
            JSONObject json_test = new JSONObject(GsonUtil.MyobjectToJson(param));
            json = json_test.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        LogUtil.e("reqlog", json);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        LogUtil.e("reqlog", requestBody.toString());
        postRequestUnCheck(url, requestBody,BaseEntity.class,  getHeaders(getToken()),callback);
    }

    //权证配置
    public void getPropertyCommon( Class<WarrantAllocationResult> clz, OkHttpCallback<WarrantAllocationResult> callback) {

        // The whole path is FINAL_DOMAIN3 with no id.
        String url = mBaseUrl + FINAL_DOMAIN3;
        MediaType mediaType = MediaType
                .parse("application/json;charset=utf-8");
        LogUtil.d("reqlog", "urlb=" + url);
        getRequest(url, null,clz,callback,getHeaders(getToken()));
    }

    //上传合同附件
    public void uploadBargainFile(String id,UploadData param, Class<BaseEntity> clz, OkHttpCallback<BaseEntity> callback) {

        // The upload is sent as a JSON body serialized from UploadData and POSTed unchecked to
        // "/upload", not as a multipart form.
        String url = mBaseUrl + FINAL_DOMAIN+id+"/upload";
        String json = GsonUtil.MyobjectToJson(param);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8")
                ,json);
        LogUtil.i("reqlog", json);
        LogUtil.i("reqlog", url);
        postRequestUnCheck(url, body,clz, getHeaders(getToken()),callback);
    }
}
