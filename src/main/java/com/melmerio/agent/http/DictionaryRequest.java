/*
 * Queries the dictionary endpoint for paged community and primary-list results. Each method
 * appends page, keyword and filter values to the same path. Each then calls getRequest with token
 * headers from getHeaders(getToken()), and the result is parsed into the given class.
 */
package com.melmerio.agent.http;

import android.content.Context;
import android.text.TextUtils;

import com.melmerio.agent.entity.GetCommunityListResult;
import com.melmerio.agent.entity.GetPrimaryListResult;
import com.melmerio.agent.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * data中心 大类接口
 */
public class DictionaryRequest extends BaseNetRequest {
    /**
     * The path has no trailing slash, so each query string starts right after it, for example base
     * + "dictionary?page=1".
     */
    private static final String FINAL_DOMAIN = "dictionary";

    public DictionaryRequest(Context context) {
        super(context);
    }

    /**
     * data中心 - 小区列表
     */
    public void getCommunityList(int page, String keyWord, Class<GetCommunityListResult> cls, OkHttpCallback<GetCommunityListResult> listener) {
        // keyWord is appended even when null or empty, so a null keyword is sent as the text
        // "null". getCommunityListForAddHouse below drops the parameter instead.
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page + "&keyword=" + keyWord;
        Headers headers = getHeaders(getToken());
        getRequest(url, null, cls, listener, headers);
    }

    public void getCommunityListForAddHouse(int page, String keyWord, Class<GetCommunityListResult> cls, OkHttpCallback<GetCommunityListResult> listener) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case gives just "?page=N",
        // for example "dictionary?page=2".
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page + (!TextUtils.isEmpty(keyWord) ? "&keyword=" + keyWord : "");
        Map<String, String> headers = new HashMap<>();
        // This map goes into getRequest's second argument, the same slot the contract requests use
        // for their parameter maps. It does not go into the Headers built from the token.
        headers.put("for", "source_add");
        getRequest(url, headers, cls, listener, getHeaders(getToken()));
    }


    /**
     * data中心 - 楼盘字典列表【全部】
     */
    public void getPrimaryListWithId(String cid, int page, String keyWord, int id, int community_id, Class<GetPrimaryListResult> cls, OkHttpCallback<GetPrimaryListResult> listener) {
        // cid is appended straight after "community_statics" with no separator. For example, a cid
        // of "&city=3" gives "...&show=community_statics&city=3", while a cid without "&" extends
        // the show value itself.
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page + "&keyword=" + keyWord + "&community_id=" + community_id + "&show=community_statics" + cid;
        Map<String, String> headers = new HashMap<>();
        headers.put("org_id", "add_source");
        getRequest(url, null, cls, listener, getHeaders(getToken()));
    }

    /**
     * data中心 - 楼盘字典列表【全部】
     */
    public void getPrimaryList(int page, String cid, Class<GetPrimaryListResult> cls, OkHttpCallback<GetPrimaryListResult> listener) {
        // Follows the same cid rule as getPrimaryListWithId, with no keyword or community filter.
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page + "&show=community_statics" + cid;
        getRequest(url, null, cls, listener, getHeaders(getToken()));
    }

    /**
     * data中心 - 小区列表
     *
     * @param page     页
     * @param keyWord  关键字
     * @param clientId 客户id
     * @param cls      数据实体类
     * @param listener 回调
     */
    public void getCommunityListWithClientId(int page, String keyWord, String clientId, Class<GetCommunityListResult> cls,
                                             OkHttpCallback<GetCommunityListResult> listener) {
        // The status filter value is written into the query as raw non-ASCII text, and client_id
        // and keyWord are concatenated unencoded, so a null value is sent as "null".
        String url = mBaseUrl + FINAL_DOMAIN + "?page=" + page + "&status=已审核&for=new_source_look&client_id=" + clientId +
                "&keyword=" + keyWord;
        Map<String, String> headers = new HashMap<>();
        headers.put("org_id", "add_source");
        LogUtil.i("netlog", "url=" + url);
        getRequest(url, null, cls, listener, getHeaders(getToken()));
    }
}
