/*
 * Wraps the house-listing backend endpoints for the agent app. Most public methods build a URL
 * from the inherited mBaseUrl plus a module prefix, an optional id and an action name. They pack
 * their arguments into a query map, an urlencoded form, a JSON body, a multipart form or an empty
 * body, then pass it to an inherited request helper along with headers from
 * getHeaders(getToken()), a result class and a caller-supplied callback. No method returns a
 * value, so outcomes reach the caller only through that callback. Several save and list methods
 * rewrite fields of the caller's parameter object before serialising it. The batch upload and
 * delete methods return before building a request when given no files or ids, so their callback is
 * not invoked.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.house.HouseSpglActivity1;
import com.melmerio.agent.activity.house.entity.HouseBaseParam;
import com.melmerio.agent.activity.house.entity.HouseBaseParam1;
import com.melmerio.agent.activity.house.entity.HouseBjParam;
import com.melmerio.agent.activity.house.entity.HouseCxkpParam;
import com.melmerio.agent.activity.house.entity.HouseDescriptionParam;
import com.melmerio.agent.activity.house.entity.HousePriceParam;
import com.melmerio.agent.activity.house.entity.HouseRentParam;
import com.melmerio.agent.activity.house.entity.HouseRentParam1;
import com.melmerio.agent.activity.house.entity.HouseSaleParam;
import com.melmerio.agent.activity.house.entity.HouseSaleParam1;
import com.melmerio.agent.activity.house.entity.HouseSetParam;
import com.melmerio.agent.activity.house.entity.HouseStatusParam;
import com.melmerio.agent.activity.house.entity.HouseTjParam;
import com.melmerio.agent.activity.house.entity.HouseWhrParam;
import com.melmerio.agent.activity.house.entity.TpInfo;
import com.melmerio.agent.activity.house.entity.TpParam;
import com.melmerio.agent.activity.qbzx.entity.AddTag;
import com.melmerio.agent.activity.qbzx.entity.ChangeTxParam;
import com.melmerio.agent.activity.sheyingshi.entity.SheysListParam;
import com.melmerio.agent.activity.sheyingshi.entity.SheysScParam;
import com.melmerio.agent.activity.tpgl.TpListActivity;
import com.melmerio.agent.activity.vr.entity.VrLinkParam;
import com.melmerio.agent.activity.weituo.entity.Weituo;
import com.melmerio.agent.entity.AddHouseResult;
import com.melmerio.agent.entity.AddZiDYAgent;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.BlockHouseParam;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CancleOpenHouseResult;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.ErrorTypeEntity;
import com.melmerio.agent.entity.GetBaseUrlResult;
import com.melmerio.agent.entity.GetHouseInfoResult;
import com.melmerio.agent.entity.GetHouseListInfoResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetHouseSourceResult;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.GetIntentPayResult;
import com.melmerio.agent.entity.GetLookHouseRidgepoleResult;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.GetVrEditType;
import com.melmerio.agent.entity.HouseAiEntity;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.entity.HouseConig;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.HouseDesEntity;
import com.melmerio.agent.entity.HouseDesParam;
import com.melmerio.agent.entity.HouseDescriptionEntity;
import com.melmerio.agent.entity.HouseDetail;
import com.melmerio.agent.entity.HouseEntity;
import com.melmerio.agent.entity.HouseIds;
import com.melmerio.agent.entity.HouseInfoEntity;
import com.melmerio.agent.entity.HouseMobile;
import com.melmerio.agent.entity.HouseMtk;
import com.melmerio.agent.entity.HouseOwner;
import com.melmerio.agent.entity.HouseParam;
import com.melmerio.agent.entity.HousePriceTrend;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSetEntity;
import com.melmerio.agent.entity.HouseSource;
import com.melmerio.agent.entity.HouseStatusEntity;
import com.melmerio.agent.entity.HouseTbEntity;
import com.melmerio.agent.entity.HouseTpEntity;
import com.melmerio.agent.entity.HouseTypeBean;
import com.melmerio.agent.entity.HouseVideoEntity;
import com.melmerio.agent.entity.HouseWhrEntity;
import com.melmerio.agent.entity.Intrust;
import com.melmerio.agent.entity.IntrustResult;
import com.melmerio.agent.entity.JsrEntity;
import com.melmerio.agent.entity.KpParam;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.ModifyAgentRes;
import com.melmerio.agent.entity.ModifyVerifyAgent;
import com.melmerio.agent.entity.ModifyZiDYAgent;
import com.melmerio.agent.entity.OpenPersonparameter;
import com.melmerio.agent.entity.PanoramaStatus;
import com.melmerio.agent.entity.PriceBeans;
import com.melmerio.agent.entity.PriceParam;
import com.melmerio.agent.entity.QbChlEntity;
import com.melmerio.agent.entity.QbDynamicMore;
import com.melmerio.agent.entity.QbDynamics;
import com.melmerio.agent.entity.QbHouseDetailEntity;
import com.melmerio.agent.entity.QbOption;
import com.melmerio.agent.entity.QbPriceEntity;
import com.melmerio.agent.entity.QbStatistics;
import com.melmerio.agent.entity.QbTag;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.SetSourceCoverResult;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.entity.SheysDetailEntity;
import com.melmerio.agent.entity.SheysList1Entity;
import com.melmerio.agent.entity.SheysListEntity;
import com.melmerio.agent.entity.SheysTimeEntity;
import com.melmerio.agent.entity.SheysTimeList;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SourceTypeParams;
import com.melmerio.agent.entity.SurveyBean;
import com.melmerio.agent.entity.TpDetailResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.entity.VerifyHouseSource;
import com.melmerio.agent.entity.VrCombin;
import com.melmerio.agent.entity.VrDataEntity;
import com.melmerio.agent.entity.VrEntity;
import com.melmerio.agent.entity.VrHouseEntity;
import com.melmerio.agent.entity.VrLinkEntity;
import com.melmerio.agent.entity.VrSingleEntity;
import com.melmerio.agent.entity.VrStatusEntity;
import com.melmerio.agent.entity.VrTypeEntity1;
import com.melmerio.agent.entity.VrYanzheng;
import com.melmerio.agent.entity.YzmParam;
import com.melmerio.agent.entity.YzmParam1;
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
 * Holds no per-call state of its own beyond the URL snapshot, so one instance can issue many
 * requests. Every method calls getToken() again when it builds its headers, so each request uses
 * whatever getToken() returns at that moment.
 */
public class HouseRequest extends BaseNetRequest {
    /**
     * Prefix for most endpoints here. It is appended directly to mBaseUrl, so mBaseUrl must
     * already end with a slash: a base B/ with id 12 gives B/source/12/invalid.
     */
    private static final String FINAL_DOMAIN = "source";
    /**
     * Prefix for the newer endpoint group, used by the basic-info, sale, lease and price saves,
     * the protector calls, title change, share info, AI content and a few others. The save methods
     * whose names end in 1 send comparable data to FINAL_DOMAIN actions instead.
     */
    private static final String NFINAL_DOMAIN = "n-source";

    /**
     * Prefix for album endpoints (list, detail, accept, invalid, rebut, delete). Those paths carry
     * the album id rather than a house id.
     */
    private static final String FINAL_DOMAINA = "source-album";
    /**
     * 当前模块(房源模块)url
     */
    private String URL = mBaseUrl + FINAL_DOMAIN;


    /**
     * Java runs the URL field initializer after super(mContext) returns, so URL holds mBaseUrl as
     * the parent constructor left it. If mBaseUrl is reassigned later, methods built on URL keep
     * the old base while methods that concatenate mBaseUrl themselves follow the new one.
     */
    public HouseRequest(Context mContext) {
        super(mContext);
    }

    /**
     * Serialises params with GsonUtil.objectToJson into a UTF-8 JSON body and posts it through
     * postRequestUnCheck. Both the URL and the full body are written to the netlog tag before
     * sending.
     */
    public void  getAppCreateSourceOpenConfig( HouseSetParam params,  Class<HouseSetEntity> mData,  OkHttpCallback<HouseSetEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/getAppCreateSourceOpenConfig";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.i("netlog","url-="+url);
        LogUtil.i("netlog","data-="+data);
        postRequestUnCheck(url, body, mData, getHeaders(getToken()),
                mCallback);
    }

