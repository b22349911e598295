/*
 * Builds and sends the client-record HTTP calls for the agent app. Each public method assembles a
 * URL from the inherited base URL, one of two path prefixes and usually a client id. It packs its
 * arguments as a form map, a Gson JsonObject or a JSON-serialized entity, and hands them with
 * token headers to an inherited GET, POST, PUT or DELETE helper. Results come back only through
 * the OkHttpCallback, decoded into the class passed as classOfT, so every method returns void and
 * the caller acts inside the callback. The class keeps no mutable state of its own, and two
 * methods check connectivity first and fail early through the callback.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.client.entity.ClientBaseParam;
import com.melmerio.agent.activity.client.entity.ClientBeiZhu;
import com.melmerio.agent.activity.client.entity.ClientNBbParam;
import com.melmerio.agent.activity.client.entity.ClientRentParam;
import com.melmerio.agent.activity.client.entity.ClientSaleParam;
import com.melmerio.agent.activity.client.entity.ClientZnppParam;
import com.melmerio.agent.activity.yixiangjin.entity.AddIntentParam;
import com.melmerio.agent.entity.AddCall;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.ClientCollectResult;
import com.melmerio.agent.entity.ClientContactResult;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ClientEntity;
import com.melmerio.agent.entity.ClientFenxi;
import com.melmerio.agent.entity.ClientGuijiEntity;
import com.melmerio.agent.entity.ClientOwer;
import com.melmerio.agent.entity.ClientSearchParamNew;
import com.melmerio.agent.entity.ClientSource;
import com.melmerio.agent.entity.ClientSourceEdit;
import com.melmerio.agent.entity.ClientStageListBean;
import com.melmerio.agent.entity.ClientZnpp;
import com.melmerio.agent.entity.ClientZnppEntity;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.FxsLogEntity;
import com.melmerio.agent.entity.GetClient;
import com.melmerio.agent.entity.GetClientInfoResult;
import com.melmerio.agent.entity.GetClientListResult;
import com.melmerio.agent.entity.GetClientOwer;
import com.melmerio.agent.entity.GetClientSourceResult;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HouseBaseEntity;
import com.melmerio.agent.entity.HzrEntitiy;
import com.melmerio.agent.entity.JsrEntity;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.SaveStageBean;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.addClientJointResult;
import com.melmerio.agent.entity.addJointClientBean;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the two path-prefix constants; everything else (mBaseUrl, mContext, token, headers
 * and the request helpers) comes from BaseNetRequest.
 */
public class ClientRequest extends BaseNetRequest{

	/**
	 * Prefix for most endpoints. No separator is inserted between mBaseUrl and this prefix, so
	 * mBaseUrl must already end with a slash to give paths like "client/42/stages".
	 */
	private static final String FINAL_DOMAIN= "client"; //前缀
	/**
	 * Second prefix, used only by ts and glskc.
	 */
	private static final String NFINAL_DOMAIN= "n-client"; //前缀

	/**
	 * The context goes to the superclass; getClientDetail and getTjClient later read it as
	 * mContext for their network check.
	 */
	public ClientRequest(Context context) {
		super(context);
	}

