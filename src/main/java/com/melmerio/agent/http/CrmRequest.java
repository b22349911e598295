/*
 * Builds and sends the CRM network calls: agent and store info, chat messages and push reads,
 * customers, owned listings, common phrases, auto-replies and knowledge-base entries. Each method
 * forms a URL by appending the fixed new_crm segment and an endpoint path to the inherited
 * mBaseUrl. It then picks a body: none, a form map, an empty or one-field JsonObject, or a
 * Gson-serialized parameter object. Finally it hands the URL, body, the caller's result class and
 * callback, and headers built from the current token to one of the inherited BaseNetRequest send
 * helpers. The class keeps no state of its own beyond that constant, so calls can be made in any
 * order. Two toast helpers show centered messages through the inherited mContext.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.melmerio.agent.activity.NetEntrustDetailActivity;
import com.melmerio.agent.activity.hkb.modle.FxjlSearchParam;
import com.melmerio.agent.activity.hkbn.HkbAddCyyActivity;
import com.melmerio.agent.activity.hkbn.HkbnClientDetailActivity;
import com.melmerio.agent.activity.hkbn.entity.AddAutoRely;
import com.melmerio.agent.activity.hkbn.entity.AddHListParam;
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam;
import com.melmerio.agent.activity.hkbn.entity.ClientBjParam;
import com.melmerio.agent.activity.hkbn.entity.LaheiParam;
import com.melmerio.agent.activity.hkbn.entity.MyHListParam;
import com.melmerio.agent.activity.hkbn.entity.NetClientParam;
import com.melmerio.agent.activity.hkbn.entity.SetHouseParam;
import com.melmerio.agent.activity.hkbn.entity.TopParam;
import com.melmerio.agent.activity.hkbn.entity.WdParam;
import com.melmerio.agent.activity.ptwt.PtwtDetailCpActivity;
import com.melmerio.agent.activity.zsk.param.ZskBcParam;
import com.melmerio.agent.entity.AutoRelyList;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.CrmAgentInfo;
import com.melmerio.agent.entity.CrmNumEntity;
import com.melmerio.agent.entity.CrmRelation;
import com.melmerio.agent.entity.GetHkbHouseListResult;
import com.melmerio.agent.entity.HkbBlackList;
import com.melmerio.agent.entity.HkbClientAnalyze;
import com.melmerio.agent.entity.HkbClientHistory;
import com.melmerio.agent.entity.HkbClientInfo;
import com.melmerio.agent.entity.HkbClientRecent;
import com.melmerio.agent.entity.HkbFxjlEntity;
import com.melmerio.agent.entity.HkbMatchHouse;
import com.melmerio.agent.entity.HkbNetClientList;
import com.melmerio.agent.entity.HkbSetEntity;
import com.melmerio.agent.entity.HkbShare;
import com.melmerio.agent.entity.HkbnChatEntity;
import com.melmerio.agent.entity.HkbnClient;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.entity.MsgEntity1;
import com.melmerio.agent.entity.ZskDetail;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CrmRequest extends BaseNetRequest {
	/**
	 * Path segment inserted between mBaseUrl and every endpoint path. No slash is added between
	 * mBaseUrl and this segment, so mBaseUrl must supply its own trailing separator.
	 */
	private final static String FINAL_DOMAIN = "new_crm";

	/**
	 * Only forwards the context to BaseNetRequest; URL base, token and send helpers all come from
	 * the superclass.
	 */
	public CrmRequest(Context context) {
		super(context);
	}

	/**
	 * GET with no parameter map. The headers come from getHeaders(getToken()) at call time, so a
	 * token change affects the next call without rebuilding this object.
	 */
	public void firstPageAgentInfo(Class<CrmAgentInfo> clazz, OkHttpCallback<CrmAgentInfo> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/firstPageAgentInfo";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * Same shape as firstPageAgentInfo and parses into the same CrmAgentInfo class, but requests
	 * the storeQr endpoint.
	 */
	public void getStoreQs(Class<CrmAgentInfo> clazz, OkHttpCallback<CrmAgentInfo> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/storeQr";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * GET of the phrase list. The same commonWords path is also used for POST (addCyy), PUT with
	 * an id (editCyy) and DELETE with an id (deleteCyy), so the HTTP method selects the action.
	 */
	public void getCyy(Class<KfdCyyEntity> clazz, OkHttpCallback<KfdCyyEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/commonWords";
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * The phrase id is the last path segment; for id 7 the path ends in commonWords/7.
	 */
	public void deleteCyy(int id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/commonWords/" + id;
		// The body is an empty JSON object rather than null, which gives deleteRequestUnCheck a
		// body to send.
		JsonObject json = new JsonObject();
		deleteRequestUnCheck(url, getRequestBody(json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * Plain GET with token headers; the response is parsed into HkbShare.
	 */
	public void getShareInfo(Class<HkbShare> clazz, OkHttpCallback<HkbShare> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/shareShop";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * The page number goes into the URL, while customer_uuid goes into the map that getRequest
	 * receives as its parameter map.
	 */
	public void getMsgDetail(int page, String customerUuid, Class<HkbnChatEntity> clazz, OkHttpCallback<HkbnChatEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/im/message?page=" + page;
		Map<String, String> map = new HashMap<String, String>();
		map.put("customer_uuid", customerUuid);
		LogUtil.i("wangbo", "agent_uuid=" + customerUuid);
		LogUtil.i("wangbo", url);
		getRequest(url, map, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 接口说明：标记已读接口
	 */
	public void bjyd(String uuid, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// POST with a single form field, uuid, built by getFormBody from the map.
		String url = mBaseUrl + FINAL_DOMAIN + "/im/asRead";
		Map<String, String> map = new HashMap<String, String>();
		map.put("uuid", uuid);
		LogUtil.i("wangbo", "c_uuid=" + uuid);
		LogUtil.i("wangbo", url);
		// The inherited postRequestUnCheck sender is used here, as in most write calls in this
		// class. The list queries further down use postRequest instead.
		postRequestUnCheck(url, getFormBody(map), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 拨打电话
	 */
	public void bddh(String customerId, Class<CallTraceResult> clazz, OkHttpCallback<CallTraceResult> callback) {
		// customerId is concatenated into the path as is, with no encoding. The result is parsed
		// into CallTraceResult.
		String url = mBaseUrl + FINAL_DOMAIN + "/callCustomer/" + customerId;
		// Empty map, so getFormBody builds a form body with no fields and the request is a POST
		// with no fields.
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", url);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 接口说明：记录日志
	 */
	public void jlrz(String storeId, String action, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The store id is a path segment and the action travels as the single form field action.
		String url = mBaseUrl + FINAL_DOMAIN + "/storeLog/" + storeId;
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", action);
		LogUtil.i("wangbo", url);
		postRequestUnCheck(url, getFormBody(map), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * The customer id is the last path segment of a plain GET.
	 */
	public void getClientDetail(String customerId, Class<HkbClientInfo> clazz, OkHttpCallback<HkbClientInfo> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/customerDetail/" + customerId;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取往来列表信息
	 */
	public void getWlList(int page, Class<MsgEntity1> clazz, OkHttpCallback<MsgEntity1> callback) {
		// Paging is only the page query value; page 1 gives im/list?page=1.
		String url = mBaseUrl + FINAL_DOMAIN + "/im/list?page=" + page;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取消息动态列表
	 */
	public void getPushList(int page, Class<MsgEntity1> clazz, OkHttpCallback<MsgEntity1> callback) {
		// Same paging scheme and result class MsgEntity1 as getWlList, on the pushList endpoint.
		String url = mBaseUrl + FINAL_DOMAIN + "/pushList?page=" + page;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取黑名单列表
	 */
	public void getBlackList(Class<HkbBlackList> clazz, OkHttpCallback<HkbBlackList> callback) {
		// GET with no parameters; the full list is parsed into HkbBlackList.
		String url = mBaseUrl + FINAL_DOMAIN + "/blackList";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取历史客户
	 */
	public void getClientHistory(String customerId, Class<HkbClientHistory> clazz, OkHttpCallback<HkbClientHistory> callback) {
		// The customer id is placed in the path; the response is parsed into HkbClientHistory.
		String url = mBaseUrl + FINAL_DOMAIN + "/history/" + customerId;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取crm系统配置
	 */
	public void getConfig(Class<HkbSetEntity> clazz, OkHttpCallback<HkbSetEntity> callback) {
		// config and customerTags (below) both parse into HkbSetEntity, so callers share one
		// result type for the two endpoints.
		String url = mBaseUrl + FINAL_DOMAIN + "/config";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取标签配置
	 */
	public void getClientConfig(Class<HkbSetEntity> clazz, OkHttpCallback<HkbSetEntity> callback) {
		// Tag configuration endpoint; it is requested the same way as getConfig.
		String url = mBaseUrl + FINAL_DOMAIN + "/customerTags";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取搜索结果
	 */
	public void getSearchClient(String keyword, Class<HkbnClient> clazz, OkHttpCallback<HkbnClient> callback) {
		// The keyword is percent-encoded and appended to the query string. The empty map passed below adds no
		// parameters of its own.
		String url = mBaseUrl + FINAL_DOMAIN + "/searchClient?keyword=" + Uri.encode(keyword);
		// For keyword a b the URL ends in keyword=a%20b. If the map were filled, getRequest would
		// receive those entries as well.
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, param, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取客户解析
	 */
	public void getClientAnalyze(String analyzeId, String cityId, Class<HkbClientAnalyze> clazz, OkHttpCallback<HkbClientAnalyze> callback) {
		// Both ids are concatenated unencoded. analyzeId 12 with cityId 3 gives
		// analyze/12?city_id=3, and a null cityId is concatenated as the text null.
		String url = mBaseUrl + FINAL_DOMAIN + "/analyze/" + analyzeId + "?city_id=" + cityId;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 保存网络委托设置
	 */
	public void saveNetInfo(WdParam wdParam, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The setting is sent as a JSON body instead of form fields.
		String url = mBaseUrl + FINAL_DOMAIN + "/updateAgentStoreSetting";
		// The JSON media type with a UTF-8 charset tells OkHttp how to encode the string body;
		// every JSON-body method here repeats this line.
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// The whole WdParam object is serialized by GsonUtil, so its field names decide the JSON
		// keys the server receives.
		String wdParam1 = GsonUtil.MyobjectToJson(wdParam);
		LogUtil.i("wangbo", "param=" + wdParam1);
		LogUtil.i("wangbo", "url=" + url);
		// RequestBody.create with a String encodes it in the media type's charset, here UTF-8.
		postRequestUnCheck(url, RequestBody.create(mediaType, wdParam1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * The three pushRead methods post to the same pushRead endpoint and differ only in which
	 * screen's Msg type is serialized, so the JSON shape depends on that class's fields.
	 */
	public void pushReaded(HkbnClientDetailActivity.Msg msg, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/pushRead";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String msg1 = GsonUtil.MyobjectToJson(msg);
		LogUtil.i("wangbo", "param=" + msg1);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, msg1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * Same endpoint and body handling as pushReaded, with NetEntrustDetailActivity.Msg as the
	 * payload.
	 */
	public void pushRead1ed(NetEntrustDetailActivity.Msg msg, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/pushRead";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String msg1 = GsonUtil.MyobjectToJson(msg);
		LogUtil.i("wangbo", "param=" + msg1);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, msg1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * Same endpoint again, with PtwtDetailCpActivity.Msg as the payload.
	 */
	public void pushRead2ed(PtwtDetailCpActivity.Msg msg, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/pushRead";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String msg1 = GsonUtil.MyobjectToJson(msg);
		LogUtil.i("wangbo", "param=" + msg1);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, msg1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * crm我的自盘，添加。
	 */
	public void addHouse(AddHouseParam addHouseParam, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// POST of the serialized AddHouseParam; delHouse below sends the same parameter type to a
		// different endpoint.
		String url = mBaseUrl + FINAL_DOMAIN + "/addSourceToMyStore";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String addHouseParam1 = GsonUtil.MyobjectToJson(addHouseParam);
		LogUtil.i("wangbo", "param=" + addHouseParam1);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, addHouseParam1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * crm我的自盘，删除。
	 */
	public void delHouse(AddHouseParam addHouseParam, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Uses the same AddHouseParam type as addHouse, so one object can describe both adding and
		// removing a listing.
		String url = mBaseUrl + FINAL_DOMAIN + "/deleteSourceFromMyStore";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String addHouseParam1 = GsonUtil.MyobjectToJson(addHouseParam);
		LogUtil.i("wangbo", "param=" + addHouseParam1);
		LogUtil.i("wangbo", "url=" + url);
		// Sent with DELETE, so the JSON body is carried on a delete request.
		deleteRequestUnCheck(url, RequestBody.create(mediaType, addHouseParam1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * crm我的自盘，修改单个自盘
	 */
	public void setHouse(SetHouseParam setHouseParam, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The SetHouseParam JSON body goes by POST to setMySource.
		String url = mBaseUrl + FINAL_DOMAIN + "/setMySource";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String setHouseParam1 = GsonUtil.MyobjectToJson(setHouseParam);
		LogUtil.i("wangbo", "param=" + setHouseParam1);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, setHouseParam1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * crm客服端，添加常用语
	 */
	public void addCyy(HkbAddCyyActivity.AddCyy param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// POST to commonWords creates a phrase; the JSON comes from HkbAddCyyActivity.AddCyy.
		String url = mBaseUrl + FINAL_DOMAIN + "/commonWords";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * crm客服端，修改单个常用语
	 */
	public void editCyy(int cyyid, HkbAddCyyActivity.AddCyy param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The id is in the path and the new content in the JSON body; for cyyid 7 the target is
		// commonWords/7.
		String url = mBaseUrl + FINAL_DOMAIN + "/commonWords/" + cyyid;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		// PUT updates the existing phrase, whereas addCyy uses POST on the path without an id.
		putRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 把自盘设为优质
	 */
	public void setStore(String id, String category, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Form POST; id is always sent.
		String url = mBaseUrl + FINAL_DOMAIN + "/setSourceStoreBest";
		LogUtil.i("wangbo", "url=" + url);
		Map<String, String> param = new HashMap<String, String>();
		param.put("id", id);
		// TextUtils.isEmpty treats both null and the empty string as empty. A category of 2 sends
		// id and category, while a null or empty category sends id alone.
		if (!TextUtils.isEmpty(category)) {
			param.put("category", category);
		}
		LogUtil.i("wangbo", "url=" + url + "id=" + id + " category=" + category);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 把小区报盘设为优质
	 */
	public void setStore1(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Same form POST as setStore, on the community endpoint, and only the id is sent.
		String url = mBaseUrl + FINAL_DOMAIN + "/setCommunityStoreBest";
		LogUtil.i("wangbo", "url=" + url);
		Map<String, String> param = new HashMap<String, String>();
		param.put("id", id);
		LogUtil.i("wangbo", "url=" + url + "id=" + id);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 黑名单
	 */
	public void lahei(String id, LaheiParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The customer id sits in the path and the LaheiParam JSON in the body.
		String url = mBaseUrl + FINAL_DOMAIN + "/black/" + id;
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 置顶客户
	 */
	public void zhiding(String id, TopParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Same layout as lahei: id in the path, TopParam JSON in the body.
		String url = mBaseUrl + FINAL_DOMAIN + "/top/" + id;
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 标记客户
	 */
	public void biaoji(String id, ClientBjParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Same layout again, with ClientBjParam as the body.
		String url = mBaseUrl + FINAL_DOMAIN + "/sign/" + id;
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 默认自动回复
	 */
	public void setDefaultAutoAnswer(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The id is the last path segment; the action is a PUT.
		String url = mBaseUrl + FINAL_DOMAIN + "/setDefaultAutoAnswer/" + id;
		LogUtil.i("wangbo", "url=" + url);
		// Empty map, so the PUT carries a form body with no fields; the path alone identifies the
		// target.
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		putRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 置顶常用语
	 */
	public void setCyy(int id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// PUT with a field-less form body; the phrase is chosen by the int id in the path.
		String url = mBaseUrl + FINAL_DOMAIN + "/topCommonWords/" + id;
		LogUtil.i("wangbo", "url=" + url);
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		putRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 关联
	 */
	public void glsk(String customerId, String houseId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Both ids are path segments in customer-then-house order; customer 5 and house 9 give
		// relation/5/9.
		String url = mBaseUrl + FINAL_DOMAIN + "/relation/" + customerId + "/" + houseId;
		LogUtil.i("wangbo", "url=" + url);
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 取消关联
	 */
	public void cglsk(String customerId, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Takes only the customer id, so the path identifies no house.
		String url = mBaseUrl + FINAL_DOMAIN + "/unrelation/" + customerId;
		LogUtil.i("wangbo", "url=" + url);
		HashMap<String, String> param = new HashMap<String, String>();
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 删除自动回复
	 */
	public void deleteAutoAnswer(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// shopAutoReplies is shared by get (GET), add (POST), edit (PUT) and this delete (DELETE);
		// the method chooses the action.
		String url = mBaseUrl + FINAL_DOMAIN + "/shopAutoReplies";
		JsonObject json = new JsonObject();
		// Unlike deleteCyy, the id goes in the JSON body as a string property rather than in the
		// path.
		json.addProperty("id", id);
		LogUtil.i(TAG, json.toString());
		// getRequestBody turns the JsonObject into the request body; the log line above uses the
		// inherited TAG instead of the literal tag used elsewhere.
		deleteRequestUnCheck(url, getRequestBody(json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 修改自动回复
	 */
	public void editAutoAnswer(AutoRelyList.Data param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The full AutoRelyList.Data item is serialized, so the body carries whatever identifying
		// fields that class holds.
		String url = mBaseUrl + FINAL_DOMAIN + "/shopAutoReplies";
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		// PUT on the collection path, with no id in the URL.
		putRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 添加自动回复
	 */
	public void addAutoAnswer(AddAutoRely param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// POST of a new reply built from AddAutoRely, on the same path as edit and delete.
		String url = mBaseUrl + FINAL_DOMAIN + "/shopAutoReplies";
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * Form POST with the single field id to a separate endpoint from setDefaultAutoAnswer, which
	 * uses PUT with the id in the path.
	 */
	public void setAutoReplyDefault(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		String url = mBaseUrl + FINAL_DOMAIN + "/setShopDefaultAutoReply";
		LogUtil.i("wangbo", "url=" + url);
		Map<String, String> param = new HashMap<String, String>();
		param.put("id", id);
		LogUtil.i("wangbo", "url=" + url);
		postRequestUnCheck(url, getFormBody(param), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 根据id 获取自动回复
	 */
	public void getAutoReply(String shopId, Class<AutoRelyList> clazz, OkHttpCallback<AutoRelyList> callback) {
		// GET whose optional filter is shop_id.
		String url = mBaseUrl + FINAL_DOMAIN + "/shopAutoReplies";
		Map<String, String> param = new HashMap<String, String>();
		// A null or empty shopId leaves the map empty, so no shop_id is sent.
		if (!TextUtils.isEmpty(shopId)) {
			param.put("shop_id", shopId);
		}
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, param, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取开通网络委托状态
	 */
	public void getAgentStoreSetting(Class<CrmAgentInfo> clazz, OkHttpCallback<CrmAgentInfo> callback) {
		// Parses into CrmAgentInfo, the same class as firstPageAgentInfo, so callers read this
		// status from that type.
		String url = mBaseUrl + FINAL_DOMAIN + "/getAgentStoreSetting";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 关系图谱
	 */
	public void getRelation(String customerId, Class<CrmRelation> clazz, OkHttpCallback<CrmRelation> callback) {
		// The customer id is placed in the path; the result is parsed into CrmRelation.
		String url = mBaseUrl + FINAL_DOMAIN + "/relationshipMap/" + customerId;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取自盘房源数量
	 */
	public void getSourceNum(Class<CrmNumEntity> clazz, OkHttpCallback<CrmNumEntity> callback) {
		// GET without parameters; the counts are parsed into CrmNumEntity.
		String url = mBaseUrl + FINAL_DOMAIN + "/getSourceCount";
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取自己房源列表
	 */
	public void getSourceList(int page, String category, Class<GetHkbHouseListResult> clazz, OkHttpCallback<GetHkbHouseListResult> callback) {
		// Both values are concatenated unencoded: page 2 with category 1 gives
		// getSourceList?page=2&category=1, and a null category is concatenated as the text null.
		String url = mBaseUrl + FINAL_DOMAIN + "/getSourceList?page=" + page + "&category=" + category;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取最近客户列表
	 */
	public void getClientRecent(int page, Class<HkbClientRecent> clazz, OkHttpCallback<HkbClientRecent> callback) {
		// Page-only query with no other filters.
		String url = mBaseUrl + FINAL_DOMAIN + "/recent?page=" + page;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 根据客户id匹配房源信息
	 */
	public void getMatchSource(String clientId, String num, String cityId, Class<HkbMatchHouse> clazz, OkHttpCallback<HkbMatchHouse> callback) {
		// The client id is in the path; num and city_id are optional map entries.
		String url = mBaseUrl + FINAL_DOMAIN + "/matchSource/" + clientId;
		Map<String, String> param = new HashMap<String, String>();
		// Each optional value is added only when non-empty; num null with cityId 5 sends only
		// city_id=5.
		if (!TextUtils.isEmpty(num)) {
			param.put("num", num);
		}
		if (!TextUtils.isEmpty(cityId)) {
			param.put("city_id", cityId);
		}
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, param, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 获取网络委托列表
	 */
	public void getNetClientList(int page, NetClientParam param, Class<HkbNetClientList> clazz, OkHttpCallback<HkbNetClientList> callback) {
		// List query sent as POST: the page is in the URL and the filters are in the
		// NetClientParam JSON body.
		String url = mBaseUrl + FINAL_DOMAIN + "/getCustomList?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param1 = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + param1);
		LogUtil.i("wangbo", "url=" + url);
		// postRequest, not the UnCheck variant, is used here and in the other JSON list queries
		// below.
		postRequest(url, RequestBody.create(mediaType, param1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 获取分享记录列表
	 */
	public void getShareHouseList(int page, FxjlSearchParam param, Class<HkbFxjlEntity> clazz, OkHttpCallback<HkbFxjlEntity> callback) {
		// Same page-in-URL, filter-in-body pattern, with FxjlSearchParam and result HkbFxjlEntity.
		String url = mBaseUrl + FINAL_DOMAIN + "/shareList?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param1 = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + param1);
		LogUtil.i("wangbo", "url=" + url);
		postRequest(url, RequestBody.create(mediaType, param1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 获取可添加的房源列表
	 */
	public void getAddHouseList(int page, AddHListParam param, Class<GetHkbHouseListResult> clazz, OkHttpCallback<GetHkbHouseListResult> callback) {
		// Same pattern as the other list queries; the result class GetHkbHouseListResult is shared
		// with getSourceList and getMyHouseList.
		String url = mBaseUrl + FINAL_DOMAIN + "/addSourceOfList?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param1 = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + param1);
		LogUtil.i("wangbo", "url=" + url);
		postRequest(url, RequestBody.create(mediaType, param1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 获取我的房源列表
	 */
	public void getMyHouseList(int page, MyHListParam param, Class<GetHkbHouseListResult> clazz, OkHttpCallback<GetHkbHouseListResult> callback) {
		// Same pattern on mySourceList, with MyHListParam filters.
		String url = mBaseUrl + FINAL_DOMAIN + "/mySourceList?page=" + page;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String param1 = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + param1);
		LogUtil.i("wangbo", "url=" + url);
		postRequest(url, RequestBody.create(mediaType, param1), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 知识库详情
	 */
	public void getHelpDetail(String url, Class<ZskDetail> clazz,
							  OkHttpCallback<ZskDetail> callback) {
		// The url parameter arrives as only the trailing path segment and is overwritten with the
		// full URL before sending.
		url = mBaseUrl + FINAL_DOMAIN + "/show/" + url;
		LogUtil.i("wangbo", "url=" + url);
		getRequest(url, null, clazz, callback, getHeaders(getToken()));
	}

	/**
	 * 保存知识库
	 */
	public void bczsk(ZskBcParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Creates an entry with a POST of the ZskBcParam JSON via postRequest.
		String url = mBaseUrl + FINAL_DOMAIN + "/store";
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		// Unlike gxzsk, which updates, this create call uses the postRequest sender.
		postRequest(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 修改知识库
	 */
	public void gxzsk(String id, ZskBcParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// Same ZskBcParam body as bczsk, but sent with PUT and the entry id in the path.
		String url = mBaseUrl + FINAL_DOMAIN + "/update/" + id;
		LogUtil.i("wangbo", "url=" + url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String json = GsonUtil.MyobjectToJson(param);
		LogUtil.i("wangbo", "param=" + json);
		// putRequestUnCheck is used here, while fbZsk uses putRequest.
		putRequestUnCheck(url, RequestBody.create(mediaType, json), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 删除知识库
	 */
	public void deleteZsk(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// The entry is chosen by the id in the path.
		String url = mBaseUrl + FINAL_DOMAIN + "/delete/" + id;
		// A null body is passed, unlike deleteCyy and deleteAutoAnswer, which send JSON bodies.
		deleteRequest(url, null, clazz, getHeaders(getToken()), callback);
	}

	/**
	 * 发布知识库
	 */
	public void fbZsk(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> callback) {
		// PUT to update-status with the id in the path.
		String url = mBaseUrl + FINAL_DOMAIN + "/update-status/" + id;
		// An empty JSON object serves as the body, so only the path tells the server which entry
		// changes.
		putRequest(url, getRequestBody(new JsonObject()), clazz, getHeaders(getToken()), callback);
	}

	/**
	 * Short toast through the inherited mContext. Android requires Toast.makeText to run on a
	 * thread with a Looper, normally the main thread.
	 */
	public void AlertToast(String text) {
		Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		// Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Same as AlertToast except it uses Toast.LENGTH_LONG for a longer display.
	 */
	public void AlertToastLong(String text) {
		Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
