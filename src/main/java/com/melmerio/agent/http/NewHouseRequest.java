/*
 * Wraps the server's new-house endpoints as one method per call: each method builds a path from
 * mBaseUrl and the new-source segment and packs its arguments as a query map, a form map, a Gson
 * JsonObject, a serialized parameter object or a multipart form. It then hands that to an
 * inherited sender together with headers from getHeaders(getToken()), the response class and the
 * caller's callback. Every method returns void, so results arrive only through the OkHttpCallback.
 * Optional filters are mostly added only when non-empty, so blank fields are left out rather than
 * sent empty. The only field is the URL prefix fixed at construction. getHouseList,
 * getHouseListCounter and updateModifyHouse change the object they are given before serializing
 * it, then edit the JSON text to drop keys.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.newhouse.entity.AddChengjiao;
import com.melmerio.agent.activity.newhouse.entity.AddFenXiaoShang;
import com.melmerio.agent.activity.newhouse.entity.AddNhClient;
import com.melmerio.agent.activity.newhouse.entity.AddQuDao;
import com.melmerio.agent.activity.newhouse.entity.AddRengouParam;
import com.melmerio.agent.activity.newhouse.entity.ChengJiaoParam;
import com.melmerio.agent.activity.newhouse.entity.DkParam;
import com.melmerio.agent.activity.newhouse.entity.FenxiaoshangParam;
import com.melmerio.agent.activity.newhouse.entity.GjParam;
import com.melmerio.agent.activity.newhouse.entity.LzDkParam;
import com.melmerio.agent.activity.newhouse.entity.MyClientParam;
import com.melmerio.agent.activity.newhouse.entity.NewBbParam1;
import com.melmerio.agent.activity.newhouse.entity.QuDaoParam;
import com.melmerio.agent.activity.newhouse.entity.RgParam;
import com.melmerio.agent.activity.newhouselz.entity.LzEditParam;
import com.melmerio.agent.activity.newhouselz.entity.LzGjParam;
import com.melmerio.agent.activity.newhouselz.entity.LzJdParam;
import com.melmerio.agent.entity.AcrEntity;
import com.melmerio.agent.entity.AddHouseResult;
import com.melmerio.agent.entity.AddNewLookParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbClientListEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CancleOpenHouseResult;
import com.melmerio.agent.entity.ChengjiaoEntity;
import com.melmerio.agent.entity.ChengjiaoListEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.DkDetail;
import com.melmerio.agent.entity.FenxiaoshangDetailEntity;
import com.melmerio.agent.entity.FenxiaoshangListEntity;
import com.melmerio.agent.entity.FxsLogEntity;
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
import com.melmerio.agent.entity.LzBbClientListEntity;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.Mobile1;
import com.melmerio.agent.entity.ModifyVerifyAgent;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.entity.NewHouseLookEntity;
import com.melmerio.agent.entity.NewHouseNewDetailEntity;
import com.melmerio.agent.entity.NewHouseParam;
import com.melmerio.agent.entity.NewHouseParam1;
import com.melmerio.agent.entity.NewHouseRcListEntity;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.NewhouseBbClientParam;
import com.melmerio.agent.entity.NewsListEntity;
import com.melmerio.agent.entity.NhBbCopy;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.NhClientDetailEntity;
import com.melmerio.agent.entity.NhMyClientListEntity;
import com.melmerio.agent.entity.NhMyYjEntity;
import com.melmerio.agent.entity.NhSetEntity;
import com.melmerio.agent.entity.NhlistSearchEntity;
import com.melmerio.agent.entity.PanoramaStatus;
import com.melmerio.agent.entity.QudaoDetailEntity;
import com.melmerio.agent.entity.QudaoListEntity;
import com.melmerio.agent.entity.RgClientListEntity;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.RgDetailEntity;
import com.melmerio.agent.entity.RgParam1;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.ShareEntity;
import com.melmerio.agent.entity.SourceImageResult;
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
 * Inherits mBaseUrl, getToken, getHeaders, the body builders getFormBody, getRequestBody and
 * getMultipartBody, and the GET, POST, PUT and DELETE senders, including the UnCheck and
 * getRequest1s variants. An instance holds no per-request state, so one object can issue any
 * number of calls in any order.
 */
public class NewHouseRequest extends BaseNetRequest{

    /**
     * Prefix used by the upload, delete-pics, panorama delete and pic-type calls, fixed once in
     * the constructor. Most other methods rebuild mBaseUrl + FINAL_DOMAIN on each call, so both
     * forms give the same prefix only while mBaseUrl keeps the value it had at construction.
     */
    private String URL;
    /**
     * Placed straight after mBaseUrl with no slash added by the concatenation, so mBaseUrl must
     * already end with a separator for paths such as new-source/community/drop-down to form.
     * surveyPerson and cancleOnly build paths under other roots without it.
     */
    private static final String FINAL_DOMAIN = "new-source";

    public NewHouseRequest(Context context) {
        super(context);
        // mBaseUrl is read here after super(context) has run, and the result is stored for the
        // multipart and picture-type calls.
        URL = mBaseUrl + FINAL_DOMAIN;
    }