	/**
	 * getClientHzr 合作人
	 *  @param clientId
	 */
	public void getClientHzr(String clientId, Class<HzrEntitiy> classOfT, OkHttpCallback<HzrEntitiy> callback) {
		// The client id is concatenated raw into the path, so it must already be a plain path
		// segment; for id "42" the URL ends in "client/42/getClientShareRoles".
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/getClientShareRoles";
		// The map stays empty, so the id in the path and the token headers are all this GET sends.
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	public void getClientPhones(String clientId, Class<TuiListEntity> classOfT, OkHttpCallback<TuiListEntity> callback) {
		// Same GET pattern as above: id in the path, empty parameter map, token headers.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/get-phones";
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	public void getClientZnpp(String clientId, Class<ClientZnpp> classOfT, OkHttpCallback<ClientZnpp> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/getIntelligenceConditions";
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * Unlike most of its siblings, the id here is an int, so concatenation writes its decimal
	 * form, e.g. 7 gives "client/7/getClientRoles".
	 */
	public void getClientJsr(int clientId,Class<JsrEntity> classOfT, OkHttpCallback<JsrEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/getClientRoles";
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	public void lookWeixin(String clientId, Class<LookMobileResponse> classOfT, OkHttpCallback<LookMobileResponse> callback) {
		// Although this is a POST, the id travels only in the path and the form body is built from
		// an empty map.
		String url = mBaseUrl+ FINAL_DOMAIN + "/"+clientId+"/clientViewWechat";
		Map<String,String> map=new HashMap<String, String>();
		LogUtil.e("xxx", url);
		// The map is empty, so this log line always prints "{}".
		LogUtil.e("xxx", new Gson().toJson(map).toString());
		postRequestUnCheck(url,getFormBody(map),classOfT,getHeaders(getToken()), callback);
	}
	/**
	 * 客源池客户轨迹
	 * @param classOfT
	 * @param callback
     */
	public void getClientGuiji(String clientId,Class<ClientGuijiEntity> classOfT, OkHttpCallback<ClientGuijiEntity> callback) {
		// GET with no extra parameters; getClientGuiji1 below calls the same endpoint with a
		// category added.
		String url = mBaseUrl +FINAL_DOMAIN+"/"+clientId+"/getClientPathDetail";
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));

	}
	/**
	 * Same endpoint as getClientGuiji; the only difference is the category entry added to the
	 * parameters.
	 */
	public void getClientGuiji1(String clientId,String type,Class<ClientGuijiEntity> classOfT, OkHttpCallback<ClientGuijiEntity> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/"+clientId+"/getClientPathDetail";
		Map <String,String> params = new HashMap<String, String>();
		// HashMap accepts null values, so a null type is still stored under the category key
		// rather than left out.
		params.put("category", type);
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));

	}

