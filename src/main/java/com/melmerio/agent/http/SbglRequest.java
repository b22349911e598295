/*
 * Sends the HTTP calls for two resource paths on the base URL, agent-device and mac-address, plus
 * calendar, apply, and statistics endpoints. Each method builds a URL from mBaseUrl, then makes a
 * JSON body, either from a Gson-serialised parameter object or from a JsonObject built by hand, or
 * no body for the GETs. It passes that body, headers built from getToken(), the result class and
 * the callback to one of the inherited post, put, delete or get helpers. No state is kept between
 * calls. Every method returns void, so any outcome reaches the caller only through the callback.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.activity.sbgl.SbglListActivity;
import com.melmerio.agent.activity.sbgl.entity.SbglParam;
import com.melmerio.agent.entity.AttendanceCalendar;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetStatistticsResult;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.StatisticsParam;
import com.melmerio.agent.entity.TpDetailResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SbglRequest extends BaseNetRequest{

	private static final String FINAL_DOMAIN = "";

	public SbglRequest(Context context) {
		super(context);
	}

	/**
	 * The filter object goes in the JSON body while the page number goes in the query string, so
	 * the same filter can be resent for other pages by changing only page; e.g. page 3 gives
	 * mBaseUrl + "agent-device/index?page=3". The serialised body and the URL are both logged
	 * before sending.
	 */
	public void getSjdList(SbglParam sbglParam,int page, Class<NewHouseRgListEntity> cls,
			OkHttpCallback<NewHouseRgListEntity> callback) {
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/index?")
				.append("page=" + page);


		String url = builder.toString();
		// The body is sent as UTF-8 JSON; the media type is parsed again on each call.
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(sbglParam);
		LogUtil.i("alice","house="+json);
		LogUtil.i("alice","url="+url);
		RequestBody body = RequestBody.create(mediaType, json);
		postRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);

	}


	/**
	 * Same flow as getSjdList, but against mac-address/index and with the activity's nested
	 * PcdParam as the body.
	 */
	public void getPcdList(SbglListActivity.PcdParam param, int page, Class<NewHouseRgListEntity> cls,
						OkHttpCallback<NewHouseRgListEntity> callback) {
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address/index?")
				.append("page=" + page);


		String url = builder.toString();
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("alice","house="+json);
		LogUtil.i("alice","url="+url);
		RequestBody body = RequestBody.create(mediaType, json);
		postRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);

	}

	/**
	 * POSTs to the mac-address collection path with no id; the body is a two-field object holding
	 * mac and params as strings.
	 */
	public void bdsqm(String mac,String param,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address");


		String url = builder.toString();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("mac",mac);
		jsonObject.addProperty("params",param);


		RequestBody body = getRequestBody(jsonObject);
		postRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
		
	}
	
	/**
	 * Sends the same two fields as bdsqm, but with PUT to mac-address/{id}, so the id picks the
	 * record through the path and is not in the body.
	 */
	public void gxsqm(String id,String mac,String params,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address/"+id);
		
		
		
		
		String url = builder.toString();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("mac",mac);
		jsonObject.addProperty("params",params);
		
		
		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
		
	}
	
	/**
	 * The action is carried wholly by the path suffix actived. An empty {} body is still passed
	 * because OkHttp does not accept a PUT without a body.
	 */
	public void qysjd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id+"/actived");
		
		
		
		
		String url = builder.toString();

		JsonObject jsonObject = new JsonObject();


		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * Mirror of qysjd with the locked suffix; the two differ only in the last path segment.
	 */
	public void jysjd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id+"/locked");
		
		
		
		
		String url = builder.toString();

		JsonObject jsonObject = new JsonObject();


		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * Same empty-body PUT pattern, on mac-address/{id}/rebut.
	 */
	public void jypcd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address/"+id+"/rebut");
		
		
		
		
		String url = builder.toString();

		JsonObject jsonObject = new JsonObject();


		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	//设置有效期
	public void szgqsjd(String id,String expiredAt,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id+"/expired");
		
		
		
		
		String url = builder.toString();

		JsonObject jsonObject = new JsonObject();
		// expiredAt is sent unchanged under the key expired_at. No format check is made here, so
		// the string must already be in a form the server accepts.
		jsonObject.addProperty("expired_at", expiredAt);


		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * DELETE on agent-device/{id} with an empty JSON body. getSjdData sends GET to the same path,
	 * so only the HTTP verb tells the two operations apart.
	 */
	public void scsjd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id);
		
		
		
		
		String url = builder.toString();
		
		
		JsonObject jsonObject = new JsonObject();
		
		
		RequestBody body = getRequestBody(jsonObject);
		deleteRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * DELETE counterpart for mac-address/{id}; gxsqm uses PUT and getPcdData uses GET on the same
	 * path.
	 */
	public void scpcd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address/"+id);
		
		
		
		
		String url = builder.toString();
		
		
		JsonObject jsonObject = new JsonObject();
		
		
		RequestBody body = getRequestBody(jsonObject);
		deleteRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * Empty-body PUT on agent-device/{id}/black, following the same pattern as qysjd.
	 */
	public void lhsjd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id+"/black");
		
		
		
		
		String url = builder.toString();
		
		
		JsonObject jsonObject = new JsonObject();
		
		
		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}
	
	/**
	 * Empty-body PUT on mac-address/{id}/accept.
	 */
	public void shpcd(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("mac-address/"+id+"/accept");
		
		
		
		
		String url = builder.toString();
		
		
		JsonObject jsonObject = new JsonObject();
		
		
		RequestBody body = getRequestBody(jsonObject);
		putRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}




	/**
	 * The date goes in the JSON body, while paging is fixed in the query at page 1 with page_size
	 * 31, which is enough to cover every day of one month in a single page.
	 */
	public void getCalendar(String date,Class<AttendanceCalendar> cls,OkHttpCallback<AttendanceCalendar> callback){
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("/calendar" + "?page=1&page_size=31");


		String url = builder.toString();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("date", date);
		String json = jsonObject.toString();
		LogUtil.i(TAG, json);
		LogUtil.i("xxxx",url);
		LogUtil.i("xxxx",json);
		RequestBody body = getRequestBody(jsonObject);
		// Goes through postRequest rather than postRequestUnCheck, unlike the agent-device and
		// mac-address calls above.
		postRequest(url, body, cls,getHeaders(getToken()), callback);
	}



	/**
	 * DELETE on apply/{id}/delete. The id is only in the path, and the body is an empty object,
	 * which is logged as {} before sending.
	 */
	public void delete(String id,Class<BaseEntity> cls,OkHttpCallback<BaseEntity> callback){
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("/apply/"+id+"/delete");


		String url = builder.toString();
		JsonObject jsonObject = new JsonObject();

		String json = jsonObject.toString();
		LogUtil.i(TAG, json);

		RequestBody body = getRequestBody(jsonObject);
		deleteRequestUnCheck(url, body, cls,getHeaders(getToken()), callback);
	}


	/**
	 * POSTs the statistics filter as JSON to /statistics. Unlike the list calls, it serialises
	 * with GsonUtil.objectToJson and sends through postRequest.
	 */
	public void getStatistics(StatisticsParam
											  statisticsParam, Class<GetStatistticsResult> cls, OkHttpCallback<GetStatistticsResult> callback){




		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("/statistics");


		String url = builder.toString();

		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.objectToJson(statisticsParam);
		LogUtil.i("param",json);
		LogUtil.i("param",url);
		RequestBody body = RequestBody.create(mediaType, json);
		postRequest(url, body, cls,getHeaders(getToken()), callback);


	}




	/**
	 * Fetches one agent-device record with a GET on agent-device/{id}, passing null as the
	 * parameter map. The get helper takes the callback before the headers, which is the reverse of
	 * the post and put helpers' argument order.
	 */
	public void getSjdData(String id, Class<TpDetailResult> cls,
                                                 OkHttpCallback<TpDetailResult> callback) {

		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
				.append("agent-device/"+id);

		String url = builder.toString();
		LogUtil.i("alice","url="+url);

		getRequest(url, null, cls, callback, getHeaders(getToken()));

	}
	
	/**
	 * GET counterpart for mac-address/{id}; it parses into the same TpDetailResult type as
	 * getSjdData.
	 */
	public void getPcdData(String id, Class<TpDetailResult> cls,
							OkHttpCallback<TpDetailResult> callback) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl)
			.append("mac-address/"+id);
		
		String url = builder.toString();
		LogUtil.i("alice","url="+url);
		
		getRequest(url, null, cls, callback, getHeaders(getToken()));
		
	}
}