    /**
     * 获取新房房源查询条件
     */
    public void getNhDrowpdown(String city_id,Class<NhSetEntity> clazz, OkHttpCallback<NhSetEntity> callback){
        // GET community/drop-down. The city filter is optional: a null or empty city_id leaves the
        // map empty, while for example city_id 12 yields the single entry city_id=12.
        String url = mBaseUrl + FINAL_DOMAIN + "/community/drop-down";
        LogUtil.i("wangbo", "url=" + url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(city_id))
            params.put("city_id", city_id);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取查询条件
     */
    public void getToolSet(Class<TuiSetEntity> clazz, OkHttpCallback<TuiSetEntity> callback){
        // Passes null instead of a map, so the request carries no parameters beyond the path and
        // headers.
        String url = mBaseUrl + FINAL_DOMAIN + "/getSearchConditions";
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取新房报表查询条件
     */
    public void getBtx(Class<TuiSetEntity> clazz, OkHttpCallback<TuiSetEntity> callback){
        // GET community/select-setting with no parameters; getBbxq requests the same path the same
        // way.
        String url = mBaseUrl + FINAL_DOMAIN + "/community/select-setting";
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 获取报表详情查询条件
     */
    public void getBbxq(String reportId,Class<TuiSetEntity> clazz, OkHttpCallback<TuiSetEntity> callback){
        // Builds the same URL and sends the same parameterless GET as getBtx, so both receive the
        // same select-setting response.
        String url = mBaseUrl + FINAL_DOMAIN + "/community/select-setting";
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 更新成交进度
     */
    public void postGxjd(String reportId,String progress_zh,String buy_num,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // The three strings go into a JsonObject sent by PUT to report/set-progress/{reportId}.
        // Gson's addProperty stores a null argument as JsonNull, so a caller passing null still
        // produces the key in the object handed to getRequestBody.
        String url = mBaseUrl + FINAL_DOMAIN+ "/report/set-progress/" + reportId;
        JsonObject params = new JsonObject();
        params.addProperty("buy_num", buy_num);
        params.addProperty("remarks", remarks);
        params.addProperty("progress_zh", progress_zh);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * 获取成交详情
     */
    public void getChengjiaoDetail(String bargainId, Class<ChengjiaoEntity> clazz, OkHttpCallback<ChengjiaoEntity> callback) {
        // The id is concatenated into the path without encoding, as in the other id-in-path
        // methods here, so it must already be a path-safe value; an id of 57 gives bargain/57.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/" + bargainId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 获取带看相关经纪人
     */
    public void getAcr(String bargainId, Class<AcrEntity> clazz, OkHttpCallback<AcrEntity> callback) {
        // Despite the parameter name, the id is placed in look/{id}/get-agents, so callers must
        // pass the id of a look record.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId+"/get-agents";
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 自定义
     */
    public void getZdy(String reportId, Class<NhBbDdy> clazz, OkHttpCallback<NhBbDdy> callback){
        // GET report/getReportCopyParams/{id}; getBbCopy below uses the neighbouring
        // getRealReportCopyParams path and a different response type, so the two are not
        // interchangeable.
        String url = mBaseUrl + FINAL_DOMAIN + "/report/getReportCopyParams/" + reportId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 获取报备详情复制
     */
    public void getBbCopy(String reportId, Class<NhBbCopy> clazz, OkHttpCallback<NhBbCopy> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/getRealReportCopyParams/" + reportId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取分销商渠道
     */
    public void getFxsQd(String city_id, Class<CommonEntity1> clazz, OkHttpCallback<CommonEntity1> callback){
        // GET new-source-distributor/channels, with city_id added only when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN + "/new-source-distributor/channels";
        LogUtil.i("wangbo", "url=" + url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(city_id))
            params.put("city_id", city_id);
        // The URL and the Gson-encoded map are written to the Android log before sending; these
        // lines do not change the request.
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取跟进记录
     */
    public void getGjjl(String trackable_type,String trackable_id,Class<LogEntity> clazz, OkHttpCallback<LogEntity> callback){
        // GET client-trace-list, with trackable_type and trackable_id each sent only when
        // non-empty, so either can be omitted independently.
        String url = mBaseUrl + FINAL_DOMAIN + "/client-trace-list";
        LogUtil.i("wangbo", "url=" + url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(trackable_type))
            params.put("trackable_type", trackable_type);
        if (!TextUtils.isEmpty(trackable_id))
            params.put("trackable_id", trackable_id);
        // Paging is fixed at page 1 with page_size 10000, so one call asks for up to 10000 records
        // at once; records beyond that count are never requested by this method.
        params.put("page", "1");
        params.put("page_size", "10000");
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取跟进记录
     */
    public void getLzGjjl(int page,String category,String trackable_id,Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // The page number goes in the query string of the path itself while the filters go in the
        // map; page 2 with category set gives NewSourceTrace?page=2 plus category in the
        // parameters.
        String url = mBaseUrl + FINAL_DOMAIN + "/NewSourceTrace?page="+page;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(category))
            params.put("category", category);
        if (!TextUtils.isEmpty(trackable_id))
            params.put("trackable_id", trackable_id);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * new-source/community/index paging
     */
    public void getNewHouseList(int page, NewHouseParam sp, Class<GetNewHouseList> clazz, OkHttpCallback<GetNewHouseList> callback) {
        // Only the page number travels in the URL, for example page 4 gives
        // community/index?page=4. The whole NewHouseParam is serialized with GsonUtil.objectToJson
        // and POSTed as the JSON body.
        String url = mBaseUrl + FINAL_DOMAIN+"/community/index?page="+page;
        // The media type is parsed again on every call; the UTF-8 charset it names is what OkHttp
        // uses to encode the string body.
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }


    /**
     * 删除渠道
     */
    public void deleteQudao(String houseId, Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback) {
        // The argument is used as a channel id: DELETE channel/{id} with no parameter map.
        String url = mBaseUrl + FINAL_DOMAIN +"/channel/" + houseId;
        deleteRequest(url, null, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 删除分销商
     */
    public void deleteFxs(String houseId, Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback) {
        // DELETE new-source-distributor/{id}; the argument is a distributor id despite its name.
        String url = mBaseUrl + FINAL_DOMAIN +"/new-source-distributor/" + houseId;
        deleteRequest(url, null, clazz, getHeaders(getToken()), callback);
    }

    /**
     * 审核渠道
     */
    public void shQudao(String houseId,String status,Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback){
        // PUT channel/{id}/approve with the status string as the only JSON property; shFxs below
        // sends the same body to the distributor resource.
        String url = mBaseUrl + FINAL_DOMAIN+"/channel/" + houseId+"/approve";
        JsonObject params = new JsonObject();
        params.addProperty("status", status);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 审核分销商
     */
    public void shFxs(String houseId,String status,Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN+"/new-source-distributor/" + houseId+"/approve";
        JsonObject params = new JsonObject();
        params.addProperty("status", status);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核带看
     */
    public void lzDksh(String houseId,String type,String remarks,Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback){
        // type is always sent, while remarks is added only when non-empty, so a blank remark
        // leaves the key out of the JSON entirely.
        String url = mBaseUrl + FINAL_DOMAIN+"/visitor/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核认购
     */
    public void lzRgsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh, PUT to offer/upgradeApprove/{id}, and the URL is logged
        // before sending.
        String url = mBaseUrl + FINAL_DOMAIN+"/offer/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        LogUtil.i("wangbo","url="+url);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核认筹
     */
    public void lzRcsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to reward/upgradeApprove/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/reward/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核草签
     */
    public void lzCqsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to simpleSign/upgradeApprove/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/simpleSign/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核网签
     */
    public void lzWqsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to onlineSign/upgradeApprove/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/onlineSign/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核佣金
     */
    public void lzJysh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to commission/upgradeApprove/{id}, with the URL logged
        // first.
        String url = mBaseUrl + FINAL_DOMAIN+"/commission/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        LogUtil.i("wangbo","url="+url);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核结佣
     */
    public void lzJpsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to knot/upgradeApprove/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/knot/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 升级审核退定
     */
    public void lzTdsh(String houseId,String type,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        // Same body rules as lzDksh; PUT to back/upgradeApprove/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/back/upgradeApprove/" + houseId;
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        if(!TextUtils.isEmpty(remarks))
            params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加渠道
     */
    public void addQudao(AddQuDao sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Serialized with GsonUtil.MyobjectToJson rather than objectToJson. Both helpers are used
        // across this class, so when editing keep the helper each endpoint already uses, since the
        // JSON they produce may differ.
        String url = mBaseUrl + FINAL_DOMAIN+"/channel";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加跟进
     */
    public void addGenjin(GjParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST client/add-trace with the GjParam serialized by MyobjectToJson as the JSON body.
        String url = mBaseUrl + FINAL_DOMAIN+"/client/add-trace";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加跟进
     */
    public void lrgj(LzGjParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST NewSourceTrace/store; getLzGjjl reads records from the same NewSourceTrace
        // resource.
        String url = mBaseUrl + FINAL_DOMAIN +"/NewSourceTrace/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加成交
     */
    public void addChengjiao(AddChengjiao sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST bargain creates a record; modifyChengjiao sends the same AddChengjiao shape by PUT
        // to bargain/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/bargain";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加客户
     */
    public void addClient(AddNhClient sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Creates a client with objectToJson, while modifyClient serializes the same AddNhClient
        // type with MyobjectToJson.
        String url = mBaseUrl + FINAL_DOMAIN+"/client";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑客户
     */
    public void modifyClient(String clientId, AddNhClient sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT client/{id}; the body is the full AddNhClient object.
        String url = mBaseUrl + FINAL_DOMAIN+"/client/" + clientId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑带看
     */
    public void lzEditDk(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT visitor/update/{id}; lzAddDk sends the same LzEditParam type to visitor/store by
        // POST, so one parameter class serves both add and edit.
        String url = mBaseUrl + FINAL_DOMAIN+"/visitor/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加带看
     */
    public void lzAddDk(LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST visitor/store creates the visitor record that lzEditDk later updates by id.
        String url = mBaseUrl + FINAL_DOMAIN+"/visitor/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑认购
     */
    public void lzEditRg(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT offer/update/{id} with LzEditParam as JSON; the sibling edit methods below differ
        // only in the resource segment.
        String url = mBaseUrl + FINAL_DOMAIN+"/offer/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加进度
     */
    public void lzProgess(LzJdParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST progression/store with the LzJdParam serialized by objectToJson.
        String url = mBaseUrl + FINAL_DOMAIN+"/progression/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑认筹
     */
    public void lzEditRc(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT reward/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/reward/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑草签
     */
    public void lzEditCq(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT simpleSign/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/simpleSign/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑网签
     */
    public void lzEditWq(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT onlineSign/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/onlineSign/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑佣金
     */
    public void lzEditJy(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT commission/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/commission/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑结佣
     */
    public void lzEditJp(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT knot/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/knot/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑退定
     */
    public void lzEditTd(String houseId, LzEditParam sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT back/update/{id} with LzEditParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN+"/back/update/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑成交
     */
    public void modifyChengjiao(String clientId, AddChengjiao sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // The first argument, named clientId, is placed in bargain/{id}, so it must be a bargain
        // id.
        String url = mBaseUrl + FINAL_DOMAIN+"/bargain/" + clientId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 添加分销商
     */
    public void addFxs(AddFenXiaoShang sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POST new-source-distributor; xgFxs sends the same AddFenXiaoShang shape by PUT to
        // new-source-distributor/{id}.
        String url = mBaseUrl + FINAL_DOMAIN+"/new-source-distributor";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 修改分销商
     */
    public void xgFxs(String houseId,AddFenXiaoShang sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN+"/new-source-distributor/"+houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 有效带看
     */
    public void yxDk(String bargainId, String remark,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // A form body with only remark is PUT to look/{id}/upgradeApprove; wxDk and fsDk send the
        // same body to upgradeInvalid and upgradeUnApprove on the same look record.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId + "/upgradeApprove";
        Map<String, String> params = new HashMap<>();
        params.put("remark", remark);
        putRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 接收带看
     */
    public void sqr(String bargainId, String remark,String id,String time,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT look/{id}/accept as a form; remark is always put, while group_agent_id and
        // received_at are added only when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId + "/accept";
        Map<String, String> params = new HashMap<>();
        params.put("remark", remark);
        if(!TextUtils.isEmpty(id)) {
            params.put("group_agent_id", id);
        }
        if(!TextUtils.isEmpty(time)) {
            params.put("received_at", time);
        }
        putRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * POSTs a form with type to subscribe/new-approve/{id}, whereas shRg PUTs an empty JSON object
     * to subscribe/approve/{id}; the two take different paths and body formats.
     */
    public void shRengou(String subscribeId,String type, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/new-approve/" + subscribeId;
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        LogUtil.i("wangbo","url="+url);
        LogUtil.i("wangbo","type="+type);
        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 无效带看
     */
    public void wxDk(String bargainId, String remark,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Same form body as yxDk, PUT to look/{id}/upgradeInvalid.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId + "/upgradeInvalid";
        Map<String, String> params = new HashMap<>();
        params.put("remark", remark);
        putRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 带看审核不通过
     */
    public void fsDk(String bargainId, String remark,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // Same form body as yxDk, PUT to look/{id}/upgradeUnApprove.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId + "/upgradeUnApprove";
        Map<String, String> params = new HashMap<>();
        params.put("remark", remark);
        putRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 编辑渠道
     */
    public void xgQudao(String houseId, AddQuDao sp, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT channel/{id} with AddQuDao serialized by MyobjectToJson, the same shape addQudao
        // posts.
        String url = mBaseUrl + FINAL_DOMAIN+"/channel/" + houseId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(sp);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取渠道列表
     */
    public void getQudaoList(int page, QuDaoParam qdp, Class<QudaoListEntity> clazz, OkHttpCallback<QudaoListEntity> callback) {
        // qdp must not be null: its fields are read directly, so a null argument throws
        // NullPointerException before any request is made. Each of the four filters is sent only
        // when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN +"/channel?page="+page;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(qdp.name))
            params.put("name", qdp.name);
        if (!TextUtils.isEmpty(qdp.status))
            params.put("status", qdp.status);
        if (!TextUtils.isEmpty(qdp.start_at))
            params.put("start_at", qdp.start_at);
        if (!TextUtils.isEmpty(qdp.end_at))
            params.put("end_at", qdp.end_at);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取我的佣金列表
     */
    public void getYj(String start_at,String end_at,Class<NhMyYjEntity> clazz,OkHttpCallback<NhMyYjEntity> callback){
        // GET bargain-my-commission with an optional date range; either bound can be sent alone.
        String url = mBaseUrl + FINAL_DOMAIN +"/bargain-my-commission";
        LogUtil.i("wangbo","url="+url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(start_at))
            params.put("start_at", start_at);
        if (!TextUtils.isEmpty(end_at))
            params.put("end_at", end_at);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取成交列表
     */
    public void getChengjiaoList(int page, ChengJiaoParam qdp, Class<ChengjiaoListEntity> clazz, OkHttpCallback<ChengjiaoListEntity> callback) {
        // Multi-value filters go into the URL, single values into the map. For page 3 with status
        // [1, 2] and project_type [5] the URL becomes
        // bargain?page=3&status[]=1&status[]=2&project_type[]=5.
        String url = mBaseUrl + FINAL_DOMAIN +"/bargain?page="+page;
        Map<String, String> params = new HashMap<>();
        // The list values are appended without URL encoding, so they must already be query-safe; a
        // null or empty list adds nothing.
        if(qdp.status!=null&&qdp.status.size()>0) {
            for (String str : qdp.status) {
                LogUtil.i("wangbo","lev="+str);
                url += "&status[]=" + str;
            }
        }
        if(qdp.project_type!=null&&qdp.project_type.size()>0) {
            for (String str : qdp.project_type) {
                url += "&project_type[]=" + str;
            }
        }
        if (!TextUtils.isEmpty(qdp.agent_type))
            params.put("agent_type", qdp.agent_type);
        if (!TextUtils.isEmpty(qdp.search_agent_id))
            params.put("search_agent_id", qdp.search_agent_id);
        if (!TextUtils.isEmpty(qdp.search_org_id))
            params.put("search_org_id", qdp.search_org_id);
        if (!TextUtils.isEmpty(qdp.date_type))
            params.put("date_type", qdp.date_type);
        if (!TextUtils.isEmpty(qdp.date_type_min))
            params.put("date_type_min", qdp.date_type_min);
        if (!TextUtils.isEmpty(qdp.date_type_max))
            params.put("date_type_max", qdp.date_type_max);
        if (!TextUtils.isEmpty(qdp.payment_method))
            params.put("payment_method", qdp.payment_method);
        if (!TextUtils.isEmpty(qdp.community_no))
            params.put("community_no", qdp.community_no);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取我的客户列表
     */
    public void getMyClientList(int page, MyClientParam mcp, Class<NhMyClientListEntity> clazz, OkHttpCallback<NhMyClientListEntity> callback) {
        // For page 1 with level [A, B] the URL becomes client?page=1&level[]=A&level[]=B, then
        // come_from[] entries follow. mcp must not be null, because its fields are read directly.
        String url = mBaseUrl + FINAL_DOMAIN +"/client?page="+page;
        Map<String, String> params = new HashMap<>();
        if(mcp.level!=null&&mcp.level.size()>0) {
            LogUtil.i("wangbo","si="+mcp.level.size());
            for (String str : mcp.level) {
                LogUtil.i("wangbo","lev="+str);
                url += "&level[]=" + str;
            }
        }
        // The come_from1 field supplies values for the query key come_from[].
        if(mcp.come_from1!=null&&mcp.come_from1.size()>0) {
            for (String str : mcp.come_from1) {
                url += "&come_from[]=" + str;
            }
        }

        if (!TextUtils.isEmpty(mcp.start_at))
            params.put("start_at", mcp.start_at);
        if (!TextUtils.isEmpty(mcp.end_at))
            params.put("end_at", mcp.end_at);
        // date_type is always last_follow_time, so any start_at and end_at sent here filter by
        // that field.
        params.put("date_type", "last_follow_time");
        if (!TextUtils.isEmpty(mcp.keywords))
            params.put("keywords", mcp.keywords);
        // new_type is always sent as 1, regardless of the MyClientParam contents.
        params.put("new_type", "1");
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 搜索新房楼盘
     */
    public void searchNhlp(String keywords,Class<SearchCommunityResult> clazz, OkHttpCallback<SearchCommunityResult> callback) {
        // Always asks for page 1 of community/searchOfNewSourceList; keywords is put even when
        // empty or null.
        String url = mBaseUrl + FINAL_DOMAIN +"/community/searchOfNewSourceList";
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("keywords", keywords);
        LogUtil.i("wangbo","url="+url);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取分销商列表
     */
    public void getFenxiaoshangList(int page,FenxiaoshangParam param,Class<FenxiaoshangListEntity> clazz, OkHttpCallback<FenxiaoshangListEntity> callback) {
        // param must not be null; status, start_at, end_at and name are each sent only when
        // non-empty, and the page goes in the URL.
        String url = mBaseUrl + FINAL_DOMAIN +"/new-source-distributor?page="+page;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(param.status))
            params.put("status", param.status);
        if (!TextUtils.isEmpty(param.start_at))
            params.put("start_at", param.start_at);
        if (!TextUtils.isEmpty(param.end_at))
            params.put("end_at", param.end_at);
        if (!TextUtils.isEmpty(param.name))
            params.put("name", param.name);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取渠道详情
     *
     */
    public void getQudaoDetail(String id,Class<QudaoDetailEntity> clazz, OkHttpCallback<QudaoDetailEntity> callback){
        // GET channel/{id} with no parameters.
        String url = mBaseUrl + FINAL_DOMAIN + "/channel/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取新房客户详情
     *
     */
    public void getNhClientDetail(String id,Class<NhClientDetailEntity> clazz, OkHttpCallback<NhClientDetailEntity> callback){
        // GET client/{id}, the same path modifyClient updates by PUT.
        String url = mBaseUrl + FINAL_DOMAIN + "/client/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取分销商详情
     *
     */
    public void getFenxiaoshangDetail(String id,Class<FenxiaoshangDetailEntity> clazz, OkHttpCallback<FenxiaoshangDetailEntity> callback){
        // GET new-source-distributor/{id}, the record xgFxs updates and deleteFxs removes.
        String url = mBaseUrl + FINAL_DOMAIN + "/new-source-distributor/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * new-source/community/index
     */
    public void getNewHouseSearchList(NewHouseParam1 tsl, Class<NhlistSearchEntity> clazz, OkHttpCallback<NhlistSearchEntity> callback) {
        // Same community/index path as getNewHouseList but with no page in the URL, a
        // NewHouseParam1 body and MyobjectToJson serialization.
        String url = mBaseUrl + FINAL_DOMAIN+"/community/index";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(tsl);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", url);
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }


    /**
     * new-source/article paging
     */
    public void getNewHouseNews(String page,Class<NewsListEntity> clazz, OkHttpCallback<NewsListEntity> callback) {
        // Unlike most list calls, the page goes in the JSON body as a string, and page_size is
        // fixed at 20 per request.
        String url =mBaseUrl+FINAL_DOMAIN+"/article/index";
        JsonObject params = new JsonObject();
        params.addProperty("page",page);
        params.addProperty("page_size","20");
        postRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     *  新房资讯详情
     */
    public void getNewHouseNewDetail(String articleId, Class<NewHouseNewDetailEntity> clazz, OkHttpCallback<NewHouseNewDetailEntity> callback){
        // GET article/show/{id} with no parameters.
        String url = mBaseUrl + FINAL_DOMAIN + "/article/show/" + articleId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     *  认购详情
     */
    public void getNewHouseRgDetail(String subscribeId,Class<RgDetailEntity> clazz, OkHttpCallback<RgDetailEntity> callback){
        // getNewHouseRgDetail1 requests the same subscribe/show path but parses into RgDetail
        // instead of RgDetailEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/show/" + subscribeId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     *  认购详情
     */
    public void getNewHouseRgDetail1(String subscribeId,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/show/" + subscribeId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取带看详情
     */
    public void getLzDkDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        // GET visitor/{id} parsed into RgDetail; the detail calls that follow use the same
        // response class and pattern for offer, reward, simpleSign, onlineSign, commission, back
        // and knot.
        String url = mBaseUrl + FINAL_DOMAIN + "/visitor/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取认购详情
     */
    public void getLzRgDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/offer/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取认筹详情
     */
    public void getLzRcDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/reward/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取草签详情
     */
    public void getLzCqDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/simpleSign/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取网签详情
     */
    public void getLzWqDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/onlineSign/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取佣金详情
     */
    public void getLzJyDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/commission/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取退定详情
     */
    public void getLzTdDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/back/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取结佣详情
     */
    public void getLzJpDetail(String id,Class<RgDetail> clazz, OkHttpCallback<RgDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/knot/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取新房我的报备列表
     */
    public void getNewHouseBbclient(NewhouseBbClientParam nwp, Class<BbClientListEntity> clazz, OkHttpCallback<BbClientListEntity> callback){
        // POST report/index with the filter object as JSON through the UnCheck sender.
        String url = mBaseUrl + FINAL_DOMAIN + "/report/index";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(nwp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取带看的联系方式
     */
    public void getLzdkMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        // The phone number is fetched by POST with an empty form map, not GET. The seven viewPhone
        // calls that follow do the same for reward, offer, simpleSign, onlineSign, commission,
        // knot and back.
        String url = mBaseUrl + FINAL_DOMAIN + "/visitor/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取认筹的联系方式
     */
    public void getLzrcMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/reward/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 认购(获取认购的联系方式)
     */
    public void getLzrgMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/offer/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 草签(获取草签的联系方式)
     */
    public void getLzcqMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/simpleSign/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 网签(获取网签的联系方式)
     */
    public void getLzwqMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/onlineSign/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 佣金(获取佣金的联系方式)
     */
    public void getLzjyMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/commission/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 结佣(获取结佣的联系方式)
     */
    public void getLzjpMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/knot/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 退定(获取退定的联系方式)
     */
    public void getLztdMoblie(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/back/viewPhone/" + id;
        postRequest(url, getFormBody(new HashMap<>()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取新房我的报备列表
     */
    public void getNewHouseBbclient1(NewhouseBbClientParam nwp, Class<LzBbClientListEntity> clazz, OkHttpCallback<LzBbClientListEntity> callback){
        // Same NewhouseBbClientParam body as getNewHouseBbclient, sent to report/upgradeIndex and
        // parsed into LzBbClientListEntity.
        String url = mBaseUrl + FINAL_DOMAIN + "/report/upgradeIndex";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(nwp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取新房我的认购列表
     */
    public void getNewHouseRgclient(RgParam1 nwp, Class<RgClientListEntity> clazz, OkHttpCallback<RgClientListEntity> callback){
        // POST subscribe/index with the RgParam1 filter as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/index";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(nwp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取报备单详情
     */
    public void getNewHouseBbDetail(String reportId, String inner_message_id,Class<BbDetail> clazz, OkHttpCallback<BbDetail> callback) {
        // GET report/show/{id}; inner_message_id is added only when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN +"/report/show/"+reportId;
        LogUtil.i("wangbo","url="+url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(inner_message_id))
            params.put("inner_message_id", inner_message_id);
        LogUtil.i("wangbo","msgid="+inner_message_id);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取报备单详情
     */
    public void getLzBbDetail(String reportId,String inner_message_id,Class<LzBbDetail> clazz, OkHttpCallback<LzBbDetail> callback) {
        // GET report/{id}, a different path from getNewHouseBbDetail, with the same optional
        // inner_message_id.
        String url = mBaseUrl + FINAL_DOMAIN +"/report/"+reportId;
        LogUtil.i("wangbo","url="+url);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(inner_message_id))
            params.put("inner_message_id", inner_message_id);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }


    /**
     * GET look/upgradeIndex with page in the URL and seven optional filters, each sent only when
     * non-empty; dk must not be null.
     */
    public void getDkList(int page, DkParam dk, Class<NewHouseLookEntity> clazz, OkHttpCallback<NewHouseLookEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN +"/look/upgradeIndex?page="+page;
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(dk.community_id))
            params.put("community_id",dk.community_id);
        if(!TextUtils.isEmpty(dk.approved))
            params.put("approved",dk.approved);
        if(!TextUtils.isEmpty(dk.time_type))
            params.put("time_type",dk.time_type);
        if(!TextUtils.isEmpty(dk.end_at))
            params.put("end_at",dk.end_at);
        if(!TextUtils.isEmpty(dk.start_at))
            params.put("start_at",dk.start_at);
        if(!TextUtils.isEmpty(dk.type))
            params.put("type",dk.type);
        if(!TextUtils.isEmpty(dk.key_word))
            params.put("key_word",dk.key_word);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * 获取带看列表
     */
    public void getDkList1(int page, LzDkParam dk, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN +"/visitor/upgradeIndex?page="+page;
        // District and business lists are appended as repeated district_id[] and business_id[]
        // query keys. For example, [3, 4] adds &district_id[]=3&district_id[]=4, and a null or
        // empty list adds nothing.
        if(dk.district_id!=null&&dk.district_id.size()>0) {
            for (String str : dk.district_id) {
                url += "&district_id[]=" + str;
            }
        }
        if(dk.business_id!=null&&dk.business_id.size()>0) {
            for (String str : dk.business_id) {
                url += "&business_id[]=" + str;
            }
        }
        // The single-value filters, including keywordType and keywords, go in the map and are sent
        // only when non-empty.
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(dk.community_id))
            params.put("community_id",dk.community_id);
        if(!TextUtils.isEmpty(dk.status))
            params.put("status",dk.status);
        if(!TextUtils.isEmpty(dk.time_type))
            params.put("time_type",dk.time_type);
        if(!TextUtils.isEmpty(dk.end_at))
            params.put("end_at",dk.end_at);
        if(!TextUtils.isEmpty(dk.start_at))
            params.put("start_at",dk.start_at);
        if(!TextUtils.isEmpty(dk.province_id))
            params.put("province_id",dk.province_id);
        if(!TextUtils.isEmpty(dk.city_id))
            params.put("city_id",dk.city_id);
        if(!TextUtils.isEmpty(dk.city_id))
            params.put("city_id",dk.city_id);
        if(!TextUtils.isEmpty(dk.keywordType))
            params.put("keywordType",dk.keywordType);
        if(!TextUtils.isEmpty(dk.keywords))
            params.put("keywords",dk.keywords);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取认购列表
     */
    public void getWorkRgList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback) {
        // GET subscribe/upgradeIndex; getWorkRgList1 applies the same five optional filters to
        // offer/upgradeIndex.
        String url = mBaseUrl + FINAL_DOMAIN +"/subscribe/upgradeIndex?page="+page;
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(rp.community_id))
            params.put("community_id",rp.community_id);
        if(!TextUtils.isEmpty(rp.status))
            params.put("status",rp.status);
        if(!TextUtils.isEmpty(rp.time_type))
            params.put("time_type",rp.time_type);
        if(!TextUtils.isEmpty(rp.end_at))
            params.put("end_at",rp.end_at);
        if(!TextUtils.isEmpty(rp.start_at))
            params.put("start_at",rp.start_at);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * Unlike getWorkRgList, the RgParam is POSTed whole as JSON with the page in the URL; the five
     * list calls that follow differ only in resource segment.
     */
    public void getRcList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/reward/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void getCqList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // POST simpleSign/upgradeIndex?page={page} with the RgParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/simpleSign/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void getWqList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // POST onlineSign/upgradeIndex?page={page} with the RgParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/onlineSign/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void getJyList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // POST commission/upgradeIndex?page={page} with the RgParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/commission/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void getJpList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // POST knot/upgradeIndex?page={page} with the RgParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/knot/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void getTdList(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback){
        // POST back/upgradeIndex?page={page} with the RgParam as JSON.
        String url = mBaseUrl + FINAL_DOMAIN + "/back/upgradeIndex?page="+page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(rp);
        LogUtil.i("wangbo", "ss=" + param);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取认购列表
     */
    public void getWorkRgList1(int page, RgParam rp, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback) {
        // GET offer/upgradeIndex with the page in the URL and community_id, status, time_type,
        // end_at and start_at sent only when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN +"/offer/upgradeIndex?page="+page;
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(rp.community_id))
            params.put("community_id",rp.community_id);
        if(!TextUtils.isEmpty(rp.status))
            params.put("status",rp.status);
        if(!TextUtils.isEmpty(rp.time_type))
            params.put("time_type",rp.time_type);
        if(!TextUtils.isEmpty(rp.end_at))
            params.put("end_at",rp.end_at);
        if(!TextUtils.isEmpty(rp.start_at))
            params.put("start_at",rp.start_at);
        Log.i("wangbo",url);
        Log.i("wangbo",new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取带看详情
     */
    public void getNewHouseDkDetail(String bargainId,Class<DkDetail> clazz, OkHttpCallback<DkDetail> callback){
        // GET look/{id}, the record that yxDk, wxDk, fsDk and sqr act on.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + bargainId;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    public void getPhone(String houseId,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        // POSTs an empty JSON object to report/lookReportPhone/{id}; the id is the only input.
        String url = mBaseUrl + FINAL_DOMAIN + "/report/lookReportPhone/" + houseId;
        JsonObject params = new JsonObject();
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 查看带看号码
     *
     */
    public void getLookPhone(String id,Class<Mobile1> clazz, OkHttpCallback<Mobile1> callback){
        // POSTs an empty JSON object to look/{id}/view-look-phone and parses the result as
        // Mobile1.
        String url = mBaseUrl + FINAL_DOMAIN + "/look/" + id+"/view-look-phone";
        JsonObject params = new JsonObject();
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取关联带看
     *
     */
    public void getLookList(String id,String house_id,Class<NewHouseLookEntity> clazz, OkHttpCallback<NewHouseLookEntity> callback){
        // GET client/about-look/{id}; when the second argument is non-empty it is sent under the
        // key agent_id.
        String url = mBaseUrl + FINAL_DOMAIN + "/client/about-look/" + id;
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(house_id))
            params.put("agent_id",house_id);
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 邀请分销商
     */
    public void invite(String id, Class<CommonData> clazz, OkHttpCallback<CommonData> callback) {
        // GET new-source-distributor/invite-auth, with id added to the map only when non-empty.
        String url = mBaseUrl + FINAL_DOMAIN + "/new-source-distributor/invite-auth";
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取分销商操作日志
     */
    public void getFxsLog(String id, int page, Class<FxsLogEntity> clazz, OkHttpCallback<FxsLogEntity> callback) {
        // The page number is written into the URL after the logs segment, for example page 2 gives
        // new-source-distributor/{id}/logs?page=2.
        String url = mBaseUrl + FINAL_DOMAIN + "/new-source-distributor/" + id + "/logs?page=" + page;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取成交操作日志
     */
    public void getCjLog(String id, int page, Class<FxsLogEntity> clazz, OkHttpCallback<FxsLogEntity> callback) {
        // Here the id comes before the query string: page 2 gives bargain/logs/{id}?page=2.
        String url = mBaseUrl + FINAL_DOMAIN + "/bargain/logs/" + id+"?page="+page;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取认购列表
     */
    public void getRgList(String id,BbDetail.Data data, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN +"/client-about-subscribe";
        Map<String, String> params = new HashMap<>();
        // data is only tested for null and never read: a non-null detail sends the id as
        // report_id, a null one sends it as client_id. In both cases an empty id sends no key.
        if(data!=null) {
            if (!TextUtils.isEmpty(id))
                params.put("report_id", id);
        }else{
            if (!TextUtils.isEmpty(id))
                params.put("client_id", id);
        }
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取成交列表
     */
    public void getCjjlList(String id, Class<NewHouseRgListEntity> clazz, OkHttpCallback<NewHouseRgListEntity> callback) {
        // Passes an empty map rather than null, so the GET carries no parameters.
        String url = mBaseUrl + FINAL_DOMAIN +"/client/about-bargain/" + id;
        HashMap<String, String> params = new HashMap<>();
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取认筹列表
     */
    public void getRcList(String id, Class<NewHouseRcListEntity> clazz, OkHttpCallback<NewHouseRcListEntity> callback) {
        // GET look/{id}/about-chip; this overload takes an id, while the other getRcList takes a
        // page and filter object.
        String url = mBaseUrl + FINAL_DOMAIN +"/look/" + id+"/about-chip";
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取报备记录
     */
    public void getBbjlList(String id, Class<BbClientListEntity> clazz, OkHttpCallback<BbClientListEntity> callback) {
        // GET client/about-report/{id}, parsed with the same BbClientListEntity class as
        // getNewHouseBbclient.
        String url = mBaseUrl + FINAL_DOMAIN +"/client/about-report/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * POST look/store with AddNewLookParam as JSON through the UnCheck sender.
     */
    public void addLook(AddNewLookParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/look/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * POST subscribe/store with AddRengouParam as JSON; modifyRg sends the same type to
     * subscribe/update/{id}.
     */
    public void addRg(AddRengouParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Updates use POST to look/update/{id}, not PUT as modifyRg does for subscriptions.
     */
    public void modifyLook(String id,AddNewLookParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/look/update/"+id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * PUT subscribe/update/{id} through putRequest, not the UnCheck variant.
     */
    public void modifyRg(String id,AddRengouParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/update/"+id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        putRequest(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * addBb and addBbSingle both POST to report/store and differ only in the parameter class
     * serialized into the body.
     */
    public void addBb(NewBbParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Same report/store path as addBb, with a NewBbParam1 body.
     */
    public void addBbSingle(NewBbParam1 param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/store";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * PUT report/update/{id} with the NewBbParam1 body through the UnCheck sender.
     */
    public void updateBb(String id,NewBbParam1 param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/update/"+id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String ss = GsonUtil.objectToJson(param);
        LogUtil.i("wangbo", "ss=" + ss);
        LogUtil.i("wangbo", "url=" + url);
        putRequestUnCheck(url, RequestBody.create(JSON, ss), clazz, getHeaders(getToken()), callback);
    }

    /**
     * qrBb and both lzqrBb overloads PUT to report/confirm/{id}: this one sends new_title and
     * remarks, the next sends only new_title, and the last sends an empty object.
     */
    public void qrBb(String reportId,String new_title,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/confirm/" + reportId;
        JsonObject params = new JsonObject();
        params.addProperty("new_title", new_title);
        params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    public void lzqrBb(String reportId,String new_title,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/confirm/" + reportId;
        JsonObject params = new JsonObject();
        params.addProperty("new_title", new_title);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Sends an empty JSON object, so the confirm request carries neither new_title nor remarks.
     */
    public void lzqrBb(String reportId,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/confirm/" + reportId;
        JsonObject params = new JsonObject();
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * PUT report/invalid/{id} with remarks as the only JSON property.
     */
    public void wxhhf(String reportId,String remarks,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/report/invalid/" + reportId;
        JsonObject params = new JsonObject();
        params.addProperty("remarks", remarks);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }


    /**
     * GET community/show/{id} parsed into NewHouseDetail.
     */
    public void getNewDetail(String id,Class<NewHouseDetail> clazz, OkHttpCallback<NewHouseDetail> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/community/show/" + id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * PUT subscribe/approve/{id} with an empty JSON object; the id is the only input.
     */
    public void shRg(String subscribeId,Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback  ){
        String url = mBaseUrl + FINAL_DOMAIN + "/subscribe/approve/" + subscribeId;
        JsonObject params = new JsonObject();
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }

    public void getHouseList(int page, HouseSearchParamNew hspn, Class<GetHouseListResult> clazz, OkHttpCallback<GetHouseListResult> callback) {
        // A null saleStatus is replaced with an empty list on the caller's own object, so the
        // serialized filter holds an empty list instead of null.
        if(hspn.saleStatus==null) {
            hspn.saleStatus = new ArrayList<>();
        }
        // counter is set to no on the caller's object; getHouseListCounter sets it to yes on the
        // same endpoint, so the last call decides what the shared object holds.
        hspn.counter="no";
        String url = mBaseUrl + FINAL_DOMAIN + "/list?page="+ page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(hspn);
        LogUtil.i("wangbo", "param=" + param);
        LogUtil.i("wangbo", "param=" + url);
        // The Gson output is re-parsed so false booleans can be dropped: with is_private false and
        // is_public true, only is_public remains in the body.
        try {
            JSONObject obj = new JSONObject(param);
            if (hspn.is_private == false) {
                obj.remove("is_private");
            }
            if (hspn.is_public == false) {
                obj.remove("is_public");
            }
            param = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Same steps and endpoint as getHouseList, except counter is set to yes and only the
     * parameters are logged.
     */
    public void getHouseListCounter(int page,HouseSearchParamNew hspn, Class<GetHouseListResult> clazz, OkHttpCallback<GetHouseListResult> callback) {
        if(hspn.saleStatus==null) {
            hspn.saleStatus = new ArrayList<>();
        }
        hspn.counter="yes";
        String url = mBaseUrl + FINAL_DOMAIN + "/list?page="+ page;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(hspn);
        LogUtil.i("libaiwen", "param=" + param);
        try {
            JSONObject obj = new JSONObject(param);
            if (hspn.is_private == false) {
                obj.remove("is_private");
            }
            if (hspn.is_public == false) {
                obj.remove("is_public");
            }
            param = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * get-buttons
     */
    public void getHouseListButtons(int houseId, Class<GetHouseButtonsResult> clazz, OkHttpCallback<GetHouseButtonsResult> callback) {
        // GET list/{houseId}/buttons with no parameters; the int id is written into the path in
        // decimal.
        getRequest(mBaseUrl + FINAL_DOMAIN + "/list/" + houseId + "/buttons", null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * get-mobiles
     */
    public void getHouseListMobiles(int houseId, Class<GetHouseMobilesResult> clazz, OkHttpCallback<GetHouseMobilesResult> callback) {
        // GET list/{houseId}/mobiles with no parameters.
        getRequest(mBaseUrl + FINAL_DOMAIN + "/list/" + houseId + "/mobiles", null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * new-source/{id}/save
     */
    public void modifyHouse(int houseId, HouseSource house, Class<AddHouseResult> clazz, OkHttpCallback<AddHouseResult> callback) {
        // POST {houseId}/save with the whole HouseSource serialized by MyobjectToJson.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/save";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson(house);
        LogUtil.i("data", "house=" + param);
        postRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * only/{id}/cancel
     */
    public void cancleOnly(String onlyId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // The path is built under the only/ root, not FINAL_DOMAIN, and an empty body is sent with
        // the JSON media type by PUT.
        String url = mBaseUrl + "only/" + onlyId + "/cancel";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.MyobjectToJson("");
        LogUtil.i("data", "house=" + param);
        putRequestUnCheck(url, RequestBody.create(JSON, ""), clazz, getHeaders(getToken()), callback);
    }

    /**
     * new-source/{id}/update
     */
    public void updateModifyHouse(String modifyType, int houseId, HouseSource house, Class<AddHouseResult> clazz, OkHttpCallback<AddHouseResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/update";
        // Any sale_status or lease_status equal to the first literal is replaced by the second on
        // the caller's own HouseSource, so the caller sees the change after this returns.
        if("未开盘".equals(house.sale_status)) {
            house.sale_status = "暂缓";
        }
        if("未开盘".equals(house.lease_status)) {
            house.lease_status = "暂缓";
        }
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param  = GsonUtil.MyobjectToJson(house);
        // With no modifyType the serialized house loses is_weiyi and no_tax. With a modifyType,
        // that value is stored into house.summary, the house is serialized again, and the same two
        // keys are removed.
        if(TextUtils.isEmpty(modifyType)) {
            try {
                JSONObject obj = new JSONObject(param);
                obj.remove("is_weiyi");
                obj.remove("no_tax");
                // When summary is null or empty on the house, the summary key is dropped from the
                // JSON.
                if(TextUtils.isEmpty(house.summary)){
                    obj.remove("summary");
                }else{
                    obj.put("summary","");
                }
                param = obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The caller's summary is overwritten by modifyType before the second serialization,
            // so the first param string is discarded in this branch.
            house.summary = modifyType;
            param  = GsonUtil.MyobjectToJson(house);
            try {
                JSONObject obj = new JSONObject(param);
                obj.remove("is_weiyi");
                obj.remove("no_tax");
                param = obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtil.i("wangbo", "url=" + url);
        LogUtil.i("wangbo","house="+param);
        putRequest(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    /**
     * new-source/{id}/invalid
     */
    public void invalidHouse(int houseId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // PUT {houseId}/invalid with an empty body typed as JSON.
        String url = mBaseUrl +FINAL_DOMAIN+ "/" + houseId + "/invalid";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        putRequestUnCheck(url, RequestBody.create(JSON, ""), clazz, getHeaders(getToken()), callback);
    }
    /**
     * new-source/{id}/cancel-open
     */
    public void cancleModifOpenHouse(int houseId, String reason, Class<CancleOpenHouseResult> clazz, OkHttpCallback<CancleOpenHouseResult> callback) {
        // The reason argument is sent under the JSON key category.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/cancel-open";
        JsonObject params = new JsonObject();
        params.addProperty("category", reason);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * new-source/{id}/respite
     */
    public void zanHuanHouse(int houseId, String assignerCategory, Class<ZanHuanHouseResult> clazz, OkHttpCallback<ZanHuanHouseResult> callback) {
        // PUT {houseId}/respite with assigner_category as the only property.
        String url = mBaseUrl +FINAL_DOMAIN+ "/" + houseId + "/respite";
        JsonObject params = new JsonObject();
        params.addProperty("assigner_category", assignerCategory);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * new-source/{id}/view-mobile
     */
    public void lookMobile(int houseId, String ownerMobile, Class<LookMobileResponse> clazz, OkHttpCallback<LookMobileResponse> callback) {
        // POST form to {houseId}/view-mobile carrying owner_mobile.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/view-mobile";
        Map<String, String> params = new HashMap<>();
        params.put("owner_mobile", ownerMobile);
        postRequestUnCheck(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * new-source/new-source-share/{id}/{type}
     */
    public void getShareInfo(int shareId, int type, Class<ShareEntity> clazz, OkHttpCallback<ShareEntity> callback) {
        // Both ints go into the path: shareId 9 and type 2 give new-source-share/9/2.
        String url = mBaseUrl + FINAL_DOMAIN+ "/new-source-share/" + shareId + "/" + type;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * new-source/{id}/edit-upgrade
     */
    public void getHouseSourceInfoUpgrade(String houseId, Class<GetHouseSourceResult> clazz, OkHttpCallback<GetHouseSourceResult> callback) {
        // Uses getRequest1s rather than getRequest, the only call here that does, so keep that
        // sender when editing.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/edit-upgrade";
        Log.e("xxx", url);
        getRequest1s(url, null, clazz, callback, getHeaders(getToken()));
    }

    public void deleteZiDYAgent(int houseId, String roleId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // DELETE {houseId}/sourceCustomRole/{roleId}, with the body built from getFormBody(null).
        deleteRequest(mBaseUrl + FINAL_DOMAIN+"/" + houseId+"/sourceCustomRole/" + roleId, getFormBody(null), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 核验人
     */
    public void surveyPerson(int houseId, int surveyId, ModifyVerifyAgent agents, Class<SurveyBean> clazz, OkHttpCallback<SurveyBean> callback) {
        // The path is built under the survey/ root with surveyId, not under FINAL_DOMAIN, and the
        // agents object is sent as JSON by PUT.
        String url = mBaseUrl + "survey/update-agent/" + surveyId;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(agents);
        putRequestUnCheck(url, RequestBody.create(JSON, param), clazz, getHeaders(getToken()), callback);
    }

    public void uploadSourceImage2(String sourceId, String title, List<String> imgList, Class<SourceImageResult> clazz, OkHttpCallback<SourceImageResult> callback) {
        // A null or empty list returns at once without sending anything, so the callback is never
        // invoked for that case.
        if(imgList==null||imgList.size()==0) {
            return;
        }
        String url = URL + "/upload";
        // A fixed boundary string is passed to the builder; the form always carries type source,
        // and title and source_id are added only when non-null.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("type","source");
        if(title != null) {
            multipartBodyBuilder.addFormDataPart("title", title);
            LogUtil.d("title", title);
        }
        if(sourceId != null) {
            multipartBodyBuilder.addFormDataPart("source_id", sourceId);
            LogUtil.d("source_id", sourceId);
        }
        // Each non-empty path becomes a file[] part whose filename is the full path string; empty
        // entries are skipped, so [a.jpg, "", b.jpg] yields two parts.
        for (String file : imgList) {
            if (TextUtils.isEmpty(file)) {
                continue;
            }
            multipartBodyBuilder.addFormDataPart("file[]", file, RequestBody.create(MediaType.parse("image/*"), new File(file)));
        }
        new Gson().toJson(multipartBodyBuilder);
        postRequest(url, getMultipartBody(multipartBodyBuilder), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 上传勘察图片
     */
    public void uploadSurveyImage(String sourceId, String communityId, String title, String summary, String length, String width, String height, List<String> imgList, Class<SourceImageResult> clazz, OkHttpCallback<SourceImageResult> callback) {
        // Returns without a request or callback when the list is null or empty, like
        // uploadSourceImage2.
        if(imgList == null || imgList.size() == 0) {
            return;
        }
        String url = URL + "/upload";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        // type SK and mark yes are always sent; each remaining text field is added only when
        // non-null, so an empty string is still sent.
        multipartBodyBuilder.addFormDataPart("type","SK");
        multipartBodyBuilder.addFormDataPart("mark", "yes");
        if(title != null) {
            multipartBodyBuilder.addFormDataPart("title", title);
        }
        if(summary != null) {
            multipartBodyBuilder.addFormDataPart("summary", summary);
        }
        if(length != null) {
            multipartBodyBuilder.addFormDataPart("length", length);
        }
        if(width != null) {
            multipartBodyBuilder.addFormDataPart("width", width);
        }
        if(height != null) {
            multipartBodyBuilder.addFormDataPart("height", height);
        }
        if(sourceId != null) {
            multipartBodyBuilder.addFormDataPart("source_id", sourceId);
        }
        if(communityId != null) {
            multipartBodyBuilder.addFormDataPart("community_id", communityId);
        }
        for (String file : imgList) {
            if (TextUtils.isEmpty(file)) {
                continue;
            }
            multipartBodyBuilder.addFormDataPart("file[]", file, RequestBody.create(MediaType.parse("image/*"), new File(file)));
        }
        postRequest(url, getMultipartBody(multipartBodyBuilder), clazz, getHeaders(getToken()), callback);
    }
    /**
     * 删除图片
     */
    public void deleteSourceImage(int[] ids, Class<SourceImageResult> clazz, OkHttpCallback<SourceImageResult> callback) {
        // Returns without a request or callback for a null or empty array, which also keeps the
        // ids[0] read in the log line in range.
        if(ids == null || ids.length == 0) {
            return;
        }
        String url = URL + "/delete-pics";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        LogUtil.i("wangbo", "img=" + ids[0] + "s=" + ids.length);
        // Each id becomes its own id form part, so [4, 7] sends two parts named id with values 4
        // and 7.
        for (int id : ids) {
            multipartBodyBuilder.addFormDataPart("id", Integer.toString(id));
        }
        postRequestUnCheck(url, getMultipartBody(multipartBodyBuilder), clazz, getHeaders(getToken()), callback);
    }
    /**
     * 删除vr图片
     */
    public void deleteVRSourceImage(String sourceId, Class<SourceImageResult> clazz, OkHttpCallback<SourceImageResult> callback) {
        // POSTs an empty multipart form to {sourceId}/panorama/delete; the id is carried only in
        // the path.
        String url = URL + "/" + sourceId + "/panorama/delete";
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder("Nonce").setType(MultipartBody.FORM);
        postRequestUnCheck(url, getMultipartBody(multipartBodyBuilder), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 获取图片分类
     */
    public void getImageTitles(String community_type, String room, String hall, String toilet, String kitchen, String balcony, Class<GetImageTitlesResult> clazz, OkHttpCallback<GetImageTitlesResult> callback) {
        // All six room and type values are packed into one JSON object and POSTed to pic-type
        // under the URL prefix fixed at construction.
        JsonObject params = new JsonObject();
        params.addProperty("community_type", community_type);
        params.addProperty("room", room);
        params.addProperty("hall", hall);
        params.addProperty("toilet", toilet);
        params.addProperty("kitchen", kitchen);
        params.addProperty("balcony", balcony);
        String url = URL + "/pic-type";
        LogUtil.e("libaiwen", url);
        LogUtil.e("libaiwen", GsonUtil.objectToJson(params));
        postRequest(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * 拨打电话
     */
    public void call(int houseId, String type, Class<CallResponse> clazz, OkHttpCallback<CallResponse> callback) {
        // The type is appended to the query string without encoding, and an empty JSON object is
        // PUT as the body.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/self-call?type=" + type;
        LogUtil.i("libaiwen", url);
        putRequestUnCheck(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }
    /**
     * new-source/{id}/owner-call
     */
    public void setCallable(int houseId, String type, int isDeny, Class<HouseContactResult> clazz, OkHttpCallback<HouseContactResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/owner-call";
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        // isDeny is added as a JSON number, not a string, under the key isdeny, alongside type.
        params.addProperty("isdeny", isDeny);
        putRequestUnCheck(url, getRequestBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * new-source/{id}/view-ridgepole
     */
    public void lookHouseRidgepole(int houseId, Class<GetLookHouseRidgepoleResult> clazz, OkHttpCallback<GetLookHouseRidgepoleResult> callback) {
        // POSTs an empty JSON object to {houseId}/view-ridgepole; the house id is carried only in
        // the path.
        postRequest(mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/view-ridgepole", getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }

    /**
     * new-source/{id}/panorama/status
     */
    public void getPanoramaStatus(String houseId, Class<PanoramaStatus> clazz, OkHttpCallback<PanoramaStatus> callback) {
        // GET {houseId}/panorama/status with no parameters.
        getRequest(mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/panorama/status", null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * new-source/{id}/get-source
     */
    public void getHouseInfoForModify(int houseId, Class<GetHouseSourceResult> clazz, OkHttpCallback<GetHouseSourceResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/get-source";
        Map<String, String> params = new HashMap<>();
        // type is always add_source, so every call reads the source for the add flow.
        params.put("type", "add_source");
        Log.e("xxx", url);
        Log.e("xxx", new Gson().toJson(params));
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }

    /**
     * new-source/source-circulation/{id}/second/{houseId}
     */
    public void getTwo(int id,String house_id,Class<TwoOpenBean> clazz, OkHttpCallback<TwoOpenBean> callback){
        // Both ids go into the path around the fixed second segment, and an empty JSON object is
        // POSTed.
        String url = mBaseUrl + FINAL_DOMAIN + "/source-circulation/" + id+"/second/"+house_id;
        postRequest(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
    }
}
