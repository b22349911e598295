/*
 * Builds the contract-signing endpoints of the agent back end and sends each one through the
 * inherited getRequest or getRequestUnCheck helper. Each call passes the URL, an optional map, the
 * result class, the caller's callback and the headers from getHeaders(getToken()). Every method
 * except getBargainCommon first removes "v2/" from mBaseUrl and then appends "econtract/", so
 * those calls go to the base URL with its version segment taken out. The methods share only the
 * base URL, the token and the context, and none of them needs another to have run first. Each
 * returns void, so the caller gets the response only through the callback it passed in.
 */
package com.melmerio.agent.http;

import android.content.Context;

import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.ContractSecond;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.StartEntity;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Methods come in families that share a path and differ only in a type query value, in the map
 * keys they send, or in which of the two base request helpers they use.
 */
public class ContractRequest extends BaseNetRequest {

    /**
     * The context is handed to BaseNetRequest and also stored in the private mContext field that
     * this class declares below.
     */
    public ContractRequest(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Path prefix for every econtract call, appended after "v2/" has been removed from the base
     * URL. It ends with its own slash, so each method appends the next segment directly.
     */
    private static final String FINAL_DOMAIN = "econtract/";
    /**
     * In the shown code this is used only by getBargainCommon, which appends it to the unmodified
     * base URL, so that call keeps the version segment.
     */
    private static final String FINAL_DOMAIN1 = "setting/bargain";
    private static final String FINAL_DOMAIN2 = "tracking/warrant/";
    private static final String FINAL_DOMAIN3 = "setting/warrant/";
    private Context mContext;

    /**
     * Calls auto-get-department for contractId with type=contract. The five startContractp
     * variants below differ only in the type value: note, only, deposits, key and bill. For
     * example, a base ending in "/api/v2/" becomes "/api/", and with contractId "17" the URL ends
     * "/api/econtract/auto-get-department?contract_id=17&type=contract".
     */
    public void startContract(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        // String.replace removes every "v2/" in the base, not just the last one. contractId is
        // concatenated as-is with no URL encoding, so a null id shows up in the query as the text
        // "null".
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=contract";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        // A null map means every parameter travels in the URL query string. The token headers are
        // rebuilt on each call, so a token change takes effect on the next request.
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void startContractp(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=note";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void startContractp1(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=only";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void startContractp2(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=deposits";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void startContractp3(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=key";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void startContractp4(String contractId, Class<StartEntity> cls, OkHttpCallback<StartEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "auto-get-department?contract_id=" + contractId + "&type=bill";
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Fetches view-econtract for contractId and parses the reply as AddEntity. ylnr below hits the
     * same URL but parses the reply as StartContract.
     */
    public void share(String contractId,  Class<AddEntity> cls, OkHttpCallback<AddEntity> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "view-econtract/" + contractId;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Verification against verify-source. agent_id goes into the URL query, while verify_type and
     * cert_type go into the map passed to getRequest. khrzContract below is the same call against
     * verify-client.
     */
    public void yzrzContract(String contractId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // HashMap accepts null values, so a null verifytype or certtype is stored here as a null
        // entry rather than rejected.
        Map<String, String> map = new HashMap<>();
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequest(url, map, cls, callback, getHeaders(getToken()));
    }
    public void khrzContract(String contractId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-client/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequest(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Signing call against sign-client. Like yzqsContract's sign-source call, it carries only the
     * contract id and agent_id in the URL and passes no map.
     */
    public void khqsContract(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-client/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void yzqsContract(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Signs through sign-contract using the plain getRequest, with is_mnp as the only map entry.
     * fqqsContractEqb below targets sign-record-contract and goes through getRequestUnCheck
     * instead.
     */
    public void fqqsContract(String contractId, String agent_id, String is_mnp, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-contract/" + contractId + "?agent_id=" +agent_id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("is_mnp",is_mnp);
        getRequest(url, map, cls, callback, getHeaders(getToken()));
    }
    public void fqqsContractEqb(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-record-contract/" + contractId + "?agent_id=" +agent_id;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        // An empty map is passed here rather than null, so getRequestUnCheck receives a map with
        // no entries.
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Calls contract-verify with only is_mnp and record_id, the latter taken from docId.
     * fqrzContract and fqrzContract11 use the same path with more keys. The vtype log line here
     * always prints an empty value.
     */
    public void fqrzContract0(String mnp,String contractId, String docId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "contract-verify/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("is_mnp",mnp);
        map.put("record_id", docId);
        LogUtil.i("netlog", "vtype="+"");
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Signs against sign-only-source with no map. fqqsContract2 and fqqsContract3 follow the same
     * pattern against sign-key-source and sign-fadada-record.
     */
    public void fqqsContract1(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-only-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void fqqsContract2(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-key-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void fqqsContract3(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-fadada-record/" + contractId + "?agent_id=" +agent_id;
        LogUtil.d("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Full contract-verify request with agent_id in the query and five map keys: is_mnp,
     * person_type, verify_type, cert_type and record_id. It goes through getRequestUnCheck, not
     * getRequest.
     */
    public void fqrzContract(String is_mnp, String persontype,String contractId, String recordId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "contract-verify/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("is_mnp",is_mnp);
        map.put("person_type",persontype);
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        map.put("record_id",recordId);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Same path and helper as fqrzContract, but verify_type and cert_type are replaced by one
     * verified_way key. Each call therefore carries one of the two verification parameter sets,
     * never both.
     */
    public void fqrzContract11(String is_mnp, String persontype,String contractId, String recordId, String agent_id, String verifiedWay, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "contract-verify/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("is_mnp",is_mnp);
        map.put("person_type",persontype);
        map.put("verified_way",verifiedWay);
        map.put("record_id",recordId);
        LogUtil.i("netlog", "persontype="+persontype+" "+verifiedWay + " " + recordId);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Verification against verify-only-source using verify_type and cert_type. fqrzContractwt1
     * below sends verified_way to the same path instead.
     */
    public void fqrzContract1(String persontype,String contractId, String recordId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-only-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",persontype);
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        map.put("record_id",recordId);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    public void fqrzContractwt1(String persontype,String contractId, String recordId, String agent_id, String verifiedWay, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-only-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",persontype);
        map.put("verified_way",verifiedWay);
        map.put("record_id",recordId);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Verification against verify-key-source using verify_type and cert_type. fqrzContractkey2
     * below sends verified_way to the same path instead.
     */
    public void fqrzContract2(String persontype,String contractId, String recordId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-key-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",persontype);
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        map.put("record_id",recordId);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    public void fqrzContractkey2(String personType,String contractId, String recordId, String agent_id, String verifiedWay, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-key-source/" + contractId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",personType);
        map.put("verified_way",verifiedWay);
        map.put("record_id",recordId);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    public void fqrzContract3(String persontype,String contractId, String recordId, String agent_id, String verifytype, String certtype, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        // Unlike the other verify calls, the segment after verify-fadada-record is recordId, not
        // contractId, and no record_id key is put in the map. contractId therefore appears in
        // neither the URL nor the map.
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-fadada-record/" + recordId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",persontype);
        map.put("verify_type",verifytype);
        map.put("cert_type",certtype);
        LogUtil.i("netlog", "vtype="+verifytype+" "+certtype);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    /**
     * Same endpoint and path rule as fqrzContract3, with verified_way in place of verify_type and
     * cert_type. The log line labels persontype as vtype.
     */
    public void fqrzContractIntent3(String persontype,String contractId, String recordId, String agent_id, String verifiedWay, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "verify-fadada-record/" + recordId + "?agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        Map<String, String> map = new HashMap<>();
        map.put("person_type",persontype);
        map.put("verified_way",verifiedWay);
        LogUtil.i("netlog", "vtype="+persontype+" "+verifiedWay);
        getRequestUnCheck(url, map, cls, callback, getHeaders(getToken()));
    }
    public void ylnr(String contractId,  Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "view-econtract/" + contractId;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Downloads the signed document with type=contract. xznrp, xznrp1 and xznrp2 change only the
     * type, to note, only and relation. In all four, type comes before agent_id in the query.
     */
    public void xznr(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "download-signed-contract/" + contractId + "?type=contract&agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void xznrp(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "download-signed-contract/" + contractId + "?type=note&agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void xznrp1(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "download-signed-contract/" + contractId + "?type=only&agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void xznrp2(String contractId, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "download-signed-contract/" + contractId + "?type=relation&agent_id=" +agent_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Calls sign-econtract with customer_id and agent_id, in that order. third below adds
     * investor_id as a third query parameter and keeps the same order.
     */
    public void second1(String contractId, String client_id, String agent_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-econtract/" + contractId + "?customer_id=" +client_id+"&agent_id="+agent_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void third(String contractId, String client_id, String agent_id, String investor_id, Class<StartContract> cls, OkHttpCallback<StartContract> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "sign-econtract/" + contractId + "?customer_id=" +client_id+"&agent_id="+agent_id+"&investor_id="+investor_id;
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    /**
     * Lists investors for a sign-info record, with the int contractId becoming sign_info_id. For
     * example, 42 gives "get-all-investors?sign_info_id=42&type=company". second2p1 builds the
     * identical URL, and second2p asks for type=financial.
     */
    public void second2(int contractId, Class<ContractSecond> cls, OkHttpCallback<ContractSecond> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "get-all-investors?sign_info_id=" + contractId + "&type=company";
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void second2p(int contractId, Class<ContractSecond> cls, OkHttpCallback<ContractSecond> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "get-all-investors?sign_info_id=" + contractId + "&type=financial";
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
    public void second2p1(int contractId, Class<ContractSecond> cls, OkHttpCallback<ContractSecond> callback) {
        String url = mBaseUrl.replace("v2/", "") + FINAL_DOMAIN + "get-all-investors?sign_info_id=" + contractId + "&type=company";
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }

    /**
     * The only method that keeps mBaseUrl unchanged: a base ending in "/api/v2/" gives
     * "/api/v2/setting/bargain". It sends no query and no map.
     */
    public void getBargainCommon(Class<BargainOptions> cls, OkHttpCallback<BargainOptions> callback) {
        String url = mBaseUrl + FINAL_DOMAIN1;
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        LogUtil.i("netlog", "urlb=" + url);
        getRequest(url, null, cls, callback, getHeaders(getToken()));
    }
}
