/*
 * Builds and sends the key-related HTTP calls, each method joining the inherited mBaseUrl with
 * either the "key/" or the "n-key/" prefix and a path that often carries an id. It then hands the
 * URL to one of the inherited BaseNetRequest helpers, with headers made from getToken(). Bodies
 * are JSON, made by GsonUtil from a parameter object or a map, or built by hand. A few methods
 * edit that JSON first so that empty fields are dropped. No method returns a value: results reach
 * the caller only through the OkHttpCallback it passes in.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmerio.agent.activity.key.entity.AddKeyParam;
import com.melmerio.agent.activity.key.entity.KeyOperatorParam;
import com.melmerio.agent.activity.key.entity.ReportKeyParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.GetKeyListResult;
import com.melmerio.agent.entity.GetKeyResult;
import com.melmerio.agent.entity.KeyBaocuoEntity;
import com.melmerio.agent.entity.KeySearchParam;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyRequest extends BaseNetRequest{
	private String URL;
	/**
	 * Both prefixes end in a slash, so the path pieces added after them start without one: "key/"
	 * + "12" + "/store" gives "key/12/store".
	 */
	private static final String FINAL_DOMAIN = "key/";
	private static final String NFINAL_DOMAIN = "n-key/";

	public KeyRequest(Context mContext) {
		super(mContext);
		this.mContext = mContext;
	}


	/**
	 * POSTs one page of the key list: the page number goes in the query string and the search
	 * filter goes in the JSON body.
	 */
	public void postKeyList(int paga, KeySearchParam param, Class<GetKeyListResult> clazz, OkHttpCallback<GetKeyListResult> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+"index?page="+ paga;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String jsonString = null;
		try {
			JSONObject jsonObject = new JSONObject(GsonUtil.MyobjectToJson(param));
			// If either uuid or type_uuid is null or empty, both keys are removed together, so the
			// server gets both or neither. For example, uuid "a1" with an empty type_uuid sends
			// neither key.
			if(param.uuid==null||param.uuid.equals("")||param.type_uuid==null||param.type_uuid.equals("")){
				jsonObject.remove("type_uuid");
				jsonObject.remove("uuid");
			}
			jsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.e("lisi",jsonString);
		LogUtil.e("lisi",url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		postRequest(url, body,GetKeyListResult.class, getHeaders(getToken()), okHttpCallback);
	}



	/**
	 * Creates a key by sending the whole AddKeyParam, serialized with MyobjectToJson, to
	 * key/{add}/store through the PUT helper.
	 */
	public void addKey(String add,AddKeyParam param, Class<GetKeyResult> clazz, OkHttpCallback<GetKeyResult> okHttpCallback) {
		String url =mBaseUrl +FINAL_DOMAIN+add+"/store";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String jsonString  = GsonUtil.MyobjectToJson(param);
		LogUtil.i("zhangsan",jsonString);
		LogUtil.i("zhangsan",url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		putRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
	}

	/**
	 * Sends the error report to n-key/{add}/key-error as a POST, with the ReportKeyParam
	 * serialized whole as the body.
	 */
	public void reportKey(String add, ReportKeyParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url = mBaseUrl + NFINAL_DOMAIN+add+"/key-error";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String jsonString = GsonUtil.MyobjectToJson(param);
		LogUtil.i("zhangsan", jsonString);
		LogUtil.i("zhangsan", url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		postRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);

	}

	public void cancelKey(String add, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+add+"/cancel";
		LogUtil.i("zhangsan", "url=" + url);
		// The map is empty, so getFormBody yields a form body with no fields, and the POST carries
		// only the URL and headers.
		HashMap<String, String> params = new HashMap<String, String>();
		RequestBody body = getFormBody(params);
		postRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
	}

	/**
	 * GETs the sign keywords for one id, optionally narrowed by a record id sent as the record_id
	 * query parameter.
	 */
	public void getKq(String id,String recordId, Class<KqEntity> clazz, OkHttpCallback<KqEntity> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+"get-sign-keywords/"+id;
		Map<String, String> map = new HashMap<String, String>();
		Log.e("xxx",url);
		// The map is logged before record_id is put into it, so this log line shows an empty
		// object.
		Log.e("xxx",new Gson().toJson(map));
		// TextUtils.isEmpty treats null and "" alike, so in either case no record_id is sent.
		if(!TextUtils.isEmpty(recordId)){
			map.put("record_id",recordId);
		}

		getRequest(url, map, clazz, okHttpCallback, getHeaders(getToken()));
	}

	/**
	 * POSTs an update for the sign record named in the path, with all five string arguments as
	 * flat JSON fields; hiddenMobile goes out under the key hidden_mobile.
	 */
	public void xgQsr(String id,String category,String contract_setting_keyword_id,String name,String hiddenMobile,String mobile, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+"update-sign-record/"+id;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		Map<String, String> map = new HashMap<String, String>();
		map.put("category",category);
		map.put("contract_setting_keyword_id",contract_setting_keyword_id);
		map.put("name",name);
		map.put("hidden_mobile",hiddenMobile);
		map.put("mobile",mobile);
		String jsonString  = GsonUtil.MyobjectToJson(map);
		LogUtil.i("zhangsan", "param="+jsonString);
		LogUtil.i("zhangsan", "url="+url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		postRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);
	}

	public void addQsr(String id,String category,String contract_setting_keyword_id,String name,String hiddenMobile, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+"add-sign-record/"+id;
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// Only three fields go in the body: the keyword id, name and hidden_mobile.
		Map<String, String> map = new HashMap<String, String>();
		map.put("contract_setting_keyword_id",contract_setting_keyword_id);
		map.put("name",name);
		map.put("hidden_mobile",hiddenMobile);
		String jsonString  = GsonUtil.MyobjectToJson(map);
		LogUtil.i("zhangsan", "param="+jsonString);
		LogUtil.i("zhangsan", "url="+url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		postRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);
	}

	public void getQsjl(String id,Class<QsjlEntity> clazz, OkHttpCallback<QsjlEntity> okHttpCallback) {
		String url =mBaseUrl +NFINAL_DOMAIN+"get-sign-records/"+id;
		HashMap<String, String> params = new HashMap<String, String>();
		Log.e("xxx",url);
		Log.e("xxx",new Gson().toJson(params));
		getRequest(url, params, clazz,okHttpCallback,  getHeaders(getToken()));
	}
	public void getKeyEroor(int id, Class<KeyBaocuoEntity> clazz, OkHttpCallback<KeyBaocuoEntity> okHttpCallback) {
		// The numeric id sits between the prefix and the suffix: id 42 gives mBaseUrl +
		// "n-key/42/get-error-key".
		String url =mBaseUrl +NFINAL_DOMAIN+id+"/get-error-key";
		HashMap<String, String> params = new HashMap<String, String>();
		Log.e("xxx",url);
		Log.e("xxx",new Gson().toJson(params));
		getRequest(url, params, clazz, okHttpCallback, getHeaders(getToken()));
	}

	public void deleteQsr(String id, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url  = mBaseUrl + NFINAL_DOMAIN + "delete-sign-record/" + id;
		// The sign record is removed with a GET, with null query params and the id only in the
		// path.
		getRequest(url, null,clazz, okHttpCallback, getHeaders(getToken()));
	}

	/**
	 * Uses the same AddKeyParam body and PUT helper as addKey; only the path suffix differs,
	 * "/update" instead of "/store".
	 */
	public void editKey(String add,AddKeyParam param, Class<GetKeyResult> clazz, OkHttpCallback<GetKeyResult> okHttpCallback) {
		String url =mBaseUrl +FINAL_DOMAIN+add+"/update";
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		String jsonString  = GsonUtil.MyobjectToJson(param);
		LogUtil.i("zhangsan", "data="+jsonString);
		LogUtil.i("zhangsan", url);
		RequestBody body = RequestBody.create(mediaType, jsonString);
		putRequestUnCheck(url, body,clazz, getHeaders(getToken()), okHttpCallback);
	}

	public void getKeyDetails(String add, Class<GetKeyDetails> clazz, OkHttpCallback<GetKeyDetails> okHttpCallback) {
		// The add argument is the whole path after "n-key/", so the detail URL is just the prefix
		// plus that value.
		String url = mBaseUrl + NFINAL_DOMAIN+add;
		LogUtil.i("zhangsan", "url=" + url);
		getRequest(url, null, clazz, okHttpCallback, getHeaders(getToken()));
	}

	public void deletedKey(String add, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN+add;
		LogUtil.i(clazz.getSimpleName(),url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// An explicit empty JSON body is built so that the DELETE helper gets a RequestBody with
		// the JSON media type.
		RequestBody body = RequestBody.create(mediaType, "");
		deleteRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);
	}

	public void operatedKey1(String add, KeyOperatorParam param, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN+add+"/operate";
		LogUtil.i(clazz.getSimpleName(),url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// This method serializes with GsonUtil.objectToJson, while most others here use
		// MyobjectToJson.
		String jsonStr = GsonUtil.objectToJson(param);

		try {
			JSONObject object = new JSONObject(jsonStr);
			// An empty remark is dropped from the body. If remark is absent, get throws
			// JSONException, the catch skips the rewrite, and the serializer's JSON is sent
			// unchanged.
			if (TextUtils.isEmpty((String)object.get("remark"))) {
				object.remove("remark");
			}
			jsonStr = object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestBody body = RequestBody.create(mediaType,jsonStr);
		putRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);
	}

	public void approveKey(String add, String approve_status, String remark, Class<BaseEntity> clazz, OkHttpCallback<BaseEntity> okHttpCallback) {
		String url = mBaseUrl + FINAL_DOMAIN+add+"/approve";
		LogUtil.i(clazz.getSimpleName(),url);
		MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
		// The body is built by hand, so only approve_status and, in some cases, remark are sent.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("approve_status", approve_status);
			// A remark goes with every status other than "approved": "approved" sends
			// {"approve_status":"approved"}, while any other status also sends remark. With a null
			// remark, org.json's put leaves the key out.
			if (!"approved".equals(approve_status)) {
				jsonObject.put("remark", remark);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
		putRequestUnCheck(url, body, clazz, getHeaders(getToken()), okHttpCallback);
	}
}
