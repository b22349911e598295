/*
 * Sends the new-property viewing follow-up calls: list, detail, accept, upload, approve,
 * invalidate, delete, agent lookup, settings, clock-in and store. Each method builds a URL from
 * the inherited mBaseUrl, mostly under the "new-source" prefix. It encodes arguments as JSON or as
 * a form body and passes them with getToken() headers to a BaseNetRequest helper, which answers
 * through an OkHttpCallback. The only non-trivial step is the list request, which merges a status
 * filter into the serialized search JSON.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommunityLook;
import com.melmerio.agent.entity.GetAssignerAgentListResult;
import com.melmerio.agent.entity.GetNewHouseSetting;
import com.melmerio.agent.entity.GetNewHouseTrackListResult;
import com.melmerio.agent.entity.LooatDeatil;
import com.melmerio.agent.entity.NewHouseTrackConfirm;
import com.melmerio.agent.entity.NewHouseTrackSearchParam;
import com.melmerio.agent.entity.NewHouseTrackUpload;
import com.melmerio.agent.entity.PunchCardParam;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 新盘看房跟进相关的网络请求
 */
public class NewSourceRequest extends BaseNetRequest {
	/** 新盘接口的路径前缀 */
	private static final String FINAL_DOMAIN = "new-source";
	/**
	 * Holds no state of its own; everything comes from BaseNetRequest.
	 */
	public NewSourceRequest(Context context) {
		super(context);
	}

	/**
	 * 看房跟进单详情
	 */
	public void getLookatDetail(int id, Class<LooatDeatil> clazz,
			final OkHttpCallback<LooatDeatil> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + id;
		LogUtil.e("lookdetail", url);
		getRequest(url, null, clazz,  callback,getHeaders(getToken()));
	}

	/**
	 * 获取看房跟进单列表接口
	 */
	public void getNewHouseTrackList(int page, NewHouseTrackSearchParam param, GetNewHouseSetting.Data.Status statusFilter, Class<GetNewHouseTrackListResult> clazz,
			final OkHttpCallback<GetNewHouseTrackListResult> callback) {
		// The page goes in the query string while the search criteria and status filter go in the
		// JSON body.
		String url = mBaseUrl + FINAL_DOMAIN + "/look/index?page=" + page;
		String json;
		try{
			// The Gson output is re-parsed with org.json so one extra key can be added without
			// changing the entity class.
			JSONObject jsonObj = new JSONObject(GsonUtil.MyobjectToJson(param));
			// The filter key and value are written at top level; with key k and value v the body
			// gains "k": v, overwriting any field already named k.
			jsonObj.put(statusFilter.key,statusFilter.value);
			json = jsonObj.toString();
		}catch (Exception e){
			json = GsonUtil.MyobjectToJson(param);
		}
		LogUtil.i("data", "param=" + json);
		LogUtil.i("data", "url=" + url);
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json;charset=utf-8"), json);
		postRequest(url, requestBody, clazz,getHeaders(getToken()), callback);
	}

	/**
	 * 跟进/取消跟进接口
	 */
	public void confirmOrCancleConfirmNewHouseTrack(int trackId, NewHouseTrackConfirm param,
			Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + trackId + "/accept";
		// The parameter is serialized twice, once for the log and once for the body; both come
		// from the same MyobjectToJson call.
		LogUtil.i("data", "param=" + GsonUtil.MyobjectToJson(param));
		putRequest(url,
				RequestBody.create(
						MediaType.parse("application/json;charset=utf-8"),
						GsonUtil.MyobjectToJson(param)), clazz, getHeaders(getToken()),
				callback);
	}

	/**
	 * 录入接口
	 */
	public void uploadNewHouseTrack(int trackId, NewHouseTrackUpload param,
			Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + trackId + "/upload";
		LogUtil.i("data", "param=" + GsonUtil.MyobjectToJson(param));
		putRequest(url,
				RequestBody.create(
						MediaType.parse("application/json;charset=utf-8"),
						GsonUtil.MyobjectToJson(param)), clazz, getHeaders(getToken()),
				callback);
	}

	/**
	 * 审核接口
	 */
	public void verifyOrCancleVerifyNewHouseTrack(int trackId, String remark,
			Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The approve and invalid endpoints take the remark as a form field in a PUT, not as JSON.
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + trackId + "/approve";
		Map<String, String> params = new HashMap<String, String>();
		params.put("remark", remark);
		RequestBody requestBody = getFormBody(params);
		putRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 无效房源
	 */
	public void invalidVerifyNewHouseTrack(int trackId, String remark,
			Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + trackId + "/invalid";
		Map<String, String> params = new HashMap<String, String>();
		params.put("remark", remark);
		RequestBody requestBody = getFormBody(params);
		putRequest(url, requestBody, clazz,getHeaders(getToken()), callback);
	}

	/**
	 * 删除看房跟进单
	 */
	public void deleteNewHouseTrack(int trackId, Class<BaseEntity> clazz,
			OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/" + trackId;
		// The DELETE carries a form body built from null parameters; the track id in the path is
		// all that identifies the record.
		RequestBody requestBody = getFormBody(null);
		deleteRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 获取经纪人列表
	 */
	public void getAssignerAgents(int sourceId, Class<GetAssignerAgentListResult> clazz,
									   OkHttpCallback<GetAssignerAgentListResult> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/look/community/" + sourceId + "/get-assigner-agents";
		getRequest(url, null, clazz, callback, this.getHeaders(getToken()));
	}

	/**
	 * 后台参数设置请求
	 */
	public void getNewHouseSetting(Class<GetNewHouseSetting> newHouseSettingClass,
								   OkHttpCallback<GetNewHouseSetting> callback) {
		// Settings come from "setting/new-source", outside the FINAL_DOMAIN prefix; the response
		// supplies the status filters used by getNewHouseTrackList.
		String url = mBaseUrl + "setting/new-source";
		getRequest(url, null, newHouseSettingClass, callback, this.getHeaders(getToken()));
	}

	/**
	 * 我的上班打卡/下班打卡
	 */
	public void punchCard(PunchCardParam param,Class<GetNewHouseTrackListResult> clazz,
						  final OkHttpCallback<GetNewHouseTrackListResult> callback) {
		// The clock target comes from param.clockable_id in the path, so param must be non-null;
		// the full param is also sent as JSON.
		String url = mBaseUrl +"clock/"+ param.clockable_id + "/store";
		LogUtil.i("data", "param=" + GsonUtil.MyobjectToJson(param));
		LogUtil.i("data", "" + url);
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json;charset=utf-8"), GsonUtil.MyobjectToJson(param));
		postRequest(url, requestBody, clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 新增跟进：保存新盘看房跟进
	 */
	public void saveNewHouseGenjin(CommunityLook param, Class<BaseEntity> mClass,
								   OkHttpCallback<BaseEntity> callback) {
		// Literal path equal to FINAL_DOMAIN + "/look/store".
		String url = mBaseUrl + "new-source/look/store";
		LogUtil.i("data", "param=" + GsonUtil.MyobjectToJson(param));
		LogUtil.i("data", ""+url);
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json;charset=utf-8"), GsonUtil.MyobjectToJson(param));
		postRequest(url, requestBody, mClass, getHeaders(getToken()), callback);
	}


}
