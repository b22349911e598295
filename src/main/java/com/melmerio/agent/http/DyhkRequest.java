/*
 * Builds endpoint URLs under the "douyin" path segment of the inherited mBaseUrl and hands each
 * request to the BaseNetRequest helpers, along with the caller's target class and callback and
 * headers built from getToken(). The config, comment and detail lookups are GETs with their
 * parameters in the query string. The list query posts a JSON body serialized with GsonUtil. The
 * talent lookup and the click log post form bodies built from a map. Each call stands alone and
 * shares only what the base class holds, and two helpers show centered toasts.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.activity.dyhk.entity.DyhkParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DyComments;
import com.melmerio.agent.entity.DyDetail;
import com.melmerio.agent.entity.DyhkSet;
import com.melmerio.agent.entity.GetDyhkListResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DyhkRequest extends BaseNetRequest {

	/**
	 * Path segment placed right after mBaseUrl in every URL this class builds.
	 */
	private static final String FINAL_DOMAIN = "douyin";

	public DyhkRequest(Context paramContext) {
		super(paramContext);
	}

	/**
	 * 获取短视频列表配置
	 */
	public void getFilmListConfig(final Class<DyhkSet> paramT, final OkHttpCallback<DyhkSet> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/getFilmListConfig";
		LogUtil.i("lisi", "url=" + url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 评论
	 */
	public void getFilmInfo(int page, String film_uuid, final Class<DyComments> paramT, final OkHttpCallback<DyComments> paramOkHttpCallback) {
		// Despite the method name, this calls the comment endpoint: page 2 and film_uuid "abc"
		// give mBaseUrl + "douyin/getFilmComment?page=2&film_uuid=abc".
		String url = mBaseUrl + FINAL_DOMAIN + "/getFilmComment?page=" + page + "&film_uuid=" + film_uuid;
		LogUtil.i("lisi", "url=" + url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 根据uuid获取视频信息
	 */
	public void getFilmDetail(String uuid, final Class<DyDetail> paramT, final OkHttpCallback<DyDetail> paramOkHttpCallback) {
		// The detail method targets the endpoint named getFilmInfo, so uuid "abc" gives mBaseUrl +
		// "douyin/getFilmInfo?uuid=abc".
		String url = mBaseUrl + FINAL_DOMAIN + "/getFilmInfo?uuid=" + uuid;
		LogUtil.i("lisi", "url=" + url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 短视频列表
	 */
	public void getFilmList(int page, DyhkParam param, final OkHttpCallback<GetDyhkListResult> paramOkHttpCallback) {
		// Only the page goes in the query string; the filter object travels as the JSON body built
		// below.
		String url = mBaseUrl + FINAL_DOMAIN + "/getFilmList?page=" + page;
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		String s = GsonUtil.objectToJson(param);
		LogUtil.i("lisi", "param=" + s);
		LogUtil.i("lisi", "url=" + url);
		// Unlike the GET methods, this fixes the target class to GetDyhkListResult.class instead
		// of taking one from the caller, and postRequest takes headers before the callback.
		postRequest(url, RequestBody.create(TYPE_JSON, s), GetDyhkListResult.class, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 达人列表
	 */
	public void getDrlist(String keyword, final Class<GetDyhkListResult> paramT, final OkHttpCallback<GetDyhkListResult> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/getTalentInfo";
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", keyword);
		LogUtil.i("lisi", url);
		// Sent as a form body rather than JSON, through postRequestUnCheck instead of the
		// postRequest used for the list query.
		postRequestUnCheck(url, getFormBody(params), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/*
	 * 统计次数
	 * 
	 * @param String type 统计类型
	 * 
	 * @param String uuid uuid
	 */
	public void addClickLog(String type, String uuid, final Class<BaseEntity> paramT, final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/addClickLog";
		Map<String, String> params = new HashMap<String, String>();
		// TextUtils.isEmpty is true for null or "", so a missing type or uuid is left out of the
		// form instead of sent blank; with both missing, the form has no fields.
		if (!TextUtils.isEmpty(type)) {
			params.put("type", type);
		}
		if (!TextUtils.isEmpty(uuid)) {
			params.put("uuid", uuid);
		}
		LogUtil.i("lisi", "type=" + type);
		postRequestUnCheck(url, getFormBody(params), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * Shows a short toast centered on screen using the base class context; Android toasts need a
	 * thread with a Looper, so call this from the UI thread.
	 */
	public void AlertToast(String msg) {
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Same as the short toast but with LENGTH_LONG, and the same threading need.
	 */
	public void AlertToastLong(String msg) {
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
