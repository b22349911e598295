/*
 * Builds request URLs under the "help" path segment of the inherited mBaseUrl and sends them
 * through the BaseNetRequest helpers, with token headers and the caller's class and callback. It
 * covers reading the config, listing entries and showing one entry, followed by saving, updating,
 * deleting and publishing entries. The single-entry calls place the uuid as the last path segment.
 * List, save and update bodies are serialized with GsonUtil.MyobjectToJson, unlike the
 * objectToJson used by the other request classes. Publishing sends an empty JSON object, and two
 * helpers show centered toasts.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.activity.zsk.param.ZskBcParam;
import com.melmerio.agent.activity.zsk.param.ZskParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HelpSetEntity;
import com.melmerio.agent.entity.ZskDetail;
import com.melmerio.agent.entity.ZskListEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 帮助/知识库相关请求
 */
public class HelpRequest extends BaseNetRequest {

	/**
	 * Path segment placed right after mBaseUrl in every URL this class builds.
	 */
	private static final String FINAL_DOMAIN = "help";

	public HelpRequest(Context paramContext) {
		super(paramContext);
	}

	/**
	 * 获取配置
	 */
	public void getHelpSetting(final Class<HelpSetEntity> paramT, final OkHttpCallback<HelpSetEntity> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/config";
		LogUtil.i("lisi", "url=" + url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 拉取列表
	 */
	public void getHelpList(ZskParam param, final Class<ZskListEntity> paramT, final OkHttpCallback<ZskListEntity> paramOkHttpCallback) {
		// No page number is added to this URL; unlike the list calls in the other request classes,
		// everything the query needs travels in the JSON body.
		String url = mBaseUrl + FINAL_DOMAIN + "/index";
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		String s = GsonUtil.MyobjectToJson(param);
		LogUtil.i("lisi", "param=" + s);
		LogUtil.i("lisi", "url=" + url);
		postRequest(url, RequestBody.create(TYPE_JSON, s), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 获取详情
	 */
	public void getHelpDetail(String uuid, final Class<ZskDetail> paramT, final OkHttpCallback<ZskDetail> paramOkHttpCallback) {
		// The uuid is appended after "show/", so "k9" gives mBaseUrl + "help/show/k9".
		String url = mBaseUrl + FINAL_DOMAIN + "/show/" + uuid;
		LogUtil.i("lisi", "url=" + url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 保存
	 */
	public void bczsk(ZskBcParam zskBcParam, final Class<BaseEntity> paramT, final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		// Saving targets "/store" with no uuid in the path, while updating, deleting and
		// publishing each need one.
		String url = mBaseUrl + FINAL_DOMAIN + "/store";
		LogUtil.i("lisi", "url=" + url);
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		String s = GsonUtil.MyobjectToJson(zskBcParam);
		LogUtil.i("lisi", "param=" + s);
		postRequest(url, RequestBody.create(TYPE_JSON, s), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 修改
	 */
	public void gxzsk(String uuid, ZskBcParam param, final Class<BaseEntity> paramT, final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		// update
		String url = mBaseUrl + FINAL_DOMAIN + "/update/" + uuid;
		LogUtil.i("lisi", "url=" + url);
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		String s = GsonUtil.MyobjectToJson(param);
		LogUtil.i("lisi", "param=" + s);
		// The update goes out as a PUT through putRequestUnCheck, while saving uses postRequest,
		// though both send the same kind of JSON body.
		putRequestUnCheck(url, RequestBody.create(TYPE_JSON, s), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 删除
	 */
	public void deleteZsk(String uuid, final Class<BaseEntity> paramT, final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/delete/" + uuid;
		// Passes null as the body, so only the URL and headers identify the entry; "k9" gives
		// mBaseUrl + "help/delete/k9".
		deleteRequest(url, null, paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 发布
	 */
	public void fbZsk(String uuid, final Class<BaseEntity> paramT, final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/update-status/" + uuid;
		// An empty JsonObject goes through getRequestBody so the PUT has a body; the entry is
		// identified only by the uuid in the path.
		putRequest(url, getRequestBody(new JsonObject()), paramT, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * Shows a short toast centered on screen using the base class context; call this from the UI
	 * thread, since Android toasts need a Looper.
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
