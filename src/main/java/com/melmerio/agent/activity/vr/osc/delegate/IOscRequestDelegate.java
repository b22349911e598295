package com.melmerio.agent.activity.vr.osc.delegate;

import com.melmerio.agent.activity.vr.osc.OSCResult;

import java.util.Map;

/**
 * @describe 请求接口
 */
public interface IOscRequestDelegate {

    /**
     * post方式请求服务器
     *
     * @param url     地址
     * @param value   请求参数
     * @param headers 请求header
     * @return 请求结果
     */
    OSCResult sendRequestByPost(final String url,
                                       final String value,
                                       final Map<String, String> headers);

    /**
     * get方式请求服务器
     *
     * @param url     地址
     * @param headers 请求header
     * @return 请求结果
     */
    OSCResult sendRequestByGet(final String url,
                                      final Map<String, String> headers);
}
