/*
 * Pairs the raw OkHttp Response with its parsed body of type T.
 */
package com.melmerio.agent.http;

import okhttp3.Response;

/**
 * http回调里添加Response对象
 */

public class HttpResponse<T> {
    public Response response;
    public T result;
}
