/*
 * Builds the app's network calls for housing-estate data: details, search history, list filters
 * and paged lists, nearby info, share data, bargain and signing lists, rental counts, price
 * trends, and a stepwise lookup of buildings, units and rooms. Each method puts together a URL
 * from the inherited base URL and one of two path roots, packs any inputs into the query string, a
 * form body or a JSON body, and passes them with token headers to an inherited GET or POST helper.
 * The helper parses the reply into the given class and hands it to the callback. The methods keep
 * no state between calls, so they can be called in any order.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.net.Uri;

import com.melmerio.agent.activity.loupan.entity.LpSearchParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.CommunityDetail;
import com.melmerio.agent.entity.GetCommunityInfoResult;
import com.melmerio.agent.entity.GetNumResult;
import com.melmerio.agent.entity.GetPriceTrendResult;
import com.melmerio.agent.entity.HkbShare;
import com.melmerio.agent.entity.LpAroundListEntity;
import com.melmerio.agent.entity.LpBargainListEntity;
import com.melmerio.agent.entity.LpListEntity;
import com.melmerio.agent.entity.SearchCommunity;
import com.melmerio.agent.entity.SearchCommunityCashResult;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityRequest extends BaseNetRequest {

    /**
     * Root segment for most endpoints; the recent-search endpoints use the separate root below.
     */
    private static final String FINAL_DOMAIN = "community";
    /**
     * Used only by getCashCommunityList and saveCommunity.
     */
    private static final String NFINAL_DOMAIN = "n-community";

    /**
     * Instance field holding the base URL joined with the community root; methods append "/" plus
     * an id and an action to it.
     */
    private String URL;


    public CommunityRequest(Context context) {
        super(context);
        // This relies on super(context) having already set mBaseUrl. For example,
        // getCommunityInfo(42) then requests URL + "/42".
        URL = mBaseUrl + FINAL_DOMAIN;
    }

    /**
     * 小区详情
     */
    public void getCommunityInfo(int id, Class<GetCommunityInfoResult> classOfT, OkHttpCallback<GetCommunityInfoResult> callback) {
        // A GET with no parameter map; the id is the whole path suffix.
        getRequest(URL + "/" + id, null, classOfT, callback, getHeaders(getToken()));

    }

    /**
     * 小区详情
     */
    public void getCommunityInfoNew(int id, Class<CommunityDetail> classOfT, OkHttpCallback<CommunityDetail> callback) {
        getRequest(URL + "/" + id + "/newDetail", null, classOfT, callback, getHeaders(getToken()));

    }

    /**
     * 最近搜索记录
     */
    public void getCashCommunityList(Class<SearchCommunityCashResult> classOfT, OkHttpCallback<SearchCommunityCashResult> callback) {
        getRequest(mBaseUrl + NFINAL_DOMAIN + "/search-community-history", null, classOfT, callback, getHeaders(getToken()));
    }

    //楼盘开始筛选项
    public void getOption(Class<CommonEntity> classOfT, OkHttpCallback<CommonEntity> callback) {
        String url = mBaseUrl + FINAL_DOMAIN + "/getAppCommunityListConfig";
        Map<String, String> map = new HashMap<>();
        LogUtil.i("devlog", "url=" + url);

        // The map is empty, so this POST sends an empty form body and only the path selects the
        // data.
        postRequest(url, getFormBody(map), classOfT, getHeaders(getToken()), callback);

    }

    //楼盘列表
    public void getLpList(int page, LpSearchParam param, Class<LpListEntity> classOfT, OkHttpCallback<LpListEntity> callback) {
        // The page number travels in the query string, while the filters go in the JSON body. For
        // example, page 2 gives ".../getAppCommunityList?page=2".
        String url = mBaseUrl + FINAL_DOMAIN + "/getAppCommunityList?page=" + page;
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param1 = GsonUtil.MyobjectToJson(param);

        // The log tag is the simple name of the result class, so this line is easy to find by
        // result type.
        LogUtil.i(classOfT.getSimpleName(), "param=" + param1);


        RequestBody body = RequestBody.create(type, param1);
        LogUtil.i("devlog", url);
        LogUtil.i("devlog", param1);

        postRequest(url, body, classOfT, getHeaders(getToken()), callback);
    }

    /*
     * 保存最近搜索小区
     * */
    public void saveCommunity(String id, Class<BaseEntity> classOfT, OkHttpCallback<BaseEntity> callback) {
        String url = mBaseUrl + NFINAL_DOMAIN + "/record-search-community";
        Map<String, String> params = new HashMap<>();
        // The id goes as a form field named community_id, in the body and not in the path.
        params.put("community_id", id);
        LogUtil.i("devlog", "url=" + url);

        postRequest(url, getFormBody(params), classOfT, getHeaders(getToken()), callback);

    }

    /**
     * 获取周边列表
     */
    public void getAroundInfo(int communityId, String aroundInfoType, Class<LpAroundListEntity> clazz, OkHttpCallback<LpAroundListEntity> callback) {
        String url = URL + "/" + communityId + "/getAroundInfo";
        Map<String, String> map = new HashMap<>();
        map.put("around_info_type", aroundInfoType);
        LogUtil.i("devlog", "url=" + url);

        // The around_info_type value goes in the parameter map given to the helper, not in the URL
        // string.
        getRequestUnCheck(url, map, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取分享数据
     */
    public void getShareInfo(int id, Class<HkbShare> clazz, OkHttpCallback<HkbShare> callback) {
        String url = URL + "/" + id + "/getAppShareCommunity";

        HashMap map = new HashMap<>();

        LogUtil.i("devlog", "url=" + url);

        getRequestUnCheck(url, map, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取砍价成交/正在报名列表
     */
    public void getCommunityBargainList(int id, String bargainType, int page, Class<LpBargainListEntity> clazz, OkHttpCallback<LpBargainListEntity> callback) {
        String url = URL + "/" + id + "/getCommunityBargainList?page=" + page;

        Map<String, String> map = new HashMap<>();


        map.put("bargain_type", bargainType);
        // The page size is fixed at "10" here, while the page number is in the URL. For id 7 and
        // page 3, the path is URL + "/7/getCommunityBargainList?page=3".
        map.put("pageSize", "10");

        LogUtil.i("devlog", "url=" + url);

        getRequestUnCheck(url, map, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取网签数据
     */
    public void getCommunityNetworkSign(int id, int page, Class<LpBargainListEntity> clazz, OkHttpCallback<LpBargainListEntity> callback) {
        String url = URL + "/" + id + "/getCommunityNetworkSign?page=" + page;

        HashMap map = new HashMap<>();
        LogUtil.i("devlog", "url=" + url);

        getRequestUnCheck(url, map, clazz, callback, getHeaders(getToken()));
    }

    /**
     * 获取小区出租房源数量
     */
    public void getLeaseNum(int id, Class<GetNumResult> classOfT, OkHttpCallback<GetNumResult> callback) {
        getRequest(URL + "/" + id + "/lease_houses_num", null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 获取小区价格走势
     */
    public void getPriceTrend(int id, Class<GetPriceTrendResult> classOfT, OkHttpCallback<GetPriceTrendResult> callback) {
        getRequest(URL + "/" + id + "/price-trend", null, classOfT, callback, getHeaders(getToken()));
    }

    /**
     * 查询小区
     */
    public void searchCommunity(String mobile, Class<SearchCommunityResult> classOfT, OkHttpCallback<SearchCommunityResult> callback) {
        // Posts to the bare community root. The form field keywords carries the mobile argument.
        String url = mBaseUrl + FINAL_DOMAIN;

        Map map = new HashMap<>();

        map.put("keywords", mobile);


        LogUtil.i("devlog", "url=" + url);

        postRequest(url, getFormBody(map), classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 查询栋座
     */
    public void searchRepple(String id, String dzmc, Class<SearchReppleResult> classOfT, OkHttpCallback<SearchReppleResult> callback) {

        // Only the keyword goes through Uri.encode. The id is pasted into the path as it is, so it
        // must already be URL-safe.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/get_community_info?category=ridgepole&keywords=" + Uri.encode(dzmc);

        HashMap map = new HashMap<>();

        LogUtil.i("devlog", "url=" + url);

        postRequest(url, getFormBody(map), classOfT, getHeaders(getToken()), callback);

    }

    /**
     * 查询单元
     */
    public void searchUnit(String id, String rid, String dymc, Class<SearchReppleResult> classOfT, OkHttpCallback<SearchReppleResult> callback) {

        // This is the second step of the lookup: category=unity, narrowed by the ridgepole_id from
        // searchRepple. Only dymc is encoded.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/get_community_info?category=unity&ridgepole_id=" + rid + "&keywords=" + Uri.encode(dymc);

        HashMap map = new HashMap<>();

        LogUtil.i("devlog", "url=" + url);

        postRequest(url, getFormBody(map), classOfT, getHeaders(getToken()), callback);


    }

    /**
     * 查询房号
     */
    public void searchRoom(String id, String rid, String unityid, String fh, Class<SearchReppleResult> classOfT, OkHttpCallback<SearchReppleResult> callback) {

        // This is the last step: category=door needs both the ridgepole and unity ids found by the
        // earlier searches. Only fh is encoded.
        String url = mBaseUrl + FINAL_DOMAIN + "/" + id + "/get_community_info?category=door&ridgepole_id=" + rid + "&unity_id=" + unityid + "&keywords=" + Uri.encode(fh);

        HashMap map = new HashMap<>();

        LogUtil.i("devlog", "url=" + url);

        postRequest(url, getFormBody(map), classOfT, getHeaders(getToken()), callback);
    }

    /**
     * 查询小区1
     */
    public void searchCommunity1(String mobile, Class<SearchCommunityResult> classOfT, OkHttpCallback<SearchCommunityResult> callback) {
        String url = mBaseUrl + FINAL_DOMAIN;


        // Same endpoint as searchCommunity, but the keyword is sent as a serialized
        // SearchCommunity JSON object instead of a form field.
        SearchCommunity searchCommunity = new SearchCommunity();

        searchCommunity.keywords = mobile;
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String param1 = GsonUtil.MyobjectToJson(searchCommunity);

        LogUtil.i("data", "param=" + param1);
        RequestBody body = RequestBody.create(type, param1);
        postRequest(url, body, classOfT, getHeaders(getToken()), callback);
    }

}