    /**
     * Here the id follows the action name (getAppUpdateSourceInfo/{id}), unlike most endpoints in
     * this class where it precedes the action. The empty map adds no query fields.
     */
    public void getAppUpdateSourceInfo(int id,Class<HouseInfoEntity> mClass,OkHttpCallback<HouseInfoEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/getAppUpdateSourceInfo/"+id;
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mClass,callback,getHeaders(getToken()));
    }

    /**
     * POSTs an empty form, so all input travels in the path. A blank sourceId collapses the URL to
     * source//viewSourceWechat.
     */
    public void lookWeixin(String sourceId,Class<LookMobileResponse> mClass,OkHttpCallback<LookMobileResponse> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/" +sourceId+"/viewSourceWechat";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),callback);

    }

    /**
     * The sourceId argument is sent under community_id, not as a house id. Both values are
     * urlencoded form fields and are put even when null.
     */
    public void cHasMobile(String sourceId,String phone,Class<CommonData> mData,OkHttpCallback<CommonData> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/getAppCommunityHasMobile";
        Map<String,String> map=new HashMap<>();
        map.put("mobile",phone);
        map.put("community_id",sourceId);
        LogUtil.i("netlog","url="+url+"params="+sourceId+" "+phone);
        postRequestUnCheck(url,getFormBody(map),mData,getHeaders(getToken()),callback);

    }
    /**
     * Paging is split between URL and body: page goes in the query string and the page size is
     * fixed at 10 in the form. For example, id 4 and page 2 post pageSize=10 to
     * source/4/appGetSourceDkInfo?page=2.
     */
    public void appGetSourceDkInfo(int id,int page,Class<GetIntentPayResult> mClass,OkHttpCallback<GetIntentPayResult> callback){
        String  url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/appGetSourceDkInfo?page="+page;
        Map<String,String> map=new HashMap<>();
        map.put("pageSize","10");
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),callback);

    }
    /**
     * GET whose only input is the source id in the path; the empty map adds nothing to the query.
     */
    public void getSourceOfStatusInfo(int id,Class<HouseStatusEntity> mClass,OkHttpCallback<HouseStatusEntity> callback){
        String  url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/getSourceOfStatusInfo";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mClass,callback,getHeaders(getToken()));

    }
    /**
     * Bare GET with no caller input besides the token headers. The reply is parsed into the
     * supplied QbStatistics class by the inherited helper.
     */
    public void getQbStatistics(  Class<QbStatistics> mData,  OkHttpCallback<QbStatistics> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/informationStatistics";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));

    }

    /**
     * Bare GET to getSearchCondition. Only the headers vary between calls, so any change in the
     * response comes from the server side.
     */
    public void getSearchCondition(  Class<QbOption> mData,  OkHttpCallback<QbOption> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/getSearchCondition";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * One of two getPriceTrend overloads. This one GETs source/{id}/priceTrend and parses into
     * QbPriceEntity. The two-string overload POSTs JSON to getSpiderPriceTrend and parses into
     * HousePriceTrend, so the argument list decides both the endpoint and the result type.
     */
    public void getPriceTrend(String id,  Class<QbPriceEntity> mData,  OkHttpCallback<QbPriceEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/priceTrend";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * The string id is placed into the path exactly as given, before spiderSourceInfo.
     */
    public void getQbHouseDetail(String id,  Class<QbHouseDetailEntity> mData,  OkHttpCallback<QbHouseDetailEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/spiderSourceInfo";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    public void getQbTag(  Class<QbTag> mData,  OkHttpCallback<QbTag> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN +"/"+"getTagType";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * community and date are put into the form unconditionally, so null arguments reach
     * getFormBody as null values. The map is also logged as JSON before the POST.
     */
    public void getMarketDyDetail(String community,String date,  Class<QbChlEntity> mData,  OkHttpCallback<QbChlEntity> mCallback){
        String url = mBaseUrl+FINAL_DOMAIN+"/spider-source";
        Map<String,String> map=new HashMap<>();
        map.put("community", community);
        map.put("date", date);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","gsin="+new Gson().toJson(map));
        postRequestUnCheck(url,getFormBody(map),mData,getHeaders(getToken()),mCallback);

    }
    /**
     * POSTs id and verify_type as form fields to invalid-change-verification. Both are put even
     * when null.
     */
    public void xzyzfs(String id,String verifyType,Class<BaseEntity> mClass,OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl+FINAL_DOMAIN + "/invalid-change-verification";
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("verify_type",verifyType);

        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","gsin="+new Gson().toJson(map));
        postRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),callback);

    }

    /**
     * Builds a JSON body for the self-call endpoint: id and source_owner_id are each added only
     * when non-empty. type travels in the query, e.g. sourceId 8 and type "1" PUT to
     * source/8/self-call?type=1.
     */
    public void call2(int sourceId,String id,String type,String sourceOwnerId,Class<CallResponse> mClass,OkHttpCallback<CallResponse> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/self-call?type="+type;
        LogUtil.i("netlog",url);
        JsonObject object=new JsonObject();
        if(!TextUtils.isEmpty(id)){
            object.addProperty("id",id);
        }
        if (!TextUtils.isEmpty(sourceOwnerId)) {
            object.addProperty("source_owner_id",sourceOwnerId);
        }
        // Added on every call whatever the other arguments are. This fixed member is what sets
        // call2 apart from newCall on the same URL.
        object.addProperty("verify_type","隐私电话验真");
        putRequestUnCheck(url,getRequestBody(object),mClass,getHeaders(getToken()),callback);
    }

    /**
     * The album id goes directly after the album prefix, e.g. id "5" gives source-album/5. scTp
     * sends a DELETE to that same path.
     */
    public void  getTpDetail(String id, Class<TpDetailResult> aclass, OkHttpCallback<TpDetailResult> callback){
        String url=mBaseUrl+FINAL_DOMAINA+"/"+id;
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));
    }
    /**
     * source_id and category go in the query map for the GET, both put even when null. The URL
     * logged is followed by the raw category text.
     */
    public void getMatchingSpiderSource(String souceid,String category, Class<QbChlEntity> aclass, OkHttpCallback<QbChlEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+"matchingSpiderSource";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",souceid);
        map.put("category",category);
        LogUtil.i("netlog","url="+url+category);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));

    }

    /**
     * Overloaded name: this scdd takes a source id and GETs vr/cancel-vr-order. The scdd taking
     * SheysScParam POSTs JSON to photographer/store-bill, so the argument type picks the endpoint.
     */
    public void scdd(String souceid, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/cancel-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",souceid);
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));

    }
    /**
     * Serialises TpParam with MyobjectToJson rather than objectToJson and posts it. The id follows
     * the action in the path.
     */
    public void savePics( int id, TpParam params,Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/batchClassifyUploadSourcePics/"+id;
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(params);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body, mData, getHeaders(getToken()),
                mCallback);
    }
    /**
     * Sent under NFINAL_DOMAIN. title is always put, while crm_source_id is added only for a
     * non-empty souid, so a call without a source id posts just the title.
     */
    public void titleChange(String souid,String title,Class<BaseEntity> aclass,OkHttpCallback<BaseEntity> callback) {
        String url=mBaseUrl+NFINAL_DOMAIN+"/crm-share-update-title";
        Map<String,String> map=new HashMap<>();
        map.put("title", title);
        if (!TextUtils.isEmpty(souid)) {
            map.put("crm_source_id",souid);
        }
        LogUtil.i("netlog","url="+url+"souid="+souid);
        postRequestUnCheck(url, getFormBody(map), aclass,  getHeaders(getToken()),callback);
    }
    /**
     * Community VR order cancel, keyed by community_vr_id in the query of a GET. lzzfdd uses the
     * same shape for the invalid-community-vr-order action.
     */
    public void lzscdd(String id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/cancel-community-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("community_vr_id",id);
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));

    }
    /**
     * Same shape as lzscdd but targets the invalid-community-vr-order action.
     */
    public void lzzfdd(String id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
         String url=mBaseUrl+FINAL_DOMAIN+"/vr/invalid-community-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("community_vr_id",id);
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));

    }

    /**
     * Per-house counterpart of lzzfdd: source_id replaces community_vr_id, and it is still a GET
     * with the id in the query.
     */
    public void zfdd(String souceid, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/invalid-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",souceid);
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,aclass,callback,getHeaders(getToken()));

    }
    /**
     * The source id sits in the path and no query fields are sent.
     */
    public void getQuickErrorTypes(String souceId,  Class<ErrorTypeEntity> mData,  OkHttpCallback<ErrorTypeEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+souceId+"/getQuickErrorTypes";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }


    /**
     * 获取房源基本信息。
     */
    public void getSourceOfBaseInfo(int id, Class<HouseEntity> houseEntity,
                                  OkHttpCallback<HouseEntity> mCallback) {
        // Goes through getRequest1s rather than getRequest. The parameter map is empty, so the
        // request carries only the path id and headers.
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + id + "/getSourceOfBaseInfo";
        Map<String, String> params = new HashMap<>();
        getRequest1s(url, params, houseEntity, mCallback,
                getHeaders(getToken()));
    }


    /**
     * Although the action is store-vr-order, this is a GET through getRequest1s with source_id in
     * the query. The community variant getlzVrOrder sends a form POST instead.
     */
    public void getVrOrder(String souceid, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/store-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",souceid);
        LogUtil.i("netlog","url="+url);
        getRequest1s(url,map,aclass,callback,getHeaders(getToken()));
    }
    /**
     * Community counterpart of getVrOrder. community_id is a form field, and the request goes
     * through postRequest rather than the UnCheck helper used by most POSTs in this class.
     */
    public void getlzVrOrder(String id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/store-community-vr-order";
        Map<String,String> map=new HashMap<>();
        map.put("community_id",id);
        LogUtil.i("netlog","url="+url);
        postRequest(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }

    /**
     * category goes in the query map alongside the path id. getSourceOfSummaryInfo below has the
     * same shape with a different action and result class.
     */
    public void getSourceOfDescriptionInfo(int sourceId,String category, Class<HouseDescriptionEntity> houseEntity,
                                OkHttpCallback<HouseDescriptionEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/getSourceOfDescriptionInfo";
        Map<String, String> params = new HashMap<>();
        params.put("category",category);
        LogUtil.i("netlog","url="+url);
        getRequest(url, params, houseEntity, mCallback,
                getHeaders(getToken()));
    }
    public void getSourceOfSummaryInfo(int sourceId,String category, Class<HouseBeizhu> houseEntity,
                                       OkHttpCallback<HouseBeizhu> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/getSourceOfSummaryInfo";
        Map<String, String> params = new HashMap<>();
        params.put("category",category);
        LogUtil.i("netlog","url="+url);
        getRequest(url, params, houseEntity, mCallback,
                getHeaders(getToken()));
    }

    /**
     * PUTs a two-member JSON object. Gson's addProperty stores a null argument as a JSON null
     * member, and what the inherited getRequestBody then writes decides whether that member
     * reaches the server.
     */
    public void updateSourceOfDescription(int sourceId,String category,String description, Class<BaseEntity> houseEntity,
                                          OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/updateSourceOfDescription";
        JsonObject params = new JsonObject();
        params.addProperty("description",description);
        params.addProperty("category",category);
        putRequestUnCheck(url, getRequestBody(params), houseEntity, getHeaders(getToken()), mCallback);
    }

    /**
     * The whole HouseDescriptionParam is serialised with objectToJson and sent by PUT. The URL and
     * body are logged at debug level first.
     */
    public void updateSourceOfOutShow(int sourceId,HouseDescriptionParam param, Class<BaseEntity> houseEntity,
                                          OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/updateSourceOfOutShow";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(param);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        putRequestUnCheck(url, body, houseEntity, getHeaders(getToken()), mCallback);
    }

    /**
     * Each of the three texts is added only when non-null, so one field can be updated without the
     * others. For example, summary "a" with the others null PUTs {"summary":"a"}. An empty string
     * is not null and is still sent.
     */
    public void updateSourceOfSummary(int sourceId,String summary,String private_summary,String description_lease_private,
                                      Class<BaseEntity> houseEntity, OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/updateSourceOfSummary";
        JsonObject params = new JsonObject();
        if (description_lease_private!=null) {
            params.addProperty("description_lease_private",description_lease_private);

        }
        if (private_summary!=null) {
            params.addProperty("private_summary",private_summary);
        }
        if (summary!=null) {
            params.addProperty("summary",summary);
        }
        LogUtil.i("netlog","url-="+url);

        putRequestUnCheck(url, getRequestBody(params), houseEntity, getHeaders(getToken()), mCallback);
    }

    /**
     * Same endpoint as updateSourceOfSummary, but with the summary and info keys. Passing both as
     * null PUTs an empty object {}.
     */
    public void updateSourceOfSummary1(int sourceId,String summary,String info, Class<BaseEntity> houseEntity,
                                      OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/updateSourceOfSummary";
        JsonObject params = new JsonObject();
        if (summary!=null) {
            params.addProperty("summary",summary);
        }
        if (info!=null) {
            params.addProperty("info",info);
        }
        LogUtil.i("netlog","url-="+url);

        putRequestUnCheck(url, getRequestBody(params), houseEntity, getHeaders(getToken()), mCallback);
    }
    /**
     * GET of newAllSourceAssigners for the source in the path, with no query fields.
     */
    public void getSourceJsr(int sourceId, Class<JsrEntity> mClass,
                                      OkHttpCallback<JsrEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + sourceId + "/newAllSourceAssigners";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mClass,mCallback,getHeaders(getToken()));

    }
    /**
     * getHouseVr and getLzHouseVr post to the same vr/get-vr-pics URL. They differ only in the
     * form key: source_id here, community_vr_id in the community variant.
     */
    public void getHouseVr(String sourceId, Class<VrHouseEntity> mClass,
                                     OkHttpCallback<VrHouseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-vr-pics";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",sourceId);
        LogUtil.i("netlog","url="+url+"souid="+sourceId);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }

    public void getLzHouseVr(String sourceId, Class<VrHouseEntity> mClass,
                           OkHttpCallback<VrHouseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-vr-pics";
        Map<String,String> map=new HashMap<>();
        map.put("community_vr_id",sourceId);
        LogUtil.i("netlog","url="+url+"souid="+sourceId);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }

    /**
     * POSTs an empty form with the id before the action. Only a BaseEntity is parsed from the
     * reply, and nothing is logged.
     */
    public void getXzLog(String sourceId, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/downloadSourcePicLog";
        Map<String,String> map=new HashMap<>();
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }
    /**
     * Here the id follows the action (downloadAllSourcePics/{id}), unlike getXzLog where it
     * precedes it.
     */
    public void getXzAllLog(String sourceId, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/downloadAllSourcePics/"+sourceId;
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);

        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }
    /**
     * Each of the four fields is added only when non-empty, so the form is empty if all are blank.
     * Four other methods post to the same share-click-record URL with different field sets.
     */
    public void postHouseShareStatic(String sourceId,String type,String category,String uuid, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/share-click-record";
        Map<String,String> map=new HashMap<>();
        if (!TextUtils.isEmpty(sourceId)) {
            map.put("source_id",sourceId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type",type);

        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category",category);
        }
        if (!TextUtils.isEmpty(uuid)) {
            map.put("uuid",uuid);
        }
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }

    /**
     * Follows the same optional-field rule: source_id, category and role_id are each added only
     * when non-empty, and the form is posted to sourceCancelRole.
     */
    public void  cancelJsr( String sourceId,String category,String role_id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+"sourceCancelRole";
        Map<String,String> map=new HashMap<>();
        if (!TextUtils.isEmpty(sourceId)) {
            map.put("source_id",sourceId);
        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category",category);

        }
        if (!TextUtils.isEmpty(role_id)) {
            map.put("role_id",role_id);
        }

        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }
    /**
     * Unlike postHouseShareStatic, all five keys are put unconditionally, so null arguments reach
     * getFormBody as null map values. The n argument is sent under the title key.
     */
    public void postHouseShareStatic1(String sourceId,String type,String category,String n,String id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/share-click-record";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",sourceId);
        map.put("id",id);
        map.put("title",n);
        map.put("type",type);
        map.put("category",category);
        LogUtil.i("netlog","url"+url);
        LogUtil.i("netlog","gson="+new Gson().toJson(map));
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }
    /**
     * Minimal share record carrying only uuid, which is put even when null.
     */
    public void postHouseShareStatic2(String uuid, Class<BaseEntity> aclass,
                                      OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/share-click-record";
        Map<String,String> map=new HashMap<>();
        map.put("uuid",uuid);
        LogUtil.i("netlog","url"+url);
        LogUtil.i("netlog","gson="+new Gson().toJson(map));
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }

    /**
     * Share record keyed by look_order_id instead of source_id. Both fields are put
     * unconditionally.
     */
    public void postKfdShareStatic(String lookOrderId,String type, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/share-click-record";
        Map<String,String> map=new HashMap<>();
        map.put("look_order_id",lookOrderId);
        map.put("type",type);
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }
    /**
     * look_order_id is optional here, while title, id and type are put even when null. As in
     * postHouseShareStatic1, n maps to title.
     */
    public void postKfdShareStatic1(String lookOrderId,String type,String n,String id, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/share-click-record";
        Map<String,String> map=new HashMap<>();
        if (!TextUtils.isEmpty(lookOrderId)) {
            map.put("look_order_id",lookOrderId);

        }
        map.put("title",n);
        map.put("id",id);
        map.put("type",type);
        LogUtil.i("netlog","gson="+new Gson().toJson(map));
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);
    }

    /**
     * Serialises VrTypeEntity1 inline into a JSON body for the house VR approval action. lzshvr
     * posts the same type to the community approval action.
     */
    public void shvr(VrTypeEntity1 entity1, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl+FINAL_DOMAIN + "/vr/to-approve-vr";
        postRequestUnCheck(url, RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"), GsonUtil.objectToJson(entity1)), aclass, getHeaders(getToken()),callback);
    }
    public void lzshvr(VrTypeEntity1 entity1, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl+FINAL_DOMAIN + "/vr/to-approve-community-vr";
        postRequestUnCheck(url, RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"), GsonUtil.objectToJson(entity1)), aclass, getHeaders(getToken()),callback);
    }
    /**
     * JSON POST of the link parameter to the house approval action. lzuploadVrlink is identical
     * except for the community path.
     */
    public void uploadVrlink(VrLinkParam entity, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl+FINAL_DOMAIN + "/vr/to-approve-vr-link";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(entity);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body, aclass,getHeaders(getToken()),callback);
    }
    public void lzuploadVrlink(VrLinkParam entity, Class<BaseEntity> aclass, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl+FINAL_DOMAIN + "/vr/to-approve-community-vr-link";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(entity);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body, aclass,getHeaders(getToken()),callback);
    }
    /**
     * Multipart upload built on URL, the construction-time snapshot, rather than on mBaseUrl. The
     * single file part is named file and uses the local path as its filename.
     */
    public void uploadVrSingleImage(int index,String uid, String path, Class<VrSingleEntity> mClass,
                                  OkHttpFilesCallback<VrSingleEntity> mCallback){
        String url = URL + "/vr/new-upload-vr";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","index="+index);
        // Only the image with index 0 carries source_album_id. For a batch of three, index 0 sends
        // the album id plus its file, while indexes 1 and 2 send only the file.
        if (index==0){
            builder.addFormDataPart("source_album_id",uid);
        }
        LogUtil.i("netlog","path="+path);
        // An empty path still posts the request, but with no file part at all.
        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            builder.addFormDataPart("file", path,
                    RequestBody.create(MediaType.parse("image/*"), imgFile));
        }
        new Gson().toJson(builder);
        postRequest1(url, getMultipartBody(builder),  mClass,
                getHeaders(getToken()), mCallback);
    }


    /**
     * 获取摄影师列表
     * @param id
     * @param token
     * @param mclass
     * @param mCallback
     */
    public void getSysList(String id,String token,Class<SheysListEntity> mclass,OkHttpCallback<SheysListEntity> mCallback){
        // The token argument is sent as agent_id, separately from the auth token that getToken()
        // supplies for the headers. Both map values are put even when null.
        String url = mBaseUrl + FINAL_DOMAIN + "/photographer/get-all-photographer";
        LogUtil.i("netlog","url="+url);
        Map<String,String> map=new HashMap<>();
        map.put("photographer_id",id);
        map.put("agent_id",token);
        getRequest(url,map,mclass,mCallback,getHeaders(getToken()));

    }

    /**
     * 获取vr状态
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void getVrStatus(String id, Class<VrStatusEntity> mClass,
                                     OkHttpCallback<VrStatusEntity> mCallback){
        // Posts source_id to vr/get-vr-thumb-path. The community list and detail calls below use
        // their own actions and keys (community_id and community_vr_id).
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-vr-thumb-path";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",id);
        LogUtil.i("netlog","url="+url+"souid="+id);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }
    public void getLzVrList(String id, Class<VrStatusEntity> mClass,
                              OkHttpCallback<VrStatusEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-community-vr-thumb-path";
        Map<String,String> map=new HashMap<>();
        map.put("community_id",id);
        LogUtil.i("netlog","url="+url+"souid="+id);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }
    public void getLzVrDetail(String id, Class<VrStatusEntity> mClass,
                            OkHttpCallback<VrStatusEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-community-vr-detail";
        Map<String,String> map=new HashMap<>();
        map.put("community_vr_id",id);
        LogUtil.i("netlog","url="+url+"souid="+id);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }

    /**
     * 获取vr链接
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void getVrLink(String id, Class<VrLinkEntity> mClass,
                                     OkHttpCallback<VrLinkEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/get-vr-unapprove-link";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",id);
        LogUtil.i("netlog","url="+url+"souid="+id);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }

    /**
     * 获取视频相关的信息。
     */
    public void getVideoInfo(String sourceId, Class<HouseVideoEntity> houseVideoEntity,
                                  OkHttpCallback<HouseVideoEntity> mCallback) {
        // Builds the path from the literal "source/" instead of FINAL_DOMAIN. This yields the same
        // prefix as long as FINAL_DOMAIN stays "source".
        String url = mBaseUrl + "source/get-video-thumb-path" ;
        Map<String, String> params = new HashMap<>();
        params.put("source_id", sourceId);
        LogUtil.i("netlog","url="+url+"souid="+sourceId);
        postRequestUnCheck(url,getFormBody(params), houseVideoEntity,getHeaders(getToken()),mCallback);
    }


    /**
     * 记录源素材下载
     */
    public void dlMtkTplog ( String id, Class<BaseEntity> mClass,
                              OkHttpCallback<BaseEntity> mCallback){
        // The id is a media id placed between media/ and the action, and the POST body is an empty
        // form.
        String url=mBaseUrl+FINAL_DOMAIN+"/media/"+id+"/downloadSourceMediaLog";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),mCallback);
    }


    /**
     * 上传多张图片 (源素材)
     *
     * @param uid   房源id
     * @param files 图片地址集合
     */
    public void uploadMtkImage( String uid, List<String> files, Class<SourceImageResult> mClass,
                                OkHttpCallback<SourceImageResult> mCallback) {
        // Returns at once for a null or empty list, so the callback is never called. A list whose
        // entries are all blank still posts a form holding only source_id, when uid is non-null.
        if (files == null || files.size() == 0)
            return;
        String url = mBaseUrl + FINAL_DOMAIN + "/upload-media-pic";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);

        if (uid != null ) {
            builder.addFormDataPart("source_id",
                    uid);
            LogUtil.i("netlog",uid);
        }

        // Each non-empty path becomes a repeated file[] part, e.g. ["a.jpg", "", "b.jpg"] yields
        // two parts. Existence is not checked here, so a missing file only surfaces when OkHttp
        // reads it while writing the body.
        for (String str : files) {
            if (!TextUtils.isEmpty(str)) {
                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        postRequest(url, getMultipartBody(builder), mClass,
                getHeaders(getToken()), mCallback);

    }

    /**
     * 删除房源素材
     * @param id
     * @param sourceId
     * @param mClass
     * @param mCallback
     */
    public void deleteVideo(String sourceId,String id, Class<BaseEntity> mClass,
                            OkHttpCallback<BaseEntity> mCallback){
        // POSTs a single form field named id, filled from the sourceId argument. deleteVideo1
        // reaches the same URL with a JSON body instead.
        String url=mBaseUrl+FINAL_DOMAIN+"/delete-source-video";
        Map<String,String> map=new HashMap<>();
        map.put("id",sourceId);
        LogUtil.i("netlog","url="+url+"souid="+sourceId);
        postRequestUnCheck(url,getFormBody(map), mClass,getHeaders(getToken()),mCallback);
    }


    /**
     * 删除视频（房源素材）
     */
    public void deleteVideo1(  HouseSpglActivity1.Ids ids, Class<BaseEntity> mClass,
                            OkHttpCallback<BaseEntity> mCallback){
        // JSON variant of deleteVideo: the HouseSpglActivity1.Ids object is serialised whole and
        // posted to the same delete-source-video URL.
        String url=mBaseUrl+FINAL_DOMAIN+"/delete-source-video";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");

        String data= GsonUtil.objectToJson(ids);
        LogUtil.i("netlog","data="+data);
        LogUtil.i("netlog","url="+url);
        RequestBody body = RequestBody.create(JSON, data);

        postRequestUnCheck(url, body, mClass, getHeaders(getToken()), mCallback);

    }
    /**
     * 上传视频 (源素材)
     *     @param path    视频路径
     */
    public void videoUpload2(String path, Class< GetBaseUrlResult> mClass,
                             OkHttpFilesCallback< GetBaseUrlResult> mCallback) {
        // Uploads one video to URL + /upload-common-video without any source id. An empty path
        // posts a form with no parts added.
        String url = URL + "/upload-common-video";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);

        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            builder.addFormDataPart("file", path,
                    RequestBody.create(MediaType.parse("video/*"), imgFile));
        }
        postRequest1(url, getMultipartBody(builder),  mClass,
                getHeaders(getToken()), mCallback);
    }
    /**
     * 上传视频 (源素材)
     *     @param path    视频路径
     * @param uid   房源id
     */
    public void videoUpload1(String uid,String path, String type, Class< BaseEntity> mClass,
                             OkHttpFilesCallback<BaseEntity> mCallback) {
        // source_id and image_upload_type are added before the file, with no null checks. type is
        // also written to the platform log under its own tag.
        String url = URL + "/upload-video";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        LogUtil.i("netlog","url="+url+"souid="+uid);
        builder.addFormDataPart("source_id",
                    uid);
        builder.addFormDataPart("image_upload_type",
                    type);

        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            builder.addFormDataPart("file", path,
                    RequestBody.create(MediaType.parse("video/*"), imgFile));
        }
        new Gson().toJson( builder).toString();
        Log.i("image_upload_type",type);
        postRequest1(url, getMultipartBody(builder),  mClass,
                getHeaders(getToken()), mCallback);
    }
    /**
     * 上传视频 源素材
     *
     * @param uid   房源id
     * @param path    视频路径
     */
    public void videoUploadMtk(String uid,String path, Class<BaseEntity> mClass,
                             OkHttpFilesCallback<BaseEntity> mCallback) {
        // Same shape as videoUpload1 minus the upload type, posted to upload-media-video under
        // mBaseUrl rather than URL.
        String url = mBaseUrl+FINAL_DOMAIN + "/upload-media-video";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        LogUtil.i("netlog","url="+url+"souid="+uid);
        builder.addFormDataPart("source_id",
                uid);
        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            builder.addFormDataPart("file", path,
                    RequestBody.create(MediaType.parse("video/*"), imgFile));
        }
        new Gson().toJson( builder).toString();
        postRequest1(url, getMultipartBody(builder),  mClass,
                getHeaders(getToken()), mCallback);
    }

    /**
     * 处理订单
     */
    public void cldd(String id,String type,String msg,Class<BaseEntity> mclass,OkHttpCallback<BaseEntity> mCallback){
        // Sent as a GET with every field in the query. reason is added only for a non-empty msg:
        // msg "busy" adds reason=busy, while an empty msg sends only bill_id and status.
        String url = mBaseUrl + FINAL_DOMAIN + "/photographer/handle-bill";
        Map<String,String> map=new HashMap<>();
        map.put("bill_id",id);
        map.put("status",type);
        if (!TextUtils.isEmpty(msg)) {
            map.put("reason",msg);
        }
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","bill_id="+id);
        LogUtil.i("netlog","status="+type+" reason="+msg);
        getRequest(url,map,mclass,mCallback,getHeaders(getToken()));
    }
    /**
     * 获取电话号
     * @param sourceId
     * @param mData
     * @param mCallback
     */
    public void getPhone(int sourceId,  Class<HouseMobile> mData,  OkHttpCallback<HouseMobile> mCallback){
        // Reads the contact numbers for the source in the path with a plain GET.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/get-mobiles";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * 获取维护人
     * @param sourceId
     * @param mData
     * @param mCallback
     */
    public void getWhr(int sourceId,  Class<HouseWhrEntity> mData,  OkHttpCallback<HouseWhrEntity> mCallback){
        // The protector lookup uses NFINAL_DOMAIN, while the neighbouring mobiles and sync-status
        // reads use FINAL_DOMAIN.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+sourceId+"/get-source-protector";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * 获取同步状态
     * @param sourceId
     * @param mData
     * @param mCallback
     */
    public void getTb(int sourceId,  Class<HouseTbEntity> mData,  OkHttpCallback<HouseTbEntity> mCallback){
        // GET of the platform sync state for the source in the path.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/getAppSyncOfPlatform";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * 绑定平台账号
     */
    public void tbbd(int sourceId,String platform,String username,String pws,  Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback){
        // Form POST of platform, username and password. Unlike its neighbours, it writes nothing
        // to the log.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/appBindPlatAccount";
        Map<String,String> map=new HashMap<>();
        map.put("platform",platform);
        map.put("username",username);
        map.put("password",pws);
        postRequestUnCheck(url,getFormBody(map),mData,getHeaders(getToken()),mCallback);
    }
    /**
     * 同步房源
     */
    public void tbpt(int sourceId, String type,String cl,String p,Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback){
        // Parameter order differs from the form keys: type goes to category, cl to method and p to
        // platform. tbpt1 adds source_title to the same request.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/appSyncSourceToPlatform";
        Map<String,String> map=new HashMap<>();
        map.put("platform",p);
        map.put("category",type);
        map.put("method",cl);
        LogUtil.i("netlog","new="+new Gson().toJson(map));
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mData,getHeaders(getToken()),mCallback);
    }
    public void tbpt1(int sourceId, String type,String cl,String p,String tilte,Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/appSyncSourceToPlatform";
        Map<String,String> map=new HashMap<>();
        map.put("platform",p);
        map.put("category",type);
        map.put("method",cl);
        map.put("source_title",tilte);
        LogUtil.i("netlog","new="+new Gson().toJson(map));
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mData,getHeaders(getToken()),mCallback);
    }
    /**
     * 开启任务
     */
    public void scdd(  SheysScParam param,Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback){
        // Overload of scdd that POSTs SheysScParam as JSON to photographer/store-bill, logging the
        // body under netlog first.
        String url=mBaseUrl+FINAL_DOMAIN+"/photographer/store-bill";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(param);
        LogUtil.i("netlog","house="+data);
        LogUtil.i("netlog","url="+url);
        RequestBody body = RequestBody.create(JSON, data);
        postRequestUnCheck(url,body,mData,getHeaders(getToken()),mCallback);
    }
    public void cxkp(String sourceId, HouseCxkpParam param, Class<BaseEntity> mClass,
                                OkHttpCallback<BaseEntity> mCallback){
        // POSTs HouseCxkpParam to againSourceOpen. kP instead PUTs HouseStatusParam to
        // newSourceOpen.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/againSourceOpen";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(param);
        LogUtil.i("netlog","house="+data);
        LogUtil.i("netlog","url="+url);
        RequestBody body = RequestBody.create(JSON, data);
        postRequestUnCheck(url,body, mClass,getHeaders(getToken()),mCallback);
    }

    /**
     * 摄影订单详情
     * @param id
     * @param mclass
     * @param mCallback
     */
    public void getSysInfo(String id,Class<SheysDetailEntity> mclass,OkHttpCallback<SheysDetailEntity> mCallback){
        // Passes a null map to getRequest, so handling of a missing query is up to that helper.
        // The bill id is the last path segment.
        String url=mBaseUrl+FINAL_DOMAIN+"/photographer-bill/"+id;
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,mclass,mCallback,getHeaders(getToken()));
    }
    public void getTime(String time,  Class<CommonData> mData,  OkHttpCallback<CommonData> mCallback){
        // time is concatenated into the query string exactly as given, with no encoding in this
        // method, and the map is null.
        String url = mBaseUrl + NFINAL_DOMAIN+"/get-tax-date?tax_date_time="+time;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, mData, mCallback,
                getHeaders(getToken()));

    }

    /**
     * 源素材详细
     * @param id
     * @param mData
     * @param mCallback
     */
    public void getHouseDes(String id,  Class<HouseDesEntity> mData,  OkHttpCallback<HouseDesEntity> mCallback) {
        // GET of source/{id}/description with a null map. updateHouseDes PUTs to the
        // update-description action of the same source.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/description";
        getRequest(url,null,mData,mCallback,getHeaders(getToken()));
    }

    /**
     *时间轴列表
     */
    public void getWeekData(String id,  Class<SheysTimeList> mData,  OkHttpCallback<SheysTimeList> mCallback) {
        // Sends only photographer_id. getDayData adds day and action, all put into the query even
        // when null.
        String url=mBaseUrl+FINAL_DOMAIN+"/photographer/get-week-data";
        Map<String,String> map=new HashMap<>();
        map.put("photographer_id",id);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","pid="+id);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * 时间轴列表
     */
    public void getDayData(String id,String time,String msg, Class<SheysTimeEntity> mData,  OkHttpCallback<SheysTimeEntity> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/photographer/get-day-data";
        Map<String,String> map=new HashMap<>();
        map.put("photographer_id",id);
        map.put("day",time);
        map.put("action",msg);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","pid="+id);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }
    /**
     * 更新房源素材
     */
    public void updateHouseDes(String id,  HouseDesParam descriptionStr,  Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback) {
        // PUT of HouseDesParam serialised with objectToJson. The body is logged under the data
        // tag.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/update-description";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(descriptionStr);
        LogUtil.i("data","house="+data);
        putRequestUnCheck(url,RequestBody.create(JSON, data),mData, getHeaders(getToken()),mCallback);
    }
    /**
     * 开启新盘首次地盘
     * @param id
     * @param param
     * @param mData
     * @param mCallback
     */
    public void kP(int id, HouseStatusParam param,  Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback) {
        // kP and bC both PUT a HouseStatusParam serialised with MyobjectToJson. Only the action
        // differs: newSourceOpen here, updateSourcePriceAndStatus in bC.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/newSourceOpen";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(param);
        LogUtil.i("netlog","data="+data);
        LogUtil.i("netlog","url="+url);
        RequestBody body = RequestBody.create(JSON, data);
        putRequestUnCheck(url, body, mData, getHeaders(getToken()), mCallback);
    }
    public void bC(int id, HouseStatusParam param,  Class<BaseEntity> mData,  OkHttpCallback<BaseEntity> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateSourcePriceAndStatus";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(param);
        LogUtil.i("netlog","data="+data);
        LogUtil.i("netlog","url="+url);
        RequestBody body = RequestBody.create(JSON, data);
        putRequestUnCheck(url, body, mData, getHeaders(getToken()), mCallback);
    }

    /**
     * 保存基本信息。
     * @param id
     * @param houseBaseParam
     * @param houseBaseEntity
     * @param mCallback
     */
    public void saveBaseInfo(String id, HouseBaseParam houseBaseParam,
                             Class<HouseBaseEntity> houseBaseEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        // Newer-domain save: a PUT to n-source/{id}/update-basic-info. saveBaseInfo1 sends the
        // flat HouseBaseParam1 to the older updateSourceOfBaseInfo action.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/update-basic-info";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The elevator text is rewritten in place on the caller's object before it is serialised.
        // "有电梯" (or an earlier pass's "1") becomes "1", and any other non-empty text becomes "0";
        // null or empty is sent unchanged. So the same object may be submitted again, e.g. on a
        // retry. houseBaseParam itself must be non-null; only agency_house is checked.
        if (houseBaseParam.agency_house!=null
                &&!TextUtils.isEmpty(houseBaseParam.agency_house.elevator)){
            if ("有电梯".equals(houseBaseParam.agency_house.elevator) || "1".equals(houseBaseParam.agency_house.elevator)) {
                houseBaseParam.agency_house.elevator="1";
            }else{
                houseBaseParam.agency_house.elevator="0";
            }
        }
        String data= GsonUtil.objectToJson(houseBaseParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseBaseEntity, getHeaders(getToken()),mCallback);
    }
    public void saveBaseInfo1(String id, HouseBaseParam1 houseBaseParam,
                             Class<HouseBaseEntity> houseBaseEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateSourceOfBaseInfo";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // Same in-place elevator mapping as saveBaseInfo, applied to the flat field. A second pass
        // over the same object keeps "1", and houseBaseParam must be non-null.
        if (!TextUtils.isEmpty(houseBaseParam.elevator)){
            if ("有电梯".equals(houseBaseParam.elevator) || "1".equals(houseBaseParam.elevator)) {
                houseBaseParam.elevator="1";
            }else{
                houseBaseParam.elevator="0";
            }
        }
        String data= GsonUtil.objectToJson(houseBaseParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseBaseEntity, getHeaders(getToken()),mCallback);
    }
    /**
     * lqwhr PUTs HouseWhrParam to the newer protector action. qxwhr cancels by category through a
     * DELETE that carries a form body.
     */
    public void lqwhr(int id,HouseWhrParam param, Class<HouseBaseEntity> mClass,
                              OkHttpCallback<HouseBaseEntity> mCallback) {
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/update-source-protector";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(param);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),mClass, getHeaders(getToken()),mCallback);
    }
    public void qxwhr(int id, String type, Class<BaseEntity> mClass, OkHttpCallback<BaseEntity> mCallback){
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/cancel-source-protector";
        Map<String,String> map=new HashMap<>();
        map.put("category",type);
        LogUtil.i("netlog","url="+url);
        deleteRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),mCallback);
    }

    /**
     * 保存出售信息
     * @param id
     * @param houseSaleParam
     * @param houseSaleEntity
     * @param mCallback
     */
    public void saveSaleInfo(String id, HouseSaleParam houseSaleParam,
                             Class<HouseBaseEntity> houseSaleEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        // Sale, lease and price saves share one shape: the whole parameter object is serialised to
        // JSON and PUT to an n-source action. The versions ending in 1 use updateSourceOf...Info
        // actions under FINAL_DOMAIN.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/update-sale-info";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(houseSaleParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseSaleEntity, getHeaders(getToken()),mCallback);
    }

    public void saveSaleInfo1(String id, HouseSaleParam1 houseSaleParam,
                             Class<HouseBaseEntity> houseSaleEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        // Older-domain sale save taking HouseSaleParam1. The id in the path is a string and is
        // used exactly as given.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateSourceOfSaleInfo";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(houseSaleParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseSaleEntity, getHeaders(getToken()),mCallback);
    }

    /**
     * 保存出租信息
     * @param id
     * @param houseRentParam
     * @param houseRentEntity
     * @param mCallback
     */
    public void saveRentInfo(String id, HouseRentParam houseRentParam,
                             Class<HouseBaseEntity> houseRentEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/update-lease-info";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(houseRentParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseRentEntity, getHeaders(getToken()),mCallback);
    }

    public void saveRentInfo1(String id, HouseRentParam1 houseRentParam,
                             Class<HouseBaseEntity> houseRentEntity, OkHttpCallback<HouseBaseEntity> mCallback) {
        // Older-domain lease save taking HouseRentParam1, PUT to updateSourceOfLeaseInfo.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateSourceOfLeaseInfo";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(houseRentParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),houseRentEntity, getHeaders(getToken()),mCallback);
    }

    /**
     * 保存价格
     * @param id
     * @param housePriceParam
     * @param resultClass
     * @param mCallback
     */
    public void savePrice(String id, HousePriceParam housePriceParam,
                             Class<HouseBaseEntity> resultClass, OkHttpCallback<HouseBaseEntity> mCallback) {
        // PUT to n-source/{id}/update-source-price. The reply is parsed into the caller's result
        // class, here named resultClass.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/update-source-price";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(housePriceParam);
        LogUtil.i("data","house="+data);
        LogUtil.i("data","url="+url);
        putRequestUnCheck(url,RequestBody.create(JSON, data),resultClass, getHeaders(getToken()),mCallback);
    }

    /**
     * 发送手机验证码
     * @param yzmParam
     * @param resultClass
     * @param mCallback
     */
    public void fqyz(YzmParam yzmParam,
                          Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> mCallback) {
        // fqyz posts YzmParam serialised via objectToJson to the send action. yz posts YzmParam1
        // via MyobjectToJson to the verify action.
        String url=mBaseUrl+FINAL_DOMAIN+"/send-source-verify-message";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.objectToJson(yzmParam);
        LogUtil.i("netlog","house="+data);
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,RequestBody.create(JSON, data),resultClass, getHeaders(getToken()),mCallback);
    }
    public void yz(YzmParam1 yzmParam,
                                  Class<BaseEntity> resultClass, OkHttpCallback<BaseEntity> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/verify-source-message";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data= GsonUtil.MyobjectToJson(yzmParam);
        LogUtil.i("netlog","house="+data);
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,RequestBody.create(JSON, data),resultClass, getHeaders(getToken()),mCallback);
    }
    /**
     * 获取摄影师列表
     */
    public void getSheysList(int page, SheysListParam param, OkHttpCallback<SheysList1Entity> mCallback) {
        // Takes no result-class parameter: the class is fixed to SheysList1Entity. page goes in
        // the query while the filter goes in the JSON body.
        String url = mBaseUrl + FINAL_DOMAIN + "/photographer/index?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(param);
        LogUtil.i("data", "param=" + data);
        LogUtil.i("data", "url=" + url);
        postRequest(url, RequestBody.create(JSON, data), SheysList1Entity.class, getHeaders(getToken()), mCallback);
    }

    /**
     * 移除钥匙图片
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void removevKeyPic(String id, Class<BaseEntity> mClass, OkHttpCallback<BaseEntity> mCallback) {
        // Uses getRequestUnCheck with a null map, so the id in the path is the only input.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/remove-key-pic";
        getRequestUnCheck(url, null, mClass, mCallback, getHeaders(getToken()));
    }


    /**
     * 首页列表数方式
     * @param page
     * @param searchParam
     */
    public void getHouseList(int page, HouseSearchParamNew searchParam,  Class<GetHouseListResult> mClz,
                             OkHttpCallback<GetHouseListResult> mCallback) {
        // Mutates the caller's searchParam: a null saleStatus becomes an empty list, so it
        // serialises as [] rather than null, and counter is set to "no". getHouseListCounter sends
        // the same request with counter "yes".
        if(searchParam.saleStatus==null){
            searchParam.saleStatus=new ArrayList<>();
        }

        searchParam.counter = "no";

        String url = mBaseUrl + FINAL_DOMAIN+ "/list?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.objectToJson(searchParam);
        LogUtil.i("netlog", "param="+data);
        LogUtil.i("netlog", "param="+url);
        // The Gson output is re-parsed with org.json so each of the three boolean flags is dropped
        // when false. For example, is_private=false, is_public=true and my_source=false leave only
        // "is_public":true. If parsing throws, the unfiltered JSON is sent.
        try {
            JSONObject jsonObject=new JSONObject(data);
            if (!searchParam.is_private){
                jsonObject.remove("is_private");
            }
            if (!searchParam.is_public){
                jsonObject.remove("is_public");
            }
            if (!searchParam.my_source){
                jsonObject.remove("my_source");
            }
            data=jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(url, RequestBody.create(JSON, data), mClz, getHeaders(getToken()), mCallback);

    }

    /**
     * 动态 推广房源列表
     * @param page
     * @param param
     * @param mClz
     * @param mCallback
     */
    public void getTpList(int page, TpListActivity.SearchParam param,  Class<TuiListEntity> mClz,
                             OkHttpCallback<TuiListEntity> mCallback) {

        // Album list under FINAL_DOMAINA, with page in the query and the
        // TpListActivity.SearchParam filter as JSON.
        String url = mBaseUrl + FINAL_DOMAINA+ "/index?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(param);
        LogUtil.i("netlog", "param="+data);
        LogUtil.i("netlog", "param="+url);
        postRequest(url, RequestBody.create(JSON, data), mClz, getHeaders(getToken()), mCallback);

    }



    /**
     * 首页列表数方式
     * @param page
     * @param searchParam
     */
    public void getHouseListCounter(int page, HouseSearchParamNew searchParam,  Class<GetHouseListResult> mClz,
                                    OkHttpCallback<GetHouseListResult> mCallback) {
        // Repeats getHouseList's preparation against the same list endpoint, differing only in
        // counter and log tag. A change to the flag filtering in one needs the same change in the
        // other.
        if(searchParam.saleStatus==null){
            searchParam.saleStatus=new ArrayList<>();
        }

        searchParam.counter = "yes";

        String url = mBaseUrl + FINAL_DOMAIN+ "/list?page=" + page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.objectToJson(searchParam);
        LogUtil.i("netdebug", "param="+data);
        try {
            JSONObject jsonObject=new JSONObject(data);
            if (!searchParam.is_private){
                jsonObject.remove("is_private");
            }
            if (!searchParam.is_public){
                jsonObject.remove("is_public");
            }
            if (!searchParam.my_source){
                jsonObject.remove("my_source");
            }
            data=jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(url, RequestBody.create(JSON, data), mClz, getHeaders(getToken()), mCallback);

    }

    /**
     * 交易跟踪房源详情
     * @param id
     * @param mCallback
     * @param rent_sal_ee
     * @param type
     */
    public void getHouseInfo(String id, String type, String rent_sal_ee, Class<GetHouseInfoResult> mSourceInfoResult, OkHttpCallback<GetHouseInfoResult> mCallback) {

        // category is appended only for a non-empty type. For example, id "12" with type "2" gives
        // source/12/upgrade?category=2, and a null type gives source/12/upgrade.
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + id + "/upgrade" + (!TextUtils.isEmpty(type)?("?category=" + type) : "");
        LogUtil.i("netlog", "url="+url);
        getRequest1s(url, null, mSourceInfoResult, mCallback,
                getHeaders(getToken()));

    }
    public void getHouseInfoNew(String id, String type, String rent_sal_ee, Class<HouseDetail> mSourceInfoResult, OkHttpCallback<HouseDetail> mCallback) {

        // Same URL rule as getHouseInfo; only the result class differs (HouseDetail).
        String url = mBaseUrl + FINAL_DOMAIN+ "/" + id + "/upgrade" + (!TextUtils.isEmpty(type)?("?category=" + type) : "");
        LogUtil.i("netlog", "url="+url);
        getRequest1s(url, null, mSourceInfoResult, mCallback,
                getHeaders(getToken()));

    }

    /**
     * 锁定房源
     */
    public void blockHouse(BlockHouseParam house, String id, Class<BaseEntity> mClass, OkHttpCallback<BaseEntity> mCallback) {
        // Lock request: the BlockHouseParam is the JSON body, POSTed to source/{id}/update-lock.
        // deblockhouse uses the same path with only action_type set.
        String url = mBaseUrl + "source" + "/" + id + "/update-lock";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.objectToJson(house);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.i("netlog", "data=" +data );
        postRequestUnCheck(url, body, mClass, getHeaders(getToken()), mCallback);
    }

    /**
     * 解锁房源
     * @param mCallback
     * @param lockCallback
     */
    public void deblockhouse(String id, Class<BaseEntity> lockCallback, OkHttpCallback<BaseEntity> mCallback) {
        // The unlock is the same update-lock action, distinguished only by the action_type member
        // Source-cancel-lock.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/update-lock";
        JsonObject object=new JsonObject();
        object.addProperty("action_type","Source-cancel-lock");
        postRequestUnCheck(url, getRequestBody(object), lockCallback, getHeaders(getToken()), mCallback);

    }

    /**
     * 获取房源信息配置
     */
    public void getAppSourceAddConfig(Class<HouseConig> houseConigClass, OkHttpCallback<HouseConig> mCallback) {
        // POSTs an empty form, and the reply is parsed into HouseConig.
        String url = mBaseUrl + FINAL_DOMAIN + "/getAppSourceAddConfig";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url, getFormBody(map), houseConigClass, getHeaders(getToken()), mCallback);
    }

    /**
     * 调整摄影师任务时间
     * @param id
     * @param mCallback
     */
    public void tzsj(String id,String id2,String time,String amer, String pm, Class<BaseEntity> mCallback, OkHttpCallback<BaseEntity> mCall) {
        // The Class argument is named mCallback and the callback mCall. The form keys are bill_id,
        // photographer_id, day, full_day (from amer) and interval (from pm).
        String url = mBaseUrl + FINAL_DOMAIN + "/photographer/adjust-bill-time";
        Map<String,String> map=new HashMap<>();
        map.put("bill_id",id);
        map.put("photographer_id",id2);
        map.put("day",time);
        map.put("full_day",amer);
        map.put("interval",pm);
        postRequestUnCheck(url, getFormBody(map), mCallback, getHeaders(getToken()), mCall);
    }
    /**
     * 打电话风险提示
     */
    public void ts(String id,String category, Class<DhzjTsEntity> dhzjTsEntityClass, OkHttpCallback<DhzjTsEntity> mCallback) {
        // id appears twice, in the path and as the id form field, and category is sent under the
        // key order.
        String url = mBaseUrl + NFINAL_DOMAIN + "/" + id + "/safety";
        Map<String,String> map=new HashMap<>();
        map.put("order",category);
        map.put("id",id);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","houseid="+id);
        LogUtil.i("netlog","order="+category);
        postRequestUnCheck(url,getFormBody(map),dhzjTsEntityClass,getHeaders(getToken()),mCallback);
    }

    /**
     * 添加房源
     * @param verifyHouseSource
     * @param addHouseResultClass
     * @param mCallback
     */
    public void appCreateSource(VerifyHouseSource verifyHouseSource, Class<AddHouseResult> addHouseResultClass, OkHttpCallback<AddHouseResult> mCallback) {
        // Two appCreateSource overloads post to the same URL. Overload resolution on
        // VerifyHouseSource or HouseParam picks which object shape is serialised with
        // MyobjectToJson.
        String url = mBaseUrl + FINAL_DOMAIN + "/appCreateSource";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(verifyHouseSource);
        LogUtil.i("netlog", "house="+data);
        LogUtil.i("netlog", url);
        postRequestUnCheck(url, RequestBody.create(JSON, data), addHouseResultClass, getHeaders(getToken()), mCallback);

    }
    public void appCreateSource(HouseParam verifyHouseSource, Class<AddHouseResult> addHouseResultClass, OkHttpCallback<AddHouseResult> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/appCreateSource";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(verifyHouseSource);
        LogUtil.i("netlog", "house="+data);
        LogUtil.i("netlog", url);
        postRequestUnCheck(url, RequestBody.create(JSON, data), addHouseResultClass, getHeaders(getToken()), mCallback);

    }

    /**
     * 编辑房源
     * @param sid
     * @param verifyHouseSource
     * @param addHouseResultClass
     * @param mCallback
     */
    public void appEditSource(int sid, HouseBjParam verifyHouseSource, Class<BaseEntity> addHouseResultClass, OkHttpCallback<BaseEntity> mCallback) {
        // This edit is a POST, with sid after the action in the path
        // (updateAppUpdateSourceInfo/{sid}).
        String url = mBaseUrl + FINAL_DOMAIN + "/updateAppUpdateSourceInfo/"+sid;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.MyobjectToJson(verifyHouseSource);
        LogUtil.i("netlog", "house="+data);
        LogUtil.i("netlog", url);
        postRequestUnCheck(url, RequestBody.create(JSON, data), addHouseResultClass, getHeaders(getToken()), mCallback);

    }

    public void modifyHouse(int id, HouseSource houseSource,
                            Class<AddHouseResult> addHouseResultClass, OkHttpCallback<AddHouseResult> mCallback) {
        // POST of the full HouseSource via MyobjectToJson to source/{id}/save. updateModifyHouse
        // PUTs the same type to the update action after adjusting statuses.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/save";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(houseSource);
        LogUtil.i("data","house="+data);
        postRequestUnCheck(url,RequestBody.create(JSON, data),addHouseResultClass, getHeaders(getToken()),mCallback);
    }
    public void cancleOnly(String id, Class<BaseEntity> addHouseResultClass, OkHttpCallback<BaseEntity> mCallback) {
        // Swaps the prefix by string replacement: "source".replace("source","only") is "only", so
        // id "3" gives mBaseUrl + only/3/cancel. The body actually sent is an empty string typed
        // as JSON.
        String url=mBaseUrl+FINAL_DOMAIN.replace("source","only")+"/"+id+"/cancel";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson("");
        LogUtil.i("data","house="+data);
        putRequestUnCheck(url,RequestBody.create(JSON, ""),addHouseResultClass, getHeaders(getToken()),mCallback);
    }

    public void updateModifyHouse(String type, int id, HouseSource houseSource,
                            Class<AddHouseResult> addHouseResultClass, OkHttpCallback<AddHouseResult> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/update";
        // A sale status of 未开盘 on the caller's object is replaced by 暂缓 in place before
        // serialising, and lease status is handled the same way independently. Any other value,
        // including null, is left as is.
        if ("未开盘".equals(houseSource.sale_status)) {
            houseSource.sale_status="暂缓";
        }

        if ("未开盘".equals(houseSource.lease_status)) {
            houseSource.lease_status="暂缓";
        }
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(houseSource);
        LogUtil.i("netlog", "url=" + url);

        LogUtil.i("netlog","house="+data);
        // Uses putRequest rather than putRequestUnCheck, unlike the other PUTs in this class.
        putRequest(url,RequestBody.create(JSON, data),addHouseResultClass, getHeaders(getToken()),mCallback);
    }

    /**
     * 房源无效
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void invalidHouse(int id, Class<BaseEntity> mClass,
                            OkHttpCallback<BaseEntity> mCallback) {
        // PUT with an empty JSON-typed body; the path alone identifies the source.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/invalid";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data="";
        putRequestUnCheck(url,RequestBody.create(JSON, data),mClass, getHeaders(getToken()),mCallback);
    }

    /**
     * 取消开盘
     * @param id
     * @param reason
     * @param cancleOpenHouseResultClass
     * @param mCallback
     */
    public void cancleModifOpenHouse(int id, String reason,
                                      Class<CancleOpenHouseResult> cancleOpenHouseResultClass, OkHttpCallback<CancleOpenHouseResult> mCallback) {
        // The reason argument is sent under the category key.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/cancel-open";
        JsonObject object=new JsonObject();
        object.addProperty("category",reason);
        putRequestUnCheck(url, getRequestBody(object), cancleOpenHouseResultClass,  getHeaders(getToken()), mCallback);
    }

    /**
     * 接受相册
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void shTp(String id, Class<BaseEntity> mClass, OkHttpCallback<BaseEntity> mCallback) {
        // Album moderation: accept sends an empty object, while invalid and rebut send a reason,
        // all by PUT to source-album/{id}/action. scTp DELETEs source-album/{id} with the text
        // under note.
        String url = mBaseUrl + FINAL_DOMAINA + "/" + id + "/accept";
        JsonObject object=new JsonObject();
        putRequestUnCheck(url, getRequestBody(object), mClass,  getHeaders(getToken()), mCallback);
    }

    /**
     * 相册无效
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void wxTp(String id,String reason, Class<BaseEntity> mClass, OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAINA + "/" + id + "/invalid";
        JsonObject object=new JsonObject();
        object.addProperty("reason",reason);
        putRequestUnCheck(url, getRequestBody(object), mClass,  getHeaders(getToken()), mCallback);
    }

    /**
     * 打回更正
     * @param id
     * @param mClass
     * @param mCallback
     */
    public void fsTp(String id,String reason, Class<BaseEntity> mClass,
                                 OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAINA + "/" + id + "/rebut";
        JsonObject object=new JsonObject();
        object.addProperty("reason",reason);
        LogUtil.i("netlog","url="+url);
        putRequestUnCheck(url, getRequestBody(object), mClass,  getHeaders(getToken()), mCallback);
    }
    public void scTp(String id,String reason, Class<BaseEntity> mClass,
                                 OkHttpCallback<BaseEntity> mCallback) {
        String url = mBaseUrl + FINAL_DOMAINA + "/" + id ;
        JsonObject object=new JsonObject();
        object.addProperty("note",reason);
        deleteRequestUnCheck(url, getRequestBody(object), mClass,  getHeaders(getToken()), mCallback);
    }

    /**
     * 暂缓
     */
    public void zanHuanHouse(int id,String reason, Class<ZanHuanHouseResult> zanHuanHouseResultClass,
                             OkHttpCallback<ZanHuanHouseResult> mCallback){
        // The reason argument is sent under assigner_category.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/respite";
        JsonObject object=new JsonObject();
        object.addProperty("assigner_category",reason);
        putRequestUnCheck(url,getRequestBody(object),zanHuanHouseResultClass, getHeaders(getToken()),mCallback);
    }

    /**
     * 更改开盘人
     */
    public void updateOpenPerson(String id, OpenPersonparameter openPersonparameter,
                                 Class<ModifyAgentRes> modifyAgentClass,OkHttpCallback<ModifyAgentRes> mCallback){
        // Both opener updates PUT to update-open-upgrade. This one sends OpenPersonparameter and
        // expects ModifyAgentRes, while updateOpenPerson1 sends KpParam and expects BaseEntity.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/update-open-upgrade";


        putRequestUnCheck(url, RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"), GsonUtil.MyobjectToJson(openPersonparameter)), modifyAgentClass,
                getHeaders(getToken()),mCallback);
    }
    public void updateOpenPerson1(String id, KpParam openPersonparameter,
                                 Class<BaseEntity> modifyAgentClass,OkHttpCallback<BaseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/update-open-upgrade";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(openPersonparameter);
        LogUtil.i("netlog","data="+data);
        LogUtil.i("netlog","url="+url);
        putRequestUnCheck(url, RequestBody.create(JSON, data), modifyAgentClass,
                getHeaders(getToken()),mCallback);
    }

    public void updateSourcePrice(int id, HouseTjParam tjparam,
                                  Class<BaseEntity> baseEntityClass,OkHttpCallback<BaseEntity> mCallback){
        // Sent as a POST, with tjparam serialised via MyobjectToJson.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateSourcePrice";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(tjparam);
        LogUtil.i("netlog","data="+data);
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url, RequestBody.create(JSON, data), baseEntityClass,
                getHeaders(getToken()),mCallback);
    }
    /**
     * 删除源素材
     */
    public void deleteMtk ( String id,  Class<BaseEntity>  mClass,
                            OkHttpCallback<BaseEntity> mCallback){
        // Shares the media/{id} path shape with dlMtkTplog but calls the delSourceMediaLog action.
        String url=mBaseUrl+FINAL_DOMAIN+"/media/"+id+"/delSourceMediaLog";
        Map<String,String> map=new HashMap<>();
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getFormBody(map),mClass,getHeaders(getToken()),mCallback);
    }
    /**
     * 查看隐私电话
     */
    public void lookMobile(int id, String phone, String auth, Class<LookMobileResponse> lookMobileResponseClass,
                           OkHttpCallback<LookMobileResponse> mCallback) {
        // owner_mobile is always put; source_owner_id only for a non-empty auth. lookMobileS is
        // the same request with a string id and no owner id.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/view-mobile";
        Map<String,String> map=new HashMap<>();
        map.put("owner_mobile",phone);
        if (!TextUtils.isEmpty(auth)) {
            map.put("source_owner_id",auth);
        }
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog",new Gson().toJson(map).toString());
        postRequestUnCheck(url,getFormBody(map),lookMobileResponseClass,
                getHeaders(getToken()),mCallback);

    }
    public void lookMobileS(String id, String phone, Class<LookMobileResponse> lookMobileResponseClass,
                           OkHttpCallback<LookMobileResponse> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/view-mobile";
        Map<String,String> map=new HashMap<>();
        map.put("owner_mobile",phone);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog",new Gson().toJson(map).toString());
        postRequestUnCheck(url,getFormBody(map),lookMobileResponseClass,
                getHeaders(getToken()),mCallback);

    }


    /**
     * 查询是否有vr
     * @param uid
     */
    public void hasVr(String uid,String id,Class<VrDataEntity> aclass, OkHttpCallback<VrDataEntity> callback){
        // source_album_id comes from uid and source_id from id, the reverse of the argument order.
        // haslzVr sends the identical request.
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/has-generate-vr";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",id);
        map.put("source_album_id",uid);
        LogUtil.i("netlog","url="+url+"souid="+id);
        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);

    }
    public void haslzVr(String uid,String id,Class<VrDataEntity> aclass, OkHttpCallback<VrDataEntity> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/vr/has-generate-vr";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",id);
        map.put("source_album_id",uid);
        LogUtil.i("netlog","url="+url+"souid="+id+" uid="+uid);

        postRequestUnCheck(url,getFormBody(map),aclass,getHeaders(getToken()),callback);

    }
    /**
     * 关联房源
     */

    public void glfy(String sourceId,String id,
                            Class<BaseEntity> b, OkHttpCallback<BaseEntity > mCallback){
        // Form POST of source_id and id to relationOutWebSource. qxglfy calls cancelOutWebSource
        // by GET with id in the query.
        String url=mBaseUrl+FINAL_DOMAIN+"/relationOutWebSource";
        Map<String,String> map=new HashMap<>();
        map.put("source_id",sourceId);
        map.put("id",id);
        LogUtil.i("netlog","url="+url+"souid="+sourceId+" uid="+id);

        postRequestUnCheck(url,getFormBody(map),b,getHeaders(getToken()),mCallback);


    }
    public void  qxglfy(String id, Class<BaseEntity> b, OkHttpCallback<BaseEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/cancelOutWebSource?id="+id;
        LogUtil.i("netlog","url="+url);
        getRequest1s(url,null,b,mCallback,getHeaders(getToken()));

    }

    /**
     * 获取源分享信息
     */

    public void getShareInfo(int id, int type, Class<ShareEntity> shareEntityClass, OkHttpCallback<ShareEntity> mCallback){
        // type is a path segment, e.g. id 7 and type 2 give n-source/new-crm-source-share/7/2.
        // getShareInfo1 and getShareInfo2 add an optional category query field to the same URL and
        // differ only in logging.
        String url=mBaseUrl+NFINAL_DOMAIN+"/new-crm-source-share/"+id+"/"+type;
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,shareEntityClass,mCallback,getHeaders(getToken()));

    }
    public void getSourecAi(int id, String category,Class<HouseAiEntity> shareEntityClass, OkHttpCallback<HouseAiEntity> mCallback){
        // category is concatenated into the query string, so a null argument yields the text
        // category=null.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/getSourceAi?category="+category;
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,shareEntityClass,mCallback,getHeaders(getToken()));

    }
    public void getSourecAiAround(int id,Class<HouseAiEntity> shareEntityClass, OkHttpCallback<HouseAiEntity> mCallback){
        // Variant of getSourecAi without a category, at getSourceAiAround.
        String url=mBaseUrl+NFINAL_DOMAIN+"/"+id+"/getSourceAiAround";
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,shareEntityClass,mCallback,getHeaders(getToken()));

    }
    public void getShareInfo2(int id, int type,String category, Class<ShareEntity> shareEntityClass, OkHttpCallback<ShareEntity> mCallback){
        String url=mBaseUrl+NFINAL_DOMAIN+"/new-crm-source-share/"+id+"/"+type;
        LogUtil.i("netlog","url="+url+"category="+category);
        Map<String ,String >map=new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            map.put("category",category);
        }
        getRequest(url,map,shareEntityClass,mCallback,getHeaders(getToken()));

    }

    public void canAddCrm(String uuid,String category, Class<BaseEntity> shareEntityClass, OkHttpCallback<BaseEntity> mCallback){
        // JSON POST of uuid and category to n-source/can-add-crm.
        String url=mBaseUrl+NFINAL_DOMAIN+"/can-add-crm";
        JsonObject object=new JsonObject();
        object.addProperty("uuid",uuid);
        object.addProperty("category",category);

        postRequestUnCheck(url,getRequestBody(object),shareEntityClass,getHeaders(getToken()),mCallback);

    }

    public void getShareInfo1(int id, int type,String category, Class<ShareEntity> shareEntityClass, OkHttpCallback<ShareEntity> mCallback){
        String url=mBaseUrl+NFINAL_DOMAIN+"/new-crm-source-share/"+id+"/"+type;
        Map<String ,String >map=new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            map.put("category",category);
        }
        getRequest(url,map,shareEntityClass,mCallback,getHeaders(getToken()));

    }

    /**
     * 获取动态资讯列表
     */
    public void getMarketDynamics(int page,String t, Class<QbDynamics> bClass, OkHttpCallback<QbDynamics> mCallback){
        // getMarketDynamics and getMarketDynamicMore issue the same request and differ only in the
        // result class. type is added only when non-empty.
        String url=mBaseUrl+FINAL_DOMAIN+"/marketDynamics?page="+page;
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","type="+t);
        Map<String,String> map=new HashMap<>();
        if (!TextUtils.isEmpty(t)) {
            map.put("type",t);
        }
        getRequest(url,map,bClass,mCallback,getHeaders(getToken()));
    }

    /**
     * 动态资讯列表
     */
    public void getMarketDynamicMore(int page,String t, Class<QbDynamicMore> bClass, OkHttpCallback<QbDynamicMore> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/marketDynamics?page="+page;
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","type="+t);
        Map<String,String> map=new HashMap<>();
        if (!TextUtils.isEmpty(t)) {
            map.put("type",t);
        }
        getRequest(url,map,bClass,mCallback,getHeaders(getToken()));
    }

    /**
     * 获取小区分享信息。
     */
    public void getNhShareInfo(String id, int type, Class<ShareEntity> shareEntityClass, OkHttpCallback<ShareEntity> mCallback){
        // Community share: id and type are path segments, and the query map is empty.
        String url=mBaseUrl+NFINAL_DOMAIN+"/new-crm-community-share/"+id+"/"+type;
        LogUtil.i("netlog","url="+url);
        getRequest(url,new HashMap<>(),shareEntityClass,mCallback,getHeaders(getToken()));

    }

    /**
     * 获取看房单分享信息。
     */
    public void getKfdWxShareInfo(String id, Class<ShareEntity> shareEntityClass, OkHttpCallback<ShareEntity> mCallback){
        // Look-order share: only the order id, as the last path segment.
        String url=mBaseUrl+NFINAL_DOMAIN+"/new-look-source-order-share/"+id;
        LogUtil.i("netlog","url="+url);
        getRequest(url,new HashMap<>(),shareEntityClass,mCallback,getHeaders(getToken()));

    }
    /**
     * 源素材详情
     * @param sourceId
     * @param sourceInfoResultClass
     * @param mCallback
     */
    public void getHouseSourceInfoUpgrade(String sourceId, Class<GetHouseSourceResult> sourceInfoResultClass,
                                   OkHttpCallback<GetHouseSourceResult> mCallback) {
        // GET via getRequest1s of edit-upgrade for the source, with a null map.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + sourceId + "/edit-upgrade";
        LogUtil.i("netlog",url);
        getRequest1s(url, null, sourceInfoResultClass, mCallback,
                getHeaders(getToken()));
    }
    public void getTp(String sourceType, String id,
                                          Class<HouseTpEntity> sourceInfoResultClass,
                                          OkHttpCallback<HouseTpEntity> mCallback) {

        // source_type goes in the query even when null.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/getAppSourcePics";

        LogUtil.i("netlog", url);
        Map<String, String> map = new HashMap<>();
        LogUtil.i("netlog", "source_type=" + sourceType);
        map.put("source_type", sourceType);

        getRequest1s(url, map, sourceInfoResultClass, mCallback,
                getHeaders(getToken()));
    }

    public void getMobiles(String id,Class<GetMobiles> getMobilesClass, OkHttpCallback<GetMobiles > mCallback) {
        // Two owner-contact reads on different actions (getAppSourceMobiles and
        // getNewSourceOwner), both via getRequest1s with no query.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/getAppSourceMobiles";
        LogUtil.i("netlog", url);
        getRequest1s(url, null, getMobilesClass, mCallback,
                getHeaders(getToken()));
    }
    public void getNewMobiles(String id,Class<GetMobiles> getMobilesClass, OkHttpCallback<GetMobiles > mCallback){
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/getNewSourceOwner";
        LogUtil.i("netlog", url);
        getRequest1s(url, null, getMobilesClass, mCallback,
                getHeaders(getToken()));

    }
    public void modifyTpInfo(int sourceId,TpInfo tpParam, Class<BaseEntity> baseEntityClass,
                                           OkHttpCallback<BaseEntity> mCallback){
        // PUT of a single picture's TpInfo to singleEditPicOfInfo for the source in the path.
        String url= mBaseUrl+FINAL_DOMAIN+"/"+sourceId+"/singleEditPicOfInfo";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(tpParam);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        putRequestUnCheck(url,body,baseEntityClass,getHeaders(getToken()),mCallback);

    }
    public void getChangeHlList(ChangeTxParam param,Class<QbChlEntity> mclass,OkHttpCallback<QbChlEntity> mCallback){
        // Page is fixed at 1 in the URL and the request uses postRequestUnCheck. getQbHlList takes
        // the page as an argument and uses postRequest, and getQbHlList1 omits the page.
        String url=mBaseUrl+FINAL_DOMAIN+"/spider-source?page=1";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(param);
        RequestBody body= RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body,mclass,getHeaders(getToken()),mCallback);


    }

    /**
     * 获取匹配列表
     * @param part
     * @param mclass
     * @param mCallback
     */
    public void getQbHlList(int page,  com.melmerio.agent.activity.qbzx.entity.HouseParam part, Class<QbChlEntity> mclass, OkHttpCallback<QbChlEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/spider-source?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(part);
        RequestBody body= RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequest(url, body,mclass,getHeaders(getToken()),mCallback);


    }
    public void getQbHlList1(  com.melmerio.agent.activity.qbzx.entity.HouseParam part, Class<QbChlEntity> mclass, OkHttpCallback<QbChlEntity> mCallback){
        String url=mBaseUrl+FINAL_DOMAIN+"/spider-source";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(part);
        RequestBody body= RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequest(url, body,mclass,getHeaders(getToken()),mCallback);


    }
    public void opTag(AddTag tag,Class<BaseEntity> mclass,OkHttpCallback<BaseEntity> mCallback){
        // JSON POST of an AddTag to addTagType.
        String url=mBaseUrl+FINAL_DOMAIN+"/addTagType";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(tag);
        RequestBody body= RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body,mclass,getHeaders(getToken()),mCallback);


    }
    /**
     * 更改验证人
     * @param sid
     * @param modifyVerifyAgent
     * @param modifyAgentClass
     * @param mCallback
     */
    public void modifyVerifyAgent(int sid, ModifyVerifyAgent modifyVerifyAgent,
                                  Class<ModifyAgentRes> modifyAgentClass, OkHttpCallback<ModifyAgentRes> mCallback) {
        // modifyVerifyAgent and modifyWeiHuRen PUT the same ModifyVerifyAgent type to
        // update-verify and update-protector respectively. surveyPerson reuses the type for a
        // survey endpoint.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sid+"/update-verify";

        LogUtil.d("netlog","url-="+url);

        putRequestUnCheck(url, RequestBody.create(MediaType
                .parse("application/json;charset=utf-8"), GsonUtil.objectToJson(modifyVerifyAgent)), modifyAgentClass,
                getHeaders(getToken()),mCallback);
    }

    /**
     * 更改维护人
     * @param sid
     * @param modifyVerifyAgent
     * @param modifyAgentClass
     * @param mCallback
     */
    public void modifyWeiHuRen(int sid, ModifyVerifyAgent modifyVerifyAgent,
                                  Class<ModifyAgentRes> modifyAgentClass, OkHttpCallback<ModifyAgentRes> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sid+"/update-protector";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        String data=GsonUtil.objectToJson(modifyVerifyAgent);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);

        putRequestUnCheck(url, body, modifyAgentClass,
                getHeaders(getToken()),mCallback);
    }

    /**
     * 更改议价人
     * @param sid
     * @param modifyYjr
     * @param baseEntityClass
     * @param mCallback
     */
    public void modifyYjrRen(int sid, SelectHouseOrgActivity.ModifyYjr modifyYjr,
                             Class<BaseEntity> baseEntityClass, OkHttpCallback<BaseEntity> mCallback) {
        // POST to updatePriceRole with the ModifyYjr body.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sid+"/updatePriceRole";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(modifyYjr);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url,body
                ,baseEntityClass,getHeaders(getToken()),mCallback
                );

    }

    /**
     * 更改自定义人员
     * @param sid
     * @param modifyZiDYAgent
     * @param mCallback
     */
    public void modifyZiDYAgent(int sid,String jsid,
                                  ModifyZiDYAgent modifyZiDYAgent, Class<BaseEntity> baseEntityClass,
                                  OkHttpCallback<BaseEntity> mCallback){
        // Custom roles under source sid: modify PUTs to sourceCustomRole/{jsid}, addZiDYAgent
        // POSTs to sourceCustomRole, and deleteZiDYAgent DELETEs sourceCustomRole/{souid}.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sid+"/sourceCustomRole/"+jsid;

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(modifyZiDYAgent);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        putRequestUnCheck(url,body,baseEntityClass,getHeaders(getToken()),mCallback);

    }
    /**
     * 添加自定义人员
     * @param sid
     * @param addZiDYAgent
     * @param mCallback
     */
    public void addZiDYAgent(int sid, AddZiDYAgent addZiDYAgent,
                                   Class<BaseEntity> baseEntityClass, OkHttpCallback<BaseEntity> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+sid+"/sourceCustomRole";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(addZiDYAgent);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);

        postRequestUnCheck(url,body,baseEntityClass,getHeaders(getToken()),mCallback);
    }
    public void postMutil(HouseIds houseIds, Class<ShareEntity> entityClass, OkHttpCallback<ShareEntity> okHttpCallback) {
        // HouseIds is serialised into one JSON body so several sources go in one request. The
        // reply is parsed into ShareEntity.
        String url=mBaseUrl+NFINAL_DOMAIN+"/many-source-share";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(houseIds);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url,body,entityClass,getHeaders(getToken()),okHttpCallback);
    }

    /**
     * vr验真
     * @param yanzheng
     * @param entityClass
     * @param okHttpCallback
     */
    public void vrYanzheng(VrYanzheng yanzheng, Class<BaseEntity> entityClass, OkHttpCallback<BaseEntity> okHttpCallback){
        // JSON POST of the VrYanzheng object to panorama/register.
        String url=mBaseUrl+FINAL_DOMAIN+"/panorama/register";

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(yanzheng);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url,body,entityClass,getHeaders(getToken()),okHttpCallback);

    }
    /**
     * 价差列表
     * @param souid
     * @param page
     * @param priceParam
     * @param entityClass
     * @param okHttpCallback
     */
    public void getPriceList(String souid,int page, PriceParam priceParam, Class<PriceBeans> entityClass, OkHttpCallback<PriceBeans> okHttpCallback){
        // page goes in the query and the PriceParam filter as JSON. For example, souid "9" with
        // page 1 posts to source/9/price-diff?page=1.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+souid+"/price-diff?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.objectToJson(priceParam);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url,body,entityClass,getHeaders(getToken()),okHttpCallback);

    }

    /**
     * 删除自定义人员
     * @param id
     * @param souid
     * @param mCallback
     */

    public void deleteZiDYAgent(int id,String souid, Class<BaseEntity> baseEntityClass,
                                  OkHttpCallback<BaseEntity> mCallback) {
        // The URL is built inline, e.g. id 5 and souid "9" give source/5/sourceCustomRole/9. The
        // call goes through deleteRequest, not the UnCheck variant.
        deleteRequest(mBaseUrl + FINAL_DOMAIN + "/" + id + "/sourceCustomRole/" + souid, getFormBody(null), baseEntityClass,
                getHeaders(getToken()),mCallback);
    }

    /**
     * 修改问卷人
     * @param sid
     * @param agentId
     * @param modifyVerifyAgent
     * @param entityClass
     * @param mCallback
     */
    public void surveyPerson(int sid,int agentId, ModifyVerifyAgent modifyVerifyAgent,
                               Class<SurveyBean> entityClass, OkHttpCallback<SurveyBean> mCallback) {
        // Uses a URL outside this class's prefixes: mBaseUrl + survey/update-agent/{agentId}.
        putRequestUnCheck(mBaseUrl+"survey/update-agent"+"/"+agentId, RequestBody.create(MediaType
                        .parse("application/json;charset=utf-8"), GsonUtil.objectToJson(modifyVerifyAgent)), entityClass,
                getHeaders(getToken()),mCallback);
    }

    /**
     * 上传房源图片
     * @param albumId
     * @param title
     * @param files
     * @param entityClass
     * @param okHttpCallback
     */
    public void uploadSourceImage2(String albumId, String title, List<String> files, Class<SourceImageResult> entityClass, OkHttpCallback<SourceImageResult> okHttpCallback){
        // Returns without calling back for a null or empty list. type is fixed to source, and
        // title and source_id (filled from albumId) are each added only when non-null.
        if (files == null || files.size() == 0)
            return;
        String url =URL+"/upload";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "source");
        if (title != null) {
            builder.addFormDataPart("title", title);
            LogUtil.d("title",title);
        }
        if (albumId != null ) {
            builder.addFormDataPart("source_id",  albumId);
            LogUtil.d("source_id",albumId);
        }

        for(String str : files) {
            if (!TextUtils.isEmpty(str)){
                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        new Gson().toJson(builder).toString();

        postRequest(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()),okHttpCallback);

    }

    /**
     * 编辑上传多个图片 （房东保持源及源包含源素材图片）
     *
     * @param title  标题
     * @param files 图片地址集合
     * @param entityClass
     * @param  okHttpCallback 上传回调
     */
    public void editUploadSourceImage(String type,String uid,String cid, String title, String note,String made_title,String square_title,
                                     String height_title,
                                      List<String> files, Class<SourceImageResult> entityClass,
                                      OkHttpCallback<SourceImageResult> okHttpCallback) {
        // Wire names differ from parameter names: note goes as summary, made_title as length,
        // square_title as width and height_title as height. mark is fixed to yes, and type falls
        // back to source when empty.
        if (files == null || files.size() == 0)
            return;
        String url = URL + "/upload";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("mark","yes");
        if (!TextUtils.isEmpty(type)) {
            builder.addFormDataPart("type",type);
        }else {
            builder.addFormDataPart("type",
                    "source");
        }
        // These checks are null-only, so an empty string is still sent as an empty part.
        // editUploadSourceImage1 uses isEmpty and skips blanks.
        if (title != null) {
            builder.addFormDataPart("title", title);
        }

        if (note != null ) {
            builder.addFormDataPart("summary", note);
        }
        if (made_title != null ) {
            builder.addFormDataPart("length",  made_title);
        }
        if (square_title != null ) {
            builder.addFormDataPart("width",  square_title);
        }
        if (height_title != null ) {
            builder.addFormDataPart("height", height_title);
        }
        if (uid != null ) {
            builder.addFormDataPart("source_id",
                    uid);
        }
        if (cid != null ) {
            builder.addFormDataPart("community_id", cid);
        }
        LogUtil.i("netlog",  "url=" + url);
        for (String str : files) {
            if (!TextUtils.isEmpty(str)) {

                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        LogUtil.i("netlog",  "objs=" + new Gson().toJson(builder));
        postRequest(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }
    /**
     * 编辑上传多个图片 （房东保持源及源包含源素材图片）
     *
     * @param title  标题
     * @param files 图片地址集合
     * @param entityClass
     * @param  okHttpCallback 上传回调
     */
    public void editUploadSourceImage1(String type,String uid,String cid, String title, String note,String made_title,String square_title,
                                      String height_title, String square,
                                      List<String> files, Class<SourceImageResult> entityClass,
                                      OkHttpCallback<SourceImageResult> okHttpCallback) {
        // Differs from editUploadSourceImage in three ways: blank text fields are skipped rather
        // than sent empty, a square field is available, and image_upload_type=1 is added.
        if (files == null || files.size() == 0)
            return;
        String url = URL + "/upload";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("mark","yes");
        if (!TextUtils.isEmpty(type)) {
            builder.addFormDataPart("type",type);
        }else {
            builder.addFormDataPart("type",
                    "source");
        }
        if (!TextUtils.isEmpty(title)) {
            builder.addFormDataPart("title", title);
            LogUtil.i("netlog",title);
        }

        if (!TextUtils.isEmpty(note )) {
            builder.addFormDataPart("summary", note);
            LogUtil.i("netlog",note);

        }
        if (!TextUtils.isEmpty(made_title)) {
            builder.addFormDataPart("length",  made_title);
            LogUtil.i("netlog",made_title);
        }
        if (!TextUtils.isEmpty(square_title)) {
            builder.addFormDataPart("width",  square_title);
            LogUtil.i("netlog",square_title);

        }
        if (!TextUtils.isEmpty(height_title)) {
            builder.addFormDataPart("height", height_title);
            LogUtil.i("netlog",height_title);

        }
        if (!TextUtils.isEmpty(square)) {
            builder.addFormDataPart("square", square);
            LogUtil.i("netlog",square);

        }
        if (uid != null ) {
            builder.addFormDataPart("source_id",
                    uid);
            LogUtil.i("netlog",uid);

        }
        if (cid != null ) {
            builder.addFormDataPart("community_id", cid);
            LogUtil.i("netlog",cid);

        }
        LogUtil.i("netlog",  "url=" + url);
        for (String str : files) {
            if (!TextUtils.isEmpty(str)) {

                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        // Added after the file parts, so it comes last in the multipart form.
        builder.addFormDataPart("image_upload_type","1");

        LogUtil.i("netlog",  "url=" + new Gson().toJson(builder));

        postRequest(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 得到vr拍摄码
     * @param mCallback
     */
    public void getVrVerifyCode(Class<BaseEntity> bClass, OkHttpCallback<BaseEntity> mCallback){
        // Uses URL, the construction-time snapshot, with a null query map.
        String url=URL+"/panorama/get-code";

        getRequest(url,null,bClass,mCallback,getHeaders(getToken()));
    }

    public void vrUpload2(String souceId, List<String> files, Class<SourceImageResult> entityClass,
                          OkHttpFilesCallback<SourceImageResult> okHttpCallback){
        // Panorama batch: the request carries panorama=true plus one file[] part per non-empty
        // path. It goes through postRequest1 with a files callback.
        if (files == null || files.size() == 0)
            return;
        String url =URL+"/upload";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("panorama", "true");

        for(String str : files) {
            if (!TextUtils.isEmpty(str)){
                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        new Gson().toJson(builder).toString();

        postRequest1(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()),okHttpCallback);
    }

    public void videoUpload(String uid,String title,String path,  Class< BaseEntity> mClass,
                                OkHttpFilesCallback<BaseEntity> mCallback) {
        // uid is a path segment before add-video, and title is added with no null check.
        String url = URL + "/"+uid+"/add-video";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("title",title);

        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            builder.addFormDataPart("file", path,
                    RequestBody.create(MediaType.parse("video/*"), imgFile));
        }
        new Gson().toJson( builder).toString();
        postRequest1(url, getMultipartBody(builder),  mClass,
                getHeaders(getToken()), mCallback);
    }
    public void videoDelete(String id,  Class< BaseEntity> mClass,
                            OkHttpFilesCallback<BaseEntity> mCallback) {
        // Sends an empty JSON-typed body through postRequest1; the id in the path names the video.
        String url = URL + "/"+id+"/delete-video";
        postRequest1(url, RequestBody.create(MediaType.parse("application/json;charset=utf-8"),""),  mClass,
                getHeaders(getToken()), mCallback);
    }

    /**
     * 调查图片上传
     *
     * @param files   图片地址集合
     * @param okHttpCallback 上传回调
     */
    public void uploadSurveyImage(String uid, String cid,String title, String note,String made_title,String square_title,String height_title,
                                 List<String> files,   Class<SourceImageResult> entityClass,
                                 OkHttpCallback<SourceImageResult> okHttpCallback) {
        // Uses the same upload URL as source images, but type is fixed to SK. The optional fields
        // follow the null-only checks of editUploadSourceImage.
        if (files == null || files.size() == 0)
            return;
        String url = URL + "/upload";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
            builder.addFormDataPart("type",
                    "SK");
        builder.addFormDataPart("mark","yes");
        if (title != null) {
            builder.addFormDataPart("title", title);
        }
        if (note != null ) {
            builder.addFormDataPart("summary", note);
        }
        if (made_title != null ) {
            builder.addFormDataPart("length",  made_title);
        }
        if (square_title != null ) {
            builder.addFormDataPart("width",  square_title);
        }
        if (height_title != null ) {
            builder.addFormDataPart("height", height_title);
        }
        if (uid != null ) {
            builder.addFormDataPart("source_id",
                    uid);
        }
        if (cid != null ) {
            builder.addFormDataPart("community_id", cid);
        }

        for (String str : files) {
            if (!TextUtils.isEmpty(str)) {
                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        postRequest(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 删除房源图片或视频
     *
     * @param ids  图片ID集合
     * @param okHttpCallback 删除操作回调
     */
    public void deleteSourceImage(int[]ids, Class<SourceImageResult> entityClass, OkHttpCallback<SourceImageResult> okHttpCallback) {
        // A null or empty array returns without calling back. Otherwise one id part is added per
        // element, e.g. {3, 7} sends two parts both named id, with values 3 and 7.
        if (ids == null || ids.length == 0)
            return;
        String url = URL + "/delete-pics";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        for (int id : ids) {
            builder.addFormDataPart("id",
                    Integer.toString(id));
        }

        postRequestUnCheck(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 删除VR图片
     *
     * @param uid  相册ID
     * @param okHttpCallback 删除操作回调
     */
    public void deleteVRSourceImage(String uid,
                                    Class<SourceImageResult> entityClass, OkHttpCallback<SourceImageResult> okHttpCallback) {
        // The builder gets no parts, so the album id in the path is the only input.
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);

        String url = URL + "/" + uid + "/panorama/delete";
        postRequestUnCheck(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 设置房源封面
     *
     * @param id  图片ID
     * @param okHttpCallback 设置成功回调
     */
    public void setSourceCover(int id,int sourceId,
                               Class<SetSourceCoverResult> entityClass, OkHttpCallback<SetSourceCoverResult> okHttpCallback) {
        // Multipart form with id and source_id as decimal strings. setCover posts the same two
        // fields to the same URL as an urlencoded form and parses only BaseEntity.
        LogUtil.i("setSourceCover","id="+id+"  source_id="+sourceId);
        String url = URL + "/cover";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("id", Integer.toString(id));
        builder.addFormDataPart("source_id", Integer.toString(sourceId));

        postRequestUnCheck(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }
    public void setCover(int id,int sourceId,
                       Class<BaseEntity> entityClass, OkHttpCallback<BaseEntity> okHttpCallback) {
        LogUtil.i("setSourceCover","id="+id+"  source_id="+sourceId);
        String url = URL + "/cover";

        // Raw Map whose values are built with "" + int, e.g. sourceId 12 and id 34 become "12" and
        // "34".
        Map map=new HashMap<>();
        map.put("source_id",""+sourceId);
        map.put("id",""+id);
        LogUtil.i("netlog","url="+url);
        LogUtil.i("netlog","sourceId="+sourceId);
        LogUtil.i("netlog","imgId="+id);
        postRequestUnCheck(url, getFormBody(map), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }
    /**
     * VR合成
     *
     * @param cbean VrCombin
     * @param okHttpCallback 合成状态回调
     */
    public void sourceVrCombin(VrCombin cbean, Class<BaseEntity> entityClass, OkHttpCallback<BaseEntity> okHttpCallback) {
        // JSON POST of VrCombin to URL + /panorama/combin, with URL and body logged at debug
        // level.
        String url = URL + "/panorama/combin";
        MediaType JSON = MediaType
                .parse("application/json;charset=utf-8");
        String data = GsonUtil.objectToJson(cbean);
        RequestBody body = RequestBody.create(JSON, data);
        LogUtil.d("netlog","url-="+url);
        LogUtil.d("netlog","data-="+data);
        postRequestUnCheck(url, body, entityClass, getHeaders(getToken()),
                okHttpCallback);
    }
    /**
     * 获取源详情（房东信息）
     *
     * @param sourceId  源ID
     */
    public void getAppSimpleSourceOwnerInfo(int sourceId,
                                            Class<HouseOwner> entityClass, OkHttpCallback<HouseOwner> mCallback) {

        // getRequestUnCheck with a null map, so only the source id in the path is sent.
        String url = mBaseUrl + FINAL_DOMAIN + "/"+sourceId + "/getAppSimpleSourceOwnerInfo";
        LogUtil.i("netlog", "HouseRateUrl:  "  + url);
        getRequestUnCheck(url, null, entityClass, mCallback,
                getHeaders(getToken()));
    }


    /**
     * 提交房源核实
     *
     * @param sourceId  源ID
     */
    public void appStoreSourceVerification(int sourceId,String category,
                                            Class<HouseOwner> entityClass, OkHttpCallback<HouseOwner> mCallback) {

        // category is the only JSON member, and the reply is parsed as HouseOwner.
        String url = mBaseUrl + FINAL_DOMAIN + "/"+sourceId + "/appStoreSourceVerification ";
        JsonObject obj = new JsonObject();
        obj.addProperty("category", category);
        LogUtil.i("netlog", "HouseRateUrl:  "  + url);
        postRequestUnCheck(url, getRequestBody(obj), entityClass, getHeaders(getToken()),
                mCallback);
    }

    /**
     * 获取图片标题列表
     *
     * @param sourceType  图片单元类型
     */
    public void getImageTitles(String sourceType,String communityType,String room,String hall,
                               String toilet, String kitchen, String balcony,
                               Class<GetImageTitlesResult> entityClass, OkHttpCallback<GetImageTitlesResult> mCallback) {

        // All seven values go into the JSON body, and addProperty stores a null argument as a JSON
        // null member. The URL and body are logged at error level under netdebug.
        JsonObject obj = new JsonObject();
        obj.addProperty("community_type", communityType);
        obj.addProperty("room", room);
        obj.addProperty("hall", hall);
        obj.addProperty("toilet", toilet);
        obj.addProperty("kitchen", kitchen);
        obj.addProperty("balcony",balcony);
        obj.addProperty("source_type", sourceType);
        String url = URL + "/pic-type";
        LogUtil.e("netdebug",url);
        LogUtil.e("netdebug",GsonUtil.objectToJson(obj));
        postRequest(url, getRequestBody(obj), entityClass, getHeaders(getToken()),
                mCallback);
    }


    /**
     * 获取全景图标题列表
     *
     * @param sourceId  相册ID
     */
    public void getVrTitles(String sourceId,String communityType,String room,String hall,
                               String toilet, String kitchen, String balcony,
                               Class<GetVrEditType> entityClass, OkHttpCallback<GetVrEditType> mCallback) {

        // Same room-count members as getImageTitles minus source_type, posted to the album's
        // panorama/detail action.
        JsonObject obj = new JsonObject();
        obj.addProperty("community_type", communityType);
        obj.addProperty("room", room);
        obj.addProperty("hall", hall);
        obj.addProperty("toilet", toilet);
        obj.addProperty("kitchen", kitchen);
        obj.addProperty("balcony",balcony);
        String url = URL + "/"+sourceId+"/panorama/detail";
        LogUtil.e("netdebug",url);
        LogUtil.e("netdebug",GsonUtil.objectToJson(obj));
        postRequest(url, getRequestBody(obj), entityClass, getHeaders(getToken()),
                mCallback);
    }

    public void collectHouse(int id,Class<BindEntity> bClass, OkHttpCallback<BindEntity> okHttpCallback) {
        // PUT of an empty JSON object to n-source/{id}/mark, with the reply parsed as BindEntity.
        String url = mBaseUrl + NFINAL_DOMAIN + "/"+id+"/mark";
        LogUtil.i("netlog","url="+url);
        putRequestUnCheck(url,getRequestBody(new JsonObject()),bClass,getHeaders(getToken()), okHttpCallback);
    }

    public void getWechatOfficialAccountMnpPath(Class<BindEntity> bClass, OkHttpCallback<BindEntity> okHttpCallback) {
        // Empty-object POST; nothing from the caller goes into the body.
        String url = mBaseUrl + FINAL_DOMAIN + "/getWechatOfficialAccountMnpPath";
        postRequestUnCheck(url,getRequestBody(new JsonObject()),bClass,getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 打电话
     * @param id
     * @param type
     * @param aclass
     * @param callback
     */
    public void call(int id,String type,Class<CallResponse> aclass , OkHttpCallback<CallResponse> callback){
        // Plain self-call with an empty object body. newCall adds source_owner_id when given, and
        // call2 adds more members, all on the same self-call?type= URL.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/self-call?type="+type;
        LogUtil.i("netdebug",url);
        putRequestUnCheck(url,getRequestBody(new JsonObject()),aclass,getHeaders(getToken()),callback);
    }

    public void newCall(int id,String type,String sourceOwnerId,Class<CallResponse> aclass , OkHttpCallback<CallResponse> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/self-call?type="+type;
        LogUtil.i("netdebug",url);
        JsonObject object=new JsonObject();
        if (!TextUtils.isEmpty(sourceOwnerId)) {
            object.addProperty("source_owner_id",sourceOwnerId);
        }
        putRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }

    /**
     *
     *@param uid  房源ID
     * @param files   图片地址集合
     */
    public void uploadVrImage2(String uid, List<String> files,
                               Class<VrDataEntity> entityClass,
                               OkHttpFilesCallback<VrDataEntity> okHttpCallback) {
        // source_id is added unconditionally. Each path is logged before its emptiness check, so
        // blank entries show up in the log even though they are skipped.
        if (files == null || files.size() == 0)
            return;
        String url = URL + "/vr/upload-vr";
        MultipartBody.Builder builder = new MultipartBody.Builder("Nonce")
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("source_id",
                uid);
        LogUtil.i("netlog", "url=" + url);
        for (String str : files) {
            LogUtil.i("netlog", "path=" + str);
            if (!TextUtils.isEmpty(str)) {
                File imgFile = new File(str);
                builder.addFormDataPart("file[]", str,
                        RequestBody.create(MediaType.parse("image/*"), imgFile));
            }
        }
        new Gson().toJson(builder).toString();

        postRequest1(url, getMultipartBody(builder), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    /**
     * 得到价格趋势
     */
    public void getPriceTrend(  String id, String type, Class<HousePriceTrend> mClz, OkHttpCallback<HousePriceTrend> mCallback) {
        // JSON POST of source_id and category to getSpiderPriceTrend, unlike the path-based
        // getPriceTrend overload.
        String url = mBaseUrl + FINAL_DOMAIN + "/getSpiderPriceTrend";
        JsonObject obj=new JsonObject();
        obj.addProperty("source_id", id);
        obj.addProperty("category",type);
        LogUtil.e("netlog", url);
        LogUtil.e("netlog", GsonUtil.objectToJson(obj));
        postRequest(url,getRequestBody(obj),mClz,getHeaders(getToken()),mCallback);

    }

    /**
     * vr删除
     */
    public void deleteVr(String albumId,String id,Class<VrEntity> mClass,OkHttpCallback<VrEntity> okHttpCallback){
        // albumId goes to source_album_id and id to source_id. deletelzVr maps the same argument
        // positions to community_vr_id and community_id.
        String url = URL + "/vr/delete-vr";
        JsonObject obj=new JsonObject();
        obj.addProperty("source_id",id);
        obj.addProperty("source_album_id",albumId);
        LogUtil.e("netlog",  url);
        LogUtil.e("netlog", GsonUtil.objectToJson(obj));
        postRequest(url,getRequestBody(obj),mClass,getHeaders(getToken()),okHttpCallback);
    }
    public void deletelzVr(String albumId,String id,Class<VrEntity> mClass,OkHttpCallback<VrEntity> okHttpCallback){
        String url = URL + "/vr/delete-community-vr";
        JsonObject obj=new JsonObject();
        obj.addProperty("community_id",id);
        obj.addProperty("community_vr_id",albumId);
        LogUtil.e("netlog",  url);
        LogUtil.e("netlog", GsonUtil.objectToJson(obj));
        postRequest(url,getRequestBody(obj),mClass,getHeaders(getToken()),okHttpCallback);
    }
    /**
     * 打电话
     * @param id
     * @param type
     * @param aclass
     * @param callback
     */

    public void call1(String id,String bargainCallPhone,String type,Class<CallResponse> aclass , OkHttpCallback<CallResponse> callback){
        // The path segment comes from bargainCallPhone, and the id argument goes to bargain_id.
        // bargain_call_phone is sent as the string "true", not a JSON boolean.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+bargainCallPhone+"/self-call?type="+type;
        LogUtil.i("netdebug",url);
        JsonObject object=new JsonObject();
        object.addProperty("bargain_call_phone","true");
        object.addProperty("bargain_id",id);
        putRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }
    /**
     * 设置不可打
     * @param id
     * @param phone
     * @param aclass
     * @param callback
     */
    public void setCallable(int id,String phone,int pa, Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        // The phone argument is sent under type, and pa as the numeric isdeny member.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/owner-call";
        JsonObject object=new JsonObject();
        object.addProperty("type",phone);
        object.addProperty("isdeny",pa);
        LogUtil.i("netlog","type="+phone);
        LogUtil.i("netlog","isdeny="+pa);
        putRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);

    }

    public void setCallableNew(String souid,Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        // Empty-object POST to disableNewSourceOwner for the source in the path.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+souid+"/disableNewSourceOwner";
        JsonObject object=new JsonObject();
        LogUtil.i("netlog","url="+url);
        postRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);

    }
    /**
     * 添加业主
     * @param id
     * @param ownerName
     * @param phone
     * @param aclass
     * @param callback
     */
    public void addContact(int id,String ownerName,String phone,String sex,String mobile,String wechat,
                           Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        // phone is sent as relation and mobile as mobile, and laiyuan is fixed to app. editContact
        // sends the same body to updateNewSourceOwner with a string id.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/addNewSourceOwner";
        JsonObject object=new JsonObject();
        object.addProperty("username",ownerName);
        object.addProperty("relation",phone);
        object.addProperty("sex",sex);
        object.addProperty("mobile",mobile);
        object.addProperty("wechat",wechat);
        object.addProperty("laiyuan","app");
        postRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }

    public void editContact(String id,String ownerName,String phone,String sex,String mobile,String wechat,
                            Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/updateNewSourceOwner";
        JsonObject object=new JsonObject();
        object.addProperty("username",ownerName);
        object.addProperty("relation",phone);
        object.addProperty("sex",sex);
        object.addProperty("mobile",mobile);
        object.addProperty("wechat",wechat);
        object.addProperty("laiyuan","app");
        LogUtil.i("xxx",object.toString());
        LogUtil.i("xxx",url);

        postRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }
    /**
     * 删除联系人
     * @param id
     * @param type
     * @param aclass
     * @param callback
     */
    public void deleteContact(int id,String type,Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        // PUT of type and laiyuan to delete-owner. deleteMobile instead DELETEs
        // deleteNewSourceOwner with only laiyuan.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/delete-owner";
        JsonObject object=new JsonObject();
        object.addProperty("type",type);
        object.addProperty("laiyuan","app");
        LogUtil.e("addIntrust", object.toString());
        putRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }
    /**
     * 删除手机号
     * @param id
     * @param aclass
     * @param callback
     */
    public void deleteMobile(String id,Class<HouseContactResult> aclass , OkHttpCallback<HouseContactResult> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/deleteNewSourceOwner";
        JsonObject object=new JsonObject();
        object.addProperty("laiyuan","app");
        LogUtil.e("addIntrust", object.toString());
        LogUtil.i("netlog","url="+url);
        deleteRequestUnCheck(url,getRequestBody(object),aclass,getHeaders(getToken()),callback);
    }


    /**
     * 添加委托
     * @param intrust
     * @param aclass
     * @param callback
     */
    public void addIntrust(Intrust intrust, Class<IntrustResult> aclass,
                           OkHttpCallback<IntrustResult> callback) {
        // addIntrust and addIntrust1 post to the same save-only action, with different object
        // types serialised via MyobjectToJson.
        String url=mBaseUrl+FINAL_DOMAIN+"/save-only";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(intrust);
        LogUtil.i("netlog",data);
        LogUtil.i("netlog",url);
        postRequestUnCheck(url,RequestBody.create(JSON, data),aclass,getHeaders(getToken()),callback);
    }

    /**
     * 添加委托
     * @param weituo
     * @param aclass
     * @param callback
     */
    public void addIntrust1(Weituo weituo, Class<IntrustResult> aclass, OkHttpCallback<IntrustResult> callback){
        String url=mBaseUrl+FINAL_DOMAIN+"/save-only";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String data=GsonUtil.MyobjectToJson(weituo);
        LogUtil.i("netlog",data);
        LogUtil.i("netlog",url);
        postRequestUnCheck(url,RequestBody.create(JSON, data),aclass,getHeaders(getToken()),callback);
    }

    /**
     * 查看房源楼栋
     *
     * @param houseId          房源id
     * @param okHttpCallback   回调
     */
    public void lookHouseRidgepole(int houseId,
                                   Class<GetLookHouseRidgepoleResult> entityClass, OkHttpCallback<GetLookHouseRidgepoleResult> okHttpCallback) {

        // POST through postRequest with an empty JSON object; the house id in the path is the only
        // input.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/view-ridgepole";
        LogUtil.i("netlog","url="+url);
        postRequest(url, getRequestBody(new JsonObject()), entityClass,
                getHeaders(getToken()), okHttpCallback);
    }

    public void getHxt(int id, Class<HouseTypeBean > mData, OkHttpCallback<HouseTypeBean > mCallback) {
        // GET of the source's house-type pictures with a null map.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/get-source-pic-house-type";
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,mData,mCallback,getHeaders(getToken()));
    }

    /**
     * 源素材
     * @param id
     * @param mData
     * @param mCallback
     */
    public void getMtk(int id, Class<HouseMtk> mData, OkHttpCallback<HouseMtk> mCallback) {
        // The id follows the action in the path (get-source-media/{id}), sent as an empty-object
        // POST.
        String url=mBaseUrl+FINAL_DOMAIN+"/get-source-media/"+id;
        LogUtil.i("netlog","url="+url);
        postRequest(url,getRequestBody(new JsonObject()),mData,getHeaders(getToken()),mCallback);
    }

    /**
     * 获取推荐小区信息
     * @param mData
     * @param mCallback
     */
    public void getTjHouse( Class<SearchCommunityResult> mData,  OkHttpCallback<SearchCommunityResult> mCallback) {
        // Empty-object POST to my-community-collection; the reply is parsed as
        // SearchCommunityResult.
        String url=mBaseUrl+FINAL_DOMAIN+"/my-community-collection";
        LogUtil.i("netlog","url="+url);
        postRequest(url,getRequestBody(new JsonObject()),mData,getHeaders(getToken()),mCallback);
    }

    public void getHouseInfoForAdd(String id, Class<GetHouseSourceResult> mData, OkHttpCallback<GetHouseSourceResult> mCallback) {
        // GET of door-source for the id, with a null map.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/door-source";
        getRequest(url,null,mData,mCallback,getHeaders(getToken()));
    }

    /**
     * 获取全景状态
     * @param mCallback
     * @param id
     * @param alubumclass
     */
    public void getPanoramaStatus(String id, Class<PanoramaStatus> alubumclass, OkHttpCallback<PanoramaStatus> mCallback){
        // Three GETs with null maps. getPriceLog and getPriceRemind put the id after the action
        // and both parse into HousePriceTrend.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/panorama/status";
        getRequest(url,null,alubumclass,mCallback,getHeaders(getToken()));
    }

    public void getPriceLog(String id, Class<HousePriceTrend> mClz, OkHttpCallback<HousePriceTrend> mCallback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/getSpiderLog/" + id;
        getRequest(url, null,mClz,mCallback,getHeaders(getToken()));
    }

    /**
     * 价格提醒信息
     * @param id
     * @param mClz
     * @param mCallback
     */
    public void getPriceRemind(String id,Class<HousePriceTrend> mClz,OkHttpCallback<HousePriceTrend> mCallback){
        String url = mBaseUrl + FINAL_DOMAIN + "/getPriceNotice/" + id;
        getRequest(url, null,mClz,mCallback,getHeaders(getToken()));
    }

    public void getShareWrod(int id, String name, Class<HouseMtk> mData, OkHttpCallback<HouseMtk> mCallback) {
        // name is added to the query only when non-empty, and the map is also written to the
        // platform log.
        String url=mBaseUrl+NFINAL_DOMAIN+"/" + id + "/getSourceAiShareContent";
        Map<String, String> map=new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        LogUtil.i("netlog",url);
        Log.e("xxx",new Gson().toJson(map));
        getRequest1s(url, map, mData, mCallback, getHeaders(getToken()));
    }

    public void getTwo(int id, String houseId, Class<TwoOpenBean> mClass, OkHttpCallback<TwoOpenBean> mCallback){
        // Two ids in the path, source-circulation/{id}/second/{houseId}, sent as an empty-object
        // POST.
        String url=mBaseUrl+FINAL_DOMAIN+"/source-circulation/"+id+"/second/"+houseId;
        LogUtil.i("netlog","url="+url);
        postRequest(url,getRequestBody(new JsonObject()),mClass,getHeaders(getToken()),mCallback);
    }

    public void getHouseInfoForTrack(String id, String categoryNo, Class<GetHouseListInfoResult> mSourceInfoResult, OkHttpCallback<GetHouseListInfoResult> mCallback) {
        // categoryNo is sent under the key type in the query.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/get-source";
        Map<String, String> map=new HashMap<>();
        map.put("type", categoryNo);
        getRequest(url, map, mSourceInfoResult, mCallback,
                getHeaders(getToken()));
    }
    public void getHousePic(String id, Class<HouseTypeBean> mData,
                            OkHttpCallback<HouseTypeBean> mCallback) {
        // Three getHousePic forms: the bare one has no query, getHousePic22 appends source_id to
        // the URL, and the three-argument overload appends source_id and also passes room through
        // the query map.
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/community-house-pic";
        getRequest(url,null,mData,mCallback,getHeaders(getToken()));
    }
    public void getHousePic22(String id,int sid, Class<HouseTypeBean> mData,
                            OkHttpCallback<HouseTypeBean> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/community-house-pic?source_id="+sid;
        LogUtil.i("netlog","url="+url);
        getRequest(url,null,mData,mCallback,getHeaders(getToken()));
    }

    public void getHousePic( String id, int houseId, String room, Class<HouseTypeBean> mData,
                             OkHttpCallback<HouseTypeBean> mCallback) {
        String url=mBaseUrl+FINAL_DOMAIN+"/"+id+"/community-house-pic"+"?source_id="+houseId;
        LogUtil.i("netlog","url="+url);
        Map<String,String> map=new HashMap<>();
        map.put("room",room);
        getRequest(url,map,mData,mCallback,getHeaders(getToken()));
    }

    public void postHousePic22( SourceTypeParams bean, int id, Class<HouseTypeBean> mData,
                                OkHttpCallback<HouseTypeBean> mCallback) {
        // POST of SourceTypeParams, serialised via MyobjectToJson, to house-type-pics for the id
        // in the path.
        postRequest(mBaseUrl+FINAL_DOMAIN+"/"+id+"/house-type-pics",
                RequestBody.create(MediaType
                                .parse("application/json;charset=utf-8"),
                        GsonUtil.MyobjectToJson(bean)), mData, getHeaders(getToken()), mCallback);
    }
}
