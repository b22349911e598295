/*
 * Builds and sends the app's shared HTTP calls: image and file uploads, location and building
 * lookups, settings drop-downs, version checks, map queries and small status reports. Each public
 * method assembles a URL from mBaseUrl plus a path segment, or from a fixed absolute address, and
 * packs its arguments as query parameters, a form body, a JSON body or a multipart body. It then
 * hands everything to a request helper inherited from BaseNetRequest, with headers from
 * getHeaders, and passes the caller's response Class and OkHttpCallback straight through. The
 * lookup methods are keyed by path: a city id gives districts, a district id gives businesses, and
 * so on down through community, ridgepole, unity and floor to door. The only instance state
 * written here is androidID, set by checkVersion.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melmerio.agent.entity.AppMasterCommunityRequest;
import com.melmerio.agent.entity.AppMasterCommunityReturn;
import com.melmerio.agent.entity.ApproveType;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CheckVersionResult;
import com.melmerio.agent.entity.City;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.DoorList;
import com.melmerio.agent.entity.FieldPic;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.FylmBusinessList;
import com.melmerio.agent.entity.FylmDistrictList;
import com.melmerio.agent.entity.GetAppIconLink;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetMapCommunityResult;
import com.melmerio.agent.entity.GetMapDistrictsResult;
import com.melmerio.agent.entity.HkbBusinessList;
import com.melmerio.agent.entity.HkbDistrictList;
import com.melmerio.agent.entity.LinkBean;
import com.melmerio.agent.entity.MasterOwner;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.entity.RelationSourceReport;
import com.melmerio.agent.entity.RemindGetSetting;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.entity.RidgepoleList;
import com.melmerio.agent.entity.ShareUrl;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.UnitList;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UploadCommonImageResult;
import com.melmerio.agent.entity.UploadImageResult;
import com.melmerio.agent.entity.UserAvatar;
import com.melmerio.agent.entity.VersionDetailEntity;
import com.melmerio.agent.entity.VersionEntity;
import com.melmerio.agent.entity.VersionUpgradeLog;
import com.melmerio.agent.entity.VesionEntity;
import com.melmerio.agent.entity.YyParam;
import com.melmerio.agent.utils.AndroidBaseUtils;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method returns void, so a caller sees a result only through the callback it supplies.
 * Context-dependent reads such as preferences, system settings and the app version use mContext,
 * which the base class holds.
 */
