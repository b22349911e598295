/*
 * Builds request URLs under the "entrustment" path segment of the inherited mBaseUrl and passes
 * them, with token headers and the caller's callback, to the BaseNetRequest helpers. The list
 * query posts a JSON body and puts the page number in the query string. Accepting sends a PUT with
 * an empty JSON body. The detail and log lookups are GETs that carry the uuid as a path segment.
 * The methods share no state beyond what the base class holds.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.EntrustDetail;
import com.melmerio.agent.entity.EntrustmentParams;
import com.melmerio.agent.entity.GetNetEntrustListResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EntrustRequest extends BaseNetRequest {
	private static final String FINAL_DOMAIN = "entrustment";

	public EntrustRequest(Context paramContext) {
		super(paramContext);
	}

	/**
	 * 获取网委列表
	 */
	public void getNetEntrustList(final int page, EntrustmentParams param, final OkHttpCallback<GetNetEntrustListResult> paramOkHttpCallback) {
		// The page goes in the query string, so page 1 gives mBaseUrl +
		// "entrustment/upgradeIndex?page=1", while the filter object is the JSON body.
		String url = mBaseUrl + FINAL_DOMAIN + "/upgradeIndex?page=" + page;
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		String s = GsonUtil.objectToJson(param);
		LogUtil.i("lisi", "param=" + s);
		LogUtil.i("lisi", "url=" + url);
		postRequest(url, RequestBody.create(TYPE_JSON, s), GetNetEntrustListResult.class, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 接受委托
	 */
	public void acceptNetEntrust(String uuid, // 委托uuid
			final OkHttpCallback<BaseEntity> paramOkHttpCallback) {
		// The uuid is a path segment, so "u1" gives mBaseUrl + "entrustment/u1/accept".
		String url = mBaseUrl + FINAL_DOMAIN + "/" + uuid + "/accept";
		MediaType TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
		// All data is in the URL, but OkHttp does not allow a PUT without a body, so an empty JSON
		// body is sent.
		RequestBody body = RequestBody.create(TYPE_JSON, "");
		LogUtil.i("lisi", "tt=" + url);
		putRequestUnCheck(url, body, BaseEntity.class, getHeaders(getToken()), paramOkHttpCallback);
	}

	/**
	 * 委托详情
	 */
	public void getEntrust(String uuid, final Class<EntrustDetail> paramT, final OkHttpCallback<EntrustDetail> paramOkHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/" + uuid + "/show";
		LogUtil.i("lisi", url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

	/**
	 * 委托记录
	 */
	public void getLog(String uuid, final Class<GetNetEntrustListResult> paramT, final OkHttpCallback<GetNetEntrustListResult> paramOkHttpCallback) {
		// Same uuid-in-path form as the detail call, ending in "/log", with the list result class
		// as the target.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + uuid + "/log";
		LogUtil.i("lisi", url);
		getRequest(url, null, paramT, paramOkHttpCallback, getHeaders(getToken()));
	}

}
