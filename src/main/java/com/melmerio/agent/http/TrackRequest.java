/*
 * Builds and sends the app's HTTP calls for the tracking area of the backend: contracts and their
 * signing records, schedules and reminders, follow-up traces and their call logs, survey records,
 * footprints and deposits. Each public method builds a URL from mBaseUrl, usually followed by the
 * tracking segment but not for survey calls. It packs its arguments as a query map, form body,
 * JSON body or multipart body and hands them to a request helper inherited from BaseNetRequest,
 * with headers built from getToken(). Results come back only through the supplied callback, parsed
 * into the Class passed alongside it. Apart from the URL prefix fixed at construction, the class
 * keeps no state of its own, so its methods do not depend on one another's call order. Several
 * methods write location fields into the caller's parameter object before serializing it.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.dzht.entity.UploadPic;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.AddLookFollow;
import com.melmerio.agent.entity.AddSchedule;
import com.melmerio.agent.entity.AgentBean;
import com.melmerio.agent.entity.BargainTrackBean;
import com.melmerio.agent.entity.BargainTrackListBean;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallTrace;
import com.melmerio.agent.entity.CallTrackBargainBean;
import com.melmerio.agent.entity.CallTrackBean;
import com.melmerio.agent.entity.ClientScheduleParam;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.ContractListResult;
import com.melmerio.agent.entity.ContractLogResult;
import com.melmerio.agent.entity.ContractSearchParamer;
import com.melmerio.agent.entity.DueAt;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.FollowCommentDetail;
import com.melmerio.agent.entity.FqqsEntity;
import com.melmerio.agent.entity.GetIntentPayResult;
import com.melmerio.agent.entity.GetLookIntentPayLogList;
import com.melmerio.agent.entity.GetSKListResult;
import com.melmerio.agent.entity.GetScheduleDetailHouseList;
import com.melmerio.agent.entity.GetScheduleDetailResult;
import com.melmerio.agent.entity.GetScheduleListResult;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.HouseStringList;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.ModifyIntentPayInfo;
import com.melmerio.agent.entity.PaySearchParam;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.RemindBean;
import com.melmerio.agent.entity.RemindHouseBeanList;
import com.melmerio.agent.entity.RemindHouseParam;
import com.melmerio.agent.entity.RemindInfo;
import com.melmerio.agent.entity.RemindParam;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.SKTrackDetail;
import com.melmerio.agent.entity.ScheduleEntity1;
import com.melmerio.agent.entity.ScheduleSearchParam2;
import com.melmerio.agent.entity.ScheduleSearchParam3;
import com.melmerio.agent.entity.SkEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.Status;
import com.melmerio.agent.entity.Status1;
import com.melmerio.agent.entity.SurveyHouseParam;
import com.melmerio.agent.entity.TargetHouses;
import com.melmerio.agent.entity.TrackDetail;
import com.melmerio.agent.entity.TrackExcuse;
import com.melmerio.agent.entity.TrackRecorderBean;
import com.melmerio.agent.entity.TrackSearchParam;
import com.melmerio.agent.entity.TrailListResult;
import com.melmerio.agent.entity.TrailSearchParam2;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper argument order differs by verb: getRequest and getRequestUnCheck take the callback before
 * the headers, while the post, put and delete helpers take the headers before the callback.
 * Copying a call from one verb to another therefore needs the last two arguments swapped.
 */
public class TrackRequest extends BaseNetRequest {


    /**
     * Joined to mBaseUrl with no separator, so mBaseUrl has to end with a slash for paths to come
     * out right; a base "X/" plus this segment plus "/trace" gives "X/tracking/trace". The survey
     * methods skip this segment and append their own path directly to mBaseUrl, which relies on
     * the same trailing slash.
     */
    private static final String FINAL_DOMAIN = "tracking"; //域名

    /**
     * Computed once per instance, after the BaseNetRequest constructor has returned, so it keeps
     * the mBaseUrl value seen at that moment. Methods that write mBaseUrl + FINAL_DOMAIN inline
     * read the base again on every call. Both forms give the same prefix only while mBaseUrl stays
     * unchanged after construction.
     */
    String URL = mBaseUrl + FINAL_DOMAIN;

    public TrackRequest(Context context) {
        super(context);
    }