public class CommonRequest extends BaseNetRequest {
    /**
     * This segment is appended directly after mBaseUrl with no separator added here. For example,
     * uploads go to mBaseUrl + "common/upload".
     */
    private final static String FINAL_DOMAIN = "common";
    /**
     * This alternate segment is used only by getBindInfo and unbind; every other relative URL here
     * uses FINAL_DOMAIN or a bare path such as "setting/...".
     */
    private final static String NFINAL_DOMAIN = "n-common";
    /**
     * The constructor only forwards the Context to the base class. No request is sent and nothing
     * else is prepared here.
     */
    public CommonRequest(Context context) {
        super(context);

    }
    /**
     * Holds the device identifier last resolved by checkVersion on this instance. It is null on a
     * new instance until that method runs.
     */
    String androidID;
    /**
     * Sends every non-empty path in list as one multipart form POST to the common upload endpoint,
     * tagged with type "bargain". A null or empty list returns at once, so nothing is sent and the
     * callback is never called. Each path becomes its own "files[]" part whose filename is the
     * full path string. For example, ["/a/1.jpg", "", "/a/2.jpg"] yields two file parts. If every
     * entry is empty, the request still goes out carrying only the type field.
     */
    public void uploadBargainImage(List<String> list, final Class<UploadBargainImageResult> clazz, final OkHttpCallback<UploadBargainImageResult> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "bargain");
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("image/*"), new File(str)));
            }
        }
        body = builder.build();
        // The builder is built directly here, whereas the single-file uploads further down pass
        // the builder to getMultipartBody instead.
        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * Sends a GET to common/province whose only query parameter is the fixed flag is_android=true.
     */
    public void getProvince(final Class<ProvinceEntity> clazz, final OkHttpCallback<ProvinceEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/province";
        Map<String, String> params = new HashMap<>();
        params.put("is_android","true");
        getRequest(url,params,clazz,callback,getHeaders(getToken()));
    }
    /**
     * province_id is placed in the path as-is, so "7" requests common/province/7/city. A null id
     * becomes the text "null" through string concatenation. The same is_android=true flag goes in
     * the query.
     */
    public void getCity1(String province_id,final Class<CityEntity> clazz, final OkHttpCallback<CityEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/province/"+province_id+"/city";
        Map<String, String> params = new HashMap<>();
        params.put("is_android","true");
        getRequest(url,params,clazz,callback,getHeaders(getToken()));
    }
    /**
     * Follows the same flow as uploadBargainImage and differs only in the type field "dk" and in
     * logging the URL before posting. A null or empty list again returns without sending anything
     * or calling back.
     */
    public void uploadBargainImageNoType(List<String> list, final Class<UploadBargainImageResult> clazz, final OkHttpCallback<UploadBargainImageResult> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "dk");
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("image/*"), new File(str)));
            }
        }
        body = builder.build();
        LogUtil.i("devlog", "url=" + url);
        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }

    /**
     * Uses the same multipart pattern for clock-in photos: type "attendance_clock" and one
     * "files[]" part per non-empty path. Nothing is sent for a null or empty list.
     */
    public void uploadFeildClickImage(List<String> list, final Class<FieldPic> clazz, final OkHttpCallback<FieldPic> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "attendance_clock");
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("image/*"), new File(str)));
            }
        }
        body = builder.build();

        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * Sends a GET to common/avatar whose only query parameter is is_android=true.
     */
    public void getUserAvatar(final Class<UserAvatar> clazz, final OkHttpCallback<UserAvatar> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/avatar";
        Map<String, String> params = new HashMap<>();
        params.put("is_android","true");
        getRequest(url,params,clazz,callback,getHeaders(getToken()));
    }
    /**
     * mobile is appended to the query string without encoding and no params map is passed, so the
     * caller must supply a value that is already URL-safe. For example, "12345" gives
     * common/api-url?mobile=12345.
     */
    public void getLink(String mobile, final Class<LinkBean> clazz, final OkHttpCallback<LinkBean> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/api-url?mobile="+mobile;
        getRequestUnCheck(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * city_id is optional and goes into the query only when non-empty. Null or "" requests
     * common/open-cities with an empty parameter map.
     */
    public void getCity(String city_id, final Class<City> clazz, final OkHttpCallback<City> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/open-cities";
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(city_id)) {
            params.put("city_id", city_id);
        }
        getRequestUnCheck(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Reads from the n-common segment rather than common, with no query parameters.
     */
    public void getBindInfo(final Class<BindEntity> clazz, final OkHttpCallback<BindEntity> callback) {
        String url = mBaseUrl + NFINAL_DOMAIN + "/get_agent_crm_info";
        getRequestUnCheck(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends a PUT whose body comes from an empty JsonObject passed through getRequestBody, so no
     * fields are sent from here. The endpoint lives under the n-common segment.
     */
    public void unbind( final Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + NFINAL_DOMAIN + "/unbind_agent_crm";
        JsonObject json = new JsonObject();
        RequestBody body = getRequestBody(json);
        putRequestUnCheck(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * POSTs a JSON body to common/version-upgrade with device, system and device_category
     * "Android". When both are stored in preferences, it also adds the saved username and password
     * as old_mobile and old_password. The map is turned into JSON text by GsonUtil.MyobjectToJson
     * and re-parsed by org.json before being wrapped as the body.
     */
    public void checkVersion(String device, String system, final Class<CheckVersionResult> clazz, final OkHttpCallback<CheckVersionResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/version-upgrade";
        Map map = new HashMap();
        map.put("device", device);
        map.put("system", system);
        // Picks the identifier source by API level. From Android 10 (API 29, Q) on, it reads
        // ANDROID_ID through Settings.System; below that, it takes Build.SERIAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidID = Settings.System.getString(mContext.getContentResolver(),
                    Settings.System.ANDROID_ID);
        } else {
            androidID = Build.SERIAL;
        }
        // Build.SERIAL reports "unknown" when no serial is available. In that case, matched
        // case-insensitively, the ANDROID_ID lookup replaces it. For example, an API 28 device
        // reporting "unknown" ends up with the settings value, just as API 29+ devices do.
        if ("unknown".equalsIgnoreCase(androidID)){
            androidID = Settings.System.getString(mContext.getContentResolver(),
                    Settings.System.ANDROID_ID);
        }
        LogUtil.i("devlog","androidid="+androidID);
        map.put("device_category", "Android");
        String oldMobile = PreferenceUtils.readStrConfig("username",mContext,"");
        String oldPassword = PreferenceUtils.readStrConfig("password",mContext,"");

        // Both stored values must be non-empty. If either is missing, neither key is added, so the
        // body never carries one credential without the other.
        if (!TextUtils.isEmpty(oldMobile)&&!TextUtils.isEmpty(oldPassword)) {
            map.put("old_mobile", oldMobile);
            map.put("old_password", oldPassword);
        }
        RequestBody body = null;
        // If the Gson output fails to parse as JSON, the exception is printed and body stays null.
        // That null body is still passed to postRequestUnCheck.
        try {
            JSONObject jsonObject = new JSONObject(GsonUtil.MyobjectToJson(map));
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequestUnCheck(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * Sends the same version-upgrade POST as checkVersion, but the caller supplies the device
     * number, added as device_no only when non-empty. The push client id and the stored "gt_token"
     * are added as device_id and device_token. The caller's VersionUpgradeLog is filled with the
     * URL, the parameters and a start time just before posting, so log must be non-null or the
     * method throws before sending.
     */
    public void checkVersion1(VersionUpgradeLog log, String device, String system, String androidIDs, String versionName,final Class<CheckVersionResult> clazz, final OkHttpCallback<CheckVersionResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/version-upgrade";
        Map map = new HashMap();
        map.put("device", device);
        map.put("system", system);
        LogUtil.i("devlog","androidid="+androidIDs);
        if (!TextUtils.isEmpty(androidIDs)){
            map.put("device_no",androidIDs);

        }
        map.put("device_category", "Android");
        String oldMobile = PreferenceUtils.readStrConfig("username",mContext,"");
        String oldPassword = PreferenceUtils.readStrConfig("password",mContext,"");

        if (!TextUtils.isEmpty(oldMobile)&&!TextUtils.isEmpty(oldPassword)) {
            map.put("old_mobile", oldMobile);
            map.put("old_password", oldPassword);
        }
        // Prefixes the push client id. An id of "abc" becomes "android_abc", and a null id becomes
        // "android_null" through string concatenation.
        String id =  "android_" + PushManager.getInstance().getClientid(mContext);
        String token =  PreferenceUtils.readStrConfig("gt_token", mContext);
        map.put("device_id",id);
        map.put("device_token",token);
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject(GsonUtil.MyobjectToJson(map));
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The log entry is written before the request starts. Nothing in this method records a
        // response or an end time on it.
        log.url = url;
        Gson gson = new Gson();
        // The map is copied so that removing old_password affects only the logged copy. The
        // request body was already built from the full map above, so it still contains the
        // password.
        Map logMap = new HashMap(map);
        logMap.remove("old_password");
        log.parameters = gson.toJson(logMap);
        // Formats the start time with the android.icu formatter as "yyyy-MM-dd HH:mm:ss" on a
        // 24-hour clock, using the CHINA locale and the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        log.startTime = sdf.format(date);
        postRequestUnCheck(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * POSTs the caller's string unchanged as a UTF-8 JSON body to a fixed absolute logging address
     * instead of mBaseUrl. The string must already be JSON text, because nothing here builds or
     * checks it.
     */
    public void appRecordLog(String s,final Class<BaseEntity> clazz, final OkHttpCallback<BaseEntity> callback) {
        String url = "https://erp-log.example/AppErp/erp/appRecordLog";
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        postRequest(url, body, clazz, getHeaders(getToken()), callback);


    }

    /**
     * Fetches the drop-down settings from setting/drop-down with no query parameters, using
     * headers from the stored token.
     */
    public void getCommonOptions(String type, final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Identical to getCommonOptions except that the headers come from the token passed in rather
     * than from getToken().
     */
    public void getCommonOption0s(String token,final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        getRequest(url, null, clazz, callback, getHeaders(token));
    }

    /**
     * Only city_id goes into the query for this drop-down request.
     */
    public void getCommonOption2s(String city_id,String type, final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        Map<String, String> params = new HashMap<>();
        params.put("city_id",city_id);
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends the fixed query pair sign=sign, so it issues the same request as the two-argument
     * getCommonOption2s overload below.
     */
    public void getCommonOption1s(String sign,final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        Map<String, String> params = new HashMap<>();
        params.put("sign","sign");
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * This overload of getCommonOption2s takes no city. It sends sign=sign and differs from the
     * four-argument overload above, which filters by city_id.
     */
    public void getCommonOption2s(final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        Map<String, String> params = new HashMap<>();
        params.put("sign","sign");
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends the fixed query pair action=store to the drop-down endpoint.
     */
    public void getCommonOption3s(String isSign,final Class<CommonOptions> clazz, final OkHttpCallback<CommonOptions> callback) {
        String url = mBaseUrl + "setting/drop-down";
        Map<String, String> params = new HashMap<>();
        params.put("action","store");

        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * The type filter is optional and is added to the query only when non-empty. Otherwise
     * setting/approve is requested with an empty map.
     */
    public void getAprove(String type, final Class<ApproveType> clazz, final OkHttpCallback<ApproveType> callback) {
        String url = mBaseUrl + "setting/approve";
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends a GET to setting/custom-schedule with an empty parameter map.
     */
    public void getRemindSetting(final Class<RemindGetSetting> clazz, final OkHttpCallback<RemindGetSetting> callback) {
            String url = mBaseUrl + "setting/custom-schedule";
            Map<String, String> params = new HashMap<>();

            getRequest(url, params, clazz, callback, getHeaders(getToken()));
    }
    /**
     * ifLeader chooses the endpoint: true targets setting/approve-leader, while false targets
     * setting/approve, the same URL getAprove uses. type is added only when non-empty, as in
     * getAprove.
     */
    public void getAprove1(boolean ifLeader, String type, final Class<ApproveType> clazz, final OkHttpCallback<ApproveType> callback) {
        String url = "";
        if (ifLeader) {
            url = mBaseUrl + "setting/approve-leader";
        } else {
            url = mBaseUrl + "setting/approve";
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        getRequest(url, params, clazz, callback, getHeaders(getToken()));

    }
    /**
     * Sends a GET to common/city/{city_id}/district; for example, city_id "12" gives mBaseUrl +
     * "common/city/12/district". getDistrictList, getDistrictList1 and getDistrictList2 all build
     * this same URL and differ only in the response class handed to getRequest.
     */
    public void getDistrictList(String city_id, String city_name, final Class<DistrictList> clazz,
                                final OkHttpCallback<DistrictList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/city/" + city_id + "/district";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Uses the same URL and logging as getDistrictList, with HkbDistrictList as the response
     * class.
     */
    public void getDistrictList1(String city_id, String city_name, final Class<HkbDistrictList> clazz,
                                final OkHttpCallback<HkbDistrictList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/city/" + city_id + "/district";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends a GET to common/district/{district_id}/business, the level below a district.
     * getBusinessList1 and getBusinessList2 share this URL with other response classes.
     */
    public void getBusinessList(String district_id, String city_name, final Class<BusinessList> clazz,
                                final OkHttpCallback<BusinessList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/district/" + district_id + "/business";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Uses the same business URL as getBusinessList, with HkbBusinessList as the response class.
     */
    public void getBusinessList1(String district_id, String city_name, final Class<HkbBusinessList> clazz,
                                final OkHttpCallback<HkbBusinessList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/district/" + district_id + "/business";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * Uses the same district URL as getDistrictList but takes no city_name, with FylmDistrictList
     * as the response class.
     */
    public void getDistrictList2(String city_id, final Class<FylmDistrictList> clazz,
                                final OkHttpCallback<FylmDistrictList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/city/" + city_id + "/district";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Uses the same business URL again, with FylmBusinessList as the response class.
     */
    public void getBusinessList2(String district_id, String city_name, final Class<FylmBusinessList> clazz,
                                final OkHttpCallback<FylmBusinessList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/district/" + district_id + "/business";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Sends a GET to common/business/{business_id}/community, the next level down from business.
     */
    public void getCommunityList(String business_id, String city_name, final Class<CommunityList> clazz,
                                 final OkHttpCallback<CommunityList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/business/" + business_id + "/community";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * Lists ridgepoles for a community id via common/community/{id}/ridgepole. The master variant
     * below swaps the last segment for masterRidgepole under the same id.
     */
    public void getRidgepoleList(String community_id, final Class<RidgepoleList> clazz, final OkHttpCallback<RidgepoleList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/community/" + community_id + "/ridgepole";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    public void getMasterRidgepole(String community_id, final Class<RidgepoleList> clazz,final OkHttpCallback<RidgepoleList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/community/" + community_id + "/masterRidgepole";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Fetches owner data keyed by door id, the deepest level of the lookup chain.
     */
    public void getMasterOwner(String door_id,final Class<MasterOwner> clazz,final OkHttpCallback<MasterOwner> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/door/" + door_id + "/masterOwner";
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * POSTs JSON to source/getAppMasterCommunity, which sits outside the common segment. The body
     * is an AppMasterCommunityRequest with only community_id set, serialized by
     * GsonUtil.objectToJson.
     */
    public void getAppMasterCommunity(String community_id,final Class<AppMasterCommunityReturn> clazz,final OkHttpCallback<AppMasterCommunityReturn> callback) {
        String url = mBaseUrl + "source/getAppMasterCommunity";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        AppMasterCommunityRequest localSaveRequest = new AppMasterCommunityRequest();
        localSaveRequest.community_id = community_id;
        String paramJson = GsonUtil.objectToJson(localSaveRequest);
        RequestBody body = RequestBody.create(JSON, paramJson);
        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * POSTs JSON that links a client source report to a door. Both ids are copied into a
     * RelationSourceReport, which is serialized as the body.
     */
    public void relationSourceReport(String client_source_report_id,String door_id,final Class<BaseEntity> clazz,final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + "tool/client-source-report/relationSourceReport";
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RelationSourceReport relationSourceReport = new RelationSourceReport();
        relationSourceReport.client_source_report_id = client_source_report_id;
        relationSourceReport.door_id = door_id;
        String paramJson = GsonUtil.objectToJson(relationSourceReport);
        RequestBody body = RequestBody.create(JSON, paramJson);
        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    /**
     * Lists unities under a ridgepole id; for example, "5" gives common/ridgepole/5/unity.
     * getMasterUnity uses masterUnity under the same id.
     */
    public void getUnitList(String ridge_id, final Class<UnitList> clazz, final OkHttpCallback<UnitList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/ridgepole/" + ridge_id + "/unity";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    public void getMasterUnity(String ridge_id,final Class<UnitList> clazz,final OkHttpCallback<UnitList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/ridgepole/" + ridge_id + "/masterUnity";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }

    /**
     * Lists floors for a unity id and logs the URL under the tag "floorlog". getMasterFloor logs
     * with the same "getFloorListURL" label even though its path ends in masterFloor.
     */
    public void getFloorList(String id, final Class<FloorList> clazz, final OkHttpCallback<FloorList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/unity/" + id + "/floor";
        LogUtil.d("floorlog", "getFloorListURL: " + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    public void getMasterFloor(String id,final Class<FloorList> clazz,final OkHttpCallback<FloorList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/unity/" + id + "/masterFloor";
        LogUtil.d("floorlog", "getFloorListURL: " + url);
        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    /**
     * Lists doors for a floor id via common/floor/{id}/door.
     */
    public void getDoorList(String id, final Class<DoorList> clazz,final OkHttpCallback<DoorList> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/floor/" + id + "/door";
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    public void getMasterDoor(String id,String floor_name,final Class<DoorList> clazz,final OkHttpCallback<DoorList> callback) {
        // floor_name is the only value in this class passed through Uri.encode before it goes into
        // a URL; for example, "3 F" becomes "3%20F". The floor id in the path is concatenated
        // unencoded.
        String url = mBaseUrl + FINAL_DOMAIN + "/floor/" + id + "/masterDoor?floor_name="+Uri.encode(floor_name);
        LogUtil.i("devlog", "url=" + url);

        getRequest(url, null, clazz, callback, getHeaders(getToken()));
    }
    //类型 id：[用户id，客源id，带看id]  file：文件  type：[source：房客源，agents：用户头像]
    public void uploadUserIcon(String user_id, File file, final Class<UploadImageResult> clazz, final OkHttpCallback<UploadImageResult> callback) {

        // Sends a single PNG-typed part named "file" with the bare file name, plus type "agents"
        // and the user id. The body goes through getMultipartBody rather than builder.build().
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBodyFile)
                .addFormDataPart("type", "agents")
                .addFormDataPart("id", user_id);

        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);

    }

    /**
     * The type field is the literal "soure", and the caller's type argument is what fills the id
     * field.
     */
    public void upLoadKeyImgs(String type, File file, final Class<SourceImageResult> clazz, final OkHttpCallback<SourceImageResult> callback) {

        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBodyFile)
                .addFormDataPart("type", "soure")
                .addFormDataPart("id", type);
        LogUtil.i("devlog", "url=" + url);
        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Sends the file with type "source" and user_id as id. The URL, the id and the file name are
     * logged before posting.
     */
    public void uploadIntrustImage(String user_id, File file, final Class<UpLoadSurveyImageResult> clazz, final OkHttpCallback<UpLoadSurveyImageResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        LogUtil.i("devlog", "url=" + url);
        LogUtil.i("devlog", "useid=" + user_id);
        LogUtil.e("xxxx",file.getName());
        builder.addFormDataPart("file", file.getName(), requestBodyFile)
                .addFormDataPart("type", "source")
                .addFormDataPart("id", user_id);

        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Builds the same form as uploadIntrustImage (file, type "source" and id) without any logging.
     */
    public void uploadCommonImage(String id,File file,final Class<UploadCommonImageResult> clazz, final OkHttpCallback<UploadCommonImageResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), requestBodyFile)
                .addFormDataPart("type", "source")
                .addFormDataPart("id", id);

        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Uses the full path from getPath as the part's filename rather than the bare name. user_id is
     * sent twice, as id and as trackable_id, alongside the fixed category "CS", trackable_type
     * "sources" and inviterable_type "clients".
     */
    public void uploadIntentionImage(String user_id,String inviterable_id, File file, final Class<UploadImageResult> clazz, final OkHttpCallback<UploadImageResult> callback) {

        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getPath(), requestBodyFile)
                .addFormDataPart("type", "trace")
                .addFormDataPart("id", user_id)
                .addFormDataPart("category", "CS")
                .addFormDataPart("trackable_id", user_id)
                .addFormDataPart("trackable_type", "sources")
                .addFormDataPart("inviterable_id", inviterable_id)
                .addFormDataPart("inviterable_type", "clients");

        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }

    /**
     * This single-file overload of uploadSurveyImage sends no id. It sends only the file, named by
     * its full path, and type "source".
     */
    public void uploadSurveyImage(File file, final Class<UpLoadSurveyImageResult> clazz, final OkHttpCallback<UpLoadSurveyImageResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getPath(), requestBodyFile)
                .addFormDataPart("type", "source");
        postRequest(url, getMultipartBody(builder), clazz, getHeaders(getToken()), callback);
    }

    /**
     * This list overload sends type "SK" and mark "yes" plus one "files[]" part per non-empty
     * path. A null or empty list returns without sending anything or calling back.
     */
    public void uploadSurveyImage(List<String> list, final Class<SourceImageResult> clazz, final OkHttpCallback<SourceImageResult> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "SK");
        builder.addFormDataPart("mark","yes");
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("image/*"), new File(str)));
            }
        }
        body = builder.build();

        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    public void uploadWenjian(List<String> list, final Class<DataEntity> clazz, final OkHttpCallback<DataEntity> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload-mulit";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        LogUtil.i("devlog", "url=" + url);
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("application/*"), new File(str)));
            }
        }
        body = builder.build();

        postRequest(url, body, clazz, getHeaders(getToken()), callback);
    }
    public void uploadSkbFj(List<String> list, final Class<DataEntity> clazz, final OkHttpCallback<DataEntity> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload-survey-file";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        LogUtil.i("devlog", "url=" + url);
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("application/*"), new File(str)));
            }
        }
        body = builder.build();

        postRequest(url, body, clazz, getHeaders(getToken()), callback);

    }
    public void uploadSkbTp(List<String> list, final Class<DataEntity> clazz, final OkHttpCallback<DataEntity> callback) {
        if (list == null || list.size() == 0) {
            return;
        }
        String url = mBaseUrl + FINAL_DOMAIN + "/upload-survey-file";

        RequestBody body = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        LogUtil.i("devlog", "url=" + url);
        for (String str : list) {
            if (!TextUtils.isEmpty(str)) {
                builder.addFormDataPart("files[]", str, RequestBody.create(MediaType.parse("image/*"), new File(str)));
            }
        }
        body = builder.build();

        postRequest(url, body, clazz, getHeaders(getToken()), callback);

    }

    /**
     * All map requests POST a form to common/map and are told apart by the type field: "districts"
     * here, and "communities" and "houses" in the two methods below.
     */
    public void getMapDistricts(String city_id, final Class<GetMapDistrictsResult> clazz,
                                        final OkHttpCallback<GetMapDistrictsResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/map";
        Map<String, String> params = new HashMap<>();
        params.put("city_id", city_id);
        params.put("type","districts");

        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Narrows the map query to one district by adding district_id beside city_id, with type
     * "communities".
     */
    public void getMapCommunity(String city_id,String districts_id, final Class<GetMapCommunityResult> clazz,
                                final OkHttpCallback<GetMapCommunityResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/map";
        Map<String, String> params = new HashMap<>();
        params.put("city_id", city_id);
        params.put("district_id", districts_id);
        params.put("type","communities");

        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }
    public void getMapHouse(String type, int page, String city_id, String districts_id, String communities_id, String municipalities_id,
                            final Class<GetHouseListResult> clazz,
                            final OkHttpCallback<GetHouseListResult> callback) {
        // page travels in the query string while the filters go in the form body; for example,
        // page 2 gives common/map?page=2. The caller's type argument is sent as category, and the
        // form's own type field is fixed to "houses".
        String url = mBaseUrl + FINAL_DOMAIN + "/map?page=" + page;
        Map<String, String> params = new HashMap<>();
        params.put("city_id", city_id);
        params.put("district_id", districts_id);
        params.put("community_id", communities_id);
        params.put("type","houses");
        params.put("category", type);
        LogUtil.i("devlog", "url=" + url);
        // The params are serialized to JSON only for the log line. The request itself sends them
        // as a form body.
        Gson gson = new Gson();
        String param = gson.toJson(params);
        LogUtil.i("devlog", "params=" + param);
        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Sends a form POST with mobile and with the description under the key "decription", which the
     * receiving side must match. When location is non-null, latitude goes to sponsor_pos_cox and
     * longitude to sponsor_pos_coy as decimal text (31.5 becomes "31.5"), along with the address.
     * When location is null, those three keys are left out.
     */
    public void feedBack(String mobile,String description,TencentLocation location,Class<BaseEntity> clazz,OkHttpCallback<BaseEntity> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/feedback";
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("decription", description);
        if(null != location){
            params.put("sponsor_pos_cox", location.getLatitude() + "");
            params.put("sponsor_pos_coy", location.getLongitude() + "");
            params.put("sponsor_address", location.getAddress());
        }
        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * 雷达网页
     * @param callback
     */
    public void getRadar(OkHttpCallback callback){
        // Fetched through getHTML, which takes no response class, unlike the typed helpers. The
        // URL ends with a trailing slash after radar.
        String url = mBaseUrl + FINAL_DOMAIN + "/radar/";
        getHTML(url,null,getHeaders(getToken()),callback);

    }

    /**
     * Reads common/icon with no query parameters through the UnCheck GET helper.
     */
    public void getAppIconLink(Class<GetAppIconLink> clazz, OkHttpCallback<GetAppIconLink> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/icon";
        getRequestUnCheck(url, null, clazz, callback, getHeaders(getToken()));

    }

    /**
     * POSTs a form to a fixed absolute update address with platform "android" and production
     * "erp". location is added only when company is non-empty. The second parameter is the
     * response Class handed to postRequestUnCheck.
     */
    public void getVersionUpgrade(String company, Class<VesionEntity> okHttpCallback, OkHttpCallback<VesionEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("production", "erp");
        if (!TextUtils.isEmpty(company)) {
            params.put("location", company);

        }
        String url = "http://updates.example/api/v1/check-upgrade";
        LogUtil.i("devlog", "url==" + url);

        postRequestUnCheck(url, getFormBody(params), okHttpCallback, getHeaders(getToken()), callback);
    }

    public void getVersion(int nextPage, Class<VersionEntity> versionEntityClass, OkHttpCallback<VersionEntity> callback) {
        // All filters sit in the query string of the fixed update host; for example, nextPage 3
        // gives getVersion?page=3&platform=android&production=erp&limit=30, so each page holds up
        // to 30 entries as requested.
        String url = "http://updates.example/api/v1/getVersion?page=" + nextPage + "&platform=android&production=erp&limit=30";
        LogUtil.i("devlog", "url=" + url);
        getRequest(url, null, versionEntityClass, callback, getHeaders(getToken()));

    }
    public void getVersionDetail(String version_id, Class<VersionDetailEntity> versionDetailEntityClass, OkHttpCallback<VersionDetailEntity> callback) {
        // version_id goes into the path. The request is a POST carrying an empty form body.
        String url = "http://updates.example/api/v1/showVersion/"+version_id;
        LogUtil.i("devlog", "url=" + url);
        Map<String, String> params = new HashMap<>();
        postRequestUnCheck(url, getFormBody(params), versionDetailEntityClass, getHeaders(getToken()), callback);

    }

    public void getCallAgent(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        // POSTs an empty form to common/inner-play-call/{id}, so the id in the path is the only
        // data sent.
        String url = mBaseUrl + FINAL_DOMAIN + "/inner-play-call/" + id;
        Map<String, String> params = new HashMap<>();
        postRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Loads common/bar through getHTML with no query parameters and a String-typed callback.
     */
    public void getBar(OkHttpCallback<String> callback){
        String url = mBaseUrl + FINAL_DOMAIN + "/bar";
        getHTML(url,null,getHeaders(getToken()),callback);
    }

    /**
     * Sends a GET to setting/required, outside the common segment, with no query parameters.
     */
    public void getRequiredOptions(Class<RequireOptions> requireOptionsClass, OkHttpCallback<RequireOptions> stringOkHttpCallback) {
        String url = mBaseUrl + "setting/required";
        getRequest(url, null, requireOptionsClass, stringOkHttpCallback, getHeaders(getToken()));
    }
    /**
     * Loads common/qrcode through getHTML, passing if_my as the single query parameter.
     */
    public void getCode(String ifMy,OkHttpCallback<String> okHttpCallback){
        String url = mBaseUrl + FINAL_DOMAIN + "/qrcode";
        Map<String, String> params = new HashMap<>();
        params.put("if_my",ifMy);
        getHTML(url,params,getHeaders(getToken()),okHttpCallback);
    }

    /**
     * Sends a PUT form to common/login-log reporting the app version from AndroidBaseUtils, the
     * fixed system "Android", the caller's coordinates, address, state and uuid, and device
     * details. lat and lon are already strings and are sent unchanged. SDK_INT becomes text, so 33
     * is sent as "33".
     */
    public void putkMyAppStatus(String lat,String lon,String address,String app_state,String app_uuid,final Class<BaseEntity> clazz,final OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/login-log";
        Map<String, String> params = new HashMap<>();
        params.put("current_version", AndroidBaseUtils.getAppVersion(mContext));
        params.put("current_system", "Android");
        params.put("sponsor_pos_cox", lat);
        params.put("sponsor_pos_coy", lon);
        params.put("sponsor_address", address);
        params.put("app_state",app_state);
        params.put("app_uuid",app_uuid);
        params.put("app_system_version",Build.VERSION.SDK_INT+"");
        params.put("app_system_device",Build.DEVICE);
        params.put("app_system_manufacturer",Build.MANUFACTURER);
        LogUtil.i("devlog","url="+url);
        // Gson here only renders the params for the log. The request itself sends them through
        // getFormBody.
        Gson gson = new Gson();
        LogUtil.i("devlog","param="+gson.toJson(params));
        putRequest(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }
    /**
     * Serializes YyParam to JSON with GsonUtil.objectToJson and POSTs it through the UnCheck
     * helper. The URL and the body are logged at debug level first.
     */
    public void iconOrder(YyParam yyParam, Class<BaseEntity> entityClass, OkHttpCallback<BaseEntity> okHttpCallback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/icon_order";
        MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
        String param = GsonUtil.objectToJson(yyParam);
        RequestBody body = RequestBody.create(jsonType,param);
        LogUtil.d("devlog","url-="+url);
        LogUtil.d("devlog","data-="+param);
        postRequestUnCheck(url,body,entityClass,getHeaders(getToken()),okHttpCallback);

    }

    /**
     * POSTs an empty form to common/addColumnIsPopRecord through the UnCheck helper, so the
     * endpoint path is the only thing this call conveys.
     */
    public void closeyear( Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/addColumnIsPopRecord";
        LogUtil.i("devlog","url="+url);
        Map<String, String> params = new HashMap<>();
        postRequestUnCheck(url, getFormBody(params), clazz, getHeaders(getToken()), callback);
    }

    /**
     * Sends a GET to common/share-link with no query parameters; the URL is logged first.
     */
    public void getShareUrl( Class<ShareUrl> clazz, OkHttpCallback<ShareUrl> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/share-link";
        LogUtil.i("devlog","url="+url);
        getRequest(url,null, clazz, callback, getHeaders(getToken()));
    }

}
