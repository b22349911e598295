/*
 * Calls the tool endpoints on the base URL. It reads and shows out-web-source records, links and
 * unlinks them, fetches results from the getPosterInfoByMaster, getRecommendPosterByMaster and
 * getPosterByMaster paths, and stores a parameter object. Each network method builds its URL from
 * mBaseUrl, logs it, and passes the URL, an optional parameter map, the result class, the callback
 * and the token headers to an inherited helper. All of them are GETs except bczsk, which POSTs
 * JSON. Two helper methods also show a centred toast through the stored context.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.activity.zsk.param.ZskBcParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HbEntity;
import com.melmerio.agent.entity.TjHbEntity;
import com.melmerio.agent.entity.TuiDetailEntity;
import com.melmerio.agent.entity.TuiLog;
import com.melmerio.agent.entity.VrDEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolRequest extends BaseNetRequest {
	private static final String FINAL_DOMAIN = "tool";
	


	public ToolRequest(Context context) {
		super(context);

	}

	//根据外网id获取推广日志
	public void getLog(String id, Class<TuiLog> cls,
                                                 OkHttpCallback<TuiLog> callback) {

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/out-web-source/" + id+"/get-logs");

		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);

		Map<String, String> params = new HashMap<String, String>();
		// pageSize is fixed at 1000 and there is no page argument, so the logs are requested as
		// one large page.
		params.put("pageSize", "1000");
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}
	
	public void getDetail(String id, Class<TuiDetailEntity> cls,
						  OkHttpCallback<TuiDetailEntity> callback) {

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/out-web-source/show/" + id);

		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);


		getRequest(url, null, cls, callback, getHeaders(getToken()));

	}
	
	//关联外网id和本地id
	public void glfy(String id,String sourceId,Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/relation-out-web-source");
		
		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);
		
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("source_id", sourceId);
		// Linking goes through a GET that carries id and source_id as query parameters rather than
		// in a body.
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}
	
	
	public void getHbList(Class<VrDEntity> cls,
						  OkHttpCallback<VrDEntity> callback) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/getPosterInfoByMaster" );
		
		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);
		
		
		// An empty map is passed rather than null, so no query parameters are added.
		Map<String, String> params = new HashMap<String, String>();

		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}
	
	public void getTjList(Class<VrDEntity> cls,
						  OkHttpCallback<VrDEntity> callback) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/getRecommendPosterByMaster" );
		
		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);
		
		
		Map<String, String> params = new HashMap<String, String>();
		
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}
	
	/**
	 * Hits the same path as getTjList and differs only in the class the response is parsed into.
	 */
	public void getTjList1(Class<TjHbEntity> cls,
						   OkHttpCallback<TjHbEntity> callback) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/getRecommendPosterByMaster" );
		
		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);
		
		
		Map<String, String> params = new HashMap<String, String>();
		
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}
	
	
	
	public void getHbDetail(String uuid,String category ,String density ,String width ,String height,Class<HbEntity> cls,
							OkHttpCallback<HbEntity> callback) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/getPosterByMaster" );
		
		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);
		Map<String, String> params = new HashMap<String, String>();
		// Each of the five values is put into the map only when it is non-empty, so callers can
		// leave out any subset. For example, uuid u1 and width 750 with the rest empty give a
		// two-key map.
		if(!TextUtils.isEmpty(uuid)){
			
			params.put("uuid", uuid);
		}
		if(!TextUtils.isEmpty(category)){
			
			params.put("category", category);
		}
		if(!TextUtils.isEmpty(density)){
			
			params.put("density", density);
		}
		if(!TextUtils.isEmpty(width)){
			
			params.put("width", width);
		}
		if(!TextUtils.isEmpty(height)){
			
			params.put("height", height);
		}
		
		
		
		
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}

	/**
	 * Counterpart to glfy: the same GET style, sending only id, to cancel-out-web-source.
	 */
	public void qxglfy(String id,Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callback){

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/cancel-out-web-source");

		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);


		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}


	/**
	 * The only POST in this class. It serialises param with GsonUtil.MyobjectToJson, logs the
	 * JSON, and sends it as UTF-8 JSON through postRequest.
	 */
	public void bczsk(ZskBcParam param, Class<BaseEntity> cls, OkHttpCallback<BaseEntity> callback) {

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("tool/store");

		String url = builder.toString();
		LogUtil.i("alice", "url=" + url);


		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);

		LogUtil.i("alice","param="+json);
		RequestBody body = RequestBody.create(mediaType, json);
		postRequest(url, body, cls, getHeaders(getToken()), callback);
	}

	/**
	 * Shows the text in a short toast centred on screen using mContext. Toast.makeText needs a
	 * thread with a Looper, normally the main thread, so it should be called from there.
	 */
	public void AlertToast(String text){
		Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
	}

	/**
	 * Same as AlertToast, but uses Toast.LENGTH_LONG.
	 */
	public void AlertToastLong(String text){
		Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
	}
}