    //跟进意向是否存在
    public void getFollowCommentDetail(String id, String intent_level,
                                       Class<FollowCommentDetail> object, OkHttpCallback<FollowCommentDetail> callback) {
        // intent_level is sent under the query key source_id, not under its own name. Like id in
        // the path, it is concatenated without encoding, so both values must already be URL-safe.
        // No parameter map is passed to the GET.
        String type = URL + "/trace/" + id + "/dk_comments?source_id=" + intent_level;
        getRequest(type, null, object, callback, getHeaders(getToken()));

    }
    public void deleteQsr(String qsId,
                       Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // Deletion is issued as a GET whose only input is the record id at the end of the path.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/delete-sign-record/" + qsId;
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    public void cxqsQs(String qsId,
                          Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // Same shape as deleteQsr, a parameterless GET keyed by the record id, differing only in
        // the revoke-sign-record segment.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/revoke-sign-record/" + qsId;
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    public void getDzLb(String agreement_no,
                        Class<CommonData> object, OkHttpCallback<CommonData> callback) {
        // agreement_no travels in the parameter map given to getRequest rather than in the path.
        // The map is raw-typed, so the compiler would accept any value type placed in it.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract-setting/get-contract-info";
        LogUtil.i("agentnet", "url=" + url);
        Map token = new HashMap<>();
        token.put("agreement_no", agreement_no);
        LogUtil.i("agentnet", "param=" + new Gson().toJson(token));
        getRequest(url, token, object, callback, getHeaders(getToken()));

    }
    public void getCAgent(String agent_id,
                          Class<JbrEntity> object, OkHttpCallback<JbrEntity> callback) {
        // Like getClient and getHouse, this reads one contract-setting record through a GET whose
        // single map entry names the record; here the key is agent_id and the result is parsed
        // into JbrEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract-setting/get-agent-contract-info";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map token = new HashMap<>();
        token.put("agent_id", agent_id);
        LogUtil.d("agentnet", "token=" + token.toString());
        getRequest(url, token, object, callback, getHeaders(getToken()));

    }
    public void getClient(String client_id,
                          Class<EClientEntity> object, OkHttpCallback<EClientEntity> callback) {
        // client_id is the only map entry; unlike its two neighbours this map is declared as
        // Map<String, String>.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract-setting/get-client-contract-info";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> token = new HashMap<>();
        token.put("client_id", client_id);
        getRequest(url, token, object, callback, getHeaders(getToken()));

    }
    public void getHouse(String source_id,
                          Class<EHouseEntity> object, OkHttpCallback<EHouseEntity> callback) {
        // source_id is the only map entry, and the response is parsed into EHouseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract-setting/get-source-contract-info";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map token = new HashMap<>();
        token.put("source_id", source_id);
        LogUtil.d("agentnet", "token=" + token.toString());
        getRequest(url, token, object, callback, getHeaders(getToken()));

    }
    public void shnr(String dzId,
                      Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // Sends a PUT with an empty form body to /contract/approve/{id}. qxsh uses the very same
        // URL and verb and only adds cancel_approve_reason to the form, so the body contents are
        // the only thing telling the two requests apart on the wire.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/approve/" + dzId;
        LogUtil.i("agentnet", "url=" + url);
        Map token = new HashMap<>();
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }

    /*常规合同-查看协议信息*/
    public void getContractDetail(String dz_id,
                                  Class<ElContractDetail> object, OkHttpCallback<ElContractDetail> callback) {
        // Reads one contract by the id in the path with a plain GET; the answer is parsed into
        // ElContractDetail.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/" + dz_id;
        LogUtil.i("agentnet", "url=" + url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    public void editContract(String dzId, AddContract
                            contractInfo, Class<BaseEntity> object, OkHttpCallback<BaseEntity>
                                     callback) {
        // Shares its path with editContractNew. This variant sends the whole AddContract as JSON,
        // while editContractNew posts an empty form body to the same path.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/update/" + dzId;
        String contractJson;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The contract is serialized with GsonUtil.objectToJson, so the server receives whatever
        // that helper writes for the object's fields, and the same string is logged next to the
        // URL.
        contractJson = GsonUtil.objectToJson(contractInfo);

        RequestBody body = RequestBody.create(JSON, contractJson);
        LogUtil.i("agentnet", "url=" + url + " parm=" + contractJson);
        postRequestUnCheck(url,body,  object,
                getHeaders(getToken()),callback);
    }
    public void shnrtj(String dzId,
                     Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // A PUT with an empty form body; the contract id in the sub-approve path is the only input
        // the server gets.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/sub-approve/"+dzId;
        LogUtil.i("agentnet", "url=" + url);
        Map token = new HashMap<>();
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*并发合同-作废*/
    public void zf(String dzId,String invalid_reason,
                                Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // invalid_reason goes into the form body of the PUT, next to the contract id in the path.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/invalid/" + dzId;
        LogUtil.i("agentnet", "url=" + url);
        Map token = new HashMap<>();
        token.put("invalid_reason",invalid_reason);
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*并发合同-取消审核*/
    public void qxsh(String dzId,String cancel_approve_reason,
                   Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // Identical URL and verb to shnr; the cancel_approve_reason form field is the only
        // difference between the two requests.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/approve/" + dzId ;
        LogUtil.i("agentnet", "url=" + url);
        Map token = new HashMap<>();
        token.put("cancel_approve_reason",cancel_approve_reason);
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*并发合同-撤回*/
    public void bh(String dzId,String reject_reason,
                     Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // reject_reason is the single form field of this PUT to the with-draw path.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/with-draw/" + dzId ;
        LogUtil.i("agentnet", "url=" + url);

        Map token = new HashMap<>();
        token.put("reject_reason",reject_reason);
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*合同-删除*/
    public void deleted(String dzId,
                   Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // Uses the plural contracts segment and a POST with an empty form body rather than the
        // DELETE verb; the id in the path selects the contract.
        String url = mBaseUrl + FINAL_DOMAIN + "/contracts/delete/" + dzId ;
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        Map token = new HashMap<>();
        postRequestUnCheck(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*客户看房提醒*/
    public void getHouseRemindList(int page, RemindHouseParam param, Class<RemindHouseBeanList> object, OkHttpCallback<RemindHouseBeanList> callback) {
        // page goes into the query string while the filter object travels as the JSON body; page 2
        // posts to .../tracking/schedule/scope-logs?page=2.
        String type = URL + "/schedule/scope-logs?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String content = GsonUtil.objectToJson(param);
        LogUtil.i("remindlog", "param=" + content);
        RequestBody body = RequestBody.create(JSON, content);
        postRequest(type, body, object, getHeaders(getToken()), callback);
    }

    /*审核成功后开始用印*/
   // /contract/preview/{id}
    public void xxyl(String dzId,
                      Class<StartContract> object, OkHttpCallback<StartContract> callback) {
        // A PUT with an empty form body to the preview path; unlike the other contract state
        // calls, the response is parsed into StartContract.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/preview/" + dzId ;
        LogUtil.i("agentnet", "url=" + url);


        Map token = new HashMap<>();
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    /*关联议价*/
    public void glbargain(String dzId,String bargain_id,
                     Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // bargain_id is sent as a form field in a PUT, while the contract being linked is named by
        // the id in the path.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/relation-bargain/" + dzId ;
        LogUtil.i("agentnet", "url=" + url);

        Map token = new HashMap<>();
        token.put("bargain_id",bargain_id);
        putRequest(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }

    //获取法律部门信息
    public void startContract(
                              Class<FqqsEntity> object, OkHttpCallback<FqqsEntity> callback) {
        // startContract, startContractp, startContractp1 and startContractp2 all GET
        // /contracts/org and differ only in the type query value: contract, bill, company and
        // keys. All four parse the answer into FqqsEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/contracts/org?type=contract";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    //获取财务部门信息
    public void startContractp(
            Class<FqqsEntity> object, OkHttpCallback<FqqsEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/contracts/org?type=bill";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    //获取公司主管信息
    public void startContractp1(
            Class<FqqsEntity> object, OkHttpCallback<FqqsEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/contracts/org?type=company";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    //获取房源钥匙人信息
    public void startContractp2(
            Class<FqqsEntity> object, OkHttpCallback<FqqsEntity> callback) {
        // The keys variant of the org lookup; the type value is fixed in the URL, so the method
        // takes no arguments besides the result class and callback.
        String url = mBaseUrl + FINAL_DOMAIN + "/contracts/org?type=keys";
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    /*常规合同-操作记录*/
    public void getLogList(String dzId,
                                int page,
                                Class<ContractLogResult> object,
                                OkHttpCallback<ContractLogResult> callback) {
        // page rides in the query string, while contract_id goes in a JSON body built from a
        // one-entry map; id "15" on page 1 posts {"contract_id":"15"} to
        // .../get-contract-logs?page=1.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/get-contract-logs?page=" + page;
        LogUtil.i("agentnet","url="+url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String,String> param = new HashMap<>();
        LogUtil.i("agentnet","id="+dzId);
        param.put("contract_id",dzId);

        RequestBody requestBody = RequestBody.create(JSON, GsonUtil.MyobjectToJson(param));
        postRequest(url, requestBody, object, getHeaders(getToken()), callback);
    }

    public void getRmb(String rmb,
                         Class<Rmb> object, OkHttpCallback<Rmb> callback) {
        // rmb is posted as the single form field, and the answer is parsed into Rmb.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/rmb" ;

        Map token = new HashMap<>();
        token.put("rmb",rmb);
         postRequestUnCheck(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
    }
    public void getAppNeedShowDHTrace(String type,String type_id,
                       Class<Rmb> object, OkHttpCallback<Rmb> callback) {
        // Posts both type and type_id as form fields. The path sits directly under the tracking
        // segment and reuses the Rmb result type.
        String url = mBaseUrl + FINAL_DOMAIN + "/getAppNeedShowDHTrace" ;

        Map token = new HashMap<>();
        token.put("type",type);
        token.put("type_id",type_id);
       postRequestUnCheck(url, getFormBody(token), object, getHeaders(getToken()),
               callback);
    }
    /*常规合同-获取协议编号*/
    public void getAgreementno(String id,
                                     Class<Rmb> object,
                                     OkHttpCallback<Rmb> callback) {
        // The id argument is sent under the query key type, not under id.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/getNo";
        LogUtil.d("agentnet", "url=" + url);

        Map<String, String> param = new HashMap<>();
        param.put("type", id);

                // Goes through getRequestUnCheck, unlike most GETs in this class, which use
                // getRequest.
                getRequestUnCheck(url, param, object, callback, getHeaders(getToken()));

    }
    /*常规合同-校验协议编号*/
    public void checkAgreementno(String id,
                                 Class<BaseEntity> object,
                                 OkHttpCallback<BaseEntity> callback) {
        // Posts agreement_no as the only form field; the outcome is reported only as a BaseEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/checkNo";
        Map token = new HashMap<>();
        token.put("agreement_no",id);
        LogUtil.i("agentnet","url="+url +" "+id);
        postRequestUnCheck(url, getFormBody(token), object, getHeaders(getToken()),
                callback);
        }

/**
     * 获取常规合同列表
     */
    public void getContractList(ContractSearchParamer contractSearchParamer,
                                int page,
                                Class<ContractListResult> object,
                                OkHttpCallback<ContractListResult> callback) {
        // page is appended to the query string; the search conditions form the JSON body.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/index" + "?page=" + page;
        LogUtil.i("agentnet","url="+url);
        String contractJson = GsonUtil.MyobjectToJson(contractSearchParamer);
        LogUtil.i("agentnet","param="+contractJson);
        // The parameter object is serialized to a string and then parsed back into a JsonObject,
        // because getRequestBody is called here with that JsonObject. getTrailList builds its body
        // the same two-step way.
        RequestBody jsonObject = getRequestBody(GsonUtil.jsonStringToJsonObj
                (contractJson));
        postRequest(url, jsonObject, object, getHeaders(getToken()), callback);
    }
    /* 获取交易绿卡已关联的合同列表*/
    public void getContractList1(String id,
                                Class<ContractListResult> object,
                                OkHttpCallback<ContractListResult> callback) {
        // The id in the path is the only input; nothing else is sent with the GET.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/get-relation-list/" + id ;
        LogUtil.d("agentnet", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    //新增常规合同
    public void addContract(AddContract contractInfo,
                             Class<AddEntity> object, OkHttpCallback<AddEntity>
                                     callback) {
        // POSTs the AddContract as JSON through postRequestUnCheck.
        // appCreateBargainCollectionLetter, createAppBargainBackEdoc and
        // appCreateBargainChangeInfoEdoc send the same type in the same way and differ only in
        // their bargain paths.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/store";
        String contractJson;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        contractJson = GsonUtil.objectToJson(contractInfo);

        RequestBody body = RequestBody.create(JSON, contractJson);

        LogUtil.i("agentnet", "url=" + url);
        LogUtil.i("agentnet", " parm=" + contractJson);

        postRequestUnCheck(url,body,  object,
                getHeaders(getToken()),callback);
    }
    //新增关联议价协议
    public void appCreateBargainCollectionLetter(AddContract contractInfo,
                                       Class<AddEntity> object, OkHttpCallback<AddEntity>
                                                 callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/appCreateBargainCollectionLetter";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String contractJson = GsonUtil.objectToJson(contractInfo);
        RequestBody body = RequestBody.create(JSON, contractJson);
        postRequestUnCheck(url,body,  object,
                getHeaders(getToken()),callback);
    }
    //新增退款协议
    public void createAppBargainBackEdoc(AddContract contractInfo,
                                                 Class<AddEntity> object, OkHttpCallback<AddEntity>
                                                         callback) {
        // The pieces concatenate to .../tracking/bargain/bargainBack/createAppBargainBackEdoc.
        String url = mBaseUrl + FINAL_DOMAIN +
                "/bargain/bargainBack" + "/createAppBargainBackEdoc";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String contractJson = GsonUtil.objectToJson(contractInfo);

        RequestBody body = RequestBody.create(JSON, contractJson);
        postRequestUnCheck(url,body,  object,
                getHeaders(getToken()),callback);
    }
    //新增更改协议
    public void appCreateBargainChangeInfoEdoc(AddContract contractInfo,
                                            Class<AddEntity> object, OkHttpCallback<AddEntity>
                                                    callback) {
        // The pieces concatenate to .../tracking/bargain/appCreateBargainChangeInfoEdoc; the body
        // is the serialized AddContract as in addContract.
        String url = mBaseUrl + FINAL_DOMAIN +
                "/bargain" + "/appCreateBargainChangeInfoEdoc";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String contractJson = GsonUtil.objectToJson
                (contractInfo);

        RequestBody body = RequestBody.create(JSON, contractJson);
        postRequestUnCheck(url,body,  object,
                getHeaders(getToken()),callback);
    }
    //复制合同
    public void copyContract(String id,Class<AddEntity> object, OkHttpCallback<AddEntity>
                                         callback){
        // POST with an empty form body; the id in the path under the plural contracts segment is
        // all the server receives.
        String url = mBaseUrl + FINAL_DOMAIN+"/contracts/copy-contract/" + id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> param = new HashMap<>();
        LogUtil.i("agentnet","url="+url);
        postRequestUnCheck(url,getFormBody(param),object,getHeaders(getToken()),callback);
    }
    //续租协议
    public void editContractNew(String dzId,Class<AddEntity> object, OkHttpCallback<AddEntity>
            callback) {
        // Same path as editContract but with an empty form body, so no contract fields are sent
        // with this request.
        String url = mBaseUrl + FINAL_DOMAIN + "/contract/update/"+ dzId;
        LogUtil.d("agentnet", "url=" + url);
        postRequestUnCheck(url, getFormBody(new HashMap<String,String>()), object,
                getHeaders(getToken()),callback);
    }

    //新增日程
    public void addSchedule(AddSchedule schedule, TencentLocation tencentLocation,
                            Class<BaseEntity> object,
                            OkHttpCallback<BaseEntity> callback) {

        // addSchedule, addScheduleRemind and addClientSchedule all post to this one upgrade path;
        // they differ only in the object serialized into the JSON body and in how location is
        // filled.
        final String url = URL + "/schedule/upgrade";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        // When a location fix is given, it overwrites fields of the caller's schedule object in
        // place. Latitude goes into sponsor_pos_cox and longitude into sponsor_pos_coy as decimal
        // strings, so 22.5 becomes "22.5". With a null fix these fields keep whatever the caller
        // already set.
        if (tencentLocation != null) {
            schedule.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            schedule.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            schedule.sponsor_address = tencentLocation.getName();
            // Falls back to the street address when the place name is empty, so sponsor_address is
            // filled if either of the two is present.
            if (TextUtils.isEmpty(schedule.sponsor_address)) {
                schedule.sponsor_address = tencentLocation.getAddress();
            }
        }
        tripJson = GsonUtil.objectToJson(schedule);
        RequestBody body = RequestBody.create(JSON, tripJson);
        LogUtil.i("data", "schedule=" + tripJson);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //新增提醒
    public void addScheduleRemind(RemindBean remindBean,
                            Class<BaseEntity> object,
                            OkHttpCallback<BaseEntity> callback) {

        // No location handling here; the RemindBean is serialized exactly as the caller built it.
        final String url = URL + "/schedule/upgrade";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        tripJson = GsonUtil.objectToJson(remindBean);
        RequestBody body = RequestBody.create(JSON, tripJson);
        LogUtil.i("data", "schedule=" + tripJson);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //获取提醒人
    public void remindPerson(String source_id,String type,Class<AgentBean> object, OkHttpCallback<AgentBean> callback){
        // type and the source id, sent under the key id, go as form fields in a POST, and the
        // answer is parsed into AgentBean.
        String url = URL + "/schedule/shortcut-options";
        Map<String,String> param = new HashMap<>();
        param.put("type",type);
        param.put("id",source_id);
        postRequest(url,getFormBody(param),object,getHeaders(getToken()),callback);
    }

    /**
     * 客户新增日程
     *
     * @param clientScheduleParam
     * @param tencentLocation
     * @param object
     * @param callback
     */
    public void addClientSchedule(ClientScheduleParam clientScheduleParam,
                                  TencentLocation tencentLocation,
                                  Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {

        final String url = URL + "/schedule/upgrade";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        // Same coordinate mapping as addSchedule, but sponsor_address takes the place name only,
        // with no fallback to the street address when the name is empty.
        if (tencentLocation != null) {
            clientScheduleParam.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            clientScheduleParam.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            clientScheduleParam.sponsor_address = tencentLocation.getName();

        }

        // Serialized with MyobjectToJson rather than objectToJson, and sent through
        // postRequestUnCheck instead of postRequest.
        tripJson = GsonUtil.MyobjectToJson(clientScheduleParam);
        RequestBody body = RequestBody.create(JSON, tripJson);
        LogUtil.i("data", "schedule=" + tripJson);
        LogUtil.i("data", "url=" + url);
        postRequestUnCheck(url, body, object, getHeaders(getToken()), callback);
    }

    //新增目标房源
    public void addTargetHouses(int traceId, List<String> sourceId,
                                Class<TargetHouses> object, OkHttpCallback<TargetHouses> callback) {
        // Builds {"source_id":[...]} from the list, so ["12","34"] gives {"source_id":["12","34"]}
        // and an empty list gives an empty array. sourceId must be non-null because it is iterated
        // directly, and every element must be a String for the cast in the loop.
        JsonObject d = new JsonObject();
        JsonArray source_id = new JsonArray();
        Iterator iterator = sourceId.iterator();
        while (iterator.hasNext()) {

            source_id.add((String) iterator.next());
        }
        d.add("source_id",source_id);

        // page is always 1 here. This method posts to newDk, while bargainTargetHouses posts an
        // identical body to dk.
        String url = mBaseUrl + FINAL_DOMAIN + "/trace/" + traceId + "/newDk" + "?page=" + 1;
        LogUtil.i("data", "url=" + url);
        LogUtil.i("data", "d=" + source_id);
        postRequest(url, getRequestBody(d), object, getHeaders(getToken()), callback);
    }
    //跟进意向新增目标房源
    public void bargainTargetHouses(int traceId, List<String> sourceId,
                                Class<TargetHouses> object, OkHttpCallback<TargetHouses> callback) {
        JsonObject d = new JsonObject();
        JsonArray source_id = new JsonArray();
        Iterator iterator = sourceId.iterator();
        while (iterator.hasNext()) {

            source_id.add((String) iterator.next());
        }
        d.add("source_id",source_id);

        String url = mBaseUrl + FINAL_DOMAIN +"/trace/" + traceId + "/dk" + "?page=" + 1 ;
        postRequest(url, getRequestBody(d), object, getHeaders(getToken()), callback);
    }
    //新增通话记录日志
    public void addCallTrack(String crid,
                             CallTrackBean callTrackBean,
                             Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // crid picks the trace to update through the path; the call details travel as JSON from
        // CallTrackBean.
        final String url = mBaseUrl + FINAL_DOMAIN +"/update-trace-by-crid/" + crid;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        tripJson = GsonUtil.objectToJson(callTrackBean);
        RequestBody body = RequestBody.create(JSON, tripJson);

        LogUtil.e("calllog", "schedule=" + tripJson);
        LogUtil.e("calllog", url);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //跟进议价新增通话记录日志
    public void addCallBargainTrack(String crid,
                             CallTrackBargainBean callTrackBean,
                             Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {

        // Only the bean is posted, to the same bargain_trace_store path as addBrgainFollow, but
        // through postRequest instead of postRequestUnCheck.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargain_trace_store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        tripJson = GsonUtil.objectToJson(callTrackBean);
        RequestBody body = RequestBody.create(JSON, tripJson);

        LogUtil.e("calllog", "schedule=" + tripJson);
        LogUtil.e("calllog", url);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //新增跟进
    public void addFollow(AddFollow follow, TencentLocation tencentLocation,
                          Class<GjEntity> object,
                          OkHttpCallback<GjEntity> callback) {
        // Copies the fix into the follow object the same way as addSchedule, including the
        // fallback from place name to street address.
        if (tencentLocation != null) {
            follow.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            follow.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            follow.sponsor_address = tencentLocation.getName();
            if (TextUtils.isEmpty(follow.sponsor_address)) {
                follow.sponsor_address = tencentLocation.getAddress();
            }
        }

        // New follow-ups are posted to the bare trace path; single traces are read from
        // /trace/{id} by getTrackDetail.
        String url = mBaseUrl + FINAL_DOMAIN+"/trace";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        tripJson = GsonUtil.objectToJson(follow);
        LogUtil.e("calllog", "schedule=" + tripJson);
        RequestBody body = RequestBody.create(JSON, tripJson);

        LogUtil.e("calllog", url);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //新增意向视频
    public void videoUpload(String trace_id, String filePath,
                            Class<BaseEntity> object,
                            OkHttpFilesCallback<BaseEntity> callback) {
        // Built from the URL field, so it uses the base captured when this instance was created.
        String url = URL + "/trace/" + trace_id + "/uploadVideo";

        // The multipart boundary is the fixed string passed to the Builder rather than a generated
        // one, and the body is typed as form data.
        MultipartBody.Builder builder = new MultipartBody
                .Builder("Nonce")
                .setType(MultipartBody.FORM);

        if (!TextUtils.isEmpty(filePath)) {
            File photo = new File(filePath);
            builder.addFormDataPart("video_file", filePath,
                    RequestBody.create(MediaType.parse("video/*"), photo));
        }


        Gson gson = new Gson();
        String param = gson.toJson(builder);

        // The only call here that goes through postRequest1, which is also why the callback is an
        // OkHttpFilesCallback.
        postRequest1(url, getMultipartBody(builder), object, getHeaders(getToken()), callback);
    }

    //新增跟进议价
    public void addBrgainFollow(BargainTrackBean bean,
                          Class<BaseEntity> object,
                          OkHttpCallback<BaseEntity> callback) {
        // Shares its path with addCallBargainTrack, but the JSON body comes from BargainTrackBean
        // and goes through postRequestUnCheck.
        String url = mBaseUrl + FINAL_DOMAIN+"/bargain/bargain_trace_store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String tripJson = GsonUtil.objectToJson(bean);
        RequestBody body = RequestBody.create(JSON, tripJson);
        postRequestUnCheck(url, body, object, getHeaders
                (getToken()), callback);
    }

    //新增自定义提醒
    public void addRemind(RemindParam param, Class<BaseEntity> object,
                          OkHttpCallback<BaseEntity> callback) {
        // Custom reminders live under custom_schedule; the RemindParam is posted as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/custom_schedule/update-info";
        String tripJson = "";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        tripJson = GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(JSON, tripJson);
        LogUtil.d("calllog", "schedule=" + tripJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //客户新增踩盘带看
    public void addSKSurveyFollow1(SurveyHouseParam param,
                                   TencentLocation tencentLocation,
                                   Class<BaseEntity> object,
                                   OkHttpCallback<BaseEntity> callback) {
        // Only the street address is used for sponsor_address here, never the place name.
        if (tencentLocation != null) {
            param.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            param.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            param.sponsor_address = tencentLocation.getAddress();
        }
        // Survey paths are appended straight to mBaseUrl, without the tracking segment.
        String url = mBaseUrl + "survey/newStore";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtil.objectToJson(param));
        LogUtil.i("agentnet", "url=" + url);
        LogUtil.i("agentnet", "data=" + new Gson().toJson(param));
        postRequestUnCheck(url, body,
                object, getHeaders(getToken()), callback);
    }
    //获取提醒日期
    public void getRemindInfo(String time,Class<RemindInfo> object,
                          OkHttpCallback<RemindInfo> callback){
        // time is the single query entry; the month's reminder data is parsed into RemindInfo.
        String url = mBaseUrl + FINAL_DOMAIN+"/custom_schedule/month-schedule" ;
        Map<String,String> params = new HashMap<>();
        params.put("time",time);
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }

    //客户日程完成
    public void finshRemind(String id,Class<BaseEntity> object,
                            OkHttpCallback<BaseEntity> callback){
        // Finishing is a GET with type=finished in the query. invaildRemind uses the same path
        // with type=invalid plus a reason. The params map stays empty, so it adds nothing to the
        // request.
        String url = mBaseUrl + FINAL_DOMAIN+"/custom_schedule/update-status/" + id + "?type=finished" ;
        Map<String,String> params = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }

    //获取签署记录
    public void getQsjl(String id,Class<QsjlEntity> object,
                            OkHttpCallback<QsjlEntity> callback){
        // The contract id in the path selects the records; the params map is empty.
        String url = mBaseUrl + FINAL_DOMAIN+"/contract/get-sign-records/" + id  ;
        Map<String,String> params = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }

    //合同修改，补充附件
    public void uploadDzhtFile(String id,UploadPic uploadPic,Class<BaseEntity> object,
                                OkHttpCallback<BaseEntity> callback){
        // UploadPic is serialized with MyobjectToJson and sent as the JSON body of a PUT through
        // putRequestUnCheck.
        String url = mBaseUrl + FINAL_DOMAIN+"/contract/upload-file/" + id ;

        String contractJson = GsonUtil.MyobjectToJson(uploadPic);

        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json;charset=utf-8"), contractJson);
        LogUtil.i("agentnet", contractJson);

        LogUtil.i("agentnet", url);
        putRequestUnCheck(url, body,
                object, getHeaders(getToken()), callback);
    }

    //获取关键字列表
    public void getKq(String id,String recordId,Class<KqEntity> object,
                            OkHttpCallback<KqEntity> callback){
        // record_id is added only when non-empty, so a null or blank recordId gives a GET with no
        // query entries at all.
        String url = mBaseUrl + FINAL_DOMAIN+"/contract/get-sign-keywords/" + id  ;
        Map<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(recordId)){
            params.put("record_id",recordId);
        }


        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }
    //合同新增签署人
    public void addQsr(String personType,String dzId,String source,String contractSettingKeywordId,
                        String companyName,
                         String name,String hiddenMobile,String
                                   idType,String idNumber,
                         Class<BaseEntity> object,OkHttpCallback<BaseEntity> callback){
        // category, contract_setting_keyword_id, name, hidden_mobile and person_type are put into
        // the map on every call. category is filled from the source argument.
        String url = mBaseUrl + FINAL_DOMAIN+"/contract/add-sign-record/" + dzId ;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String,String> param = new HashMap();
        param.put("category",source);
        param.put("contract_setting_keyword_id",contractSettingKeywordId);
        param.put("name",name);
        param.put("hidden_mobile", hiddenMobile);
        param.put("person_type", personType);
        // company_name, card_type and card_number are optional; each is added only when its
        // argument is non-empty. card_type comes from idType and card_number from idNumber, so an
        // empty idNumber leaves card_number out of the JSON.
        if (!TextUtils.isEmpty(companyName)){
            param.put("company_name", companyName);
        }

        if (!TextUtils.isEmpty(idType)){
            param.put("card_type", idType);
        }
        if (!TextUtils.isEmpty(idNumber)){
            param.put("card_number", idNumber);
        }
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet","param="+json);
        LogUtil.i("agentnet","url="+url);
        RequestBody requestBody = RequestBody.create(JSON, json);
        postRequest(url, requestBody, object, getHeaders(getToken()), callback);
    }

    //修改
    public void xgcjr(String dzId,String agentId,
                       Class<BaseEntity> object,OkHttpCallback<BaseEntity> callback){
        // agent_id is the single JSON field; the contract is named by the id in the path under the
        // plural contracts segment.
        String url = mBaseUrl + FINAL_DOMAIN+"/contracts/update-contract-agent/" + dzId ;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String,String> param = new HashMap();
        param.put("agent_id",agentId);

        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet","param="+json);
        LogUtil.i("agentnet","url="+url);
        RequestBody requestBody = RequestBody.create(JSON, json);
        postRequest(url, requestBody, object, getHeaders(getToken()), callback);
    }

    //修改合同签署人
    public void xgQsr(String personType,String recordId,String source,String contractSettingKeywordId,
                        String companyName,
                        String name,String hidden_mobile,String mobile,String
                              idType,String idNumber,
                        Class<BaseEntity> object,OkHttpCallback<BaseEntity> callback){
        // Mirrors addQsr but targets an existing record by recordId, and always sends mobile
        // alongside hidden_mobile.
        String url = mBaseUrl + FINAL_DOMAIN+"/contract/update-sign-record/" + recordId ;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String,String> param = new HashMap();
        param.put("category",source);
        param.put("contract_setting_keyword_id",contractSettingKeywordId);
        param.put("name",name);
        param.put("person_type", personType);

        param.put("hidden_mobile", hidden_mobile);
        param.put("mobile", mobile);
        // Same optional rule as addQsr: company_name, card_type and card_number appear only when
        // their arguments are non-empty.
        if (!TextUtils.isEmpty(companyName)){
            param.put("company_name", companyName);
        }
        if (!TextUtils.isEmpty(idType)){
            param.put("card_type", idType);
        }
        if (!TextUtils.isEmpty(idNumber)){
            param.put("card_number", idNumber);
        }
        String json = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet","param="+json);
        LogUtil.i("agentnet","url="+url);
        RequestBody requestBody = RequestBody.create(JSON, json);
        postRequest(url, requestBody, object, getHeaders(getToken()), callback);
    }

    //删除提醒
    public void deleteRemind(String id,Class<BaseEntity> object,
                            OkHttpCallback<BaseEntity> callback){
        // Deletion is a GET to the destroy path; the params map is empty.
        String url = mBaseUrl + FINAL_DOMAIN+"/custom_schedule/destroy/" + id ;
        Map<String,String> params = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }

    //作废提醒
    public void invaildRemind(String id,String reason,Class<BaseEntity> object,
                           OkHttpCallback<BaseEntity> callback){
        // reason is percent-encoded with Uri.encode before being appended, so spaces and non-ASCII
        // text survive the query string; "no show" becomes "no%20show".
        String url = mBaseUrl + FINAL_DOMAIN+"/custom_schedule/update-status/" + id + "?type=invalid&reason=" + Uri.encode(reason) ;
        Map<String,String> params = new HashMap<>();
        Log.e("xxx",url);
        Log.e("xxx",new Gson().toJson(params));



        getRequest(url, params, object, callback, getHeaders(getToken()));

    }

    /*修改踩盘*/
    public void editSKSurveyFollow1(String id,SurveyHouseParam param,
                                                Class<BaseEntity> object,
                                                OkHttpCallback<BaseEntity> callback) {
        // PUT through putRequestUnCheck; the record id is in the path and the whole
        // SurveyHouseParam is the JSON body.
        String url = mBaseUrl + "survey/update/newStore/" + id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtil.objectToJson(param));
        putRequestUnCheck(url, body,
                object, getHeaders(getToken()), callback);
    }

    public void addLookFollow(AddLookFollow follow,
                              TencentLocation tencentLocation,
                              Class<GjEntity> object,
                              OkHttpCallback<GjEntity> callback) {
        // Location handling matches addClientSchedule: place name only, with no fallback to the
        // street address.
        if (tencentLocation != null) {
            follow.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            follow.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            follow.sponsor_address = tencentLocation.getName();

        }
        // Viewing follow-ups post to /trace/dk, a different path from the bare /trace that
        // addFollow uses.
        String url = mBaseUrl + FINAL_DOMAIN+"/trace/dk";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String tripJson = "";
        tripJson = GsonUtil.MyobjectToJson(follow);
        RequestBody body = RequestBody.create(JSON, tripJson);

        LogUtil.i("agentnet", "data=" + tripJson);
        LogUtil.i("agentnet", "url=" + url);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    /**
     * 取消日程
     *
     * @param cancleReason 取消原因
     * @param scheduleId   日程Id
     * @param object       返回的数据model
     * @param callback     获取数据后呈现到UI上的callback
     */
    public void cancleSchedule(String cancleReason, int scheduleId,
                               Class<BaseEntity> object,
                               OkHttpCallback<BaseEntity> callback) {

        // Cancelling is a PUT on the schedule's own path, with reason as the only form field.
        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/" + scheduleId;
        Map<String, String> param = new HashMap<>();
        param.put("reason", cancleReason);
        putRequest(url, getFormBody(param), object, getHeaders(getToken()),
                callback);
    }

    /**
     * 完成日程
     *
     * @param scheduleId 日程Id
     * @param object     返回的数据model
     * @param callback   获取数据后呈现到UI上的callback
     */
    public void completeSchedule(int scheduleId, Class<BaseEntity> object,
                                 OkHttpCallback<BaseEntity> callback) {

        // A GET to no-remind completes the schedule; no parameters or body are sent.
        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/" + scheduleId + "/no-remind";
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    /**
     * 继续日程
     *
     * @param time       提醒日期
     * @param scheduleId 日程Id
     * @param object     返回的数据model
     * @param callback   获取数据后呈现到UI上的callback
     */
    public void continueSchedule(String time, int scheduleId,
                                 Class<BaseEntity> object,
                                 OkHttpCallback<BaseEntity> callback) {

        // time is appended to the query as-is, so it must already be URL-safe.
        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/" + scheduleId + "/remind?date=" + time;

        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    /**
     * 删除日程
     *
     * @param scheduleId 日程Id
     * @param object     返回的数据model
     * @param callback   获取数据后呈现到UI上的callback
     */
    public void deleteSchedule(int scheduleId, Class<BaseEntity> object,
                               OkHttpCallback<BaseEntity> callback) {

        // A DELETE with a null body; deleteSKApproveTrack sends an empty JSON body instead.
        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/" + scheduleId + "/delete";

        deleteRequest(url, null, object, getHeaders(getToken()), callback);
    }

    /**
     * 改期
     *
     * @param eventAt    改期:变更的带看时间
     * @param sourceId   带看的房源id（仅限带看）
     * @param scheduleId 变更的日程id
     * @param object     返回的数据model
     * @param callback   获取数据后呈现到UI上的callback
     */
    public void changeSchedule(String eventAt, String sourceId, String scheduleId,
                               Class<DueAt> object, OkHttpCallback<DueAt> callback) {

        String url = mBaseUrl + FINAL_DOMAIN +"/schedule/" + scheduleId + "/change-due";
        // Builds {"due_at":..., "source_id":...}. JsonObject.addProperty stores a null sourceId as
        // JSON null, so the key is still present for schedules without a source.
        JsonObject param = new JsonObject();
        param.addProperty("due_at", eventAt);
        param.addProperty("source_id", sourceId);

        RequestBody requestBody = getRequestBody(param);
        putRequestUnCheck(url, requestBody, object, getHeaders(getToken()), callback);
    }

    /**
     * 获取日程列表
     */
    public void getScheduleList2(ScheduleSearchParam2 schedule, int pageNum,
                                 Class<GetScheduleListResult> object,
                                 OkHttpCallback<GetScheduleListResult> callback) {
        // pageNum goes into the query string and the serialized ScheduleSearchParam2 forms the
        // JSON body.
        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/index" + "?page=" + pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String scheduleJson = GsonUtil.MyobjectToJson(schedule);
        LogUtil.e("agentnet", "param=" + scheduleJson);
        LogUtil.e("agentnet", url);
        RequestBody body = RequestBody.create(JSON, scheduleJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }
    /**
     * 获取提醒列表
     */
    public void getScheduleList3(ScheduleSearchParam3 schedule, int pageNum,
                                 Class<ScheduleEntity1> object,
                                 OkHttpCallback<ScheduleEntity1> callback) {
        // Reminder lists come from custom_schedule, paged through the query string, with the
        // ScheduleSearchParam3 filter as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/custom_schedule" + "?page=" + pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String scheduleJson = GsonUtil.MyobjectToJson(schedule);
        LogUtil.i("agentnet", "param=" + scheduleJson);
        LogUtil.i("agentnet", url);
        RequestBody body = RequestBody.create(JSON, scheduleJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }
    /**
     * 获取日程详情
     */
    public void getScheduleDetail(String scheduleId,
                                  Class<GetScheduleDetailResult> object,
                                  OkHttpCallback<GetScheduleDetailResult> callback) {

        String url = mBaseUrl + FINAL_DOMAIN + "/schedule/" + scheduleId;

        // The only method here that checks connectivity itself. Without a network it reports an
        // IOException to onFailure with a null first argument and returns before any request is
        // sent.
        if (!OkHttpUtil.checkNet(mContext)) {

            callback.onFailure(null, new IOException("网络不可用,请检查网络"));
            return;
        }
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    //获取跟进列表
    public void getTrackList(TrackSearchParam param, int pageNum,
                             Class<TrackRecorderBean> object,
                             OkHttpCallback<TrackRecorderBean> callback) {
        // Same paging shape as the schedule lists: page in the query, TrackSearchParam as the JSON
        // body.
        String url = mBaseUrl + FINAL_DOMAIN +"/trace/index-upgrade" + "?page=" + pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String scheduleJson = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet", "param=" + scheduleJson);
        LogUtil.i("agentnet", "url=" + url);
        RequestBody body = RequestBody.create(JSON, scheduleJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //获取踩盘列表
    public void getSKTrackList(TrackSearchParam param, int pageNum,
                             Class<GetSKListResult> object,
                             OkHttpCallback<GetSKListResult> callback) {
        // The survey list path is appended to mBaseUrl without the tracking segment, while the
        // filter is the same TrackSearchParam type that getTrackList sends.
        String url = mBaseUrl + "n-survey/index"  + "?page=" + pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String scheduleJson = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet", "param=" + scheduleJson);
        LogUtil.i("agentnet", "url=" + url);
        RequestBody body = RequestBody.create(JSON, scheduleJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    /**
     * 获取跟进议价列表
     */
    public void getBargainTrackList(String bargain_id, int pageNum,
                                   Class<BargainTrackListBean> object,
                                   OkHttpCallback<BargainTrackListBean> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/bargain_trace"  +"?page=" + pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // bargain_id is wrapped in a one-entry map so it reaches the server as a JSON body, while
        // pageNum stays in the query.
        Map<String,Object> param = new HashMap<>();
        param.put("bargain_id",bargain_id);
        String scheduleJson = GsonUtil.MyobjectToJson(param);
        LogUtil.i("agentnet", "param=" + scheduleJson);
        LogUtil.i("agentnet", "url=" + url);
        RequestBody body = RequestBody.create(JSON, scheduleJson);

        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //删除意向图片
    public void deleteIntentionImage(int picId,
                            Class<BaseEntity> object, OkHttpCallback<BaseEntity>
                                     callback) {
        // Built from URL; the picture id sits where a trace id sits in other trace paths, and the
        // deletion is a GET.
        String url = URL + "/trace/" + picId + "/delete";
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    /**
     * 通话完成调用接口
     *
     * @param callAt
     * @param tencentLocation
     * @param object
     * @param callback
     */
    public void callTrace(CallTrace callAt, TencentLocation tencentLocation,
                          Class<BaseEntity> object,
                          OkHttpCallback<BaseEntity> callback) {

        // Same location mapping as addSchedule, including the fallback from place name to street
        // address.
        if (tencentLocation != null) {
            callAt.sponsor_pos_cox = "" + tencentLocation.getLatitude();
            callAt.sponsor_pos_coy = "" + tencentLocation.getLongitude();
            callAt.sponsor_address = tencentLocation.getName();
            if (TextUtils.isEmpty(callAt.sponsor_address)) {
                callAt.sponsor_address = tencentLocation.getAddress();
            }
        }
        // The call record is posted to dh_trace under the tracking segment, through
        // postRequestUnCheck.
        final String url = mBaseUrl + FINAL_DOMAIN+"/dh_trace";
        LogUtil.d("url", url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String tripJson = "";
        tripJson = GsonUtil.objectToJson(callAt);
        RequestBody body = RequestBody.create(JSON, tripJson);

        LogUtil.i("data", "callTrace=" + tripJson);
        postRequestUnCheck(url, body, object, getHeaders(getToken()), callback);
    }

    /**
     * 获取跟进详情
     */
    public void getTrackDetail(int traceId, Class<TrackDetail> object,
                               OkHttpCallback<TrackDetail> callback) {
        // The trace id in the path is the only input; the answer is parsed into TrackDetail.
        String url = mBaseUrl + FINAL_DOMAIN +"/trace/" + traceId;
        LogUtil.i("agentnet", "url=" + url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    /**
     * 获取踩盘详情
     */
    public void getSKTrackDetail(int id, Class<SKTrackDetail> object,
                               OkHttpCallback<SKTrackDetail> callback) {
        // getSKTrackDetail reads survey/show and parses into SKTrackDetail; getSKTrackDetail1
        // reads survey/newShow and parses into SkEntity, both keyed by the id in the path.
        String url = mBaseUrl + "survey/show/" + id;
        LogUtil.i("agentnet", "url=" + url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }

    public void getSKTrackDetail1(int id, Class<SkEntity> object,
                                 OkHttpCallback<SkEntity> callback) {
        String url = mBaseUrl + "survey/newShow/" + id;
        LogUtil.i("agentnet", "url=" + url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    //更新跟进状态
    public void reApproveTrack1(int traceId, String status, String reason, Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN +"/trace/" + traceId + "/re-approve";
        // Inverts the given status: "finished" sends Status1("invalid") and "invalid" sends
        // Status1("finished"). Only these two values are mapped, and the reason is stored as the
        // description of a new log entry on the status object.
        Status1 status1 = null;
        if ("finished".equals(status)) {
            status1 = new Status1("invalid");
        } else if ("invalid".equals(status)) {
            status1 = new Status1("finished");
        }
        status1.log = new Status1.Log();
        status1.log.description = reason;

        String jsonStatus = GsonUtil.objectToJson(status1);

        putRequest(url, RequestBody.create(MediaType.parse
                        ("application/json;charset=utf-8"), jsonStatus), object, getHeaders(getToken()), callback);
    }
    //更新跟进状态
    public void reSKApproveTrack(String reason,String id, String status, Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // status appears in the path as well as deciding what the body holds.
        String url = mBaseUrl + "survey/approve/" + id + "/status/" + status;

        Map<String, String> params = new HashMap<>();

        params.put("reason", reason);

        String jsonStatus = GsonUtil.objectToJson(params);

        RequestBody body;

        // For the status "vaild" the body is an empty string. Any other status sends
        // {"reason":...} with the given reason.
        if (TextUtils.equals(status,"vaild")){
            body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"), "");
        }else {
            body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"), jsonStatus);
        }

        putRequest(url, body, object, getHeaders(getToken()), callback);
    }

    public void deleteSKApproveTrack(String type, Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // The type argument becomes the last path segment; the DELETE carries an empty body typed
        // as JSON.
        String url = mBaseUrl + "survey/delete/" + type;

        deleteRequest(url,
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), ""),
                object, getHeaders(getToken()),callback);
    }
    //更新跟进状态
    public void approveValidTrack(int traceId, Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        // approveValidTrack, approveInvalidTrack and approveInvalidTrack1 all PUT to
        // /trace/{id}/approve. The body is Status("finished"), Status("invalid") or the caller's
        // TrackExcuse respectively.
        putRequest(mBaseUrl + FINAL_DOMAIN + "/trace/" + traceId + "/approve",
                RequestBody.create(MediaType.parse
                        ("application/json;charset=utf-8"), GsonUtil.objectToJson(new Status("finished"))), object, getHeaders(getToken()), callback);
    }

    public void approveInvalidTrack(int traceId, Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        putRequest(mBaseUrl + FINAL_DOMAIN + "/trace/" + traceId + "/approve",
                RequestBody.create(MediaType.parse
                        ("application/json;charset=utf-8"), GsonUtil.objectToJson(new Status("invalid"))), object, getHeaders(getToken()), callback);
    }
    public void approveInvalidTrack1(int traceId, TrackExcuse trackExcuse,
                                     Class<BaseEntity> object, OkHttpCallback<BaseEntity> callback) {
        putRequest(mBaseUrl + FINAL_DOMAIN + "/trace/" + traceId + "/approve",
                RequestBody.create(MediaType.parse
                        ("application/json;charset=utf-8"), GsonUtil.objectToJson(trackExcuse)), object, getHeaders(getToken()), callback);
    }

    //上传踩盘表格的图片
    public void uploadSurveyTableImage(List<String> filePaths,
                           Class<UpLoadSurveyImageResult> object,
                           OkHttpCallback<UpLoadSurveyImageResult> callback) {
        // A null or empty list returns at once: nothing is sent and the callback is not called, so
        // a caller must not wait for a response in that case.
        if (filePaths==null||filePaths.size()==0){
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";
        MultipartBody.Builder builder = new MultipartBody
                .Builder("Nonce")
                .setType(MultipartBody.FORM);
        // These two fixed form fields precede the file parts in every upload.
        builder.addFormDataPart("type","source");
        builder.addFormDataPart("mark","yes");
        for (String filepath : filePaths) {
            if (TextUtils.isEmpty(filepath)) {
                continue;
            }
            File photo = new File(filepath);
            builder.addFormDataPart("file[]", filepath,
                    RequestBody.create(MediaType.parse("image/*"), photo));
        }

        Gson gson = new Gson();
        String param = gson.toJson(builder);

        postRequest(url, getMultipartBody(builder), object, getHeaders(getToken()), callback);
    }

    public void getScheduleDetailHouseList(String scheduleId,int pageNum, List<String> sourceIds,
                                           Class<GetScheduleDetailHouseList> object,
                                           OkHttpCallback<GetScheduleDetailHouseList> callback){
        String url = mBaseUrl + FINAL_DOMAIN +"/schedule/" + scheduleId+"/sources"+"?page="+pageNum;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The ids are wrapped in HouseStringList before serialization, so the body takes that
        // class's shape rather than a bare JSON array.
        String json = GsonUtil.objectToJson(new HouseStringList(sourceIds));
        RequestBody body = RequestBody.create(JSON, json);

        LogUtil.i("agentnet","url="+url+" data="+json);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }

    //获取足迹列表
    public void getTrailList(TrailSearchParam2 param, int page,
                             Class<TrailListResult> object,
                             OkHttpCallback<TrailListResult> callback) {

        // Same body building as getContractList: serialize, parse back to a JsonObject, then
        // getRequestBody, with page in the query.
        String url = mBaseUrl + FINAL_DOMAIN + "/trail" + "?page=" + page;
        LogUtil.d("agentnet", "url=" + url);
        String contractJson = GsonUtil.MyobjectToJson(param);
        LogUtil.d("agentnet", "param=" + contractJson);
        RequestBody jsonObject = getRequestBody(GsonUtil.jsonStringToJsonObj
                (contractJson));
        postRequest(url, jsonObject, object, getHeaders(getToken()), callback);
    }

    /**
     * 意向金详情
     */
    public void getIntentPayDetails(int depositId, Class<IntentPayInfo> object,
                               OkHttpCallback<IntentPayInfo> callback) {
        // Built from URL; the deposit id in the path is the only input.
        String url = URL + "/deposit/" + depositId;
        LogUtil.e("xxx", url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
    //修改意向金
    public void updateIntentPay(ModifyIntentPayInfo info,
                     Class<BaseEntity> object, OkHttpCallback<BaseEntity>
                             callback) {
        // The deposit id in the path comes from info.id, and the same info object is serialized as
        // the JSON body of the PUT.
        String url = URL + "/deposit" + "/" + info.id + "/update";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String house = GsonUtil.objectToJson(info);
        LogUtil.i(TAG, "house=" + house);
        RequestBody body = RequestBody.create(JSON, house);

        putRequestUnCheck(url, body, object, getHeaders(getToken()), callback);

    }
    /**
     * 删除意向金
     *
     * @param depositId     意向金Id
     */
    public void deleteIntentPay(int depositId, Class<BaseEntity> object,
                               OkHttpCallback<BaseEntity> callback) {
        String url = URL + "/deposit" + "/" + depositId + "/remove";

        // Removal is a PUT whose body is an empty JSON object.
        putRequest(url, getRequestBody(new JsonObject()), object, getHeaders(getToken()),
                callback);
    }

    //获取意向金列表
    public void postEarnestMoneyList(int page, PaySearchParam
                               searchIndex, Class<GetIntentPayResult> object, OkHttpCallback<GetIntentPayResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/deposit/index" + "?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String houseJson = GsonUtil.MyobjectToJson(searchIndex);

        try {
            JSONObject jsonObject = new JSONObject(houseJson);
            // Drops the code key when code is set but uuid is empty, so code "A7" with uuid ""
            // sends no code; when a uuid is present both are kept. If the string cannot be parsed,
            // the exception is printed and the unmodified JSON is sent.
            if (!TextUtils.isEmpty(searchIndex.code) && TextUtils.isEmpty(searchIndex.uuid)) {
                jsonObject.remove("code");
            }
            houseJson = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(JSON, houseJson);
        // The logged value is the JSON string run through Gson again, so it appears quoted and
        // with escaped inner quotes.
        LogUtil.i("agentnet","data="+new Gson().toJson(houseJson));
        LogUtil.i("agentnet","url="+url);
        postRequest(url, body, object, getHeaders(getToken()), callback);
    }
    /**
     * 意向金操作记录
     */
    public void LookIntentPayLog(int page,int depositId, Class<GetLookIntentPayLogList> object,
                                    OkHttpCallback<GetLookIntentPayLogList> callback) {
        // page and the deposit id both shape the URL; the GET carries no parameters or body.
        String url = URL + "/deposit" + "/" + depositId + "/log" + "?page=" + page;
        LogUtil.i("agentnet", "url=" + url);
        getRequest(url, null, object, callback, getHeaders(getToken()));
    }
}
