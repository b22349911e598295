/*
 * Builds and sends the attendance module's HTTP calls: clock-in, calendar and daily records, leave
 * and overtime applications, approvals, drafts and statistics. Each method joins mBaseUrl, the
 * segment attendance and a path, builds a JSON or form body, and attaches headers from
 * getHeaders(getToken()). It then hands the URL, body, result class and callback to an inherited
 * send helper, so results arrive only through the callback. Bodies built by getRequestBody or
 * getFormBody gain client version and system fields; bodies serialized straight from a parameter
 * object carry only that object's fields.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.util.Log;

import com.melmerio.agent.activity.kaoqin.FieldClickActivity;
import com.melmerio.agent.activity.kaoqin.entity.BkParam;
import com.melmerio.agent.entity.ApplyTime;
import com.melmerio.agent.entity.ApprovalBean;
import com.melmerio.agent.entity.ApprovalBean1;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.entity.AttendanceDetails;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.CommonNode;
import com.melmerio.agent.entity.DayAttendanceResult;
import com.melmerio.agent.entity.GetMatterListResult;
import com.melmerio.agent.entity.GetStatistticsResult;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.entity.SpSetEntity;
import com.melmerio.agent.entity.StatisticsParam;
import com.melmerio.agent.entity.TodoSearchParam;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceRequest extends BaseNetRequest {
    /**
     * Appended to the base URL with no slash, so the base must end in one. Every endpoint here
     * starts under this segment.
     */
    private final static String FINAL_DOMAIN = "attendance";

    public AttendanceRequest(Context context) {
        super(context);
    }

    /**
     * 考勤
     */
    public void fieldClick(FieldClickActivity.UploadFieldCiclk param, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback) {
        // Serializes the parameter with Gson, then parses and re-serializes it through org.json.
        // If parsing throws, the stack trace is printed and the Gson text is sent unchanged. The
        // body is posted as JSON to the bare attendance path via postRequest, with no client
        // fields added.
        String url = mBaseUrl + FINAL_DOMAIN;
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String home = GsonUtil.objectToJson(param);
        try {
            JSONObject jsonObject = new JSONObject(home);
            home = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.d("data","param="+home);
        LogUtil.d("data","param="+url);
        postRequest(url, RequestBody.create(JSON, home), tClass, getHeaders(getToken()), callback);
    }

    public void getCalendar(String date, Class<AttendanceCalendar> tClass, OkHttpCallback<AttendanceCalendar> callback){
        // Page 1 and page size 31 are fixed in the query string, while the date goes in the JSON
        // body that getRequestBody extends with the three client fields.
        String url = mBaseUrl + FINAL_DOMAIN+"/calendar?page=1&page_size=31";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("date",date);
        String param = jsonObject.toString();
        LogUtil.i(TAG,param);
        LogUtil.i("wangbo","1="+url);
        LogUtil.i("wangbo","1="+param);
        postRequest(url,getRequestBody(jsonObject),tClass,getHeaders(getToken()),callback);
    }

    public void getCalendar1(String start_at,String end_at, Class<AttendanceCalendar> tClass, OkHttpCallback<AttendanceCalendar> callback){
        // Uses the same endpoint and paging as getCalendar but bounds the range with start_at and
        // end_at; Gson's addProperty turns a null argument into a JSON null.
        String url = mBaseUrl + FINAL_DOMAIN+"/calendar?page=1&page_size=31";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("start_at",start_at);
        jsonObject.addProperty("end_at",end_at);
        String param = jsonObject.toString();
        LogUtil.i(TAG,param);
        LogUtil.i("wangbo",url);
        LogUtil.i("wangbo",param);
        postRequest(url,getRequestBody(jsonObject),tClass,getHeaders(getToken()),callback);
    }
    /**打卡
     */
    public void hitCard(String clock_pos_coy,String clock_pos_cox,String clock_address,String bssid,String wifi_name, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback){
        // Posts to the same bare path as fieldClick but through postRequestUnCheck. clock_pos_cox
        // fills sponsor_pos_cox and clock_pos_coy fills sponsor_pos_coy, even though coy comes
        // first in the parameter list.
        String url = mBaseUrl + FINAL_DOMAIN;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sponsor_pos_cox",clock_pos_cox);
        jsonObject.addProperty("sponsor_pos_coy",clock_pos_coy);
        jsonObject.addProperty("clock_address",clock_address);
        jsonObject.addProperty("bssid",bssid);
        jsonObject.addProperty("wifi_name",wifi_name);
        LogUtil.i("wangbo",jsonObject.toString());
        LogUtil.i("wangbo",url);
        postRequestUnCheck(url,getRequestBody(jsonObject),tClass,getHeaders(getToken()), callback);
    }

    public void approve(String id,String content,String status, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback){
        // Sends status and content by PUT. The id is concatenated unencoded, so id 12 gives
        // attendance/approve/12/far.
        String url = mBaseUrl + FINAL_DOMAIN+"/approve/"+ id+"/far";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status",status);
        jsonObject.addProperty("content",content);
        String param = jsonObject.toString();
        LogUtil.i("wangbo",url);
        putRequestUnCheck(url,getRequestBody(jsonObject),tClass,getHeaders(getToken()), callback);
    }
    /**取消申请
     */
    public void delete(String time_user_id, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback){
        // The JSON object starts empty, so the DELETE body holds only the three client fields; the
        // target is named solely by time_user_id in the path.
        String url = mBaseUrl + FINAL_DOMAIN+"/apply/" + time_user_id + "/delete";
        JsonObject object = new JsonObject();
        String param = object.toString();
        LogUtil.i(TAG, param);
        deleteRequestUnCheck(url, getRequestBody(object), tClass, getHeaders(getToken()), callback);
    }
    /**补卡
     */
    public void ApplyCard(int id, BkParam param1, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback) {
        // Posts the Gson form of BkParam as is, with no client fields; id 7 gives
        // attendance/7/reapply.
        String url = mBaseUrl + FINAL_DOMAIN+"/" + id +"/reapply";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String home = GsonUtil.objectToJson(param1);
        LogUtil.i("wangbo", "house=" + home);
        LogUtil.i("wangbo", "url=" + url);
        postRequestUnCheck(url, RequestBody.create(JSON, home), tClass, getHeaders(getToken()), callback);
    }

    /**
     * 每天考勤
     */
    public void dayAttendance(String time, Class<DayAttendanceResult> tClass, OkHttpCallback<DayAttendanceResult> callback){
        // Posts a form body rather than JSON. clock_date is added only for a non-null time; with
        // null, the form carries just current_version and current_system from getFormBody.
        String url = mBaseUrl + FINAL_DOMAIN+"/index?page=1";
        Map<String,String> param = new HashMap<>();
        if(time!=null){
            param.put("clock_date",time);
        }
        LogUtil.i("1111",time);
        LogUtil.i("1111",url);
        postRequestUnCheck(url,getFormBody(param),tClass,getHeaders(getToken()), callback);
    }

    /**
     * 请假或加班
     */
    public void applyTime(ApplyTime applyTime, Class<BaseEntity> tClass, OkHttpCallback<BaseEntity> callback){
        // Leave and overtime share this endpoint; the whole ApplyTime object is serialized by Gson
        // and posted without client fields.
        String url = mBaseUrl + FINAL_DOMAIN+"/apply";
        LogUtil.i("wangbo", "url=" + url);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String remark = GsonUtil.objectToJson(applyTime);
        LogUtil.i("data", "house=" + remark);
        postRequestUnCheck(url, RequestBody.create(JSON, remark), tClass, getHeaders(getToken()), callback);
    }

    /**
     * 获取其他审批列表
     */
    public void getOtherMatter(int page, TodoSearchParam searchParam, Class<GetMatterListResult> tClass, OkHttpCallback<GetMatterListResult> callback){
        // The page goes in the query string and the filter in the body. A clone of searchParam is
        // serialized with GsonUtil.MyobjectToJson instead of the caller's object; a null
        // searchParam throws NullPointerException at clone.
        String url = mBaseUrl + FINAL_DOMAIN+"/common-approve?page="+page;
        TodoSearchParam clone = (TodoSearchParam) searchParam.clone();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String remark = GsonUtil.MyobjectToJson(clone);
        RequestBody body = RequestBody.create(JSON, remark);
        LogUtil.e("xx", url);
        LogUtil.e("xx", remark);
        postRequest(url,body,tClass,getHeaders(getToken()), callback);
    }


    /**
     * 获取地点
     */
    public void getClickConfig(String bssid,String user_longitude, String user_latitude, Class<ClockConfigResult> tClass, OkHttpCallback<ClockConfigResult> callback){
        // Parameters take longitude before latitude, so check the argument order at call sites.
        String url = mBaseUrl + FINAL_DOMAIN+"/config";
        JsonObject object = new JsonObject();
        object.addProperty("bssid",bssid);
        object.addProperty("user_latitude",user_latitude);
        object.addProperty("user_longitude",user_longitude);
        LogUtil.i("wangbo", object.toString());
        LogUtil.i("wangbo", url);
        postRequestUnCheck(url, getRequestBody(object), tClass, getHeaders(getToken()), callback);
    }
    /**
     * 传入日志
     */
    public void getLog(LogParams logParams, Class<ClockConfigResult> tClass, OkHttpCallback<ClockConfigResult> callback){
        // Posts the serialized LogParams and expects a ClockConfigResult, the same result type as
        // getClickConfig.
        String url = mBaseUrl + FINAL_DOMAIN+"/locate";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String homejson = GsonUtil.objectToJson(logParams);
        RequestBody requestBody = RequestBody.create(JSON, homejson);
        LogUtil.i("wangbo", "url=" + url);
        LogUtil.i("wangbo", "data=" +homejson);
        postRequestUnCheck(url, requestBody, tClass, getHeaders(getToken()), callback);
    }

    /** 考勤统计
     *
      */
    public void getStatistics(StatisticsParam param, Class<GetStatistticsResult> tClass, OkHttpCallback<GetStatistticsResult> callback){
        final String url = mBaseUrl+FINAL_DOMAIN+"/statistics";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String jsonStatiParams = GsonUtil.objectToJson(param);

        LogUtil.i("param", jsonStatiParams);
        LogUtil.i("param", url);

        postRequest(url, RequestBody.create(JSON, jsonStatiParams), tClass, getHeaders(getToken()), callback);
    }

    //  审批详情
    public void getAttendanceDetails(String id, Class<AttendanceDetails> tClass, OkHttpCallback<AttendanceDetails> callback){
        // Null params makes getRequest build a map holding only the three client fields; the GET
        // helpers take callback before headers, the reverse of the post helpers.
        final String url = mBaseUrl+FINAL_DOMAIN+"/approve/"+id;
        LogUtil.i("wangbo", "url=" + url);
        getRequest(url,null,tClass, callback, getHeaders(getToken()));
    }
    //获取其它审批(业务审批)的流程
    public void getCommonNode(String id, Class<CommonNode> tClass, OkHttpCallback<CommonNode> callback){
        final String url = mBaseUrl+FINAL_DOMAIN+"/approve/"+id+"/common-node";
        LogUtil.e("xxx", url);
        getRequest(url,null,tClass, callback, getHeaders(getToken()));
    }
    //判断是否需要上传证明图片
    public void getfilerequired(String approve_setting_id,String days, Class<SpSetEntity> entityClass, OkHttpCallback<SpSetEntity> callback){
        // approve_setting_id and days are put even when null, because getRequest does not filter
        // nulls the way getFormBody does.
        String url = mBaseUrl + FINAL_DOMAIN + "/get-file-required";
        final Map<String,String> params = new HashMap<>();
        LogUtil.i("wangbo", "url=" + url);
        params.put("approve_setting_id",approve_setting_id);
        params.put("days",days);
        getRequest(url,params, entityClass,callback,getHeaders(getToken()));
    }

    //业务审批存为草稿
    public void postCommonSave(String id,ApprovalBean bean,Class<BaseEntity> tClass,OkHttpCallback<BaseEntity> callback){

        // Saves a draft by POST; the draft is later changed by PUT on the update-common path of
        // the same id.
        String url = mBaseUrl + FINAL_DOMAIN + "/approve/"+id+"/save-common";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String bodyJson = GsonUtil.objectToJson(bean);
        RequestBody body = RequestBody.create(JSON, bodyJson);
        LogUtil.e("xxx", url);
        LogUtil.e("xxx", bodyJson);
        postRequestUnCheck(url, body, tClass, getHeaders(getToken()), callback);
    }

    //业务审批存为草稿再修改
    public void postCommonUpdate(String id,ApprovalBean1 bean,Class<BaseEntity> eClass,OkHttpCallback<BaseEntity> callback){

        // Updates a saved draft through putRequest, which passes true as the final flag.
        String url = mBaseUrl + FINAL_DOMAIN + "/approve/"+id+"/update-common";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String bodyJson = GsonUtil.objectToJson(bean);
        RequestBody body = RequestBody.create(JSON, bodyJson);
        Log.e("xxx", url);
        Log.e("xxx", bodyJson);
        putRequest(url, body, eClass, getHeaders(getToken()), callback);
    }
    //业务审批存为草稿再修改
    public void postCommonUpdate1(String id,ApprovalBean bean,Class<BaseEntity> eClass,OkHttpCallback<BaseEntity> callback){

        // Same path and helper as postCommonUpdate, but serializes an ApprovalBean, the type
        // postCommonSave sends, instead of ApprovalBean1.
        String url = mBaseUrl + FINAL_DOMAIN + "/approve/"+id+"/update-common";
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String bodyJson = GsonUtil.objectToJson(bean);
        RequestBody body = RequestBody.create(JSON, bodyJson);
        Log.e("xxx", url);
        Log.e("xxx", bodyJson);
        putRequest(url, body, eClass, getHeaders(getToken()), callback);
    }

}