	/**
	 * 客户浏览分析图表
	 * @param classOfT
	 * @param callback
     */
	public void getClientFenxi(String clientId,Class<ClientFenxi> classOfT, OkHttpCallback<ClientFenxi> callback) {
		// Plain GET keyed by the client id in the path, with an empty parameter map.
		String url = mBaseUrl +FINAL_DOMAIN+"/"+clientId+"/getViewChart";
		Map <String,String> params = new HashMap<String, String>();
		LogUtil.i("wangbo","url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * 新组建 getClientList
	 * @param page
	 * @param cspn
	 * @param classOfT
	 * @param callback
	 */
	public void getClientListNew(int page, ClientSearchParamNew cspn, Class<GetClientListResult> classOfT, OkHttpCallback<GetClientListResult> callback) {
		// The page number goes straight into the query string (page 3 gives
		// "client/index-upgrade?page=3"), while the search filters travel in the JSON body.
		String url = mBaseUrl + FINAL_DOMAIN + "/index-upgrade?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// The list, search and report methods serialize with GsonUtil.MyobjectToJson, while the
		// update methods further down use GsonUtil.objectToJson.
		String param = GsonUtil.MyobjectToJson(cspn);
		LogUtil.i("wangbo", "param=" + param);
		LogUtil.i("wangbo", url);
		RequestBody body = RequestBody.create(mediaType, param);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}
	/**
	 * Builds and sends exactly the same request as getClientListNew, so either can be called.
	 */
	public void getClientListNew1(int page, ClientSearchParamNew cspn, Class<GetClientListResult> classOfT, OkHttpCallback<GetClientListResult> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/index-upgrade?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param = GsonUtil.MyobjectToJson(cspn);
		LogUtil.i("wangbo", "param=" + param);
		LogUtil.i("wangbo", url);
		RequestBody body = RequestBody.create(mediaType, param);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}

	public void getSearchZnpp(String clientId, ClientZnppParam param, Class<ClientZnppEntity> classOfT, OkHttpCallback<ClientZnppEntity> callback) {
		// The client id in the path selects the client, and the ClientZnppParam fields go as the
		// JSON body of a POST.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/getIntelligenceSearch";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String params = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + params);
		LogUtil.i("wangbo", url);
		RequestBody body = RequestBody.create(mediaType, params);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 添加新的报备
	 */
	public void addNewBb(String clientId, ClientNBbParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// Same JSON POST pattern as the search above, sent through postRequest rather than
		// postRequestUnCheck.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/addClientReport";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String params = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + params);
		LogUtil.i("wangbo", url);
		RequestBody body = RequestBody.create(mediaType, params);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 添加意向金
	 */
	public void addIntent(String clientId, AddIntentParam param, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// JSON POST of the AddIntentParam to the addClientDeposit path of the given client.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/addClientDeposit";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String params = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + params);
		LogUtil.i("wangbo", url);
		RequestBody body = RequestBody.create(mediaType, params);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}
	/**
	 *  编辑基本信息
	 */
	public void saveBaseInfo(String houseId, ClientBaseParam param, Class<HouseBaseEntity> classOfT, OkHttpCallback<HouseBaseEntity> callback) {
		// The value named houseId fills the client-id segment of the path. The body is sent with
		// PUT, not POST.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/updateClientBaseInfo";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String house = GsonUtil.objectToJson(param);
		LogUtil.i("data","house="+house);
		LogUtil.i("data","url="+ url );
		RequestBody body = RequestBody.create(mediaType, house);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}

	public void saveSaleInfo(String houseId, ClientSaleParam param, Class<HouseBaseEntity> classOfT, OkHttpCallback<HouseBaseEntity> callback) {
		// Same PUT pattern as saveBaseInfo, with only the path action and the parameter type
		// changed.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/updateClientBuyInfo";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String house = GsonUtil.objectToJson(param);
		LogUtil.i("data","house="+house);
		LogUtil.i("data","url="+ url);
		RequestBody body = RequestBody.create(mediaType, house);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}
	public void saveRentInfo(String houseId, ClientRentParam param, Class<HouseBaseEntity> classOfT, OkHttpCallback<HouseBaseEntity> callback) {
		// Same PUT pattern again, for the rent section.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + houseId + "/updateClientRentInfo";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String house = GsonUtil.objectToJson(param);
		LogUtil.i("data","house="+house);
		LogUtil.i("data","url="+ url);
		RequestBody body = RequestBody.create(mediaType, house);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}

	public void getMobiles(String clientId, Class<GetMobiles> classOfT, OkHttpCallback<GetMobiles> callback) {
		// Uses getRequest1s with null parameters instead of getRequest with an empty map.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + clientId + "/getAppClientMobiles";
		LogUtil.i("wangbo", url);
		getRequest1s(url, null, classOfT, callback, getHeaders(getToken()));
	}

	public void checkFirstPhone(String phone, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// Form POST with the phone number as its only field; checkPhone below sends the same field
		// to a different path.
		String url = mBaseUrl + FINAL_DOMAIN + "/check-first-phone";
		Map<String, String> params= new HashMap<>();
		params.put("phone",phone);
		postRequestUnCheck(url,getFormBody(params),classOfT,getHeaders(getToken()), callback);
	}


	public void ts(String id, String cp, Class<DhzjTsEntity> classOfT, OkHttpCallback<DhzjTsEntity> callback) {
		// The id appears twice, once in the path and once as a form field beside cp, and the path
		// uses the n-client prefix.
		String url = mBaseUrl + NFINAL_DOMAIN+"/"+id+"/safety";
		Map<String, String> params= new HashMap<>();
		params.put("id",id);
		params.put("cp",cp);
		LogUtil.i("wangbo","url=" + url);
		LogUtil.i("wangbo","id=" + id);
		LogUtil.i("wangbo","cp=" + cp);
		postRequestUnCheck(url,getFormBody(params),classOfT,getHeaders(getToken()), callback);
	}


	public void addhzr(String client_id,
						 String agent_id,
						 String ratio, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// Form POST to store-sharer. addJointClient posts to the same path, but with a JSON body
		// through postRequest.
		String url = mBaseUrl+ FINAL_DOMAIN + "/store-sharer";
		Map<String,String> map=new HashMap<String, String>();
		map.put("client_id",client_id);
		map.put("agent_id",agent_id);
		map.put("ratio",ratio);
		postRequestUnCheck(url, getFormBody(map),classOfT,getHeaders(getToken()), callback);
	}

	/**
	 * 添加客源
	 *
	 */
	public void addClient(ClientSource cs, TencentLocation location, Class<GetClientInfoResult> classOfT, OkHttpCallback<GetClientInfoResult> callback) {
		// The location is optional: when it is null, the position and address fields of cs keep
		// whatever the caller set.
		if (location != null) {
			// Latitude goes into cox and longitude into coy, as strings made by double
			// concatenation, e.g. 31.23 becomes "31.23".
			cs.sponsor_pos_cox = location.getLatitude() + "";
			cs.sponsor_pos_coy = location.getLongitude() + "";
			cs.sponsor_address = location.getName();
			// The location's name is preferred; TextUtils.isEmpty is true for both null and "", so
			// either case falls back to the full address.
			if(TextUtils.isEmpty(cs.sponsor_address)){
				cs.sponsor_address = location.getAddress();
			}
		}
		String url = mBaseUrl + FINAL_DOMAIN + "/upgrade";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// Serialization runs after the location fields are filled, so they are part of the body;
		// cs itself is changed in place and the caller sees those values afterwards.
		String client = GsonUtil.objectToJson(cs);
		LogUtil.i("wangbo", "client=" + client);
		LogUtil.i("wangbo", "url=" + url);
		RequestBody body = RequestBody.create(mediaType, client);
		postRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}


	/**
	 * 获取客户概要信息
	 *
	 */
	public void getClientOfSummaryInfo(int id, Class<ClientBeiZhu> classOfT, OkHttpCallback<ClientBeiZhu> callback) {
		// The id is an int here, so the path carries its decimal form.
		String url = mBaseUrl + FINAL_DOMAIN+ "/" + id + "/getClientOfDescription";
		Map<String, String> params = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	public void getLog(String id,int page,Class<FxsLogEntity> classOfT, OkHttpCallback<FxsLogEntity> callback) {
		// The page goes in the query string and the id in the path, so the parameter map stays
		// empty.
		String url = mBaseUrl + FINAL_DOMAIN+ "/" + id + "/getAppClientLogs?page="+page;
		Map<String, String> params = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}


	/**
	 * 客户基础数据
	 */
	public void getClientInfo(int id, Class<ClientEntity> classOfT, OkHttpCallback<ClientEntity> callback) {
		// GET keyed by the int id, with no extra parameters.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/getClientBaseInfo";
		Map<String, String> params = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, params, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * 客户概要更新接口
	 */
	public void updateClientOfDescription(int id,
										  String description,
										  String description_private, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/updateClientOfDescription";
		// Only non-null arguments become properties. For example, description "a" with a null
		// private note sends {"description":"a"}, and both null sends {}.
		JsonObject params = new JsonObject();
		if (description != null) {
			params.addProperty("description", description);
		}
		if (description_private != null) {
			params.addProperty("description_private", description_private);
		}
		LogUtil.i("wangbo","url-=" + url);
		putRequestUnCheck(url, getRequestBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 获取客户详情
	 *
	 */
	public void getClientDetail(int client_id, Class<ClientDetail> classOfT, OkHttpCallback<ClientDetail> callback) {
		// GET on the same path that updateClientSource writes to with PUT.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + client_id + "/upgrade";

		// When checkNet reports no network, onFailure is called with null as its first argument
		// and an IOException, and no request is made, so the callback must cope with that null.
		if (!OkHttpUtil.checkNet(mContext)) {
			callback.onFailure(null, new IOException("网络不可用,请检查网络"));
			return;
		}
		LogUtil.e("xxx", url);
		getRequest1s(url, null, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * 获取客户收藏
	 *
	 */
	public void getTjClient(Class<GetClient> classOfT, OkHttpCallback<GetClient> callback) {
		// This endpoint has no client id; it lists the current user's collected clients.
		String url = mBaseUrl + FINAL_DOMAIN+"/collection/my_client";
		// Same early failure as getClientDetail when there is no network.
		if (!OkHttpUtil.checkNet(mContext)) {
			callback.onFailure(null, new IOException("网络不可用,请检查网络"));
			return;
		}
		LogUtil.i("wangbo", url);
		// Passes null parameters to getRequest, where most of the other GETs pass an empty map.
		getRequest(url, null, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * 收藏客源
	 *
	 */
	public void collectClient(int id, Class<ClientCollectResult> classOfT, OkHttpCallback<ClientCollectResult> callback) {
		// The id travels only in the path.
		String url = mBaseUrl + FINAL_DOMAIN+"/" + id + "/mark";
		LogUtil.d("wangbo", "url=" + url);
		// PUT with an empty JSON object as its body.
		putRequestUnCheck(url, getRequestBody(new JsonObject()), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 获取客户源编辑
	 *
	 */
	public void getClientSourceInfo(String client_id,
									Class<GetClientSourceResult> classOfT, OkHttpCallback<GetClientSourceResult> callback) {
		// Uses getRequest1s with null parameters, like getMobiles and getClientDetail.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + client_id + "/edit-upgrade";
		Log.e("xxx",url);
		getRequest1s(url, null, classOfT, callback, getHeaders(getToken()));
	}

	/**
	 * 客户编辑
	 */
	public void updateClientSource(String id, ClientSourceEdit cs, Class<GetClientInfoResult> classOfT, OkHttpCallback<GetClientInfoResult> callback) {
		// PUT of the serialized ClientSourceEdit to the same upgrade path that addClient POSTs to,
		// with the id added.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/upgrade";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String house = GsonUtil.objectToJson(cs);
		LogUtil.i("data", "house=" + house);
		LogUtil.i("data", "url=" + url);
		RequestBody body = RequestBody.create(mediaType, house);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 联系人修改
	 *
	 */
	public void updateClientCall(String id,
								 AddCall con, Class<ClientContactResult> classOfT, OkHttpCallback<ClientContactResult> callback) {
		// The AddCall entity is serialized whole and sent with PUT to update-phone.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/update-phone";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		//bean 转json
		String emergency_contact = GsonUtil.objectToJson(con);
		LogUtil.i("data", "house=" + emergency_contact);
		LogUtil.i("data",url);
		RequestBody body = RequestBody.create(mediaType, emergency_contact);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}
	/**
	 * 修改归属
	 *
	 */
	public void updateClientOwer(String id,
								 ClientOwer bean, Class<GetClientOwer> classOfT, OkHttpCallback<GetClientOwer> callback) {
		// PUT to update-agent; the JSON is parsed once more before it is sent.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/update-agent";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		//bean 转json
		String ownerJson = GsonUtil.objectToJson(bean);
		LogUtil.i("data", "house=" + ownerJson);
		LogUtil.i("data", "url="+ url );
        // s starts as the Gson output, so if reparsing fails the original text is still sent.
        String s = ownerJson;
        try {
            // Parsing into org.json and calling toString re-emits the same data in org.json's own
            // formatting. A JSONException is only printed, never passed to the callback.
            JSONObject ob = new JSONObject(ownerJson);
            s = ob.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
		RequestBody body = RequestBody.create(mediaType, s);
		putRequestUnCheck(url, body, classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 删除联系人
	 */
	public void deletClientCall(String id,
								String client_phone_id, Class<ClientContactResult> classOfT, OkHttpCallback<ClientContactResult> callback) {
		// Deleting a phone uses PUT, not DELETE. The body holds the phone id plus the fixed values
		// from_pipe "erp_app" and is_new as the string "true", not a boolean.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/delete-phone";
		JsonObject params = new JsonObject();
		params.addProperty("client_phone_id", client_phone_id);
		params.addProperty("from_pipe", "erp_app");
		params.addProperty("is_new", "true");
		LogUtil.i("wangbo", params.toString());
		LogUtil.i("wangbo", url);
		putRequestUnCheck(url, getRequestBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 删除合作人
	 *
	 */
	public void deleteHzr(String id, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// The id is only in the path.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/delete-sharer";
		// DELETE with an empty JSON object as its body. deletJointClient uses the same path with a
		// POST.
		deleteRequestUnCheck(url, getRequestBody(new JsonObject()), classOfT, getHeaders(getToken()),callback);
	}

	/**
	 * 看电话
	 *
	 */
	public void lookMobile(int id, String client_phone_id, Class<LookMobileResponse> classOfT, OkHttpCallback<LookMobileResponse> callback) {
		// Form POST naming which phone of the client to reveal.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/view-mobile";
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_phone_id", client_phone_id);
		LogUtil.e("xxx", url);
		LogUtil.e("xxx", new Gson().toJson(params).toString());
		postRequestUnCheck(url, getFormBody(params),classOfT,getHeaders(getToken()), callback);
	}

	public void lookMobile1(int id, Class<LookMobileResponse> classOfT, OkHttpCallback<LookMobileResponse> callback) {
		// Same view-mobile endpoint as lookMobile, but the form is empty, so no client_phone_id is
		// sent.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/view-mobile";
		Map<String, String> params = new HashMap<String, String>();
		LogUtil.e("xxx", url);
		LogUtil.e("xxx", new Gson().toJson(params).toString());
		postRequestUnCheck(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 点过电话隐藏业务
	 *
	 */
	public void call(int id, String client_phone_id, Class<CallResponse> classOfT, OkHttpCallback<CallResponse> callback) {
		// Form POST to self-call carrying the phone id; call1 uses the same path with different
		// fields.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/self-call";
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_phone_id", client_phone_id);
		postRequestUnCheck(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 *  公私客拆分 客户详情 关联私客添加号码接口，单独给私客加关联方，修改公客号码对私客没变化
	 * @param client_id
	 * @param sex
	 * @param nickname
	 * @param mobile
	 * @param classOfT
	 * @param callback
     */
	public void glskc(
			String client_id,
			String sex,
			String nickname,
			String mobile,
			Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// Uses the n-client prefix with no id in the path; client_id and the new contact's sex,
		// nickname and mobile all travel as form fields.
		String url = mBaseUrl + NFINAL_DOMAIN+"/relation-client-add-mobile";
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_id", client_id);
		params.put("sex", sex);
		params.put("nickname", nickname);
		params.put("mobile", mobile);
		postRequestUnCheck(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 点过电话隐藏业务
	 *
	 */
	public void call1(String user_id, int id, String client_phone_id, Class<CallResponse> classOfT, OkHttpCallback<CallResponse> callback) {
		// Same self-call path as call, but the form holds bargain_call_phone "true" and
		// bargain_id, taken from user_id.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/self-call";
		Map<String, String> params = new HashMap<String, String>();
		params.put("bargain_call_phone", "true");
		params.put("bargain_id", user_id);
		postRequestUnCheck(url, getFormBody(params),classOfT,getHeaders(getToken()), callback);
	}

	/**
	 * 将客户的联系方式设置为可打
	 *
	 */
	public void setCallable(int idd, String client_phone_id, Class<ClientContactResult> classOfT, OkHttpCallback<ClientContactResult> callback) {
		// PUT with the phone id and is_new as the string "true", the same pair that
		// deletClientCall sends.
		String url = mBaseUrl + FINAL_DOMAIN + "/" + idd + "/phone-call";
		JsonObject params = new JsonObject();
		params.addProperty("client_phone_id", client_phone_id);
		params.addProperty("is_new", "true");
		LogUtil.i("wangbo", "idd=" + client_phone_id);
		LogUtil.i("wangbo", "url=" + url);
		putRequestUnCheck(url, getRequestBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 * 校验手机号
	 *
	 */
	public void checkPhone(String phone, Class<CommonEntity1> classOfT, OkHttpCallback<CommonEntity1> callback) {
		// Form POST with the phone; the response is decoded as CommonEntity1 rather than
		// BaseEntity.
		String url = mBaseUrl + FINAL_DOMAIN + "/check-phone";
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		LogUtil.i("wangbo","phone="+phone+url);
		postRequestUnCheck(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);
	}

	/**
	 *  添加合作人
	 *
	 */
	public void  addJointClient(addJointClientBean bean, Class<addClientJointResult> classOfT, OkHttpCallback<addClientJointResult> callback) {
		// JSON counterpart of addhzr on the same store-sharer path, sent through postRequest.
		String url = mBaseUrl+FINAL_DOMAIN + "/store-sharer";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param = GsonUtil.objectToJson(bean);
		RequestBody body = RequestBody.create(mediaType, param);
		LogUtil.e("xxx", param);
		LogUtil.e("xxx", url);
		postRequest(url, body, classOfT, getHeaders(getToken()), callback);
	}

	/**
	 *删除合作人
	 *
	 */
	public void  deletJointClient(String client_id, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
		// Same delete-sharer path as deleteHzr.
		String url = mBaseUrl + FINAL_DOMAIN+"/" + client_id + "/delete-sharer";
		// Here the path is sent as a POST with getFormBody(null), where deleteHzr issues a DELETE
		// with an empty JSON body.
		postRequest(url, getFormBody(null), classOfT, getHeaders(getToken()),callback);
	}

	/**
	 * 客户阶段信息
	 *
	 * @param client_id
	 * @param classOfT
	 * @param callback
	 */
	public void clientStage(String client_id,
							Class<ClientStageListBean> classOfT,
							OkHttpCallback<ClientStageListBean> callback) {
		// GET with null parameters; the client id is only in the path.
		String url = mBaseUrl + FINAL_DOMAIN +"/" + client_id + "/stages";
		LogUtil.e("xxx",url);
		getRequest(url,null,classOfT,callback,getHeaders(getToken()));
	}
	/**
	 *  客户保存阶段
	 */
	public void saveClientStage(String client_id,
								SaveStageBean stage,
								Class<BaseEntity> classOfT,
								OkHttpCallback<BaseEntity> callback) {
		// Saves the stages with a JSON POST to update-stages, while clientStage reads them from
		// the stages path.
		String url = mBaseUrl + FINAL_DOMAIN +"/" + client_id + "/update-stages";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param = GsonUtil.objectToJson(stage);
		LogUtil.e("xxx", param);
		LogUtil.e("xxx", url);
		RequestBody body= RequestBody.create(mediaType,param);
		postRequest(url,body,classOfT,getHeaders(getToken()),callback);
	}
}
