/*
 * Reads configuration from the server. Each method builds a URL from mBaseUrl, a path segment and
 * an endpoint name, and may fill a string map of query parameters. It then issues a GET through
 * the inherited getRequest with headers built from the token, and the parsed object is handed to
 * the callback. Several methods share the contract-setting endpoint and differ only in the fixed
 * action and type values and the extra keys they send, so the parameter set alone decides what
 * that endpoint is asked for. All but one use the setting segment. No results are kept on the
 * instance.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;

import com.melmerio.agent.entity.AttendanceSetting;
import com.melmerio.agent.entity.ClientErrorSetting;
import com.melmerio.agent.entity.CollegeEntity;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.CygjEntity;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.GetOrganizationPermissionResult;
import com.melmerio.agent.entity.HouseErrorSetting;
import com.melmerio.agent.entity.JifenEntity;
import com.melmerio.agent.entity.KeySetting;
import com.melmerio.agent.entity.RemindSetting;
import com.melmerio.agent.entity.StaticalSetting;
import com.melmerio.agent.entity.WorkReportSetting;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SettingNetRequest extends BaseNetRequest {

	/**
	 * Every URL here is built as mBaseUrl + segment + "/" + endpoint with no separator before the
	 * segment, so mBaseUrl must already end in a slash for the path to be well formed.
	 */
	private static final String FINAL_DOMAIN = "setting";
	/**
	 * Used only by getCollegeSetting.
	 */
	private static final String NFINAL_DOMAIN = "n-setting";

	public SettingNetRequest(Context context) {
		super(context);
	}

	/**
	 * isHeader picks between two endpoints: true gives setting/approve-leader and false gives
	 * setting/approve. type is always put into the map under the key type, even when it is null.
	 */
	public void getAttendanceSetting(boolean isHeader,String type, Class<AttendanceSetting> cls,
			OkHttpCallback<AttendanceSetting> callback) {
		String url;
		if (isHeader){
			url = mBaseUrl +FINAL_DOMAIN+"/"+"approve-leader";
		}else {

			url = mBaseUrl +FINAL_DOMAIN+"/"+"approve";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		getRequest(url, params, cls, callback, getHeaders(getToken()));
	}
	
	/**
	 * Sends a fixed action=add, a fixed type literal, store_org_id and bargain_type. is_new is
	 * added only when TextUtils.isEmpty is false, so null and "" both leave it out. For example,
	 * is_new "1" gives five keys, while null gives four.
	 */
	public void getContractSetting(String bargain_type,String store_org_id,String is_new,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){

		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("store_org_id",store_org_id);
		params.put("type","合同");
		params.put("bargain_type", bargain_type);
		if (!TextUtils.isEmpty(is_new)){
			params.put("is_new",is_new);
		}
		// Gson here only turns the map into text for the log line; it has no part in the request
		// itself.
		Gson gson = new Gson();

		LogUtil.i("alice","param="+gson.toJson(params));
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}

	/**
	 * Same endpoint and type literal as getContractSetting, but it sends from instead of
	 * store_org_id and always sends exactly four keys.
	 */
	public void getReturnOrderContract(String from,String bargain_type,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){
		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("type","合同");
		params.put("bargain_type", bargain_type);
		params.put("from", from);
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}
	
	/**
	 * Overload with only from, and with no action or type, so the server receives a single query
	 * key.
	 */
	public void getContractSetting(String from,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){
		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		Map<String, String> params = new HashMap<String, String>();
		params.put("from", from);
		getRequest(url, params, cls, callback, getHeaders(getToken()));
		
	}

	/**
	 * The numbered variants 1, 2 and 4 each fix a different type literal. Unlike the first
	 * overload, they always put is_new in the map, even when it is null or empty.
	 */
	public void getContractSetting1(String store_org_id,String is_new,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){
		
		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("type","票据");
		params.put("is_new",is_new);
		params.put("store_org_id", store_org_id);
		Gson gson = new Gson();

		LogUtil.i("alice","param="+gson.toJson(params));
		getRequest(url, params, cls, callback, getHeaders(getToken()));
		
	}

	public void getContractSetting2(String store_org_id,String is_new,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){

		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("type","委托");
		params.put("is_new",is_new);
		params.put("store_org_id", store_org_id);
		Gson gson = new Gson();

		LogUtil.i("alice","param="+gson.toJson(params));
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}
	
	
	/**
	 * Uses contract_type in place of is_new, alongside its own fixed type literal and
	 * store_org_id.
	 */
	public void getContractSetting3(String contract_type,String store_org_id,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){

		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("type","意向金");
		params.put("contract_type",contract_type);
		params.put("store_org_id", store_org_id);
		Gson gson = new Gson();

		LogUtil.i("alice","param="+gson.toJson(params));
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}
	
	public void getContractSetting4(String store_org_id,String is_new,Class<ContractSetting1> cls,OkHttpCallback<ContractSetting1> callback){

		String url = mBaseUrl +FINAL_DOMAIN+"/"+"contract-setting";
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "add");
		params.put("type","钥匙");
		params.put("is_new",is_new);
		params.put("store_org_id", store_org_id);
		Gson gson = new Gson();

		LogUtil.i("alice","param="+gson.toJson(params));
		getRequest(url, params, cls, callback, getHeaders(getToken()));

	}
	
	/**
	 * type becomes a path segment, not a query value; e.g. "abc" gives setting/abc/report-type. It
	 * is joined without escaping, so a value containing / adds extra path segments.
	 */
	public void getHouseErrorSetting(String type, Class<HouseErrorSetting> cls,
			OkHttpCallback<HouseErrorSetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + type + "/" + "report-type";
		LogUtil.i("alice","url="+url);
		getRequest(url, null, cls, callback, getHeaders(getToken()));
	}

	/**
	 * The int id is written into the path, e.g. 7 gives setting/7/client-report-type. The result
	 * class is fixed to ClientErrorSetting rather than passed in by the caller.
	 */
	public void getClientErrorSetting(int id,
			OkHttpCallback<ClientErrorSetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + id + "/" + "client-report-type";
		getRequest(url, null, ClientErrorSetting.class, callback,
				getHeaders(getToken()));
	}

	public void getTrackingSetting(Class<ContractOptions> cls,
			OkHttpCallback<ContractOptions> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + "contract";
		LogUtil.i("alice","url="+url);
		getRequest(url, null, cls, callback, getHeaders(getToken()));
	}

	public void getKeySetting(Class<KeySetting> cls,
			OkHttpCallback<KeySetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + "key";
		LogUtil.i("alice",url);

		getRequest(url, null, cls, callback, getHeaders(getToken()));
	}

	/**
	 * The only call built on the n-setting segment.
	 */
	public void getCollegeSetting(Class<CollegeEntity> cls, OkHttpCallback<CollegeEntity> callback){
		String url = mBaseUrl +NFINAL_DOMAIN+"/" + "getCollegeSetting";
		LogUtil.i("alice",url);
		getRequest(url, null, cls, callback, getHeaders(getToken()));
	}

	public void getWorkReportSetting(Class<WorkReportSetting> cls,OkHttpCallback<WorkReportSetting> callback){
		String url = mBaseUrl +FINAL_DOMAIN+"/work-daily";
		LogUtil.i("carol666" , url);
		getRequest(url, null, cls, callback, getHeaders(getToken()));
	}

	/**
	 * The URL is logged twice, once under the result class's simple name and once with a fixed
	 * tag, and null is passed as the parameter map.
	 */
	public void getOnlySetting(Class<KeySetting> cls, OkHttpCallback<KeySetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + "only";
		LogUtil.i(cls.getSimpleName(), url);
		LogUtil.i("alice","url="+url);
		Map<String, String> params = new HashMap<String, String>();
		getRequest(url, null, cls, callback,getHeaders(getToken()));
	}
	
	public void getIntentPayOptions( Class<GetOrganizationPermissionResult>cls,
			OkHttpCallback<GetOrganizationPermissionResult> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/"+"deposit";
		LogUtil.i("test_1111", url);
		getRequest(url, null, cls, callback,
				getHeaders(getToken()));

	}

	public void getOrgPermission( Class<GetOrgPermissionResult>cls,
								  OkHttpCallback<GetOrgPermissionResult> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/"+"org-permission";
		LogUtil.i("alice", url);
		getRequest(url, null, cls, callback,
				getHeaders(getToken()));

	}
	/**
	 * Unlike the other methods, category and type are concatenated straight into the query string
	 * instead of going in a map, with no URL encoding. For example, a and b give
	 * ...get-short-cut-setting?category=a&type=b, and a null argument becomes the text null.
	 */
	public void getCygjSetting(String category, String type, Class<CygjEntity> cls,
							   OkHttpCallback<CygjEntity> callback){
		String url = mBaseUrl+FINAL_DOMAIN+"/get-short-cut-setting?"+"category="+category+"&"+"type="+type;
		LogUtil.i("alice", url);
		getRequest(url, null, cls, callback, getHeaders(getToken()));

	}

	/**
	 * This and the next two methods follow the same pattern: a GET with no parameters that logs
	 * the URL under the result class's simple name.
	 */
	public void getStaticalSetting(Class<StaticalSetting> cls,
								   OkHttpCallback<StaticalSetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/" + "get-doing-drop-down";
		LogUtil.i(cls.getSimpleName(), url);
		Map<String, String> params = new HashMap<String, String>();
		getRequest(url, null, cls, callback,getHeaders(getToken()));
	}
	public void getJifenSetting(Class<JifenEntity> cls,
											 OkHttpCallback<JifenEntity> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/jifen-config" ;
		LogUtil.i(cls.getSimpleName(), url);
		Map<String, String> params = new HashMap<String, String>();
		getRequest(url, null, cls, callback,getHeaders(getToken()));
	}
	public void getRemindSetting(Class<RemindSetting> cls,
							  OkHttpCallback<RemindSetting> callback) {
		String url = mBaseUrl +FINAL_DOMAIN+"/custom-schedule" ;
		LogUtil.i(cls.getSimpleName(), url);
		Map<String, String> params = new HashMap<String, String>();
		getRequest(url, null, cls, callback,getHeaders(getToken()));
	}


}
